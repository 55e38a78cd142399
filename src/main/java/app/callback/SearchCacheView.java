/*
 * Adds delivery of a SearchCache to StatusView's action, empty and ready callbacks.
 */
package app.callback;

import com.pelnomex.QPP.beans.caches.SearchCache;

public interface SearchCacheView<Data> extends StatusView
{
    void showSearchCache(SearchCache cache);
}

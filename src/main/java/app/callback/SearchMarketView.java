/*
 * Joins DataView and SearchCacheView for SearchMarketCache data without adding methods.
 */
package app.callback;

import com.pelnomex.QPP.beans.caches.SearchMarketCache;

public interface SearchMarketView extends DataView<SearchMarketCache>,SearchCacheView<SearchMarketCache>
{

}

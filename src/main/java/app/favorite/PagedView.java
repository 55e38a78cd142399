/*
 * Combines progress, status, data and search-cache views for one item type, plus reload.
 */
package app.favorite;

import app.callback.DataView;
import app.callback.ProgressView;
import app.callback.SearchCacheView;
import app.callback.StatusView;

public interface PagedView<T> extends
        ProgressView,
        StatusView,
        DataView<T>,
        SearchCacheView<T>
{
    void reload();
}

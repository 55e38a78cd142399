/*
 * Declares the callbacks the selector activity implements, merging data, search-cache paging,
 * suggestion, popular-tag, progress and status contracts and adding product selection and error
 * display.
 */
package com.pelnomex.QPP.design.market.launch.selector;

import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.SuggestionCallback;

import app.callback.DataView;
import app.callback.PopularTagView;
import app.callback.ProgressView;
import app.callback.SearchCacheView;
import app.callback.StatusView;

public interface ExchangeCommoditySelectorView extends DataView<SearchProductCache>
        , SearchCacheView<SearchProductCache>, SuggestionCallback, PopularTagView
        , ProgressView, StatusView {

    void onProductSelected(Product product);

    void showError(DexException exception);
}

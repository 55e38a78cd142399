/*
 * Shows the user's favorite products, product search results and product search history in one
 * RecyclerView, swapping between a ProductAdapter and a ProductHistoryAdapter. Which adapter is
 * attached, and whether the product adapter's list is a search list, form the fragment's state:
 * getCurrentType and getTopBarType read it back as FAVOR, RESULT, RECORD or NONE. The presenter
 * delivers favorites through showProductList and search output through onSearchResult or
 * onSearchCacheLoaded, while search issues the network queries itself. The favorites list is held
 * separately in productList so it can be restored after a search, and onToggleChanged keeps that
 * list and the adapter's copy in step when favorites are added or removed.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProductListView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.retrofit.RetryWithDelay;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.request.item.ItemSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemSelectByNameFuzzyBody;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.favorite.BaseFavoriteFragment;
import com.pelnomex.QPP.enums.SearchType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.trade2.ProductPresenter;
import app.trade2.ProductWriter;
import app.trade2.SearchProductsSubscriber;
import app.trade2.SearchResultConsumer;
import app.trade2.SearchResultMapper;

public class ProductFavoriteFragment extends BaseFavoriteFragment implements ProductListView
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_favorite_product;
    }

    public RecyclerViewForLoaded recyclerView;
    public LinearLayout emptyLayout;

    public ProductAdapter productAdapter;
    /**
     * Favorites as last delivered by showProductList. This stays null until then and is not
     * replaced by search results, which is what lets restoreContent and showSearchState return to
     * favorites.
     */
    public ProductList productList;

    /**
     * Created in initViews and attached only while search history is shown.
     */
    public ProductHistoryAdapter historyAdapter;

    @Override
    public final void initViews()
    {
        super.initViews();

        recyclerView = (RecyclerViewForLoaded)findView(R.id.recycler_view);
        emptyLayout = (LinearLayout)findView(R.id.empty_layout);

        // 初始化 UI 配置
        productAdapter = new ProductAdapter(getLifecycle(), (MemberPresenter)presenter);
        historyAdapter = new ProductHistoryAdapter();
        // The history adapter takes its presenter through a field, so it must be set here before
        // any history row can be clicked.
        historyAdapter.presenter = (MemberPresenter)presenter;

        // The product adapter is attached first, so the fragment starts in the FAVOR state.
        recyclerView.setAdapter(productAdapter);
        recyclerView.setLoadedView(new View(getContext()));
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(R.dimen.space_2dp));
    }

    @Override
    public final TopBarType getTopBarType()
    {
        // Only non-empty search results or non-empty history earn a top bar; the favorites list
        // and the empty cases fall through to NONE.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null)
        {
            if (adapter instanceof ProductAdapter)
            {
                ProductAdapter productAdapter = (ProductAdapter)adapter;
                if (productAdapter.isSearching())
                {
                    if (productAdapter.isEmpty())
                        return TopBarType.NONE;
                    return TopBarType.SHOW_SEARCH_RESULT;
                }
            } else if (adapter instanceof ProductHistoryAdapter)
            {
                ProductHistoryAdapter historyAdapter = (ProductHistoryAdapter)adapter;
                if (historyAdapter.isEmpty())
                    return TopBarType.NONE;
                return TopBarType.SHOW_SEARCH_RECORD;
            }
        }
        return TopBarType.NONE;
    }

    @Override
    public final CurrentType getCurrentType()
    {
        // RESULT and FAVOR both come from the product adapter and differ only by whether its list
        // is a search list.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null)
        {
            if (adapter instanceof ProductAdapter)
            {
                ProductAdapter productAdapter = (ProductAdapter)adapter;
                if (productAdapter.isSearching())
                    return CurrentType.RESULT;
                return CurrentType.FAVOR;
            } else if (adapter instanceof ProductHistoryAdapter)
                return CurrentType.RECORD;
        }
        return CurrentType.NONE;
    }

    @Override
    public final void onOwnerLoaded(Owner user)
    {
        // Favorites are reloaded for a newly loaded owner only while favorites are on screen;
        // results and history are left alone.
        if (getCurrentType() == CurrentType.FAVOR)
            ((MemberPresenter)presenter).loadFavorites();
    }

    @Override
    public final RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    @Override
    public final SearchType getSearchType()
    {
        return SearchType.PRODUCT;
    }

    @Override
    public final void showProductList(ProductList productList)
    {
        // Stored as the favorites list, separate from the adapter's own copy of its data.
        this.productList = productList;
        productAdapter.setProductList(productList);

        switchAdapter(productAdapter);
    }

    @Override
    public final void showLoading()
    {
        recyclerView.showLoadingFooter();
    }

    @Override
    public final void hideLoading()
    {
        recyclerView.setFooterIdle();
    }

    public final void setLoadingEnabled(boolean enabled)
    {
        recyclerView.setEnableLoaded(!enabled);
    }

    @Override
    public final void onHideContent()
    {
        super.onHideContent();

        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onShowContent()
    {
        super.onShowContent();

        emptyLayout.setVisibility(View.VISIBLE);
    }

    public SearchProductCache searchCache;

    public final void onSearchCacheLoaded(SearchCache searchCache)
    {
        // The cast means callers must pass a SearchProductCache.
        this.searchCache = (SearchProductCache)searchCache;
        // setProductList is not called here, so the adapter's ProductList, and with it
        // isSearching, stays as it was.
        ProductList productList = this.searchCache.getResult();

        // 搜索缓存加载完成后，只需要将缓存额外的结果项补充进去即可
        productAdapter.appendItems(productList.getDataList());
    }

    public final void onSearchResult(SearchCache searchCache)
    {
        this.searchCache = (SearchProductCache)searchCache;
        ProductList productList = this.searchCache.getResult();

        // Replaces the rows with the search result list; whether the adapter then counts as
        // searching depends on that list's isSearch flag.
        productAdapter.setProductList(productList);
        switchAdapter(productAdapter);
    }

    @Override
    public final void onRefreshList()
    {
        super.onRefreshList();

        // 没有已加载的收藏列表时重新加载
        if (productList == null)
            ((MemberPresenter)presenter).loadFavorites();
        else
        {
            // 重新显示之前的收藏列表
            productAdapter.setProductList(productList);
            // setAdapter is called directly rather than through switchAdapter, so the adapter is
            // reattached even when it is already current.
            recyclerView.setAdapter(productAdapter);
        }
    }

    @Override
    public final boolean restoreContent()
    {
        // 每次返回重新显示收藏列表
        productAdapter.setProductList(productList);
        // If productList is still null, setProductList above ignores it and the adapter keeps
        // whatever rows it last had.
        recyclerView.setAdapter(productAdapter);

        super.restoreContent();
        // Always reports the back action as handled.
        return true;
    }

    @Override
    public final boolean search(@NonNull String query)
    {
        // The presenter's repository receives the final results through SearchProductsSubscriber.
        ProductPresenter productPresenter =
                ((MemberPresenter)presenter).repository;

        SearchProductCache searchCache = new SearchProductCache();
        ArrayList userIdList = new ArrayList<>();
        searchCache.setQuery(query);
        ArrayList result = new ArrayList<>();

        ArrayList searches = new ArrayList<>();
        ArrayList<Long> itemIdList = new ArrayList<>();
        // An all-digit query whose value SystemProductKind maps to NORMAL is also looked up as an
        // item id. For example, query 1024 with kind NORMAL sends two requests, while a query like
        // abc sends only the fuzzy-name one.
        if (NumberFormatUtils.isIntegerString(query) &&
                SystemProductKind.findKindByValue(Long.parseLong(query)) == SystemProductKind.NORMAL)
        {
            itemIdList.add(Long.parseLong(query));
            searches.add(DexRetrofit.asApi(ItemApi.class).searchGlobal(ItemSelectBody.create(itemIdList)));
        }
        searches.add(DexRetrofit.asApi(ItemApi.class).searchByNameFuzzy(ItemSelectByNameFuzzyBody.create(query)));

        // merge runs the one or two requests together and emits each response as it arrives. Every
        // response goes through SearchResultMapper, which shares userIdList, result and
        // searchCache with the later stages.
        Flowable flowable = Flowable.merge(searches);
        // ProductWriter receives result once every request has completed, and SearchResultConsumer
        // is handed the cache and the partial result on error. Work runs on the io scheduler and
        // results are delivered on the main thread.
        Flowable observeOn = new io.reactivex.internal.operators.flowable.FlowableMap<>(flowable,
                new SearchResultMapper(userIdList, result, searchCache))
                .doOnComplete(new ProductWriter(result))
                .doOnError(new SearchResultConsumer(searchCache, result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // On error the whole merged chain is resubscribed under RetryWithDelay(3, 300), so a retry
        // repeats all of the requests, not only the failing one.
        RetryWithDelay delay = new RetryWithDelay(3, 300);
        new FlowableRetryWhen<>(observeOn, delay)
                .subscribe(new SearchProductsSubscriber(productPresenter, searchCache, result));
        // Always reports the query as accepted; results arrive asynchronously.
        return true;
    }

    @Override
    public final void showSearchState(boolean showHistory)
    {
        if (showHistory)
        {
            // History is read from the local database each time it is shown.
            List<Product> products = DataBase.edit().getSearchProductHistories();
            historyAdapter.setItems(products);
            switchAdapter(historyAdapter);
        } else
        {
            // Leaving history shows the stored favorites again; if none were loaded, the adapter
            // keeps its current rows.
            productAdapter.setProductList(productList);
            switchAdapter(productAdapter);
        }
    }

    @Override
    public final void clearHistory()
    {
        // Only the in-memory rows are dropped; the stored history is not touched here.
        historyAdapter.items = null;
        historyAdapter.notifyDataSetChanged();
    }

    public final void switchAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter)
    {
        RecyclerView.Adapter<?> current = recyclerView.getAdapter();
        // Skips reattaching the adapter that is already current, since setAdapter would discard
        // and rebuild its row views.
        if (adapter != null && adapter != current)
            recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onProductRemoved(Product product)
    {
        // Affected rows are rebound with notifyItemChanged rather than removed; with nothing
        // attached (NONE) the call does nothing.
        switch (getCurrentType())
        {
            case FAVOR:
            case RESULT:
            {
                int position = productAdapter.indexOfItem(product);
                if (position >= 0)
                    productAdapter.notifyItemChanged(position);
                break;
            }
            case RECORD:
            {
                int position = historyAdapter.indexOfItem(product);
                if (position >= 0)
                    historyAdapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Override
    public final void onToggleChanged(Toggle toggle)
    {
        Toggle.Operation operator = toggle.getOperation();
        // The first object in the toggle is taken as the Product. Positions are found by id
        // because it may not be the same instance as the one shown.
        final Product product = (Product)toggle.findFirst();

        switch (toggle.getType())
        {
            case FAVORITE_PRODUCT:
            {
                // Favorite toggles do nothing until the favorites list has loaded. The local
                // productList is the favorites data list, which is separate from the adapter's copy.
                if (this.productList == null)
                    break;
                List<Product> productList = this.productList.getDataList();
                // Position in the adapter's rows, or -1 if the product is not shown.
                int position = productAdapter.indexOfItem(product);
                switch (operator)
                {
                    case ADD:
                    {
                        // New favorites always go to the front of the stored favorites list, also
                        // while search results are on screen, so they appear when favorites are
                        // shown again.
                        productList.add(0, product);
                        if (productAdapter.isSearching())
                        {
                            // 搜索结果中只刷新收藏按钮的状态
                            ProductAdapter.ProductViewHolder viewHolder = (ProductAdapter.ProductViewHolder)recyclerView.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null)
                                viewHolder.favoriteButton.setSelected(product.isFavorite());
                            else
                                productAdapter.notifyItemChanged(position);
                        } else
                        {
                            // Outside search the same product is also prepended to the adapter's
                            // copy, keeping both lists in the same order.
                            if (productAdapter.items == null)
                                productAdapter.items = new ArrayList<>();
                            productAdapter.items.add(0, product);
                            productAdapter.notifyItemInserted(0);
                        }
                        break;
                    }
                    case REMOVE:
                        if (productAdapter.isSearching())
                        {
                            ProductAdapter.ProductViewHolder viewHolder = (ProductAdapter.ProductViewHolder)recyclerView.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null)
                                viewHolder.favoriteButton.setSelected(product.isFavorite());
                            else
                                productAdapter.notifyItemChanged(position);

                            // While searching, the shown rows stay and the product is removed from
                            // the favorites list by id, because its search position says nothing
                            // about its place there.
                            for (int i = 0; i < productList.size(); i++)
                            {
                                Product curProduct = productList.get(i);
                                if (curProduct.getId() == product.getId())
                                {
                                    productList.remove(i);
                                    break;
                                }
                            }
                        } else if (position >= 0)
                        {
                            // Outside search the favorites list and the adapter's copy share one
                            // order, so the same index removes the product from both.
                            productAdapter.removeItemAt(position, position);
                            productList.remove(position);
                        }
                        break;
                }
                break;
            }
            case HISTORY_PRODUCT:
            {
                // Only removals from history are handled; the row at the product's index is
                // dropped.
                if (operator == Toggle.Operation.REMOVE)
                {
                    int position = historyAdapter.indexOfItem(product);
                    historyAdapter.removeItemAt(position, position);
                }
            }
        }
    }
}

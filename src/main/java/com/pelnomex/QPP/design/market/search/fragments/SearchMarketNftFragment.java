/*
 * Runs the NFT market search screen, where a search box with history suggestions, popular tags, a
 * filter screen and a sort dialog all start searches. Typed queries, the sort dialog and filter
 * changes go through presenter.searchMarket, while a popular tag builds its own SearchMarketCache
 * and subscribes a MarketSearchSource directly. Results come back through showSearchCache, which
 * replaces the list, and showData, which appends a page. The filter lives in the shared
 * NftFilterHolder singleton, and each entry point creates it with an empty list when it is null.
 * Each new query, tag or filter change resets the sort to DECREASE_TIME; only the sort dialog
 * applies another sort.
 */
package com.pelnomex.QPP.design.market.search.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.NftFilterHolder;
import app.account.NotificationSubscriber;
import app.callbacks.ProductView;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;
import app.trade.SuggestionLoader;
import app.trade.MarketSearchSource;
import app.trade.MarketSearchSubscriber;
import app.trade2.ProductPresenter;

import com.appsflyer.R;
import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.design.alert.dialog.market.SortDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.HistoryListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.PopularTagAdapter;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.market.filter.NftFilterActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.Sort;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;

import uiutils.ScreenUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

/**
 * The view fields are looked up in onInitViews, so the listeners and callbacks below assume that
 * it has already run. onProductSelected and onEditorResult are left empty.
 */
public class SearchMarketNftFragment extends SearchMarketBaseFragment implements ProductView {
    public ConstraintLayout contentLayout;
    public ConstraintLayout emptyLayout;
    public LinearLayout noResultLayout;
    public Button filterButton;
    public Button sortButton;
    public TextView emptyText;
    public SearchMarKetNftAdapter resultAdapter;

    public FrameLayout searchContainer;
    public ImageView clearButton;
    public SearchView searchView;
    public FrameLayout suggestionLayout;
    public FrameLayout filterContainer;
    public RecyclerView popularTagList;
    public RecyclerViewForLoaded resultList;
    /**
     * Drives the search container's selected state from the query field's focus.
     */
    public final View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        /*
            获得焦点：清空按钮->可见 ✅
         */
        searchContainer.setSelected(hasFocus);
        if (hasFocus) {
            clearButton.setVisibility(View.VISIBLE);
            // Gaining focus reloads suggestions for the current text in the background, with a
            // NotificationSubscriber built on the presenter's repository cast to BarterPresenter.
            BasePresenter2.subscribeInBackground(new SuggestionLoader(getSearchText()), new NotificationSubscriber((BarterPresenter) presenter.repository));
            // 显示历史记录
            suggestionLayout.setVisibility(View.VISIBLE);
        } else {
            // 当前内容为空不显示清除按钮
            if (suggestionLayout.getVisibility() == View.VISIBLE) {
                // While the suggestion panel is still open, the clear button stays visible even if
                // the text is empty.
                clearButton.setVisibility(View.VISIBLE);
            } else {
                // With the panel closed, the button shows only for non-empty text: for text "" it
                // becomes GONE, and for "ape" it stays VISIBLE.
                clearButton.setVisibility(getSearchText().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    };
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public final boolean onQueryTextSubmit(String query) {
            // Dropping focus here makes focusListener run its focus-lost branch.
            searchView.clearFocus();
            suggestionLayout.setVisibility(View.GONE);
            // A new typed search always starts from DECREASE_TIME, so both the dialog's pending
            // and applied choices are reset to match.
            sortAdapter.pendingSort = Sort.DECREASE_TIME;
            sortAdapter.appliedSort = Sort.DECREASE_TIME;
            sortButton.setSelected(false);
            NftFilterHolder holder = NftFilterHolder.getInstance();
            if (holder.nftFilter == null) {
                holder.nftFilter = NftFilter.create(new ArrayList<>());
            }
            NftFilter nftFilter = holder.nftFilter;
            // The boolean is true exactly when the filter has no default category name; the sort
            // and filter paths always pass false instead.
            presenter.searchMarket(query, !nftFilter.hasDefaultCategoryName(), nftFilter, Sort.DECREASE_TIME);
            // Returning false leaves SearchView free to run its default submit handling as well.
            return false;
        }

        @Override
        public final boolean onQueryTextChange(String query) {
            NftFilterHolder holder = NftFilterHolder.getInstance();
            if (holder.nftFilter == null) {
                holder.nftFilter = NftFilter.create(new ArrayList<>());
            }
            NftFilter nftFilter = holder.nftFilter;
            // Non-empty text shows the clear button. Emptying the text returns the layout to
            // non-result mode only when no category is set; with a category the results stay.
            if (!query.isEmpty()) {
                clearButton.setVisibility(View.VISIBLE);
            } else if (!nftFilter.hasDefaultCategoryName()) {
                setResultMode(false);
            }
            // Every text change, including one to an empty string, starts a background suggestion
            // load for that text.
            BasePresenter2.subscribeInBackground(new SuggestionLoader(query), new NotificationSubscriber((BarterPresenter) presenter.repository));
            return false;
        }
    };
    public final PopularTagAdapter popularTagAdapter=new PopularTagAdapter() {

        @Override
        public final void onTagSelected(PopularTag tag) {
            // Tag searches skip presenter.searchMarket and leave the search box text untouched.
            suggestionLayout.setVisibility(View.GONE);
            sortAdapter.pendingSort = Sort.DECREASE_TIME;
            sortAdapter.appliedSort = Sort.DECREASE_TIME;
            sortButton.setSelected(false);
            // The filter button is marked selected because the tag's name becomes the filter's
            // category just below.
            filterButton.setSelected(true);
            NftFilterHolder holder = NftFilterHolder.getInstance();
            if (holder.nftFilter == null) {
                holder.nftFilter = NftFilter.create(new ArrayList<>());
            }
            NftFilter nftFilter = holder.nftFilter;
            ProductPresenter productPresenter = presenter.repository;
            String defaultName = tag.getDefaultName();
            // This writes into the shared filter, so later sort or filter searches keep the tag's
            // category.
            nftFilter.setDefaultCategoryName(defaultName);
            // The cache uses the tag's own market type, and the tag's default name serves as both
            // the query and the category.
            SearchMarketCache tagCache = SearchMarketCache.create(tag.getMarketType());
            tagCache.setQuery(defaultName);
            tagCache.setFilter(nftFilter);
            tagCache.setSort(Sort.DECREASE_TIME);
            SearchList.ResultType type = SearchList.ResultType.SEARCH_BY_NFT_TAG;
            tagCache.setResultType(type);
            productPresenter.showViewLoading();
            MarketSearchSubscriber subscriber = new MarketSearchSubscriber(productPresenter, tagCache, type);
            // The source starts from a fresh empty list for each tag search.
            ArrayList<BarterInfo> results = new ArrayList<>();
            BasePresenter2.subscribeInBackground(new MarketSearchSource(productPresenter, tagCache, results), subscriber);
        }
    };
    /**
     * Runs with the sort chosen in the dialog and reruns the current text search with the shared
     * filter. The button stays selected for any sort other than DECREASE_TIME.
     */
    public final SortDialogAdapter sortAdapter = new SortDialogAdapter(true, sort -> {
        sortButton.setSelected(sort != Sort.DECREASE_TIME);
        String query = getSearchText();
        NftFilterHolder holder = NftFilterHolder.getInstance();
        if (holder.nftFilter == null) {
            holder.nftFilter = NftFilter.create(new ArrayList<>());
        }
        presenter.searchMarket(query, false, holder.nftFilter, sort);
    });

    public final HistoryListAdapter historyAdapter = new HistoryListAdapter() {
        @Override
        public final void onDeleteRequested(Suggestion suggestion) {
            presenter.deleteSuggestion(suggestion);
        }

        @Override
        public final void onSuggestionSelected(Suggestion suggestion) {
            // Passing true submits the query, so picking a suggestion runs onQueryTextSubmit,
            // which resets the sort and searches.
            searchView.setQuery(suggestion.getQuery(),true);
        }
    };

    public final String getSearchText() {
        return searchView.getQuery().toString();
    }

    @Override
    public final void onFilterChanged(NftFilter nftFilter) {
        filterButton.setSelected(nftFilter.hasDefaultCategoryName());
        sortAdapter.pendingSort = Sort.DECREASE_TIME;
        sortAdapter.appliedSort = Sort.DECREASE_TIME;
        sortButton.setSelected(false);
        String query = getSearchText();
        if (query.isEmpty() && !nftFilter.hasDefaultCategoryName()) {
            setResultMode(false);
        } else {
            presenter.searchMarket(query, false, nftFilter, Sort.DECREASE_TIME);
        }
    }

    @Override
    public final void onRefresh() {
        // Market tags for NFT are requested only while the tag adapter is empty, so repeated
        // refreshes do not request them again.
        if (popularTagAdapter.isEmpty()) {
            presenter.loadMarketFilter(MarketType.NFT);
        }
        if (suggestionLayout.getVisibility() == View.VISIBLE) {
            suggestionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getEmptyLayoutId() {
        return R.layout.fragment_search_market_nft;
    }

    @Override
    public final void onInitViews() {
        super.onInitViews();
        contentLayout = findView(R.id.content_layout);
        popularTagList = findView(R.id.popular_tag_list);
        filterContainer = findView(R.id.filter_container);
        emptyLayout = findView(R.id.empty_layout);
        noResultLayout = findView(R.id.no_result_layout);
        filterButton = findView(R.id.filter_button);
        sortButton = findView(R.id.sort_button);
        resultList = findView(R.id.search_result_list);
        emptyText = findView(R.id.empty_text);
        searchView = findView(R.id.search_view);
        searchContainer = findView(R.id.search_container);
        clearButton = findView(R.id.search_clear_btn);
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        clearButton.setOnClickListener(this::onClick);


        searchView.setOnQueryTextFocusChangeListener(focusListener);
        searchView.setOnQueryTextListener(queryListener);
        // The SearchView's built-in close button is disabled; the separate clearButton bound above
        // sits beside the field.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setEnabled(false);
        // 搜索历史记录
        suggestionLayout = findView(R.id.history_layout);
        RecyclerView historyList = findView(R.id.history_list);
        historyList.setAdapter(historyAdapter);
        // 热门标签
        popularTagList.setAdapter(popularTagAdapter);
        // 搜索结果
        resultAdapter = new SearchMarKetNftAdapter();
        resultList.setAdapter(resultAdapter);
        resultList.addItemDecoration(new TopSpaceItemDecoration(R.dimen.px40));
        // 点击事件
        filterContainer.setOnClickListener(this::onClick);
        filterButton.setOnClickListener(this::onClick);
        sortButton.setOnClickListener(this::onClick);
        // A tap on the history panel's background closes it, handled in onClick.
        suggestionLayout.setOnClickListener(this::onClick);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return findView(R.id.search_result_list);
    }

    /**
     * Dispatches clicks by view id; ids not listed, such as the clear button's, do nothing here.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.history_layout) {
            suggestionLayout.setVisibility(View.GONE);
            // Closing the panel re-evaluates the clear button from the text alone, the same rule
            // focusListener uses when focus is lost with the panel closed.
            clearButton.setVisibility(getSearchText().isEmpty() ? View.GONE : View.VISIBLE);
        } else if (id == R.id.sort_button) {
            // 排序
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            // The dialog uses the shared sortAdapter, so its pending and applied sorts carry over
            // between openings until a new search resets them.
            request.adapter = sortAdapter;
            request.show(SearchMarketNftFragment.class.getSimpleName());
        } else if (id == R.id.filter_button || id == R.id.filter_container) {
            Intent intent = new Intent(getActivity(), NftFilterActivity.class);
            // startActivityForResult is called on the host activity, so the result with request
            // code 10045 goes to the activity's onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 10045);
        }
    }

    @Override
    public final void showSearchCache(SearchCache cache) {
        super.showSearchCache(cache);
        // The cast assumes the cache result is a MarketList.
        List<BarterInfo> items = ((MarketList) cache.getResult()).getDataList();
        resultAdapter.setItems(items);
        // An empty list shows emptyText. It is hidden again only by setResultMode, not when a
        // later non-empty result arrives.
        if (items.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        }
        // The no-result panel shows only when the result is a search and holds no items; the
        // non-short-circuit & evaluates both sides.
        noResultLayout.setVisibility(cache.getResult().isSearch() & items.isEmpty()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showData(SearchMarketCache cache) {
        // Updates carry a further page. Its items are appended, while showSearchCache replaces the
        // whole list.
        this.cache = cache;
        // Keeps the latest cache in the inherited field before appending its items.
        List<BarterInfo> items = cache.getResult().getDataList();
        resultAdapter.appendItems(items);
    }

    @Override
    public final void onProductSelected(Product product) {
    }

    @Override
    public final void onEditorResult(EditorState state) {
    }

    @Override
    public final void showPopularTags(List<PopularTag> tags) {

        popularTagAdapter.setItems(tags);
    }

    @Override
    public final void showHistorySuggestions(List<Suggestion> suggestions) {
        historyAdapter.setItems(suggestions);
    }

    @Override
    public final void setResultMode(boolean resultMode) {
        contentLayout.setVisibility(resultMode ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(resultMode ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public final void showDataError(DexException e) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the filter's contents are reset, and the holder keeps the same instance for the
        // next screen that reads it.
        NftFilter nftFilter = NftFilterHolder.getInstance().nftFilter;
        if (nftFilter != null) {
            nftFilter.reset();
        }
    }

    /**
     * Shows BarterInfo results using a single row layout.
     */
    public class SearchMarKetNftAdapter extends SimpleListAdapter<BarterInfo> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The switch has only a default branch, so every viewType gets a ResultViewHolder.
            switch (viewType){
                default:{
                    return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_market_result, parent, false));
                }
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The base bind runs first, and only ResultViewHolder rows get their BarterInfo bound.
            if (holder instanceof ResultViewHolder) {
                ((ResultViewHolder) holder).bind(getItem(position));
            }
        }

        /**
         * bind stores the row's BarterInfo in the itemView tag, and a click reads it back from
         * there to open the commodity screen.
         */
        public final class ResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static entry point that forwards a click to the private onClick of the given holder.
     */
    public static void dispatchItemClick(ResultViewHolder target, View view) {
        target.onClick(view);
    }

            public static final int VIEW_TYPE = 0;
            public final ShapeableImageView thumbnail;
            public final TextView nameText;
            public final TextView sellerText;
            public final TextView tokenIdText;

            public ResultViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.img_item_commodity);
                nameText = itemView.findViewById(R.id.tv_item_commodity_name);
                sellerText = itemView.findViewById(R.id.tv_item_commodity_brand);
                tokenIdText = itemView.findViewById(R.id.tv_token_details_id);
                itemView.setOnClickListener(this::onClick);
            }

            private void onClick(View v) {
                BarterInfo info = (BarterInfo) itemView.getTag();
                // The activity is resolved from the adapter's attached context. When none is found
                // the click is ignored.
                Activity context = ScreenUtils.findActivity(SearchMarKetNftAdapter.this.getAttachedContext());
                if (context != null) {
                    ExchangeMarketCommodityActivity.startWithInfo(context,info);
                }
            }

            void bind(BarterInfo barterInfo) {
                itemView.setTag(barterInfo);
                ProductUtils.loadBarterPhoto(barterInfo, thumbnail);
                nameText.setText(barterInfo.getDisplayName());
                sellerText.setText(barterInfo.getDisplaySellerName());
                // Official items get the alq_tag drawable at the start. Passing 0 clears it, which
                // matters because recycled rows could otherwise keep a previous item's tag.
                sellerText.setCompoundDrawablesWithIntrinsicBounds(barterInfo.isOfficial()
                        ? R.drawable.alq_tag : 0, 0, 0, 0);
                // The pattern's {0} is replaced by the display ID, giving text of the form "Token
                // ID:" followed by that ID.
                tokenIdText.setText(MessageFormat.format("Token ID:{0}", barterInfo.getDisplayID()));
            }
        }
    }
}

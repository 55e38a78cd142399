/*
 * Market product search screen: a search box with suggestion history and popular tags, plus a
 * paged result list with kind-filter and sort dialogs. Submitting text, picking a tag or history
 * entry, choosing a sort or applying a filter each ends in presenter.searchMarket with the current
 * query, kind filter and sort; a submit first resets filter and sort to their defaults. Results
 * come back through showSearchCache for a new list and showData for appended pages. onInitViews
 * must run before any listener fires, since the listeners read view fields it assigns.
 */
package com.pelnomex.QPP.design.market.search.fragments;

import android.app.Activity;
import android.view.Gravity;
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

import app.listeners.NavigationClickListener;
import app.listeners.ViewClickListener;

import com.appsflyer.R;
import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import app.account.NotificationSubscriber;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;
import app.trade.SuggestionLoader;

import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.design.alert.dialog.DialogClickRouter;
import com.pelnomex.QPP.design.alert.dialog.ProductKindFilterDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.market.SortDialogAdapter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.HistoryListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.PopularTagAdapter;
import com.pelnomex.QPP.design.main.inventory.InventoryFilterListener;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.Sort;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import uiutils.ScreenUtils;
import android.view.LayoutInflater;

public class SearchMarketProductFragment extends SearchMarketBaseFragment {
    public ConstraintLayout contentLayout;
    public ConstraintLayout placeholderLayout;
    public SearchView searchView;
    public FrameLayout searchBox;
    public ImageView clearButton;
    public LinearLayout resultContainer;
    public Button filterAllButton;
    public Button sortButton;
    public RecyclerViewForLoaded resultList;
    public TextView emptyText;
    /**
     * Shows the suggestion history; several branches check whether it is visible to decide how the
     * clear button looks.
     */
    public FrameLayout historyContainer;
    public SearchMarKetProductAdapter productAdapter;
    public RecyclerView popularTagList;
    /**
     * Assigned in onInitViews, not at construction; submit, sort and filter handlers all read its
     * appliedKinds.
     */
    public ProductKindFilterDialogAdapter kindFilterAdapter;
    // View.OnFocusChangeListener
    public final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        searchBox.setSelected(hasFocus);
        // On focus, suggestions reload for the current text and history opens. The repository must
        // be a BarterPresenter, or the cast throws.
        if (hasFocus) {
            clearButton.setVisibility(View.VISIBLE);
            BasePresenter2.subscribeInBackground(new SuggestionLoader(getQueryText()), new NotificationSubscriber((BarterPresenter) presenter.repository));
            historyContainer.setVisibility(View.VISIBLE);
        } else {
            // On blur, the clear button stays while history is open; otherwise it shows only for
            // non-empty text.
            if (historyContainer.getVisibility() == View.VISIBLE) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(getQueryText().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    };
    // SearchView.OnQueryTextListener
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        // Clears any applied kinds and resets sort to DECREASE_TIME before searching. Returning
        // false lets SearchView carry out its default submit handling.
        @Override
        public boolean onQueryTextSubmit(String query) {
            final SortDialogAdapter adapter = sortAdapter;
            searchView.clearFocus();
            historyContainer.setVisibility(View.GONE);
            final ArrayList<ProductKind> selected = kindFilterAdapter.appliedKinds;
            if (selected != null) {
                selected.clear();
            }
            filterAllButton.setSelected(false);
            // The chained assignment resets both the pending and the applied sort, so the dialog
            // and the unselected button agree.
            adapter.pendingSort = adapter.appliedSort = Sort.DECREASE_TIME;
            sortButton.setSelected(false);
            final ArrayList<ProductKind> list = kindFilterAdapter.appliedKinds;
            // An empty kind list means no filter. For example, after the clear above, size is 0,
            // so the filter is built from ProductKind.getInventoryFilterList().
            presenter.searchMarket(query, true, ProductFilter.create(list.size() == 0 ? ProductKind.getInventoryFilterList() : list), adapter.appliedSort);
            return false;
        }

        // Emptying the text leaves result mode, which shows the content layout again. Suggestions
        // reload on every change, including an empty query.
        @Override
        public boolean onQueryTextChange(String newText) {
            if (!newText.isEmpty()) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                setResultMode(false);
            }
            BasePresenter2.subscribeInBackground(new SuggestionLoader(newText), new NotificationSubscriber((BarterPresenter) presenter.repository));
            return false;
        }
    };
    public final PopularTagAdapter popularTagAdapter = new PopularTagAdapter() {
        @Override
        public void onTagSelected(PopularTag bean) {
            // Passing true submits at once, so a tag runs the same path as onQueryTextSubmit,
            // resets included.
            searchView.setQuery(bean.getName(), true);
        }
    };
    /**
     * The button is marked only when a sort other than the default DECREASE_TIME is chosen. It
     * searches again with the current query and kinds, passing false where submit passes true.
     */
    public final SortDialogAdapter sortAdapter = new SortDialogAdapter(false, sort -> {
        sortButton.setSelected(sort != Sort.DECREASE_TIME);
        final ArrayList<ProductKind> list = kindFilterAdapter.appliedKinds;
        presenter.searchMarket(getQueryText(), false, ProductFilter.create(list.size() == 0 ? ProductKind.getInventoryFilterList() : list), sort);
    });
    public final InventoryFilterListener filterListener = new InventoryFilterListener() {
        @Override
        public void resetFilter() {
        }

        @Override
        public void applyFilter(ProductFilter filter) {
            // Every selection type except TYPE_ALL marks the filter button as active.
            switch (kindFilterAdapter.getSelectType()) {
                default:
                    filterAllButton.setSelected(true);
                    break;
                case TYPE_ALL:
                    filterAllButton.setSelected(false);
            }
            // Uses the filter the dialog supplies, not appliedKinds, together with the sort
            // already applied.
            presenter.searchMarket(getQueryText(), false, filter, sortAdapter.appliedSort);
        }
    };
    public final HistoryListAdapter historyAdapter = new HistoryListAdapter() {
        @Override
        public void onSuggestionSelected(Suggestion suggestion) {
            // Submits the stored query, so it takes the same reset-and-search path as a typed
            // submit.
            searchView.setQuery(suggestion.getQuery(), true);
        }

        @Override
        public void onDeleteRequested(Suggestion suggestion) {
            presenter.deleteSuggestion(suggestion);
        }
    };

    // Forwards a click to onClick.
    public static void dispatchClick(SearchMarketProductFragment fragment, View view) {
        fragment.onClick(view);
    }

    /**
     * Tells its senders apart by view id. The filter and sort dialogs open through the child
     * fragment manager under the same tag. A tap on the history area hides history and leaves the
     * clear button visible only when text remains.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.filter_all) {
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            request.adapter = kindFilterAdapter;
            request.show("SearchMarketProductFragment");
        } else if (id == R.id.sort) {
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            request.adapter = sortAdapter;
            request.show("SearchMarketProductFragment");
        } else if (id == R.id.fl_history_content) {
            historyContainer.setVisibility(View.GONE);
            clearButton.setVisibility(!getQueryText().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final int getEmptyLayoutId() {
        return com.pelnomex.QPP.R.layout.search_market_product_fragment;
    }

    /**
     * super runs first, so the base class's list setup calls getRecyclerView before resultList is
     * assigned. setResultMode comes last because it reads contentLayout, placeholderLayout and
     * emptyText.
     */
    @Override
    public final void onInitViews() {
        super.onInitViews();
        contentLayout = findView(R.id.layout);
        popularTagList = findView(R.id.popular_tag);
        placeholderLayout = findView(R.id.place_holder);
        resultContainer = findView(R.id.result_layout);
        filterAllButton = findView(R.id.filter_all);
        sortButton = findView(R.id.sort);
        resultList = findView(R.id.list);
        emptyText = findView(R.id.empty);
        searchView = findView(R.id.search_view);
        searchBox = findView(R.id.box);
        clearButton = findView(R.id.clear);
        // The view is expanded to show its text field, and focus is cleared before the focus
        // listener is attached. So no suggestion load or history panel is triggered here.
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        clearButton.setOnClickListener(new ViewClickListener(this, 5));
        searchView.setOnQueryTextFocusChangeListener(focusChangeListener);
        searchView.setOnQueryTextListener(queryListener);
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setEnabled(false);
        historyContainer = findView(R.id.fl_history_content);
        ((RecyclerView) findView(R.id.recyclerview_history)).setAdapter(historyAdapter);
        popularTagList.setAdapter(popularTagAdapter);
        productAdapter = new SearchMarKetProductAdapter();
        resultList.setAdapter(productAdapter);
        // Spacing uses a dimension resource for the first item's top margin.
        resultList.addItemDecoration(new TopSpaceItemDecoration(com.pelnomex.QPP.R.dimen.market_search_list_first_item_margin_top));
        // All three views get the same kind of router; onClick separates them by id.
        filterAllButton.setOnClickListener(new DialogClickRouter(this, 3));
        sortButton.setOnClickListener(new DialogClickRouter(this, 3));
        historyContainer.setOnClickListener(new DialogClickRouter(this, 3));
        // The dialog offers the market kind list, whereas an empty selection falls back to the
        // inventory kind list.
        kindFilterAdapter = new ProductKindFilterDialogAdapter(ProductKind.getMarketFilterList(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        kindFilterAdapter.inventoryListener = filterListener;
        setResultMode(false);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return findView(R.id.list);
    }

    @Override
    public final void showSearchCache(SearchCache cache) {
        // super stores the cache and enters result mode, and result mode hides emptyText. So the
        // empty message has to be shown after that call.
        super.showSearchCache(cache);
        final List<BarterInfo> list = ((MarketList) cache.getResult()).getDataList();
        productAdapter.setItems(list);
        if (list.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        }
        // The container is hidden only for an empty search result. For example, isSearch true with
        // no items gives GONE, while isSearch false with no items stays VISIBLE with the empty
        // text.
        resultContainer.setVisibility((cache.getResult().isSearch() & list.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showData(SearchMarketCache cache) {
        // Pages after the first are appended, so earlier items stay in the adapter.
        super.showData(cache);
        final List<BarterInfo> list = cache.getResult().getDataList();
        productAdapter.appendItems(list);
    }

    @Override
    public final void setResultMode(boolean resultMode) {
        contentLayout.setVisibility(!resultMode ? View.VISIBLE : View.GONE);
        placeholderLayout.setVisibility(resultMode ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public final void showPopularTags(List<PopularTag> list) {
        popularTagAdapter.setItems(list);
    }

    @Override
    public final void showHistorySuggestions(List<Suggestion> list) {
        historyAdapter.setItems(list);
    }

    @Override
    public final void onRefresh() {
        if (popularTagAdapter.isEmpty()) {
            presenter.loadMarketFilter(MarketType.PRODUCT);
        }
        if (historyContainer.getVisibility() == View.VISIBLE) {
            historyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showDataError(DexException exception) {

    }

    public final String getQueryText() {

        return searchView.getQuery().toString();
    }

    public class SearchMarKetProductAdapter extends SimpleListAdapter<BarterInfo> {
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof ProductViewHolder) {
                final ProductViewHolder h = (ProductViewHolder) holder;
                final BarterInfo item = getItem(position);
                h.itemView.setTag(item);
                ProductUtils.loadBarterPhoto(item, h.imageView);
                h.nameView.setText(item.getDisplayName());
                h.sellerView.setText(item.getDisplaySellerName());
                h.sellerView.setCompoundDrawablesWithIntrinsicBounds(item.isOfficial() ? com.pelnomex.QPP.R.drawable.icon_official_small : 0, 0, 0, 0);
                h.idView.setText(item.getDisplayID());
                h.idView.setCompoundDrawablesWithIntrinsicBounds(item.getDisplayIconResource(), 0, 0, 0);
                // Joins a localized label and the amount as "label: amount"; for example, an
                // amount of 12 renders as the label followed by ": 12".
                h.amountView.setText(MessageFormat.format("{0}: {1}", StringResourcesKt.getLocalizedString(com.pelnomex.QPP.R.string.sdk_ask_trade_dialog_adapter_string), item.getDisplayAmount()));
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.pelnomex.QPP.R.layout.search_market_product_fragment_2, parent, false));
        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public static void dispatchItemClick(ProductViewHolder target, View view) {
        target.onClick(view);
    }

            public final ShapeableImageView imageView;
            public final TextView nameView;
            public final TextView sellerView;
            public final TextView idView;
            public final TextView amountView;

            public ProductViewHolder(@NonNull View view) {
                super(view);
                imageView = view.findViewById(R.id.image);
                nameView = view.findViewById(R.id.name);
                sellerView = view.findViewById(R.id.seller);
                idView = view.findViewById(R.id.id);
                amountView = view.findViewById(R.id.amount);
                // The amount line may start hidden in the row layout, so each holder makes it
                // visible.
                amountView.setVisibility(View.VISIBLE);
                view.setOnClickListener(new NavigationClickListener(this, 4));
            }

            /**
             * Reads the item stored during binding. The detail screen opens only when an Activity
             * can be found from the adapter's attached context.
             */
            private void onClick(View v) {
                final BarterInfo bean = (BarterInfo) itemView.getTag();
                final Activity activity = ScreenUtils.findActivity(SearchMarKetProductAdapter.this.getAttachedContext());
                if (activity != null) {
                    ExchangeMarketCommodityActivity.startWithInfo(activity, bean);
                }
            }

            // Forwards a click to onClick.
            public static void dispatchClick(ProductViewHolder holder, View view) {
                holder.onClick(view);
            }
        }
    }
}

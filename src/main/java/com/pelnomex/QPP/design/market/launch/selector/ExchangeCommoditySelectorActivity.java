/*
 * Lets the user search market products, narrow them by product kind and pick one, returning the
 * picked product's id to the caller. On creation the activity reads an optional "product_ids" long
 * array from its intent, binds the search view, history list, popular tags and a paged result
 * list, and builds a default ProductFilter. Submitting a query and applying a filter both call
 * presenter.searchProducts with the current filter and id list. The presenter answers through the
 * ExchangeCommoditySelectorView callbacks, which replace or append adapter items and toggle the
 * empty layout. Tapping a result starts an extra-info load and transfer check whose outcome goes
 * to a TradeSubscriber.
 */
package com.pelnomex.QPP.design.market.launch.selector;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import app.trade.BasePresenter2;
import app.account.NotificationSubscriber;
import app.trade.ProductListLoader;
import app.trade.SearchMoreProductsSubscriber;
import app.trade.SuggestionLoader;
import app.trade.BarterPresenter;
import java.util.ArrayList;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.DispatchClickListener;
import com.pelnomex.QPP.design.alert.dialog.ProductKindFilterDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.acceptbookdetail.ActionClickListener;
import com.pelnomex.QPP.design.alert.dialog.scan.ScanActionClickListener;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.HistoryListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.PopularTagAdapter;
import com.pelnomex.QPP.design.main.inventory.InventoryFilterListener;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;


import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import uiutils.ColorUtils;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade.ProductTransferValidator;
import app.trade2.ProductLoader;
import app.trade2.ProductPresenter;
import app.trade2.TradeSubscriber;
import android.view.LayoutInflater;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;

/**
 * The view fields are looked up in onContentCreated and are null before it runs; the listeners
 * that use them are also attached there.
 */
public class ExchangeCommoditySelectorActivity extends ConnectConsoleActivity<MemberPresenter>
        implements ExchangeCommoditySelectorView {
    /**
     * Tab index handed to setTabIndex when the content is created.
     */
    public static final int defaultPosition = 0;
    public SearchView searchView;
    public FrameLayout searchFrame;
    public ImageView scanButton;
    public ImageView filterButton;
    public ConstraintLayout emptyLayout;
    public RecyclerView popularTagList;
    public FrameLayout filterPanel;
    public RecyclerView historyList;
    public RecyclerViewForLoaded productList;

    /**
     * Selecting a history entry sets its query with submit set to true, so SearchView also submits
     * it through queryListener.onQueryTextSubmit; deleting an entry is forwarded to the presenter.
     */
    public final HistoryListAdapter historyAdapter = new HistoryListAdapter() {
        @Override
        public final void onSuggestionSelected(Suggestion suggestion) {
            searchView.setQuery(suggestion.getQuery(), true);
        }

        @Override
        public final void onDeleteRequested(Suggestion suggestion) {
            presenter.deleteSuggestion(suggestion);
        }
    };
    /**
     * A tag also submits its name as the query and forces the scan button visible.
     */
    public final PopularTagAdapter popularTagAdapter = new PopularTagAdapter() {
        @Override
        public final void onTagSelected(PopularTag popularTag) {
            searchView.setQuery(popularTag.getName(), true);
            scanButton.setVisibility(View.VISIBLE);
        }
    };

    public SearchMarketProductAdapter productAdapter;

    public ProductKindFilterDialogAdapter filterAdapter;
    /**
     * Set by showData and replaced by showSearchCache; the load-more listener hands the current
     * value to the next page loader.
     */
    public SearchProductCache searchCache;
    public ProductFilter productFilter;
    /**
     * Ids from the "product_ids" extra, or an empty list when the extra is absent; passed
     * unchanged to each search call in this activity.
     */
    public List<Long> productIds;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_search_products;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.product_list);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        long[] idsExtra = getIntent().getLongArrayExtra("product_ids");
        // ArrayUtils.toObject boxes the primitives so Arrays.asList yields a List<Long>; a missing
        // extra becomes a zero-length array and so an empty fixed-size list.
        productIds = Arrays.asList(ArrayUtils.toObject(idsExtra == null ? new long[0] : idsExtra));
        setTabIndex(defaultPosition);
        searchView = findViewById(R.id.search_view);
        searchFrame = findViewById(R.id.search_frame);
        scanButton = findViewById(R.id.scan);
        filterButton = findViewById(R.id.filter);
        emptyLayout = findViewById(R.id.empty_layer);
        popularTagList = findViewById(R.id.tag_list);
        filterPanel = findViewById(R.id.filter_panel);
        historyList = findViewById(R.id.history_list);
        productList = findViewById(R.id.product_list);
        historyList.setAdapter(historyAdapter);
        popularTagList.setAdapter(popularTagAdapter);
        productList.setLoadedView(new View(this));
        productList.setAdapter(productAdapter = new SearchMarketProductAdapter());
        productList.addItemDecoration(
                new TopSpaceItemDecoration(
                        R.dimen.middle_border));
        // When the list asks for more rows, a background ProductListLoader is built from the
        // current searchCache and its page is handled by SearchMoreProductsSubscriber.
        productList.setLoadingListener(() -> BasePresenter2.subscribeInBackground(
                new ProductListLoader(presenter.repository, searchCache, new ArrayList()),
                new SearchMoreProductsSubscriber(presenter.repository, searchCache)));

        // The view is expanded and then unfocused before the listeners are attached, so this
        // initial focus change never reaches searchFocusListener or the presenter.
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        searchView.setOnQueryTextFocusChangeListener(searchFocusListener);
        searchView.setOnQueryTextListener(queryListener);
        ImageView closeButton = searchView.findViewById(com.appsflyer.R.id.search_close_btn);
        // A disabled close button does not respond to taps.
        closeButton.setEnabled(false);

        scanButton.setOnClickListener(new ScanActionClickListener(this, 2));
        filterButton.setOnClickListener(new DispatchClickListener(this, 5));
        filterPanel.setOnClickListener(new ActionClickListener(this, 3));

        //商品搜索，默认的参数
        filterAdapter = new ProductKindFilterDialogAdapter(ProductKind.getMarketFilterList(), 17);
        // The listener must be attached before any kind is chosen, and productFilter is built here
        // so the first search already has a filter to send; loadMarketFilter then asks for the
        // product market's filter data.
        filterAdapter.inventoryListener=filterListener;
        productFilter=filterAdapter.buildFilter(true);
        this.presenter.loadMarketFilter(MarketType.PRODUCT);

    }

    /**
     * Gaining focus shows the scan button and filter panel and refreshes suggestions for the
     * current text. Losing focus keeps the scan button while the panel is open; otherwise it
     * depends on the text, e.g. blurring with "" hides it and with "tea" keeps it.
     */
    public final View.OnFocusChangeListener searchFocusListener = (v, hasFocus) -> {
        searchFrame.setSelected(hasFocus);
        if (hasFocus) {
            scanButton.setVisibility(View.VISIBLE);
            onQueryChanged(getQueryText());
            filterPanel.setVisibility(View.VISIBLE);
        } else {
            if (filterPanel.getVisibility() == View.VISIBLE) scanButton.setVisibility(View.VISIBLE);
            else scanButton.setVisibility(getQueryText().isEmpty() ? View.GONE : View.VISIBLE);
        }
    };
    /**
     * Both callbacks return false, so SearchView also runs its own default handling.
     */
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            onQueryChanged(newText);
            // Clearing the text hides the product list and filter button and shows the empty
            // layout; non-empty text leaves result visibility unchanged.
            if (TextUtils.isEmpty(newText)) setResultsVisible(false);
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // A typed query resets the kind selection and the filter button state, yet
            // productFilter keeps its last value and is sent with the search.
            if(filterAdapter.appliedKinds!=null) {
               filterAdapter.appliedKinds.clear();  
         }
            filterButton.setSelected(false );
            presenter.searchProducts(query, true , productFilter, productIds);
            // Focus is cleared before the panel is hidden, so the unfocused branch of
            // searchFocusListener still sees the panel visible and keeps the scan button shown.
            searchView.clearFocus();
            filterPanel.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * The empty layout is always the inverse of the filter button and the product list.
     */
    public final void setResultsVisible(boolean isVisible) {
        emptyLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        filterButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        productList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Suggestions for the text typed so far come from the search history.
     */
    public final void onQueryChanged(String query) {
        // Each call starts a separate background SuggestionLoader for the given text, with a
        // NotificationSubscriber built on the presenter's repository.
        BasePresenter2.subscribeInBackground(new SuggestionLoader(query),
                new NotificationSubscriber((BarterPresenter) presenter.repository));
    }

    /**
     * Applying a filter stores it, marks the filter button selected unless the adapter's select
     * type is TYPE_ALL, re-runs the search for the current text with false instead of the true
     * used on submit, and closes the panel; resetFilter does nothing.
     */
    public final InventoryFilterListener filterListener
            = new InventoryFilterListener() {
        @Override
        public void applyFilter(ProductFilter filter) {
            productFilter = filter;
            switch (filterAdapter.getSelectType()) {
                case TYPE_ALL:
                    filterButton.setSelected(false );
                    break;
                default:
                    filterButton.setSelected(true);
            }
           
            presenter.searchProducts(getQueryText(), false, productFilter, productIds);

            filterPanel.setVisibility(View.GONE);
        }

        @Override
        public void resetFilter() {
        }
    };


    /**
     * An empty search box yields "", which the callers test with isEmpty().
     */
    public final String getQueryText() {

        return searchView.getQuery().toString();
    }

    @Override
    public final void onSuggestionsLoaded(List<Suggestion> suggestions) {
        historyAdapter.setItems(suggestions);

    }

    @Override
    public final void showPopularTags(List<PopularTag> popularTags) {
        popularTagAdapter.setItems(popularTags);
    }

    /**
     * A fresh result replaces the adapter's items, while showSearchCache appends to them.
     */
    @Override
    public final void showData(SearchProductCache data) {
        SearchProductCache resultCache = data;
        searchCache = resultCache;

        List<Product> result = searchCache.getResult().getDataList();
        productAdapter.setItems(result);
        productList.setAdapter(productAdapter);

        setResultsVisible(true);
        // setResultsVisible has just shown the filter button; it is hidden again only for an empty
        // search result, e.g. 0 products with isSearch() true hides it, while 0 products with
        // isSearch() false or 3 products keep it.
        boolean visibility = !result.isEmpty() || !searchCache.getResult().isSearch();
        filterButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showSearchCache(SearchCache cache) {
        // The cast assumes the presenter delivers a SearchProductCache; the page is added after
        // the existing rows.
        searchCache = (SearchProductCache) cache;
        List<Product> result = searchCache.getResult().getDataList();
        productAdapter.appendItems(result);
    }

    @Override
    public final void showContentReady() {
        productList.showLoadingFooter();
    }

    @Override
    public final void showContentEmpty() {
        productList.setFooterIdle();
    }

    @Override
    public void onTopLeftButtonPressed(View backButton) {
        super.onTopLeftButtonPressed(backButton);
        onBackPressed();
    }

    @Override
    public final void showDataError(DexException error) {
        showError(error);
    }

    @Override
    public final void setActionEnabled(boolean enabled) {
        // The flag is inverted: enabling actions turns off load-more on the list, and disabling
        // them turns it back on.
        productList.setEnableLoaded(!enabled);
    }

    @Override
    public final void showError(DexException exception) {
        // Each error builds a new CheckErrorDialog holding the exception message and shows it
        // under CheckErrorDialog.TAG through the support fragment manager.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        CheckErrorDialog dialog = new CheckErrorDialog(presenter);
        dialog.message = exception.getMessage();
        request.adapter = dialog;
        request.show(CheckErrorDialog.TAG);

    }

 
  /**
   * Warning dialog with only the secondary button shown; the fixed warning prompt is the body text
   * and the caller's message is the title.
   */
  public static final class CheckErrorDialog extends ActionDialogBase<MemberPresenter> {
        static final String TAG = "CheckErrorDialog";



        @Override
        public final boolean showIcon() {
            return true;
        }
         

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }


        public CheckErrorDialog(MemberPresenter basePresenter) {
            super(basePresenter);
        }
        
           /**
            * Assigned before the dialog is shown; bindContent copies it into the title, so left
            * unset the title is empty.
            */
           public String message = "";

        @Override
        public final void bindContent(View rootView) {
            setIconResource(R.drawable.ic_dialog_prompt_warning);
            setMessageColor(ColorUtils.getColor(rootView.getContext(),R.attr.colorPositiveText));
            setMessage(StringResourcesKt.getLocalizedString( R.string.prompt_warning));
            setTitle(this.message);
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.ok));
            setSecondaryBackground(R.drawable.round_button_gold);
            setSecondaryTextColor(R.color.white);
        }
    }
 


    /**
     * With no items the adapter reports one row of the empty type, so the list shows the empty row
     * instead of nothing; e.g. 0 products give count 1 with VIEW_TYPE_EMPTY, 3 products give count
     * 3 with VIEW_TYPE_PRODUCT.
     */
    public class SearchMarketProductAdapter extends SimpleListAdapter<Product> {
        @Override
        public final int getItemCount() {
            return isEmpty() ? 1 : itemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            return  isEmpty()
                    ? ProductViewHolder.VIEW_TYPE_EMPTY
                    : ProductViewHolder.VIEW_TYPE_PRODUCT;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Only product rows carry data; the empty row has nothing to bind.
            if (holder instanceof ProductViewHolder) {
                ((ProductViewHolder) holder).bindProduct(getItem(position));
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType) {
            // Any view type other than VIEW_TYPE_PRODUCT inflates the empty row.
            return viewType == ProductViewHolder.VIEW_TYPE_PRODUCT
                    ? new ProductViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_product, parent, false))
                    : new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_empty, parent, false));
        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static entry point that forwards to the holder's own click handler.
     */
    public static void onItemClick(ProductViewHolder target, View view) {
        target.onClick(view);
    }

            // Shown while the result list has no items
            private static final int VIEW_TYPE_EMPTY = 0;
            private static final int VIEW_TYPE_PRODUCT = 1;
   
            public final ShapeableImageView productImage;
            public final TextView nameView;
            public final TextView idView;


            public ProductViewHolder(@NonNull View itemView) {
                super(itemView);
                productImage = itemView.findViewById(R.id.image);
                nameView = itemView.findViewById(R.id.name);
                idView = itemView.findViewById(R.id.product_id);
                // Clicks read the product back from the item tag that bindProduct sets.
                itemView.setOnClickListener(this::onClick);
            }

            private void bindProduct(Product product) {
                // The tag must be set on every bind, since holders are reused and onClick relies
                // on it to know which product this row shows.
                itemView.setTag(product);
                ProductUtils.loadProductPhoto(product, productImage);
                nameView.setText(product.getName());
                idView.setText(String .valueOf(product.getId()));
                // Special-card sub kinds show the sub kind's icon left of the id; every other
                // product shows its kind's drawable there.
                idView.setCompoundDrawablesWithIntrinsicBounds(product.getSubKind()
                        == ProductSubKind.OR_CODE_OR_SPECIAL_CARD
                        ? product.getSubKind().getIconRes() : product.getKind().getDrawableRes(), 0, 0, 0);

            }

            private void onClick(View view) {
                Product product = (Product) itemView.getTag();
                 
   // The repository is reset before each check starts. Then the extra-info load and the transfer
   // validator run with Schedulers.io() and AndroidSchedulers.mainThread(), and the result goes
   // to a TradeSubscriber.
   ProductPresenter repository = presenter.repository;
        repository.showViewLoading();

        Flowable checker =
                new FlowableMap<>(ProductLoader.fetchExtraInfo(product),
                        new ProductTransferValidator());
        checker.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TradeSubscriber(repository, 3));
 
            }
        }

        /**
         * Holds the item_result_empty row; nothing is bound to it.
         */
        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    @Override
    public final void onProductSelected(Product product) {
        
   // Hands the picked product's id back under "product_id" with RESULT_OK and closes the activity.
   Intent intent = new Intent();
        intent.putExtra("product_id", product.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}

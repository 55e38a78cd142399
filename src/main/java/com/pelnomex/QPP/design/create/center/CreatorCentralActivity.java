/*
 * Shows a searchable list of the user's own created products and reloads it whenever the search
 * text changes or certain screens return. onContentCreated binds the views, attaches a
 * ProductItemAdapter and a spacing decoration, wires the click, text and focus listeners, and
 * starts a search with no keywords. Each search makes the presenter's repository show loading and
 * subscribes a SelfCreationsSource for the keywords in the background. List data then arrives
 * through showProductList, which switches between the list and two empty states depending on
 * whether search text is present. The firstLoad flag limits the progress indicator to the first
 * load only.
 */
package com.pelnomex.QPP.design.create.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.GridListDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.main.inventory.ProductItemAdapter;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import java.util.List;

import app.trade2.ProductPresenter;
import app.trade2.SelfCreationsSource;
import app.trade2.PublicationSubscriber;
import app.trade.BasePresenter2;
import app.callbacks.DataChangeListener;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;
import app.callback.ProductListView;
import uiutils.KeyboardUtils;

public class CreatorCentralActivity extends ConnectConsoleActivity<MemberPresenter> implements ProductListView, DataChangeListener {
    /**
     * Forwards a view click to the private onClick, so code outside the class can run the same
     * click handling.
     */
    public static void dispatchClick(CreatorCentralActivity target, View view) {
        target.onClick(view);
    }

    /**
     * These view references are bound in onContentCreated and are null before that, which is why
     * onActivityResult checks searchEditText and productList for null.
     */
    public RecyclerViewForLoaded productList;
    public ProductItemAdapter adapter;
    public ImageView backButton;
    public Button menuButton;
    public EmptyView emptyView;
    public TextView emptyHint;
    public ImageView clearButton;
    public PasteAwareEditText searchEditText;

    /**
     * The list position scrolled to after a RESULT_OK return for request 10031.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Cleared by the first showProgress call, so later reloads, such as one per keystroke, do not
     * show the progress UI again.
     */
    public boolean firstLoad = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.self_commodity_index;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        productList = findViewById(R.id.list);
        backButton = findViewById(R.id.backButton);
        menuButton = findViewById(R.id.menuButton);
        searchEditText = findViewById(R.id.searchEditText);
        clearButton = findViewById(R.id.clearButton);
        emptyHint = findViewById(R.id.tv_transaction_empty);
        emptyView = findViewById(R.id.lv_product_empty);

        adapter = new ProductItemAdapter(presenter);
        productList.setAdapter(adapter);

        // The same pixel spacing goes in as both arguments, and SpaceItemDecoration doubles it for
        // the first item's top, so 8px gives a 16px top gap.
        int spacing = productList.getContext().getResources().getDimensionPixelSize(
                R.dimen.space_portion);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacing, spacing);
        productList.addItemDecoration(itemDecoration);

        backButton.setOnClickListener(this::onClick);
        menuButton.setOnClickListener(this::onClick);
        clearButton.setOnClickListener(this::onClick);
        // The watcher runs a new search on every edit, including the setText("") done by the clear
        // button.
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnFocusChangeListener(searchFocusListener);
        // The initial query runs with empty keywords, because binding the views does not trigger
        // afterTextChanged.
        searchProducts("");
    }

    @Override
    public String getPageName() {
        return "SelfCommodityListPage";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of these request codes re-runs the search with the current text. Any other code
        // only reaches super.
        switch (requestCode) {
            case 10008:
            case 10034:
                searchProducts(searchEditText != null ? searchEditText.getText().toString() : "");
                break;

            case 10031:
                searchProducts(searchEditText != null ? searchEditText.getText().toString() : "");
                // Only a RESULT_OK return for 10031 scrolls the list to index 0. Cancelled returns only
                // reload.
                if (resultCode == Activity.RESULT_OK && productList != null) {
                    productList.scrollToPosition(DEFAULT_INDEX);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Only the first call reaches super.showProgress. Every later call does nothing.
        if (firstLoad) {
            firstLoad = false;
            super.showProgress();
        }
    }

    @Override
    public void showProductList(ProductList list) {
        List<Product> products = list.getDataList();
        // A non-empty result shows the list and hides both empty states before it hands the items
        // to the adapter.
        if (products.size() > 0) {
            productList.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            adapter.setItems(products);
        } else {
            // This local lookup shadows the field for the same id, so it makes the view visible
            // only for a moment; the this.emptyView line below decides the final state. For
            // example, the text "abc" with no results shows emptyHint and hides emptyView, and
            // empty text does the reverse.
            EmptyView emptyView = findViewById(R.id.lv_product_empty);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            productList.setVisibility(View.GONE);
            boolean hasText = !TextUtils.isEmpty(searchEditText.getText());
            emptyHint.setVisibility(hasText ? View.VISIBLE : View.GONE);
            this.emptyView.setVisibility(!hasText ? View.VISIBLE : View.GONE);
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.menuButton:
                // The menu opens a grid popup for the creator page over the whole activity window,
                // and it closes on an outside touch.
                PopupBuilder popupBuilder = PopupManager.newBuilder(
                        new GridListDialogAdapter(presenter, GridListDialogAdapter.PageType.PAGE_CREATOR));
                popupBuilder.outsideTouchable = true;
                popupBuilder.enterAnimation = R.anim.popup_pull_in;
                popupBuilder.exitAnimation = R.anim.popup_pull_out;
                popupBuilder.showAtWindow(PopupFactory.fromActivity(this));
                break;

            case R.id.clearButton:
                // Emptying the text runs a search with "" through the watcher. Clearing focus then
                // lets the focus listener hide the button, and the explicit GONE below hides it
                // either way.
                searchEditText.setText("");
                searchEditText.clearFocus();
                KeyboardUtils.hideSoftInput(searchEditText);
                view.setVisibility(View.GONE);
                break;
        }
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            searchProducts(s.toString());
        }
    };

    /**
     * Each call builds a new SelfCreationsSource for the given keywords and subscribes a
     * PublicationSubscriber bound to the repository, after first telling the repository to show
     * loading.
     */
    public void searchProducts(String keywords) {
        ProductPresenter repository = presenter.repository;
        repository.showViewLoading();
        SelfCreationsSource source = new SelfCreationsSource(keywords);
        BasePresenter2.subscribeInBackground(source, new PublicationSubscriber(repository, 1));
    }

    public final View.OnFocusChangeListener searchFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String keyword = searchEditText.getText().toString();
            // The clear button stays visible while the field has focus or holds text. For example,
            // an unfocused field holding "abc" still shows it.
            clearButton.setVisibility(hasFocus || !TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onProductRemoved(Product product) {
        // A single changed product goes straight to the adapter instead of running a new search.
        adapter.replaceProduct(product);
    }

}

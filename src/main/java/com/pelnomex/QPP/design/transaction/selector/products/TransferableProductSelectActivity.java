/*
 * Lists the products that can be transferred to the trade target held in TradeInfoHolder, with a
 * search box that filters the list. onContentCreated reads the title extras, takes userId from the
 * target's phone and loads the first page. Every edit reruns loadTransferableProducts, and the
 * results arrive in showData (replace) or showTransferableProducts (append). Tapping a row puts
 * that product on the shared TradeInfo and starts TradeActivity for result, leaving this list
 * open.
 */
package com.pelnomex.QPP.design.transaction.selector.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.EmptyView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.FuncClickDispatcher;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import app.state.TradeInfoHolder;

import uiutils.KeyboardUtils;

import java.util.List;
import android.view.LayoutInflater;

/**
 * 備註: 可轉贈的商品列表，點選商品後進入 TradeActivity。
 */
public class TransferableProductSelectActivity extends ConnectConsoleActivity<MemberPresenter> implements TransferableProductsView {
    public TextView titleText;
    /**
     * Shown only for official users, as set by the extras_user_is_official extra.
     */
    public View headerView;
    public PasteAwareEditText searchEditText;
    public Button clearSearchButton;
    public RecyclerView productList;
    public EmptyView emptyView;
    public TextView noResultsView;
    public TransferableProductAdapter adapter;
    /**
     * Parsed from the trade target's phone number, not read from an extra.
     */
    public long userId;
// --------------------------------------------------
    @Override @NonNull public final String getTitleText() { return getString(R.string.transferable_product_select_activity_string); }

    @Override
    public final int getContentLayoutId() {
        return R.layout.transferable_product_select_activity;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        // The extra named phone becomes the first half of the title; a missing extra is joined in
        // as the text null.
        String backText = getIntent().getStringExtra("phone");
        String username = getIntent().getStringExtra("extras_user_name");
        boolean isOfficial = getIntent().getBooleanExtra("extras_user_is_official", false);

        this.setTabIndex(0);
        this.titleText = (TextView)this.findViewById( R.id.title_selector_title_text );
        this.headerView = this.findViewById( R.id.header );
        this.searchEditText = (PasteAwareEditText)this.findViewById( R.id.et_search_product_code );
        this.clearSearchButton = (Button)this.findViewById( R.id.btn_clean_search_product_code );
        this.productList = (RecyclerView)this.findViewById( R.id.rv_specify_products );
        this.emptyView = (EmptyView)this.findViewById( R.id.elv_no_products );
        this.noResultsView = (TextView)this.findViewById( R.id.tv_no_results );

        // Needs TradeInfoHolder to already hold a tradeInfo with a target; a phone that is not a
        // plain number makes Long.parseLong throw NumberFormatException.
        this.userId = Long.parseLong(TradeInfoHolder.getInstance().tradeInfo.getTarget().getPhone());

        this.titleText.setText(backText + " " + username);

        // Hidden when the official flag is absent, since it defaults to false.
        this.headerView.setVisibility( isOfficial ? View.VISIBLE : View.GONE );

        adapter = new TransferableProductAdapter();
        this.productList.setAdapter(this.adapter);

        this.productList.addItemDecoration(new TopSpaceItemDecoration(R.dimen.trade_product_first_item_layout_margin_top));
        this.searchEditText.addTextChangedListener(this.searchWatcher);
        this.searchEditText.setOnFocusChangeListener(this.searchFocusListener);

        // Only the clear button gets a click listener, so it is the only view onClick has to
        // handle.
        this.clearSearchButton.setOnClickListener(new PunchTicketClickListener(this, 4));

        // Initial load with an empty query; only this call passes true, while the search watcher
        // passes false.
        this.presenter.repository.loadTransferableProducts(
                this.userId,
                "",
                true);
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        // After the base handling, this screen closes itself.
        this.finish();
    }

    // Click handler dispatched by PunchTicketClickListener.
    public static void handleClick(TransferableProductSelectActivity activity, View v) {
        activity.onClick(v);
    }

    /**
     * Clearing the text fires searchWatcher for an empty-query reload; losing focus, hiding the
     * keyboard and hiding the button put the box back in its idle look.
     */
    private void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_clean_search_product_code:
                this.searchEditText.setText("");
                this.searchEditText.clearFocus();
                KeyboardUtils.hideSoftInput(this.searchEditText);
                this.clearSearchButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

// --------------------------------------------------
    @Override
    public final void showTransferableProducts(List<Product> products) {
        // Appends a further page to the current rows and works out the empty state again over the
        // whole list.
        this.adapter.appendItems(products);
        this.updateEmptyState(adapter.isEmpty());
    }

    /**
     * Same three-way choice as the product selector, without a confirm button: rows when there are
     * any, emptyView for no rows and no query, and noResultsView for no rows that match typed
     * text.
     */
    public final void updateEmptyState(boolean isEmpty) {
        this.emptyView.setVisibility( ( isEmpty && TextUtils.isEmpty(this.searchEditText.getText()) ) ?
                View.VISIBLE : View.GONE );
        this.noResultsView.setVisibility((isEmpty && !TextUtils.isEmpty(this.searchEditText.getText())) ?
                View.VISIBLE : View.GONE);
        this.productList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showData(SearchProductsResult result) {
        SearchProductsResult searchResult = result;
        // Visibility comes from the result, before the adapter is refilled with it.
        this.updateEmptyState(searchResult.isEmpty());
        this.adapter.setItems(searchResult.getResults());
    }

    @Override
    public final void showDataError(DexException e) {

    }
// --------------------------------------------------------
    public final TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // do search.
            presenter.repository.loadTransferableProducts(
                    userId,
                    s.toString(),
                    false);
        }

    };

    /**
     * The clear button stays visible while the box is focused or while text remains; it hides only
     * when the box is unfocused and empty.
     */
    public final View.OnFocusChangeListener searchFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            searchEditText.setSelected(b);
            clearSearchButton.setVisibility(b ? View.VISIBLE :
                    TextUtils.isEmpty(searchEditText.getText().toString()) ?
                            View.INVISIBLE : View.VISIBLE);
        }
    };

// -----------------------------------------------------
    public class TransferableProductAdapter extends SimpleListAdapter<Product> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transferable_product_select_activity_2, parent, false);
            TransferableProductViewHolder transferableProductViewHolder = new TransferableProductViewHolder(view);

            // Views are looked up once per holder here rather than in the holder's constructor, so
            // bind only sets values.
            transferableProductViewHolder.productImage = (ShapeableImageView)view.findViewById(R.id.img_item_products_photo);
            transferableProductViewHolder.productName = (TextView) view.findViewById(R.id.tv_item_products_name);
            transferableProductViewHolder.subNameText = (TextView) view.findViewById(R.id.tv_item_transfer_product_sub_name);
            transferableProductViewHolder.kindView = (TextView) view.findViewById(R.id.tv_item_products_kind);
            transferableProductViewHolder.remainText = (TextView) view.findViewById(R.id.tv_item_transfer_products_inventory_amount);

            // Each row's click goes through FuncClickDispatcher to the holder's static
            // handleClick.
            view.setOnClickListener(new FuncClickDispatcher(
                    transferableProductViewHolder,
                    3));

            return transferableProductViewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if ( holder instanceof TransferableProductViewHolder ) {
                ((TransferableProductViewHolder)holder).bind(this.getItem(position));
            }
        }


        public final class TransferableProductViewHolder extends RecyclerView.ViewHolder{
            public ShapeableImageView productImage;
            public TextView productName;
            public TextView kindView;
            public TextView subNameText;
            public TextView remainText;

            public TransferableProductViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            void bind(Product product) {
                // The product itself is the tag, so onClick acts on the product the row last
                // showed.
                this.itemView.setTag(product);
                ProductUtils.loadProductPhoto(product, this.productImage);
                this.productName.setText(product.getName());
                this.subNameText.setText(product.getDisplaySubNameForInventory());

                this.kindView.setCompoundDrawablesRelativeWithIntrinsicBounds(product.getDisplayIconResForInfo(), 0, 0, 0);
                this.kindView.setText(product.getDisplayKindValueForInventory());
                // Fills the localized remaining-amount template with a localized label and the
                // product's remaining amount.
                this.remainText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.transferable_product_select_activity_text),
                                StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string),
                                product.getDisplayRemainAmount()));

                // ID card and questionnaire products hide the amount with INVISIBLE, which keeps
                // its layout space in the row.
                ProductKind kind = product.getKind();
                this.remainText.setVisibility(
                        (kind == ProductKind.ID_CARD || kind == ProductKind.QUESTIONNAIRE) ?
                                View.INVISIBLE : View.VISIBLE);
            }

            private void onClick(final View v){
                // Relies on bind having tagged the row with its product.
                Product product = (Product)this.itemView.getTag();
                TradeInfo tradeInfo = TradeInfoHolder.getInstance().tradeInfo;
                Activity context = (Activity)v.getContext();
                // Without a current trade the tap does nothing; otherwise the shared TradeInfo
                // gets the product, and TradeActivity starts for result under 10023.
                if (tradeInfo != null) {
                    tradeInfo.setProduct(product);
                    context.startActivityForResult(new Intent(context, TradeActivity.class), 10023);
                }
            }

            // Click handler dispatched by FuncClickDispatcher.
            public static void handleClick(TransferableProductViewHolder holder, View v) {
                holder.onClick(v);
            }
        }
    }


}

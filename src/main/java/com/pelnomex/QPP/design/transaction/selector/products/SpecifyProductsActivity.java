/*
 * Lets the user pick one product from a searchable list, filtered by a type chosen from a title
 * popup, and then either returns its id or continues the flow chosen by ScannerState.
 * onContentCreated binds the views, builds the adapter and the type popup, and runs the first
 * search. Each later edit of the search box reruns the search through the presenter's repository,
 * and the results arrive in showData (replace) or showProducts (append). Row taps keep one product
 * checked and set selectedPosition, which handleClick reads on confirm. Flows started for result
 * close this screen from onActivityResult.
 */
package com.pelnomex.QPP.design.transaction.selector.products;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.EmptyView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.MarketClickDispatcher;
import com.pelnomex.QPP.design.alert.popup.SingleSelectPopupAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivity;
import com.pelnomex.QPP.design.transaction.punch.PunchTicketActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.enums.SpecifyType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import app.state.ScanStateHolder;
import app.state.TradeInfoHolder;

import uiutils.ColorUtils;
import uiutils.KeyboardUtils;

import java.util.List;
import android.view.LayoutInflater;

/**
 * 備註: 條碼掃描/條碼管理 共用的商品選擇。
 * 帶有 "specify_product" 時，確定後回傳 '商品ID'。 其餘情境依 ScannerState 繼續流程。
 */
public class SpecifyProductsActivity extends ConnectConsoleActivity<MemberPresenter> implements SpecifyProductsView {
    public FrameLayout popupAnchor;
    public Button backButton;
    /**
     * Opens the type popup when tapped; it is marked selected while the popup is open, and
     * PopupDismissListener clears that mark.
     */
    public TextView titleText;
    public PasteAwareEditText searchEditText;
    public Button clearSearchButton;
    public RecyclerView productList;
    public Button confirmButton;
    public EmptyView emptyView;
    public TextView noResultsView;

    /**
     * Holds the current SpecifyType; its selectedType is passed to every search.
     */
    public SpecifyTypePopup typeSelector;
    public SpecifyProductAdapter adapter;

    /**
     * Replaced in onContentCreated by the extras_scanner_type extra; it decides both the popup's
     * type list and what confirm does.
     */
    public ScannerState scannerState = ScannerState.NONE;
    /**
     * Read from extras_user_id and 0 when that extra is absent; it is passed to every search and
     * used to look up the trade target in the TRANSFER_COMMODITY flow.
     */
    public long userId;
// ---------------------------------------------------
    @Override
    public final boolean shouldShowTitle() {
        return false;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.specify_products_activity;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        this.scannerState = (ScannerState) getIntent().getSerializableExtra("extras_scanner_type");
        this.userId = getIntent().getLongExtra("extras_user_id", 0L);

        popupAnchor = (FrameLayout)findViewById( R.id.popup_anchor );

        backButton = (Button)findViewById( R.id.btn_left );

        titleText = (TextView)findViewById( R.id.text_action_bar_title );

        searchEditText = (PasteAwareEditText)findViewById( R.id.et_search_product_code );

        clearSearchButton = (Button)findViewById( R.id.btn_clean_search_product_code );

        productList = (RecyclerView)findViewById( R.id.rv_specify_products );

        emptyView = (EmptyView)findViewById( R.id.elv_no_products );

        noResultsView = (TextView)findViewById( R.id.tv_no_results );

        confirmButton = (Button)findViewById( R.id.btn_confirm );

        // The adapter and the popup must exist before the first search below, because that search
        // reads typeSelector.selectedType.
        adapter = new SpecifyProductAdapter();
        productList.setAdapter(this.adapter);

        // Built after titleText is bound, because the popup's constructor writes the first type's
        // label into it.
        this.typeSelector = new SpecifyTypePopup(this.scannerState);

        productList.addItemDecoration(new TopSpaceItemDecoration(R.dimen.specify_products_activity_top_space_item_decoration));
        // From here on, every text change, including the setText calls made in code, triggers a
        // new search.
        searchEditText.addTextChangedListener(this.searchWatcher);
        searchEditText.setOnFocusChangeListener(searchFocusListener);

        clearSearchButton.setOnClickListener(new MarketClickDispatcher(this, 4));
        titleText.setOnClickListener(new MarketClickDispatcher(this, 4));
        backButton.setOnClickListener(new MarketClickDispatcher(this, 4));
        confirmButton.setOnClickListener(new MarketClickDispatcher(this, 4));

        // Confirm stays disabled until a row is checked; ProductViewHolder.bind enables it
        // whenever any item is checked.
        this.confirmButton.setEnabled(false);

        // Initial load with an empty query; only this call passes true as the last argument, while
        // the watcher passes false.
        this.presenter.repository.searchSpecifyProducts(
                this.userId,
                this.scannerState,
                this.typeSelector.selectedType,
                "",
                true);
    }
// ---------------------------------------------
    @Override
    public final void showProducts(List<Product> list) {
        // Adds a further page to the current rows instead of replacing them, then works out the
        // empty state from the whole adapter.
        this.adapter.appendItems(list);
        this.updateEmptyState(adapter.isEmpty());
    }

    /**
     * Chooses among three states. With results, the list and the confirm button show; with no
     * results and an empty query, emptyView shows; with no results for typed text, noResultsView
     * shows. For example, zero results after typing "ab" hide the list and confirm and show only
     * noResultsView.
     */
    public final void updateEmptyState(boolean isEmpty) {
        this.confirmButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(
                (isEmpty && TextUtils.isEmpty(this.searchEditText.getText()))
                        ? View.VISIBLE : View.GONE);
        this.noResultsView.setVisibility((isEmpty && !TextUtils.isEmpty(this.searchEditText.getText()))
                ? View.VISIBLE : View.GONE);
        this.productList.setVisibility((isEmpty) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showDataError(DexException e) {

    }

    @Override
    public final void showData(SearchProductsResult result) {
        // reset the selected position.
        SearchProductsResult searchResult = result;
        // The rows are replaced, so an index into the old list no longer points at a valid row; -1
        // marks that nothing is selected.
        this.selectedPosition = -1;
        // Visibility is decided from the result itself, before the adapter is refilled with it.
        this.updateEmptyState(searchResult.isEmpty());
        this.adapter.setItems(searchResult.getResults());
    }

// ---------------------------------------------

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two flows that the confirm button starts for result are handled; other request
        // codes pass through with no effect.
        switch(requestCode){
            case 10027: // On ask transfer done
            case 10029: // On punch ticket done
                // A cancelled or failed downstream screen leaves this selector open, so the user
                // can choose again.
                if(resultCode != Activity.RESULT_OK){
                    return;
                }
                // A successful downstream screen closes the selector too, so going back does not
                // land on it.
                finish();
                break;
        }
    }

    // Click handler for the buttons, dispatched by MarketClickDispatcher.
    public static void handleClick(SpecifyProductsActivity activity, View view) {
        int id = view.getId();

        switch(id){
            case R.id.btn_left:
                activity.onBackPressed();
                break;

            case R.id.text_action_bar_title:
                // Marks the title as active while the popup is open; PopupDismissListener clears
                // the mark.
                activity.titleText.setSelected(true);

                // Builds the drop-down with typeSelector as its adapter; it shows under
                // popupAnchor with the given animations and closes on outside touches.
                PopupBuilder options = PopupManager.newBuilder(activity.typeSelector);
                options.tag = "TitlePopupAdapter";
                options.dismissListener = new PopupDismissListener(activity);
                options.enterAnimation = R.anim.specify_products_activity_enter_animation;
                options.exitAnimation = R.anim.specify_products_activity_exit_animation;
                options.outsideTouchable = true;
                options.showDropDown(PopupFactory.createPopup(activity.popupAnchor));

                break;

            case R.id.btn_clean_search_product_code:
                // Clearing the text fires searchWatcher, which reruns the search with an empty
                // query.
                activity.searchEditText.setText("");
                // Losing focus runs searchFocusListener, which hides the clear button when the
                // text is empty; the explicit INVISIBLE below sets the same state.
                activity.searchEditText.clearFocus();
                activity.clearSearchButton.setVisibility(View.INVISIBLE);
                KeyboardUtils.hideSoftInput(activity.searchEditText);
                break;

            case R.id.btn_confirm:
                // The product may be null; the paths that return an id then finish without a
                // result, and the other flows pass the null product on as it is.
                Product product = activity.adapter.getItem(activity.selectedPosition);
                // A missing intent or a missing extra counts as false, which sends confirm into
                // the ScannerState flows.
                boolean obtainProductId = activity.getIntent() != null ?
                        activity.getIntent().getBooleanExtra("specify_product", false)
                        : false;
                // With the flag set, only the product id goes back to the caller, whatever the
                // ScannerState is.
                if(obtainProductId){
                    // For result type process.
                    // Return the productId.
                    if(product != null){
                        Intent intent = new Intent();
                        intent.putExtra("product_id", product.getId());
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    // Finishing without setResult leaves the default RESULT_CANCELED for the
                    // caller.
                    activity.finish();
                }else{
                    // For 商品資訊 Flow types.
                    switch( activity.scannerState ){
                        // Replaces any TradeInfo in the shared holder with a fresh one for the
                        // user found by userId and sets this product on it before TradeActivity
                        // starts; this screen stays open underneath.
                        case TRANSFER_COMMODITY:{
                            // prepare for TradeActivity.
                            User to = DataBase.edit().getUserByID(activity.userId);
                            // recreate trade info.
                            TradeInfoHolder tradeInfoHolder = TradeInfoHolder.getInstance();
                            tradeInfoHolder.tradeInfo = TradeInfo.create(to);
                            tradeInfoHolder.tradeInfo.setFromWhere("ComprehensiveInfo");
                            TradeInfoHolder.getInstance().tradeInfo.setProduct(product);

                            TradeActivity.launch(activity, to);
                            }
                            break;

                        // Attaches the chosen product to the shared scanned QR code, when one
                        // exists, before AskTradeActivity starts; its result comes back to
                        // onActivityResult as 10027.
                        case REQUEST_TRANSFER:
                            // prepare for AskTradeActivity.
                            QrCode qrCode = ScanStateHolder.getInstance().qrCode;
                            if(qrCode != null)
                                qrCode.setProduct(product);

                            Intent intent = new Intent(activity, AskTradeActivity.class);
                            activity.startActivityForResult(intent, 10027);
                            break;

                        case PUNCH_TICKET:
                            // Reuses the qrCode and intent variables declared in the
                            // REQUEST_TRANSFER case, because all cases share one switch scope; the
                            // product is attached the same way, and the result comes back as
                            // 10029.
                            qrCode = ScanStateHolder.getInstance().qrCode;
                            if(qrCode != null)
                                qrCode.setProduct(product);
                            intent = new Intent(activity, PunchTicketActivity.class);
                            activity.startActivityForResult(intent, 10029);
                            break;

                        // Returns the id the same way as the specify_product path; any other
                        // ScannerState value does nothing on confirm.
                        case DISPLAY_COMMODITY:
                            // 返回商品ID。
                            if (product != null) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("product_id", product.getId());
                                activity.setResult(Activity.RESULT_OK, returnIntent);
                            }
                            activity.finish();
                            break;
                    }
                }
                break;
        }
    }
// -------------------------------------------------------

    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // do search.
            presenter.repository.searchSpecifyProducts(
                    userId,
                    scannerState,
                    typeSelector.selectedType,
                    s.toString(),
                    false);
        }
    };

    /**
     * Keeps the clear button visible while the box has focus; after focus leaves, it stays visible
     * only if text remains. For example, unfocused with "ab" it is VISIBLE, and unfocused and
     * empty it is INVISIBLE.
     */
    public final View.OnFocusChangeListener searchFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            searchEditText.setSelected(hasFocus);
            clearSearchButton.setVisibility(hasFocus ? View.VISIBLE :
                    (TextUtils.isEmpty(SpecifyProductsActivity.this.searchEditText.getText().toString())) ?
                            View.INVISIBLE : View.VISIBLE);
        }
    };

    /**
     * Single-select adapter for the title popup; it lists the SpecifyType entries the current
     * ScannerState offers and remembers which one is chosen.
     */
    public final class SpecifyTypePopup extends SingleSelectPopupAdapter<SpecifyType>{
        /**
         * Null when the state offers no types; otherwise it starts at the first entry.
         */
        public SpecifyType selectedType;

        public SpecifyTypePopup(ScannerState state){
            super();
            List<SpecifyType> actionBarList = state.getActionBarList();
            this.items = actionBarList;
            // With an empty list, selectedType stays null, the title is left unchanged, and the
            // first search receives a null type.
            if(!actionBarList.isEmpty()){
                this.selectedType = actionBarList.get(0);
                titleText.setText(this.selectedType.getString());
            }
        }

        @Override
        public final int getBackgroundColor(Context context){
            return ColorUtils.getAttrColor(context, R.attr.transaction_kind_popup_adapter_resolve_attr_color);
        }

        @Override
        public final void onItemSelected(Object selected) {
            SpecifyType item = (SpecifyType) selected;
            // Picking the current type again does nothing, so the search text is kept.
            if(this.selectedType != item){
                this.selectedType = item;
                titleText.setText(this.selectedType.getString());
                // reset the search.
                searchEditText.setText("");
                // selectedType is updated before setText, so the search that setText fires already
                // uses the new type.
                searchEditText.clearFocus();
            }
        }

        @Override
        public final void bindItem(CheckedTextView text, int position) {
            List list = this.items;
            // A null items list or a null entry leaves the row unstyled.
            SpecifyType type = (SpecifyType) (list == null ? null : list.get(position));
            if (type != null) {
                text.setBackground(ContextCompat.getDrawable(text.getContext(), R.drawable.selector_specify_products_popup_item_bg));
                text.setTextColor(ContextCompat.getColorStateList(text.getContext(), R.color.transaction_kind_popup_adapter_color_state_list));
                text.setCheckMarkDrawable(null);
                text.setCompoundDrawablePadding(text.getContext().getResources().getDimensionPixelSize(R.dimen.specify_products_activity_compound_drawable_padding));
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(type.getDrawableRes(), 0, 0, 0);
                text.setText(type.getString());
                text.setSelected(type == this.selectedType);
            }
        }
    }
// --------------------------------------------------------------

    public static void launch(BaseScanFragment fragment,
                              ScannerState state, boolean obtainProductId){

        // Does nothing when the fragment is detached. Only the scanner type and the return flag
        // are passed, so extras_user_id is absent and userId reads as 0 in the started screen.
        FragmentActivity activity = fragment.getActivity();
        if(activity != null){
            Intent intent = new Intent(activity, SpecifyProductsActivity.class);
            intent.putExtra("extras_scanner_type", state);
            intent.putExtra("specify_product", obtainProductId);
            // Started for result under 10026, so the fragment gets the product id that confirm
            // sets.
            AppExitHelper.startIntentForResult(fragment, intent, 10026);
        }
    }
// ----------------------------------------------

    public int selectedPosition = -1;

    /**
     * Holds the search results; its rows bind through ProductViewHolder, which also keeps only one
     * product selected at a time.
     */
    public class SpecifyProductAdapter extends SimpleListAdapter<Product> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.specify_products_activity_2, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof ProductViewHolder) {
                ((ProductViewHolder)holder).bind(this.getItem(position), position);
            }
        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public final ShapeableImageView productImage;
            public final TextView productName;
            public final TextView productKind;
            public final View selectionIndicator;

            public ProductViewHolder(@NonNull View itemView) {
                super(itemView);
                productImage = itemView.findViewById( R.id.img_item_products_photo );
                productName = itemView.findViewById( R.id.tv_item_products_name );
                productKind = itemView.findViewById( R.id.tv_item_products_kind );
                selectionIndicator = itemView.findViewById( R.id.view_selected_indicator );

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(final View view) {
                // The position is read back from the tag written in bind, so it matches the row's
                // last binding.
                final int position = (int) this.itemView.getTag();
                final Product product = getItem(position);

                // Check if already selected.
                if (product.isChecked()) {
                    return;
                }

                // A tap never unchecks a row; tapping the checked row again returns above and
                // leaves the selection as it is.
                product.setChecked(true);

                // Update the previous selection.
                if(selectedPosition != -1){
                    Product previous = getItem(selectedPosition);
                    previous.setChecked(false);
                }

                // Rebinding every row refreshes both selection indicators and, through bind, the
                // confirm button.
                notifyDataSetChanged();
                selectedPosition = position;
            }

            void bind(Product product, int position) {
                // Stores the position for onClick to read back.
                this.itemView.setTag( position );

                ProductUtils.loadProductPhoto(product, productImage);

                productName.setText(product.getName());

                productKind.setCompoundDrawablesRelativeWithIntrinsicBounds(product.getDisplayIconResForInfo(), 0, 0, 0);
                productKind.setText(product.getDisplayKindValueForInventory());

                // Set the selected visual indicator state.
                this.selectionIndicator.setSelected(product.isChecked());

                // Set the confirm button enabled.
                boolean anyChecked = false;
                // Scans the whole list on each bind; confirm is enabled if any item is checked,
                // not just this row.
                for (Product item : SpecifyProductAdapter.this.items) {
                    if (item.isChecked()) {
                        anyChecked = true;
                        break;
                    }
                }
                confirmButton.setEnabled(anyChecked);
            }

        }
    }

}

/*
 * Lists store products and starts a purchase when one is tapped. On creation it shows loading and
 * asks the presenter's repository to load store info with a subscriber built on that repository.
 * The StoreView methods showProducts and showLoadError fill the list or report a load failure,
 * while launchBillingFlow, showProgressDialog and showPurchaseError cover the purchase steps.
 * Tapping a row either shows a reminder dialog, when the security setting asks for one, or shows
 * loading and queries in-app purchases on the shared billing connector with a listener for that
 * product. Destroying the activity clears that connector's connected flag.
 */
package com.pelnomex.QPP.design.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.StoreInfoSubscriber;
import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import com.bumptech.glide.Glide;
import app.trade.StoreBillingListener;
import app.trade2.ProductPresenter;
import storage.AppContextHolder;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.alert.dialog.ConfirmStatusDialog;
import com.pelnomex.QPP.design.alert.dialog.ProductActionDialog;
import com.pelnomex.QPP.design.alert.dialog.StoreProductDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;
import android.view.LayoutInflater;

//
// 套餐的列表信息
//
public class StoreActivity extends ConnectConsoleActivity<MemberPresenter> implements StoreView {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Used as the show tag for every dialog this activity opens except the store reminder.
     */
    public final String logTag = "StoreActivity";

    public RecyclerView productList;
    public EmptyView emptyView;
    public StoreAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.presenter_toolbar_list_view;
    }

    @NonNull
    @Override
    public String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.title_coin_store);
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onContentCreated(Bundle state) {
        super.onContentCreated(state);

        setTabIndex(0);
        setBadgeCount(0);
        setPageIndex(R.drawable.icon_navigation_store);

        productList = findViewById(R.id.list_store_products);
        emptyView = findViewById(R.id.empty_view);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        productList.setLayoutManager(manager);

        adapter = new StoreAdapter();
        productList.setAdapter(adapter);

        // Store calls go through the presenter's repository field rather than the presenter
        // itself, and the subscriber is given that same repository.
        ProductPresenter productPresenter = presenter.repository;
        // Loading is shown before store info is requested.
        productPresenter.showViewLoading();
        productPresenter.loadStoreInfo(new StoreInfoSubscriber(productPresenter));
    }

    @Override
    public void showProducts(List<StoreProduct> products) {
        // Items are replaced only for a non-empty list. On null or empty input the adapter keeps
        // its previous items, but the list is hidden and the empty view shown.
        if (products != null && products.size() > 0) {
            adapter.setItems(products);
            adapter.notifyDataSetChanged();
        }

        boolean emptyStatus = (products == null || products.size() == 0);
        productList.setVisibility(emptyStatus ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(emptyStatus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError(DexException errorCode) {
        // Shows the message in an action dialog and switches to the empty view, even if items were
        // already listed.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ProductActionDialog(presenter, errorCode.getMessage());
        request.show(logTag);

        productList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProductDialog(StoreProduct product) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        String title = StringResourcesKt.getLocalizedString(R.string.pay_calc_purchase_title);
        // Unlike the error dialog, this one is built with the presenter alone and then given the
        // purchase title as payload plus the product.
        ProductActionDialog dialog = new ProductActionDialog(presenter);
        dialog.payload = title;
        dialog.product = product;
        request.adapter = dialog;
        request.show(logTag);
    }

    @Override
    public void launchBillingFlow(com.android.billingclient.api.BillingClient holder, com.android.billingclient.api.BillingFlowParams param) {
        // The billing client needs an Activity to show its purchase screen, so the flow is
        // launched with this one.
        holder.launchBillingFlow(this, param);
    }

    @Override
    public void showProgressDialog() {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        ConfirmStatusDialog dialog = new ConfirmStatusDialog(presenter);
        // The same dialog class serves progress (highlighted) and generic purchase errors (not
        // highlighted, with text).
        dialog.highlighted = true;
        request.adapter = dialog;
        request.show(logTag);
    }

    @Override
    public void showPurchaseError(DexException exception) {
        // Error code -2 shows the message in an action dialog; any other code shows it as text in
        // a non-highlighted status dialog.
        switch (exception.getErrorCode()) {
            case -2: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new ProductActionDialog(presenter, exception.getMessage());
                request.show(logTag);
                break;
            }
            default: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                ConfirmStatusDialog dialog = new ConfirmStatusDialog(presenter);
                dialog.highlighted = false;
                dialog.text = exception.getMessage();
                request.adapter = dialog;
                request.show(logTag);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The connector belongs to the shared provider instance, so the flag stays cleared for
        // whatever uses the provider next.
        BillingConnectorProvider.getInstance().connector.connected = false;
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);
        // Opens the store description screen without expecting a result back.
        Intent intent = new Intent(this, StoreDescriptionActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean isNotAppLinkProcess() {
        return true;
    }

    public class StoreAdapter extends SimpleListAdapter<StoreProduct> {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, @NonNull List<Object> payloads) {
            // Binds the base content first, then the product fields. The product is stored as the
            // row's tag so the holder's click handler can read it back.
            onBindViewHolder(holder, pos);

            StoreProduct product = getItem(pos);
            if (holder instanceof ProductViewHolder) {
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                productHolder.itemView.setTag(product);
                // The icon is loaded with the icon view's own context.
                Glide.with(productHolder.iconView.getContext()).load(product.getDisplayIconResource()).into(productHolder.iconView);
                productHolder.nameView.setText(product.getName());
                productHolder.descriptionView.setText(product.getDescription());
                productHolder.priceView.setText(product.getDisplayPrice());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item_preview, parent, false);
            return new ProductViewHolder(view);
        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ImageView iconView;
            public final TextView nameView;
            public final TextView descriptionView;
            public final TextView priceView;

            public ProductViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.item_icon);
                nameView = itemView.findViewById(R.id.item_title);
                descriptionView = itemView.findViewById(R.id.item_description);
                priceView = itemView.findViewById(R.id.item_price);

                // The holder itself handles clicks on the whole row.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The tag is set in onBindViewHolder, so it is the product currently bound to this
                // row.
                StoreProduct product = (StoreProduct) view.getTag();
                // When the store reminder setting is on, only the reminder dialog for this product
                // is shown, and billing does not start from this tap.
                if (DataBase.edit().getSetting().getSecuritySetting().isStoreRemind()) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    StoreProductDialog dialog = new StoreProductDialog();
                    dialog.presenter = presenter;
                    dialog.product = product;
                    request.adapter = dialog;
                    request.show("StoreRemind");
                    return;
                }

                ProductPresenter productPresenter = presenter.repository;
                // Loading is shown before billing starts, the same order as in
                // onContentCreated.
                productPresenter.showViewLoading();

                // 使用Billing进行交易
                BillingConnector connector = BillingConnectorProvider.initConnector(AppContextHolder.context);
                // A fresh listener for each tap ties the billing result to this product and
                // replaces any listener left on the shared connector by an earlier tap.
                connector.listener = new StoreBillingListener(productPresenter, product);
                connector.queryInAppPurchases();
            }
        }
    }
}

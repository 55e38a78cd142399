/*
 * Shows a cancelable error dialog with no icon and a single secondary button, titled with
 * `payload`. When `product` is set, the button reads as a retry action. Its click then dismisses
 * the dialog and starts a billing connector that queries in-app purchases and reports updates to
 * the presenter's repository. Without a product, the button only closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;
import uiutils.ColorUtils;
import app.trade.PurchaseUpdateListener;
import app.trade2.ProductPresenter;

public final class ProductActionDialog extends ActionDialogBase<MemberPresenter>{
    public String payload;
    /**
     * Null after the main constructor and after the presenter-only one. `bindContent` and
     * `onCancelClick` each read it when they run, so a caller must assign it before the view binds
     * for the label and the click to agree.
     */
    public StoreProduct product;

    public ProductActionDialog(@NonNull MemberPresenter presenter, String payload){
        super(presenter);
        this.payload = payload;
        this.product = null;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        if(product != null){
            ProductPresenter productPresenter = presenter.repository;
            // The connector is created from the globally held application context after dismissal.
            // Its listener is set before the query, so the repository presenter gets the purchase
            // results.
            BillingConnector connector = BillingConnectorProvider.initConnector(AppContextHolder.context);
            connector.listener = new PurchaseUpdateListener(productPresenter);
            connector.queryInAppPurchases();
        }
    }

    @Override
    public final boolean showIcon() {
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.error_dialog_text));
        setMessageColor(ColorUtils.getAttrColor(view.getContext(), R.attr.custom_result_dialog_adapter_color));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
        // The one button only closes an error; with a product it queries the purchases again.
        setSecondaryText(StringResourcesKt.getLocalizedString(product != null ? R.string.actionRecreate : R.string.close));
        setTitle(payload);
    }

    /**
     * Casts the given presenter to `MemberPresenter`; any other presenter throws
     * `ClassCastException` here. `payload` and `product` stay null.
     */
    public ProductActionDialog(BasePresenter presenter) {
        super((MemberPresenter) presenter);
    }
}

/*
 * Reminder dialog shown before a store purchase. Confirm saves the reminder choice in the
 * background, then shows loading and starts billing by querying in-app purchases with a listener
 * bound to this store product. Either button closes the dialog. presenter and product are public
 * fields that the caller must set before confirm is pressed.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import app.account.AccountPresenter;
import app.account.StoreRemindSaver;
import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import app.dialog.ConfigurableDialogFragment;
import app.trade.BasePresenter2;
import app.trade.StoreBillingListener;
import app.trade2.ProductPresenter;
import app.trade2.SwitchOutSideRemindSubscriber;

import storage.AppContextHolder;

public final class StoreProductDialog extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener {

    public MemberPresenter presenter;
    public CheckBox agreeCheckBox;
    public Button cancelButton;
    public StoreProduct product;


    @Override
    public final int getLayoutRes() {
        return R.layout.boot_store_remind;
    }

    @Override
    public final void onClick(View v) {
        MemberPresenter presenter = this.presenter;
        if (v.getId() == R.id.confirmButton) {
            // A checked box turns the reminder off, so the saved value is the inverse of the check
            // state.
            boolean remind = !agreeCheckBox.isChecked();
            AccountPresenter accountPresenter = presenter.settingRequest;
            BasePresenter2.subscribeInBackground(new StoreRemindSaver(remind), new SwitchOutSideRemindSubscriber(accountPresenter));
            StoreProduct product = this.product;
            ProductPresenter repository = presenter.repository;
            repository.showViewLoading();
            // The connector is built on the context held by AppContextHolder, not on this dialog's
            // activity.
            BillingConnector connector = BillingConnectorProvider.initConnector(AppContextHolder.context);
            // The listener is assigned before the query is started, so the query runs with this
            // repository and product attached.
            connector.listener = new StoreBillingListener(repository, product);
            connector.queryInAppPurchases();
        }
        dismissDialog();
    }

    @Override
    public final void setSize(int width, int height) {
        // Size is only applied when a host activity is present: width is the ownDialogWidth
        // dimension, and height wraps the content.
        if (getHostActivity() != null) {
            Resources resources = getHostActivity().getResources();
            int w = resources.getDimensionPixelSize(R.dimen.ownDialogWidth);
            applyLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewReady(View rootView) {

        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.agreeCheckBox);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);

        // The confirm button is kept local, and onClick identifies it by its id.
        Button purchaseButton = (Button) rootView.findViewById(R.id.confirmButton);

        purchaseButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}

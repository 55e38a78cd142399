/*
 * A second click dispatcher of the same kind: the action code picks both the target and the cast,
 * so each code must be paired with an instance of the matching type. Most codes forward the click,
 * while code 4 does the device authorisation work inline.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.design.alert.dialog.exchange.select.SelectBarterProductDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherSelectFragment;
import com.pelnomex.QPP.design.edit.product.EditProductActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AskForAuthorizeActivity;
import com.pelnomex.QPP.widget.SelfInformationView;

import app.account.AccountPresenter;
import app.account.DeviceAuthorizer;
import app.account.NotificationSubscriber;
import app.trade.BasePresenter2;

public final class ClickRouter2 implements android.view.View.OnClickListener {
    public final int action;
    public final Object instance;

    public ClickRouter2(Object instance, int action) {
        this.action = action;
        this.instance = instance;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Replays the click on the holder's item view so the item's own click listener handles
            // it.
            case 0: ((ChatRoomEditMsgDialogAdapter.ActionAdapter.ActionViewHolder) instance).itemView.performClick(); break;
            case 1: SelectBarterProductDialog.dispatchClick((SelectBarterProductDialog) instance, v); break;
            case 2: ((PhysicalVoucherSelectFragment) instance).onButtonClick(v); break;
            case 3: EditProductActivity.EditInfoAdapter.OpenButtonHolder.dispatchClick((EditProductActivity.EditInfoAdapter.OpenButtonHolder) instance, v); break;
            case 4:
                AskForAuthorizeActivity.AuthorizeDeviceAdapter.DeviceAuthorizeDialog dialog = (AskForAuthorizeActivity.AuthorizeDeviceAdapter.DeviceAuthorizeDialog) instance;
                SettingPresenter presenter = dialog.presenter;
                Device device = dialog.device;
                String code = dialog.cryptCode;
                AccountPresenter settingRequest = presenter.settingRequest;
                // Loading is shown before the request starts. The request sends the dialog's
                // device and cryptCode in the background, and NotificationSubscriber reports to
                // the same settingRequest. The dialog is not dismissed here.
                settingRequest.showViewLoading();
                BasePresenter2.subscribeInBackground(new DeviceAuthorizer(device, code), new NotificationSubscriber(settingRequest));
                break;
            // Any other code, including anything above 4, treats instance as a
            // SelfInformationView.
            default: ((SelfInformationView) instance).onClick(v);
        }
    }
}

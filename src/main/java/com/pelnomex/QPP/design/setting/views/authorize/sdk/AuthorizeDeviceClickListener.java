/*
 * Opens the authorization dialog for one device when its row is clicked. The click finds the
 * hosting AskForAuthorizeActivity from the view's context and reads its presenter and cryptCode.
 * It passes them, with the device stored at construction, to a DeviceAuthorizeDialog shown through
 * DialogManager.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;

import uiutils.ScreenUtils;

/**
 * 授权设备点击listener
 */
public final class AuthorizeDeviceClickListener implements View.OnClickListener {
    /**
     * Owning view holder. The activity, its presenter and cryptCode are read from the clicked
     * view's activity.
     */
    public final AskForAuthorizeActivity.AuthorizeDeviceAdapter.DeviceViewHolder holder;
    public final Device device;

    public AuthorizeDeviceClickListener(AskForAuthorizeActivity.AuthorizeDeviceAdapter.DeviceViewHolder holder, Device device) {
        this.holder = holder;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        DialogShowRequest request = DialogManager.forActivity((AppCompatActivity) ScreenUtils.getActivity(view.getContext()));
        // Both casts require the view to sit inside an AskForAuthorizeActivity; any other host
        // fails with a ClassCastException.
        AskForAuthorizeActivity activity = (AskForAuthorizeActivity) ScreenUtils.getActivity(view.getContext());
        SettingPresenter presenter = activity.presenter;
        String cryptCode = activity.cryptCode;
        // DeviceAuthorizeDialog is an inner class of the adapter, hence the qualified new on this
        // activity's adapter instance.
        request.adapter = activity.deviceAdapter.new DeviceAuthorizeDialog(presenter, device, cryptCode);
        request.show("AskForAuthorizeActivity");
    }
}

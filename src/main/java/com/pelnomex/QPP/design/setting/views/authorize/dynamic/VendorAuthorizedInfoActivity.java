/*
 * Shows one vendor's authorization: the vendor user's avatar, name and authorize time, plus a list
 * of authorized device types, each with a button that offers to revoke that type. On creation it
 * reads the vendor_id extra, shows loading through the setting presenter's account presenter, and
 * subscribes a VendorAuthorizedInfoSource in the background. The screen is then filled through the
 * VendorAuthorizedInfoView callbacks. A revoke goes through VendorDeviceRemoveDialog, which sends
 * a socket packet with the vendor id and device type value and passes the reply to a
 * VendorDeviceCallback. When a removal empties the list, the activity finishes with RESULT_OK so
 * the vendor list can reload.
 */
package com.pelnomex.QPP.design.setting.views.authorize.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

import app.account.AccountPresenter;
import app.account.VendorAuthorizedInfoSource;
import app.account.VendorAuthorizedInfoSubscriber;
import app.account.VendorDeviceCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade.BasePresenter2;

public class VendorAuthorizedInfoActivity extends ConnectConsoleActivity<SettingPresenter> implements VendorAuthorizedInfoView {

    public static final int DEFAULT_CODE = 0;
    /**
     * These views and the adapter are assigned in onContentCreated. The view callbacks below
     * dereference them without checks, so those callbacks rely on content having been created
     * first.
     */
    public VendorDeviceAdapter deviceAdapter;
    public TextView timeView;
    public TextView nameView;
    public ShapeableImageView avatarView;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vendor_authorize_info;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.aa_authorize_to);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);

        avatarView = findViewById(R.id.user_avatar_view);
        nameView = findViewById(R.id.user_name_view);
        timeView = findViewById(R.id.authorize_time_view);

        RecyclerView devicesView = findViewById(R.id.recycler_list_view);
        deviceAdapter = new VendorDeviceAdapter();
        devicesView.setAdapter(deviceAdapter);

        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent or is not a String. The value is
        // passed to the source unchanged.
        String vendorId = intent.getStringExtra("vendor_id");
        AccountPresenter accountPresenter = presenter.settingRequest;
        // Loading is shown before the subscription starts, so the indicator covers the whole
        // background load.
        accountPresenter.showViewLoading();
        BasePresenter2.subscribeInBackground(new VendorAuthorizedInfoSource(vendorId), new VendorAuthorizedInfoSubscriber(accountPresenter));
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // No result is set on this path, so the caller receives Android's default RESULT_CANCELED
        // and does not reload.
        onBackPressed();
    }

    @Override
    public final void onLoadFailed(SocketException e) {
        // The error dialog is added through the support fragment manager under this activity's
        // name as its tag.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("VendorAuthorizedInfoActivity");
    }

    @Override
    public final void showVendorInfo(VendorAuthorizedInfo authorizedInfo) {
        // authorizedInfo, its vendor and that vendor's user are each dereferenced without a null
        // check, so all three must be present.
        Vendor vendor = authorizedInfo.getVendor();
        User user = vendor.getUser();
        PhotoLoader.setUserPhoto(user, avatarView);
        nameView.setText(user.getName());
        timeView.setText(vendor.getDisplayAuthorizeTime());

        List<VendorDevice> devices = authorizedInfo.getDevices();
        // The adapter's list is replaced wholesale with the loaded devices.
        deviceAdapter.setItems(devices);
    }

    @Override
    public final void onDeviceRemoved(VendorDevice device) {
        // The row is found by the device object that the callback hands back, and that same
        // position is passed as both arguments of removeItemAt.
        int position = deviceAdapter.indexOfItem(device);
        deviceAdapter.removeItemAt(position, position);
        Toast.makeText(this, R.string.navi_tip_delete_access_success, Toast.LENGTH_SHORT).show();

        // Once the last device is gone, report back so the vendor list reloads
        if (deviceAdapter.isEmpty()) {
            // The result is set before finish so it reaches VendorListActivity's onActivityResult
            // under request code 10037, which triggers a reload there.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Confirmation dialog for revoking one device type. It is an inner class so it can reach the
     * activity, and the device to revoke is fixed when it is constructed.
     */
    public final class VendorDeviceRemoveDialog extends ActionDialogBase<SettingPresenter> {
        public final VendorDevice device;

        public VendorDeviceRemoveDialog(@NonNull SettingPresenter presenter, VendorDevice device) {
            super(presenter);
            this.device = device;
        }

        @Override
        public final void bindContent(View contentView) {
            messageView.setText(R.string.navi_tip_cancel_access);
            String templateTitle = StringResourcesKt.getLocalizedString(R.string.navi_title_cancel_specified_access);
            // The localized template receives the device type's name, so a template with one %s
            // placeholder yields a title naming that type.
            setTitle(String.format(templateTitle, device.getType().getName()));
            // The primary button only closes; the secondary one revokes.
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.cancel));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.remove));
        }

        @Override
        public final void onCancelClick(View view) {
            // The dialog is dismissed before the request goes out, so it never waits for the
            // socket reply.
            dismissDialog();
            AccountPresenter accountPresenter = presenter.settingRequest;
            // Ask the console to revoke this vendor's access for the device type
            PacketBuffer packet = PacketBuffer.createRequest(184, 184);
            // The payload is written in order: the vendor id string, then the device type's int
            // value. The receiver reads the fields in that same order.
            packet.writeString(device.getVendorId());
            packet.writeInt(device.getTypeValue());
            SocketHelper.sendPacket(packet, new VendorDeviceCallback(accountPresenter, device));
        }
    }

    public class VendorDeviceAdapter extends SimpleListAdapter<VendorDevice> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_authorized_device_view, parent, false);
            return new VendorDeviceViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof VendorDeviceViewHolder) {
                VendorDeviceViewHolder vendorDeviceHolder = (VendorDeviceViewHolder) holder;
                VendorDevice device = getItem(position);
                // The bound device is stored as the row's tag. The click listener is created only
                // once per holder, so it reads the tag at click time to act on the device
                // currently shown.
                vendorDeviceHolder.itemView.setTag(device);
                vendorDeviceHolder.iconView.setImageResource(device.getType().getDrawableResource());
                vendorDeviceHolder.typeNameView.setText(device.getType().getName());
            }
        }

        public final class VendorDeviceViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView typeNameView;

            public VendorDeviceViewHolder(@NonNull View view) {
                super(view);
                iconView = view.findViewById(R.id.type_icon);
                typeNameView = view.findViewById(R.id.type_title_view);
                ImageView actionView = view.findViewById(R.id.action_view);
                // The listener is attached once in the constructor and serves every device this
                // holder is later bound to, because it looks the device up through itemView's tag.
                actionView.setOnClickListener(clicked -> {
                    VendorAuthorizedInfoActivity target = VendorAuthorizedInfoActivity.this;
                    DialogShowRequest request = DialogManager.forFragmentManager(target.getSupportFragmentManager());
                    // target.new is needed because VendorDeviceRemoveDialog is a non-static inner
                    // class and requires the enclosing activity instance.
                    request.adapter = target.new VendorDeviceRemoveDialog(target.presenter, (VendorDevice) itemView.getTag());
                    request.show("VendorAuthorizedInfoActivity");
                });
            }
        }
    }
}

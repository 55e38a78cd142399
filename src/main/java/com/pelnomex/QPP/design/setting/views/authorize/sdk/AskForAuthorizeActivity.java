/*
 * Shown after SdkAuthorizeActivity reports success. It displays the IP from the IP_ADDRESS extra,
 * keeps the crypt_code extra, and lists the devices handed to onDevicesLoaded, with each row's
 * action button wired to an AuthorizeDeviceClickListener. A countdown timer started on creation
 * rewrites the primary button's text on each tick and finishes the activity when it runs out;
 * onDestroy disposes it. Selecting a device shows a success dialog, and a load error shows a
 * failure dialog with the exception message. The primary button and both dialogs share action code
 * 5. DeviceAuthorizeDialog builds a confirmation naming a device and its IP, with its buttons
 * routed to codes 3 and 4.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickActionListener;
import app.internal.CallbackAdapter;
import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.ItemsHolder;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.design.alert.dialog.ClickRouter;
import com.pelnomex.QPP.design.alert.dialog.ClickRouter2;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.enums.DeviceType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.List;

import androidx.core.content.ContextCompat;
import uiutils.ColorUtils;

public class AskForAuthorizeActivity extends ConnectConsoleActivity<SettingPresenter> implements AuthorizeDeviceView {

    /**
     * The timer holds this activity from construction, but it is only started at the end of
     * onContentCreated, once actionButton exists for onTick to write to.
     */
    public final AuthorizeCountdownTimer countdown = new AuthorizeCountdownTimer(this);
    public RecyclerView deviceList;
    public AuthorizeDeviceAdapter deviceAdapter;
    public Button actionButton;
    public TextView emptyView;
    /**
     * This is copied from the crypt_code extra in onContentCreated and is null until then.
     */
    public String cryptCode;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_ask_for_authorize;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.home_nav_title_bluetooth);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        TextView deviceDetailsView = findViewById(R.id.device_details_view);
        emptyView = findViewById(R.id.authorize_notice_empty_view);
        deviceList = findViewById(R.id.recycler_list_view);
        actionButton = findViewById(R.id.primary_button);
        // The primary button uses action code 5, the same code given to both result dialogs'
        // CallbackAdapter.
        actionButton.setOnClickListener(new ClickActionListener(this, 5));

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the launcher must supply
        // them; SdkAuthorizeActivity puts both IP_ADDRESS and crypt_code.
        String deviceIp = extras.getString("IP_ADDRESS");
        cryptCode = getIntent().getExtras().getString("crypt_code");

        setTabIndex(0);
        deviceDetailsView.setText(deviceIp);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(deviceList.getContext(), R.drawable.divider_item_decoration));
        itemDecoration.includeLast = false;
        deviceList.addItemDecoration(itemDecoration);

        deviceAdapter = new AuthorizeDeviceAdapter();
        deviceList.setAdapter(deviceAdapter);
        // The countdown starts last, after actionButton and the list are ready, because each tick
        // updates the button text.
        countdown.start();
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // The screen finishes directly here, unlike the sibling screens that route through
        // onBackPressed.
        finish();
    }

    @Override
    public final void onDevicesLoaded(List<Device> devices) {
        // The empty notice is visible only when zero devices arrive; any non-empty list hides it.
        emptyView.setVisibility(devices.size() > 0 ? View.GONE : View.VISIBLE);
        // The old list is dropped and the RecyclerView is notified before the new list is set, so
        // rows from the previous load are cleared first.
        deviceAdapter.items = null;
        deviceAdapter.notifyDataSetChanged();
        deviceAdapter.setItems(devices);
    }

    @Override
    public final void onDeviceSelected(Device device) {
        CustomResultDialogAdapter resultDialog = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.success,
                StringResourcesKt.getLocalizedString(R.string.ai_success_title),
                StringResourcesKt.getLocalizedString(R.string.ai_success_msg),
                StringResourcesKt.getLocalizedString(R.string.aa_ok), new CallbackAdapter(AskForAuthorizeActivity.this, 5));
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = resultDialog;
        request.show("AuthorizedDeviceSuccess");
    }

    @Override
    public final void onDestroy() {
        // The timer is disposed before the superclass teardown, so no tick or finish can run
        // against a destroyed activity.
        countdown.dispose();
        super.onDestroy();
        // The shared ItemsHolder singleton's list is emptied when this screen goes away.
        ItemsHolder.getInstance().items.clear();
    }

    @Override
    public final void onLoadError(DexException e) {
        CustomResultDialogAdapter resultDialog = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.failure,
                StringResourcesKt.getLocalizedString(R.string.ai_error_title),
                e.getMessage(), StringResourcesKt.getLocalizedString(R.string.user_login_btn_login),
                new CallbackAdapter(AskForAuthorizeActivity.this, 5));
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = resultDialog;
        request.show("AuthorizedDeviceFailed");
    }

    public class AuthorizeDeviceAdapter extends SimpleListAdapter<Device> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_card_view_bluetooth, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof AuthorizeDeviceAdapter.DeviceViewHolder) {
                AuthorizeDeviceAdapter.DeviceViewHolder deviceViewHolder = (AuthorizeDeviceAdapter.DeviceViewHolder) holder;
                // The item is read straight from items by position, so items must be non-null and
                // at least position + 1 long when a row is bound.
                Device device = items.get(position);
                DeviceType deviceType = device.getType();
                deviceViewHolder.iconView.setImageResource(deviceType.getDrawableResource());
                deviceViewHolder.nameView.setText(device.getName());
                deviceViewHolder.ipView.setText(device.getIpAddress());
                // A new listener is set on every bind, so a recycled holder acts on the device it
                // now shows, not the one it held before.
                deviceViewHolder.actionButton.setOnClickListener(new AuthorizeDeviceClickListener(deviceViewHolder, device));
            }
        }

        public final class DeviceViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView nameView;
            public final TextView ipView;
            public final Button actionButton;

            public DeviceViewHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.device_icon_view);
                nameView = view.findViewById(R.id.device_name_view);
                ipView = view.findViewById(R.id.device_details_view);
                actionButton = view.findViewById(R.id.dialog_click_router_view);
            }
        }

        /**
         * This is a dialog configuration with the presenter, device and crypt code fixed at
         * construction. onViewReady fills the inflated dialog_doors_setting layout.
         */
        public final class DeviceAuthorizeDialog extends ConfigurableDialogFragment.DialogConfig {
            public final SettingPresenter presenter;
            public final Device device;
            public final String cryptCode;

            public DeviceAuthorizeDialog(@NonNull SettingPresenter presenter, Device device, String cryptCode) {
                this.presenter = presenter;
                this.device = device;
                this.cryptCode = cryptCode;
            }

            @Override
            public final int getLayoutRes() {
                return R.layout.dialog_doors_setting;
            }

            @Override
            public final void onViewReady(View view) {
                TextView dialogNumeralView = view.findViewById(R.id.device_name_view);
                TextView dialogTitleView = view.findViewById(R.id.dialog_title_view);
                TextView dialogMessageView = view.findViewById(R.id.dialog_message_view);
                Button rightButton = view.findViewById(R.id.primary_button);
                Button leftButton = view.findViewById(R.id.dialog_click_router_view);

                View infoIndicator = view.findViewById(R.id.icon_information);
                // The information icon and top divider from the shared dialog layout are hidden
                // for this confirmation.
                infoIndicator.setVisibility(View.GONE);
                View topDivider = view.findViewById(R.id.top_dialog_divider);
                topDivider.setVisibility(View.GONE);

                // The title and message are both set to 14sp, with colors taken from the current
                // theme's dialog attributes.
                dialogTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int titleTextColor = ColorUtils.getColor(view.getContext(), R.attr.colorDialogTitle);
                dialogTitleView.setTextColor(titleTextColor);

                dialogMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int dialogMessageColor = ColorUtils.getColor(view.getContext(), R.attr.colorDialogMessage);
                dialogMessageView.setTextColor(dialogMessageColor);

                dialogNumeralView.setText(StringResourcesKt.getLocalizedString(R.string.ask_for_authorize_activity_text));
                dialogTitleView.setText(StringResourcesKt.getLocalizedString(R.string.is_authorize_doors_setting));
                // The message is the device name followed by its IP address, separated by a single
                // space.
                dialogMessageView.setText(String.format("%1$s %2$s", device.getName(), device.getIpAddress()));
                // The right and left buttons route to codes 3 and 4 through different router
                // classes.
                rightButton.setOnClickListener(new ClickRouter(this, 3));
                leftButton.setOnClickListener(new ClickRouter2(this, 4));
            }
        }
    }
}

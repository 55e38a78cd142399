/*
 * Shows the form for launching a product on the market and submits it through a preview dialog.
 * The LaunchInfo being edited is not passed in the Intent. launchForProduct stores it in the
 * LaunchStateHolder singleton before starting the activity, and onContentCreated reads it back and
 * hands it to a PutListAdapter, so launchForProduct must run first. Clicks on the fee hint and the
 * submit button go to onClick, which checks the coin or free-charge balance and then validates the
 * adapter before opening the preview. Editor results and product picks write into the shared
 * LaunchInfo and redraw the matching row. Launch results and socket errors arrive through the
 * LaunchView callbacks and are shown as result dialogs.
 */
package com.pelnomex.QPP.design.market.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback.LaunchView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.LaunchStateHolder;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.FeeRemindDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.PreviewCommodityLaunchDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.ResultPromptDialog;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.market.launch.adapter.PutListAdapter;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.ProductUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.core.content.ContextCompat;
import uiutils.ColorUtils;

public class CommodityLaunchActivity
        extends ConnectConsoleActivity<MemberPresenter> implements LaunchView, PutListAdapter.FreeChargeListener {
    /**
     * Forwards to the private onClick, so code outside the class can route a view click through
     * the same switch.
     */
    public static void dispatchClick(CommodityLaunchActivity target, View view) {
        target.onClick(view);
    }


    public static final int DEFAULT_POSITION = 0;

    /**
     * These views and the adapter are assigned in onContentCreated and stay null before it runs,
     * so the click, editor and keyboard methods rely on that call having happened.
     */
    public RecyclerViewForLoaded recyclerView;
    public PutListAdapter adapter;
    public TextView hintText;
    public Button submitButton;

    @Override
    public final void onEditorResult(EditorState editorState) {
        super.onEditorResult(editorState);
        // The editor mode is stored as an ordinal of EditorKind. Only the voucher-tag editor is
        // handled here; every other kind returns after the superclass has seen the result.
        EditorHelper.EditorKind kind = EditorHelper.EditorKind.values()[editorState.mode];
        if (!(kind == EditorHelper.EditorKind.EDIT_VOUCHER_TAG))
            return;
        String label = editorState.label.trim();
        // On RESULT_OK the trimmed label becomes both the launch content and the adapter's
        // originalContent. When the result is not OK but selected is set, only originalContent
        // changes and launchInfo keeps its old content. In both cases only the put-product row is
        // redrawn.
        if (editorState.state == RESULT_OK) {
                adapter.launchInfo.setContent(label);
                adapter.originalContent = label;
                adapter.notifyItemChanged(adapter.indexOfItem(PutListAdapter.ItemType.ITEM_TYPE_PUT_PRODUCT));

        } else if (editorState.selected) {
                adapter.originalContent = label;
                adapter.notifyItemChanged(adapter.indexOfItem(PutListAdapter.ItemType.ITEM_TYPE_PUT_PRODUCT));

        }
    }

    @Override
    public final void onContentCreated(Bundle savedInstance) {
        super.onContentCreated(savedInstance);
        setTabIndex(DEFAULT_POSITION);
        recyclerView = findViewById(R.id.recycler);
        hintText = findViewById(R.id.fee_remind);
        submitButton = findViewById(R.id.submit_launch);

        hintText.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);

        //RecyclerView开始
        final Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.normal_divider);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(dividerDrawable);
        // Leaves out the divider after the last row.
        itemDecoration.includeLast = false;
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new PutListAdapter(presenter);
        // Starts outside editing mode; onClick turns editing on only after a failed validation.
        adapter.editing = false;
        adapter.items = new ArrayList<>();
        adapter.listener = this;

        recyclerView.setAdapter(adapter);


        // Reads the LaunchInfo that launchForProduct left in the singleton. The adapter and this
        // activity share the same object, so edits made in the rows are what the submit checks
        // see.
        LaunchStateHolder launchStateHolder = LaunchStateHolder.getInstance();
        LaunchInfo info = launchStateHolder.launchInfo;

        // Free charging is on only when the LAUNCHED system product exists and still has a
        // remaining amount above zero. For example, remain 3 gives true, while remain 0 or a
        // missing product gives false. The hint's text and color follow this flag.
        Product launchedProduct = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
        info.setUseFreeCharge(launchedProduct != null && launchedProduct.getRemainAmount() > 0);
        updateChargeHint(info.isUseFreeCharge());

        adapter.launchInfo = info;

        // The list is a copy of values(), and subList(0, n - 1) keeps every type except the last
        // one, so with four types the first three rows are shown.
        List<PutListAdapter.ItemType> list = new ArrayList<>(Arrays.asList(PutListAdapter.ItemType.values()));
        adapter.setItems(list.subList(0, PutListAdapter.ItemType.values().length - 1));
        //RecyclerView结束
    }

    /**
     * Dialog shown when the balance for the chosen charge mode is too low. The primary button is
     * hidden, so the secondary button, styled with the secondary selector and color, is its only
     * action.
     */
    public final class NotEnoughLaunchDialog extends ActionDialogBase<MemberPresenter> {

        public NotEnoughLaunchDialog(MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }

        @Override
        public final void bindContent(View rootView) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.error_dialog_text));
            // The title format receives the fixed cost 20 and a second localized string as its
            // arguments.
            setTitle(String.format(StringResourcesKt.getLocalizedString(R.string.commodity_launch_activity_title), 20L, StringResourcesKt.getLocalizedString(R.string.commodity_launch_activity_title_2)));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
            int baseColor = rootView.getContext().getColor(R.color.action_dialog_base_color_state_list);
            secondaryButton.setTextColor(baseColor);
            setSecondaryBackground(R.drawable.selector_secondary_button);
        }

    }


    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        onBackPressed();
    }

    /**
     * Switches the fee hint between free and paid wording. With free charge it uses one theme
     * color and formats the text with "1"; otherwise it uses another theme color and formats the
     * cost 20 with the coin name.
     */
    public final void updateChargeHint(boolean useFreeCharge) {
        int hintColor = ColorUtils.getThemeColor(this, useFreeCharge ? R.attr.custom_result_dialog_adapter_text_color : R.attr.confirm_dialog_message_color_2);
        hintText.setTextColor(hintColor);
        String spent = useFreeCharge ? String.format(StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_text_5), "1")
                : String.format(StringResourcesKt.getLocalizedString(R.string.commodity_launch_activity_string_2), String.valueOf(20L), "QPP Coin");
        hintText.setText(spent);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            // Tapping the fee hint opens the fee reminder dialog.
            case R.id.fee_remind: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new FeeRemindDialogAdapter();
                request.show("FeeRemindDialogAdapter");
                return;
            }
            case R.id.submit_launch: {
                LaunchInfo info = adapter.launchInfo;
                // Both balances are read again at click time, and a missing product counts as 0,
                // while the free-charge flag itself was fixed in onContentCreated. For example,
                // flag true with LAUNCHED remain 0 shows the dialog, flag false with 15 coins also
                // shows it, and flag false with 20 coins goes on to validation.
                Product cur = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN);
                long remain = cur != null ? cur.getRemainAmount() : 0;
                cur = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
                long freeCharge = cur != null ? cur.getRemainAmount() : 0;
                // A free launch needs a remaining free charge, a paid one needs 20 coins
                if (info.isUseFreeCharge() && freeCharge == 0
                        || !info.isUseFreeCharge() && remain < 20) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new NotEnoughLaunchDialog(presenter);
                    request.show("NotEnoughLaunchDialogAdapter");
                    return;
                }
                // On success the preview dialog gets the presenter and the same LaunchInfo. On
                // failure editing is switched on and every row is rebound, so the rows redraw in
                // editing mode.
                if (adapter.validate(true)) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    PreviewCommodityLaunchDialogAdapter previewAdapter = new PreviewCommodityLaunchDialogAdapter();
                    previewAdapter.presenter = presenter;
                    previewAdapter.launchInfo = info;
                    request.adapter = previewAdapter;
                    request.show("PreviewCommodityLaunchDialogAdapter");
                } else {
                    adapter.editing = true;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    @Override
    public final boolean shouldShowTitle() {
        return true;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.commodity_launch_activity_string);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.commodity_launch_activity;
    }

    /**
     * Keyboard hiding is off while any EditText inside a currently attached row has focus. Only
     * the children the RecyclerView holds at this moment are searched.
     */
    @Override
    public final boolean isKeyboardHidingEnabled() {
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            View view = recyclerView.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (hasFocusedEditText((ViewGroup) view)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Searches the view tree under vg depth-first and returns true at the first focused EditText.
     * Nested ViewGroups are searched recursively, and an empty group gives false.
     */
    public static boolean hasFocusedEditText(ViewGroup vg) {
        for (int i = 0, count = vg.getChildCount(); i < count; i++) {
            View view = vg.getChildAt(i);
            if (view instanceof EditText && view.hasFocus())
                return true;
            if (view instanceof ViewGroup && hasFocusedEditText((ViewGroup) view))
                return true;
        }
        return false;
    }

    /**
     * Replaces any earlier LaunchInfo in the singleton with a fresh one built from prod, then
     * starts this activity for a result with request code 10040. onContentCreated picks the info
     * up from the singleton.
     */
    public static void launchForProduct(Activity activity, Product prod) {
        LaunchStateHolder launchState = LaunchStateHolder.getInstance();
        launchState.launchInfo = LaunchInfo.create(prod);

        Intent intent = new Intent(activity, CommodityLaunchActivity.class);
        activity.startActivityForResult(intent, 10040);
    }

    @Override
    public final void onProductSelected(Product product) {
        super.onProductSelected(product);

        // Appends the picked product to the exchange list and redraws only the want-to-exchange
        // row.
        adapter.launchInfo.addExchangeProduct(product);
        adapter.notifyItemChanged(adapter.indexOfItem(PutListAdapter.ItemType.ITEM_TYPE_WANT_TO_EXCHANGE));
    }

    @Override
    public final void showLaunchInfo(LaunchInfo launchInfo) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        ResultPromptDialog promptDialog = new ResultPromptDialog(presenter);
        promptDialog.message = "";
        promptDialog.isMarketCenter = true;
        request.adapter = promptDialog;
        request.show("CommodityLaunchStateDialogAdapter");
    }

    @Override
    public final void showLaunchError(SocketException socketException) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        String message = socketException.getMessage();
        ResultPromptDialog promptDialog = new ResultPromptDialog(presenter);
        promptDialog.isMarketCenter = false;

        promptDialog.message = message;
        request.adapter = promptDialog;
        request.show("CommodityLaunchStateDialogAdapter");
    }
}

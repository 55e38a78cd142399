/*
 * Edits the exchange products of an existing launch, identified by the serial passed as the
 * barter_sn Intent extra. onContentCreated shows loading and subscribes to the presenter's trade
 * update flow, whose items are mapped by LaunchInfoMapper. bindLaunchInfo creates the
 * EditPutListAdapter on its first call and attaches it; until then the adapter is null, which
 * onClick checks before reading it. Submitting requires a positive amount on every exchange
 * product and sends them in a socket packet answered through a LaunchSocketListener. The success
 * and DexException dialogs finish the activity when cancelled.
 */
package com.pelnomex.QPP.design.market.launch.edit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;



import app.account.DeleteCredentialsSubscriber;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade.LaunchInfoMapper;
import app.trade.LaunchSocketListener;
import app.trade2.ProductPresenter;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.MemberActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.market.launch.adapter.EditPutListAdapter;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditCommodityLaunchActivity extends ConnectConsoleActivity<MemberPresenter> implements EditLaunchView {

    public static final int DEFAULT_POSITION = 0;

    public RecyclerViewForLoaded recyclerView;
    public EditPutListAdapter adapter;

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
        return R.layout.edit_commodity_launch_activity;
    }

    @Override
    public final void onContentCreated(Bundle savedInstance) {
        super.onContentCreated(savedInstance);
        setTabIndex(DEFAULT_POSITION);
        recyclerView = findViewById(R.id.recycler);

        Button submitBtn = findViewById(R.id.submit_edit);
        submitBtn.setOnClickListener(this::onClick);

        //RecyclerView开始
        final Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.normal_divider);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(dividerDrawable);
        // Leaves out the divider after the last row.
        itemDecoration.includeLast = false;
        recyclerView.addItemDecoration(itemDecoration);

        // A missing extra gives serial 0, which is still passed to the flow.
        long serial = getIntent().getLongExtra("barter_sn", 0);
        ProductPresenter prodPresenter = presenter.repository;
        // Loading is shown before the flow starts. The mapping to LaunchInfo runs on a computation
        // thread, and the subscriber is called on the main thread, where views may be touched.
        prodPresenter.showViewLoading();
        FlowableOnErrorReturn launchInfoFlowable = prodPresenter.buildTradeUpdateFlow(serial);
        new FlowableMap<>(launchInfoFlowable, new LaunchInfoMapper()).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCredentialsSubscriber(prodPresenter, 1));
    }

    @Override
    public final void onProductSelected(Product product) {
        super.onProductSelected(product);
        // Relies on bindLaunchInfo having already created the adapter. Appends the picked product
        // and redraws only the want-to-exchange row.
        adapter.launchInfo.addExchangeProduct(product);
        adapter.notifyItemChanged(adapter.indexOfItem(EditPutListAdapter.ItemType.ITEM_TYPE_WANT_TO_EXCHANGE));
    }

    @Override
    public final void showLaunchInfo(LaunchInfo launchInfo) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new MemberActionDialog(presenter) {
                    @Override
                    public final void onCancelClick(View view) {
                        dismissDialog();
                        EditCommodityLaunchActivity.this.finish();
                    }
                };
        request.show("EditProductStateDialogAdapter");
    }

    @Override
    public final void bindLaunchInfo(LaunchInfo info) {
        if (adapter == null)
            adapter = new EditPutListAdapter();

        adapter.launchInfo = info;
        List<EditPutListAdapter.ItemType> list =
                new ArrayList<>(Arrays.asList(EditPutListAdapter.ItemType.values()));
        adapter.setItems(list.subList(0, EditPutListAdapter.ItemType.values().length - 1));
        recyclerView.setAdapter(adapter);
    }

    private void onClick(View view) {
        // Does nothing unless the submit button was tapped and bindLaunchInfo has already created
        // the adapter.
        if (view.getId() == R.id.submit_edit && adapter != null) {
            List<Product> list = adapter.launchInfo.getExchangeProducts();
            if (list.size() > 0) {
                Iterator<Product> it = list.iterator();
                boolean allAmountsSet = true;

                // Stops at the first product whose amount is zero or less. For example, amounts 5
                // then 0 leave allAmountsSet false, and nothing is sent.
                while (it.hasNext()) {
                    Product product = it.next();
                    if (product.getExchangeAmount() <= 0L) {
                        allAmountsSet = false;
                        break;
                    }
                }

                // Send the edit only when every exchange product has a positive amount
                if (allAmountsSet) {
                    LaunchInfo info = adapter.launchInfo;
                    MemberPresenter presenter = super.presenter;
                    ProductPresenter productPresenter = presenter.repository;
                    productPresenter.showViewLoading();

                    List<Product> prods = info.getExchangeProducts();
                    // The packet body holds the launch serial as a long and the product count as
                    // an int, then an id and amount pair of longs for each product in list order.
                    // Two products give serial, 2, id1, amt1, id2, amt2.
                    PacketBuffer buf = PacketBuffer.createResponse(121);
                    buf.writeLong(info.getSerialNum());
                    buf.writeInt(prods.size());

                    for (Object o : prods) {
                        Product product = (Product) o;
                        buf.writeLong(product.getId());
                        buf.writeLong(product.getExchangeAmount());
                    }

                    // The listener gets the product presenter and this LaunchInfo for handling the
                    // reply, with loading already shown.
                    SocketHelper.sendPacket(buf, new LaunchSocketListener(productPresenter, info));
                    return;
                }
            }

            // Reached on an empty exchange list or on a non-positive amount. Edit mode is enabled
            // and every row is rebound.
            adapter.editEnabled = true;
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void showLaunchError(SocketException exc) {
        // Socket failures show a MemberActionDialog carrying the exception message, unlike the
        // DexException path below.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new MemberActionDialog(this.presenter, exc.getMessage());
        request.show("EditProductStateDialogAdapter");
    }

    @Override
    public final void showDexError(DexException exc) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        // A DexException is shown in EditErrorDialog, whose cancel closes the activity.
        request.adapter = new EditCommodityLaunchActivity.EditErrorDialog(super.presenter, exc.getMessage());
        request.show("EditErrorDialogAdapter");
    }

    /**
     * Error dialog with only a secondary button. The exception message is shown as the title and a
     * fixed localized string as the message. Cancelling it dismisses the dialog and finishes the
     * activity.
     */
    public final class EditErrorDialog extends ActionDialogBase<MemberPresenter> {

        public final String message;

        public EditErrorDialog(@NonNull MemberPresenter memberPresenter, String string) {
            super(memberPresenter);
            this.message = string;
        }

        @Override
        public final void onCancelClick(View view) {
            dismissDialog();
            EditCommodityLaunchActivity.this.finish();
        }

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }

        @Override
        public final void bindContent(View view) {
            this.setMessage(StringResourcesKt.getLocalizedString(R.string.error_dialog_text));
            this.setTitle(this.message);
            this.setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
            int resDelegate = view.getContext().getColor(R.color.action_dialog_base_color_state_list);
            this.secondaryButton.setTextColor(resDelegate);
            this.setSecondaryBackground(R.drawable.selector_secondary_button);
        }
    }


    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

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
     * Recursive depth-first search for a focused EditText under vg. An empty group gives false.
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

}

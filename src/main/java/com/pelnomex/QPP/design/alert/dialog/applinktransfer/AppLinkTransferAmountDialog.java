/*
 * Shows who a transfer goes to and which product it moves, then collects or displays the amount
 * and passes the request to the presenter. onViewReady looks up the views, wires clicks, registers
 * remainListener on the shared SyncBroadcastManager listener list and fills in user and product
 * details. It then either shows the request's fixed amount in a disabled input, or an editable
 * input whose CashierInputFilter is built from the product's remaining amount and decimal places.
 * While the dialog is open, inventory sync results refresh the remaining amount and rebuild that
 * filter, and onDismissed unregisters the listener. All taps go through one onClick switch.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import app.dialog.ConfigurableDialogFragment;

import app.state.SyncBroadcastManager;

import app.trade2.BarterDetailsSubscriber;
import app.trade2.ProductPresenter;
import app.trade2.TransactionOwnerMapper;

import uiutils.KeyboardUtils;
import uiutils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AppLinkTransferAmountDialog extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Lets code outside the class run the private onClick routing for a given view, with the same
     * effect as tapping it.
     */
    public static void dispatchClick(AppLinkTransferAmountDialog target, View view) {
        target.onClick(view);
    }


    /**
     * These view fields stay null until onViewReady assigns them. remainListener and focusListener
     * read them, and they are only registered after the assignments.
     */
    public TextView userNameView;
    public ImageView officialBadge;
    public TextView descriptionView;
    public ImageView productImageView;
    public TextView kindView;
    public TextView productIdView;
    public TextView productNameView;
    public TextView remainAmountView;
    public TextView amountLabel;
    public TextView elementView;
    public PasteAwareEditText amountInput;
    public TextView amountErrorView;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Confirm uses the presenter to send the transfer, and the element label uses its repository.
     */
    public final MemberPresenter presenter;
    public final TransferRequest transferRequest;

    public AppLinkTransferAmountDialog(@NonNull TransferRequest request,
                                       @NonNull MemberPresenter presenter){
        this.presenter = presenter;
        this.transferRequest = request;
    }

    @Override
    public final void setSize(int width, int height) {
        // The width and height passed in are ignored. Portrait uses 87.2% of the screen width, so
        // a 1080 px screen gives round(941.76) = 942. Landscape uses 80%. Height wraps content in
        // both cases.
        int orientation = ScreenUtils.getOrientation(getHostActivity());
        if (ScreenUtils.isPortrait(orientation)){
            width  = Math.round(ScreenUtils.getScreenWidth() * 0.872f);
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else{
            width  = Math.round(ScreenUtils.getScreenWidth() * 0.8f);
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        applyLayoutParams(width, height);
    }

    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.app_link_transfer_amount_dialog;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onViewReady(View view) {
        userNameView    = view.findViewById(R.id.a_l_transfer_info_user_name_TV);
        officialBadge   = view.findViewById(R.id.a_l_transfer_info_small_official_badge);
        descriptionView = view.findViewById(R.id.a_l_transfer_info_user_description_TV);
        productImageView= view.findViewById(R.id.a_l_transfer_info_product_image_IV);
        kindView        = view.findViewById(R.id.a_l_transfer_info_product_kind_TV);
        productIdView   = view.findViewById(R.id.a_l_transfer_info_product_id_TV);
        productNameView = view.findViewById(R.id.a_l_transfer_info_product_name_TV);
        remainAmountView= view.findViewById(R.id.a_l_transfer_amount_product_remain_amount_TV);
        amountLabel     = view.findViewById(R.id.a_l_transfer_amount_payable_label_TV);
        elementView     = view.findViewById(R.id.a_l_transfer_amount_product_element_TV);
        amountInput     = view.findViewById(R.id.a_l_transfer_amount_input_PEET);
        amountErrorView = view.findViewById(R.id.a_l_transfer_amount_input_error_TV);
        cancelButton   = view.findViewById(R.id.button_cancel);
        confirmButton  = view.findViewById(R.id.button_confirm);

        // This must run after the lookups above, because it reads descriptionView, cancelButton,
        // confirmButton and elementView; any of those still null would throw when its listener is
        // set.
        this.onAllClick(view);

        // The listener list is shared and changed directly. The contains check stops this dialog's
        // listener from being added twice if onViewReady runs again.
        ArrayList<SyncBroadcastManager.SyncListener> listeners = SyncBroadcastManager.getInstance().listeners;
        if (!listeners.contains(remainListener)) {
            listeners.add(remainListener);
        }

        TransferRequest request = this.transferRequest;
        User user       = request.getUser();
        Product product = request.getProduct();
        // Official users are shown as phone plus name and get the badge; other users show their
        // product-info display name.
        String userName = user.isOfficial() ?
                user.getDisplayPhone() + " " + user.getName() :
                user.getDisplayProductInfoName();
        userNameView.setText(userName);
        officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
        descriptionView.setText(request.getDescription());
        // Lets a long description scroll inside its own TextView.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());

        ProductUtils.loadProductPhoto(product, productImageView);
        kindView.setText(product.getDisplayKindValueForInfo());
        int leftId = product.getDisplayIconResForInfo();
        // The kind's icon goes on the start side; the zeros leave the other sides without
        // drawables.
        kindView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftId,0,0,0);

        productIdView.setText(String.valueOf(product.getId()));
        productNameView.setText(product.getName());

        //剩余
        String format = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.app_link_transfer_amount_dialog_d_3)).append(": %s").toString();
        // Builds the remaining-amount line as the localized label followed by ": " and the full
        // remaining number; remainListener rebuilds it the same way.
        String text = StringResourcesKt.format(format, product.getDisplayRemainAmountFullNumber());
        remainAmountView.setText(text);

        //实收
        if (request.hasRequestAmount()) {
            // When the request carries its own amount, the input shows it read-only, and confirm
            // sends the request without parsing the text.
            String label = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.app_link_transfer_amount_dialog_d)).append(":").toString();
            amountLabel.setText(label);
            amountInput.setText(String.valueOf(request.getDisplayAmount()));
            amountInput.setEnabled(false);
        }
        else{
            String label = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.app_link_transfer_amount_dialog_d_2)).append(":").toString();
            amountLabel.setText(label);
            amountInput.setVisibility(View.VISIBLE);
            // The remaining amount's decimal string and the product's decimal places configure the
            // filter on the editable input.
            String integer = product.getRemainAmountDecimal().toString();
            // Kept in a field because onClick parses with it and remainListener rebuilds the
            // filter with it; on the fixed-amount path it stays 0.
            decimalPosition = product.getDefineFloatPosition();
            amountInput.setFilters(new InputFilter[]{new CashierInputFilter(integer,decimalPosition,amountInput)});
            // The default amount is set after the filter is installed, so setText runs it through
            // that filter too.
            amountInput.setText(String.valueOf(request.getDisplayDefaultAmount()));
            amountInput.setOnFocusChangeListener(focusListener);
        }

        Element element = product.getDigitExtras().getIndependentElement();
        // The element label shows only when the independent element has a type; tapping it starts
        // the flow in onClick.
        if (element.getType() != Element.Type.NONE){
            elementView.setVisibility(View.VISIBLE);
            elementView.setText(element.getTextType().getDisplayValue());
        }
        else{
            elementView.setVisibility(View.GONE);
        }

    }

    public int decimalPosition = 0;

    /**
     * On focus it shows the keyboard and clears the selected state and error that a zero-amount
     * confirm set. On blur it hides the keyboard.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus){
                KeyboardUtils.showKeyboard(amountInput);
                amountInput.setSelected(false);
                amountErrorView.setVisibility(View.GONE);
            }
            else{
                KeyboardUtils.hideKeyboard(amountInput);
            }
        }
    };

    @Override
    public final void onDismissed() {
        SyncBroadcastManager syncBroadcastManager = SyncBroadcastManager.getInstance();
        syncBroadcastManager.listeners.remove(remainListener);
        KeyboardUtils.hideKeyboard(amountInput);
    }

    /**
     * On each inventory load it looks up this request's product id. If the id is present, it
     * copies the new remaining amount into the request's product and refreshes the label;
     * otherwise nothing changes. Sync failures are ignored and leave the display as it was.
     */
    public final SyncBroadcastManager.SyncListener remainListener = new SyncBroadcastManager.SyncListener() {
        @Override
        public void onInventoryLoaded(HashMap<Long, Product> products) {
            long pid = transferRequest.getPid();
            if (products.containsKey(pid)){
                Product product = products.get(pid);
                //更新剩余数量
                transferRequest.getProduct().setRemainAmount(product.getRemainAmount());
                String format = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.app_link_transfer_amount_dialog_d_3)).append(": %s").toString();
                String text = StringResourcesKt.format(format, product.getDisplayRemainAmountFullNumber());
                remainAmountView.setText(text);

                if (!transferRequest.hasRequestAmount()) {
                    // The typed text is read before the filter is replaced and written back
                    // afterwards, so it is checked again against the new remaining amount.
                    String str = amountInput.getText().toString();
                    String integer = product.getRemainAmountDecimal().toString();
                    amountInput.setFilters(new InputFilter[]{new CashierInputFilter(integer, decimalPosition, amountInput)});
                    amountInput.setText(str);
                }
            }
        }

        @Override
        public void onSyncFailed(DexException exception) {
        }
    };

    private void onAllClick(@NonNull View layout) {
        // Taps on the root layout fall to the default case, which clears focus and so hides the
        // keyboard.
        layout.setOnClickListener(this::onClick);
        View[] views = new View[]{descriptionView,cancelButton,confirmButton,elementView};
        for (View view : views) {
            view.setOnClickListener(this::onClick);
        }
    }

    private void onClick(View v) {
        int id = v.getId();
        MemberPresenter presenter = this.presenter;
        TransferRequest request = this.transferRequest;
        switch (id){
            case R.id.button_cancel:{
                // When the request asks for it, cancel finishes the app's tasks and exits instead
                // of only dismissing.
                if (request.isCloseApp()){
                    AppExitHelper.finishTasksAndExit(v.getContext());
                }
                else{
                    dismissDialog();
                }
                return;
            }
            case R.id.button_confirm:{
                if (request.hasRequestAmount()) {
                    presenter.transfer(request);
                    dismissDialog();
                }
                else{
                    // Clearing focus first hides the keyboard through focusListener. The text is
                    // then parsed with decimalPosition and stored on the request.
                    amountInput.clearFocus();
                    String str = amountInput.getText().toString();
                    long amount = NumberFormatUtils.parseGroupedLong(decimalPosition, str);
                    request.setAmount(amount);
                    // The check reads the amount back from the request. A zero result keeps the
                    // dialog open, marks the input selected and shows the error; any other value
                    // is sent and the dialog closes.
                    boolean eq = request.getAmount() == 0;
                    if (eq){
                        amountInput.setSelected(true);
                        amountErrorView.setVisibility(View.VISIBLE);
                    }
                    if (!eq){
                        presenter.transfer(request);
                        dismissDialog();
                    }
                }
                return;
            }
            case R.id.a_l_transfer_amount_product_element_TV:{
                // Wraps the request in a one-item Flowable, maps it with TransactionOwnerMapper on
                // the computation scheduler and delivers the result to BarterDetailsSubscriber on
                // the main thread.
                ProductPresenter productPresenter = presenter.repository;
                Flowable source = Flowable.just(request);
                TransactionOwnerMapper mapper = new TransactionOwnerMapper(productPresenter, 1);
                int bufferSize = Flowable.bufferSize();
                source.flatMap(mapper, false, bufferSize, bufferSize)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BarterDetailsSubscriber(productPresenter, 0));
                return;
            }
            default:{
                // Covers the root layout and the description, since they are the only other views
                // given this handler.
                amountInput.clearFocus();
                return;
            }
        }
    }
}

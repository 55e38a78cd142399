/*
 * Configures the bottom-sheet dialog in which the user types a transfer amount for an app-link
 * request. When the view is ready, it binds the field and the error hint and limits input with
 * CashierInputFilter to the product's remaining amount and decimal places. It also wires the
 * cancel, confirm and focus listeners; confirm goes to ActionClickListener kind 0, which reads
 * floatPosition and the fields set here. The keyboard is shown when the dialog opens and hidden
 * when it is dismissed.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.RouterClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import uiutils.KeyboardUtils;
import uiutils.KeyboardUtils;
import uiutils.ScreenUtils;
import app.dialog.ConfigurableDialogFragment;

public final class AppLinkAmountDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    public final TransferRequest transferRequest;
    public final MemberPresenter presenter;
    /**
     * Set in onViewReady and read by the listeners, so it is null until the view is built.
     */
    public PasteAwareEditText amountInput;
    public TextView errorText;
    /**
     * The product's decimal places, copied in onViewReady before the filter is built and read
     * again when confirm parses the text.
     */
    public int floatPosition = 0;

    public AppLinkAmountDialogAdapter(@NonNull TransferRequest request, @NonNull MemberPresenter presenter) {
        this.transferRequest = request;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_app_link_input_transfer_amount;
    }

    @Override
    public void onViewReady(View view) {
        this.amountInput = view.findViewById(R.id.dialog_app_link_amount_content);
        this.errorText = view.findViewById(R.id.amount_dialog_error_hint);
        TransferRequest request = this.transferRequest;
        Product product = request.getProduct();
        // The remaining amount, as a decimal string, is the filter's upper bound for typed values.
        String maxAmountStr = product.getRemainAmountDecimal().toString();
        this.amountInput.setActivated(true);
        this.floatPosition = product.getDefineFloatPosition();
        this.amountInput.setFilters(new InputFilter[]{new CashierInputFilter(maxAmountStr, this.floatPosition, this.amountInput)});
        view.findViewById(R.id.dialog_app_link_amount_cancel).setOnClickListener(new RouterClickListener(this, 2));
        view.findViewById(R.id.dialog_app_link_amount_comfirm).setOnClickListener(new ActionClickListener(this, 0));
        this.amountInput.setOnFocusChangeListener(new AmountFocusListener(this));
        // The keyboard is requested both later, through the posted task, and immediately.
        this.amountInput.post(() -> KeyboardUtils.showKeyboard(this.amountInput));
        View input = this.amountInput;
        if (input != null) {
            ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
        // Set after the filter is installed, so the default amount text also passes through
        // CashierInputFilter.
        this.amountInput.setText(request.getDisplayDefaultAmount());
    }

    @Override
    public boolean isCancelable() {
        // The dialog is not cancelable while AppLinkProcessActivity hosts it.
        return !(this.getHostActivity() instanceof AppLinkProcessActivity);
    }

    @Override
    public boolean isSheetStyle() {
        return true;
    }

    @Override
    public void setSize(int screenWidth, int screenHeight) {
        boolean isTablet = ScreenUtils.isTablet(ScreenUtils.getScreenInfo(getHostActivity()));
        if (!isTablet) {
            double rate = 0.68;
            // On phones the width is 68% of the screen width, rounded: a 1080 px screen gives 1080
            // × 0.68 = 734.4, so 734. Tablets use the width passed in.
            int width = Math.round(ScreenUtils.getScreenWidth() * (float)rate);
            applyLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            this.applyLayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    }

    @Override
    public void onDismissed() {
        KeyboardUtils.hideKeyboard(this.amountInput);
    }

}

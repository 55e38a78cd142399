/*
 * Collects a positive whole amount for an exchange and starts the exchange request in the
 * background. onViewReady binds the views, picks the cap for the input filter from the product's
 * digit limit or the remaining amount, shows the keyboard and, for quick exchanges, prefills a
 * default amount. onClick parses the entry, stores it on the shared exchange result and picks the
 * quick-exchange or exchange-info subscriber pair. A non-positive amount shows an error and marks
 * the field selected, and the amount listener clears both on the next change.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import java.text.MessageFormat;

import app.trade2.ProductPresenter;
import app.trade2.QuickExchangeSubscriber;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.trade.ExchangeInfoSubscriber;
import app.trade.ExchangeInfoTask;
import app.trade.ResponseSubscriber;
import app.trade.BasePresenter2;
import uiutils.KeyboardUtils;

public final class AmountInputDialog extends DialogConfig implements View.OnClickListener {
    public final MemberPresenter presenter;
    public final ExchangeAuthorityResult exchangeResult;

    public PasteAwareEditText amountInput;
    public TextView limitLabel;

    public Button cancelButton;
    public Button confirmButton;
    public TextView errorText;

    /**
     * Clears the error that onClick shows as soon as the filter reports a new amount. The selected
     * state of the field marks that an error is visible, so nothing is reset while no error is
     * shown.
     */
    public final CashierInputFilter.AmountChangeListener amountChangeListener = amount -> {
        if (amountInput.isSelected()) {
            errorText.setText("");
            amountInput.setSelected(false);
        }
    };

    public AmountInputDialog(final MemberPresenter presenter, final ExchangeAuthorityResult operator) {
        this.presenter = presenter;
        this.exchangeResult = operator;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.amount_input_dialog;
    }

    @Override
    public final int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
    }

    @Override
    public final void onDismissed() {
        KeyboardUtils.hideKeyboard(amountInput);
    }

    @Override
    public final void onViewReady(View view) {
        amountInput = (PasteAwareEditText) view.findViewById(R.id.input);
        limitLabel = (TextView) view.findViewById(R.id.label);
        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        confirmButton = (Button) view.findViewById(R.id.confirm_button);
        errorText = (TextView) view.findViewById(R.id.error);

        final Product product = exchangeResult.getProduct();
        int useAmountLimit;
        long maxAmount;
        // For digit products a non-zero use limit wins over the remaining amount: a limit of 50
        // with 200 remaining gives a cap of 50, while a limit of 0 falls back to 200. Other kinds
        // keep useAmountLimit at 0, so the default-amount clamp below is skipped for them.
        switch (product.getKind()) {
            case DIGIT_PRODUCT:
                useAmountLimit = product.getExtraInfo().getDigitExtras().getUseAmountLimit();
                maxAmount = useAmountLimit != 0 ? useAmountLimit : exchangeResult.getRemainAmount();
                break;
            default:
                useAmountLimit = 0;
                maxAmount = exchangeResult.getRemainAmount();
                break;
        }
        CashierInputFilter filter = new CashierInputFilter(String.valueOf(maxAmount), 0, amountInput);
        filter.setAmountChangeListener(amountChangeListener);
        // This filter array becomes the field's only filters, replacing any set by the layout.
        amountInput.setFilters(new InputFilter[]{filter});
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The label always shows the remaining amount, even when the digit use limit is the cap in
        // force.
        limitLabel.setText(MessageFormat.format("({0} {1})", StringResourcesKt.getLocalizedString(R.string.amount_input_dialog_text), exchangeResult.getRemainAmount()));

        // Focus comes first, so the field is focused when the soft keyboard is requested right
        // after.
        amountInput.setFocusable(true);
        amountInput.requestFocus();
        View input = amountInput;
        if (input != null) {
            ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }

        // Only quick exchanges are prefilled, and the default is clamped to a non-zero use limit:
        // a default of 80 with a limit of 50 gives 50. A result of 0 leaves the field empty.
        if (exchangeResult.isQuickly()) {
            long defaultAmount = useAmountLimit != 0
                    ? Math.min(exchangeResult.getDefaultAmount(), useAmountLimit)
                    : exchangeResult.getDefaultAmount();
            if (defaultAmount != 0) {
                amountInput.setText(String.valueOf(defaultAmount));
            }
        }
    }

    @Override
    public final void setSize(int width, int height) {
        // The width comes from a dimension and the height wraps, and the given width and height
        // are not used. Without a host activity no layout params are applied.
        if (getHostActivity() != null) {
            applyLayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onClick(View v) {
        // Focus is cleared before either button is handled.
        amountInput.clearFocus();
        switch (v.getId()) {
            case R.id.confirm_button:
                errorText.setText("");
                amountInput.setSelected(false);

                final long amount = NumberFormatUtils.parseGroupedLong(0, amountInput.getText().toString());
                // Any parsed value of 0 or below takes the error branch below.
                if (amount > 0) {
                    // The amount is stored on exchangeResult before the task is built, because
                    // both tasks receive that same object.
                    exchangeResult.setExchangeAmount(amount);
                    final ProductPresenter repository = presenter.repository;
                    // Loading is shown on the presenter's repository, and the dialog is dismissed
                    // right after subscribing, without waiting for the result.
                    repository.showViewLoading();
                    if (exchangeResult.isQuickly()) {
                        BasePresenter2.subscribeInBackground(new QuickExchangeSubscriber(exchangeResult), new ResponseSubscriber(repository, 2));
                    } else {
                        BasePresenter2.subscribeInBackground(new ExchangeInfoTask(exchangeResult), new ExchangeInfoSubscriber(repository, exchangeResult));
                    }
                    dismissDialog();
                } else {
                    final String message = StringResourcesKt.getLocalizedString(R.string.amount_input_dialog_message);
                    errorText.setText(message);
                    amountInput.setSelected(true);
                }
                break;
            case R.id.cancel_button:
                dismissDialog();
                break;
        }
    }
}

/*
 * Non-cancelable prompt shown after an operation; whichever button is pressed, it finishes the
 * hosting activity with RESULT_OK. The caller sets message and isMarketCenter before the content
 * is bound. isMarketCenter chooses between the success look and the tip look, and decides whether
 * the primary back-to-market button exists. Only that primary button adds the market_center extra,
 * so the caller can tell the two exits apart.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ResultPromptDialog  extends ActionDialogBase<BasePresenter> {
    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View v) {
        // The activity is found from the clicked view's context before the dialog is dismissed. It
        // is then finished with the market_center extra set to true.
        Activity activity = ScreenUtils.getActivity(v.getContext());
        dismissDialog();
        Intent intent = new Intent();
        intent.putExtra("market_center",true);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    @Override
    public final void onCancelClick(View v) {
        Activity activity = ScreenUtils.getActivity(v.getContext());
        dismissDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        // The primary button appears only in the market-center case, so onConfirmClick only runs
        // then.
        return !isMarketCenter;
    }

    /**
     * Both fields are plain public state read by bindContent, so they must be set before the
     * dialog's content is bound.
     */
    public String message;
    public boolean isMarketCenter;
    @Override
    public final void bindContent(View contentView) {
        String titleMessage = message;
        boolean successful = isMarketCenter;
        setIconResource(successful
                ? R.drawable.icon_message_success
                : R.drawable.icon_message_tip);
        setMessageColor(ColorUtils.getColor(contentView.getContext(),
                successful ? R.attr.confirm_dialog_message_color : R.attr.confirm_dialog_message_color_2));
        setMessage(getLocalizedString(
                successful
                        ? R.string.alert_result_dialog_message_2
                        : R.string.dexOK1
        ));

        // A market-center result with no message falls back to the transfer-success text.
        // Otherwise the message is shown as given, even when it is empty.
        if (successful && TextUtils.isEmpty(titleMessage)) {
            titleMessage = getLocalizedString(R.string.dexTransferSuccess);
        }

        setTitle(titleMessage);

        if (successful) {
            setSecondaryText(getLocalizedString(R.string.actionCancel));
            setSecondaryBackground(R.drawable.bg_btn_main);
            setSecondaryTextColor(R.color.colorLightText);
            setPrimaryText(getLocalizedString(R.string.actionBackMarket));
            setPrimaryBackground();
            setPrimaryTextColor();
        }else {
            setSecondaryText(getLocalizedString(R.string.actionCancel));
            setSecondaryBackground(R.drawable.bg_btn_infinity);
            setSecondaryTextColor(R.color.infinityText);
        }
    }

    public ResultPromptDialog(BasePresenter presenter) {
        super(presenter);
    }
}

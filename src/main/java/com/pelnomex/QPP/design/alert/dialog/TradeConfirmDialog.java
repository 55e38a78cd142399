/*
 * Shows a confirmation dialog whose secondary button closes it and clears the ID card photo held
 * by the trade activity.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class TradeConfirmDialog extends ActionDialogBase<MemberPresenter> {

    public final TradeActivity photoCapture;

    public TradeConfirmDialog(@NonNull MemberPresenter memberPresenter, @NonNull TradeActivity photoCapture) {
        super(memberPresenter);
        this.photoCapture = photoCapture;
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        TradeActivity activity = this.photoCapture;
        // Both the trade info and the activity's own photo are set to null, so neither keeps the
        // old image.
        activity.tradeInfo.setIdCardPhoto(null);
        activity.setIdCardPhoto(null);
    }

    /**
     * Only the message and title are set; buttons, cancelability and icon stay at the base class
     * defaults.
     */
    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.trade_confirm_dialog_message));
        setTitle(StringResourcesKt.getLocalizedString(R.string.trade_confirm_dialog_title));
    }
}

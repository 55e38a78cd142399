/*
 * Reports the outcome of an exchange. One constructor takes an ExchangeResult and marks success;
 * the other takes a SocketException and marks failure. bindContent picks the icon, color, message
 * and title from that flag. On success the title shows the target user id as an accent-colored
 * clickable span handled by UserLinkSpan; on failure the title is the exception message. The
 * primary button is always hidden and the dialog can't be cancelled, so the dismissing secondary
 * button is the only exit.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltarex.others.LinkTouchMovementMethod;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.exceptions.SocketException;
import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public class ExchangeResultDialog extends ActionDialogBase<MemberPresenter> {
    /**
     * Only the success constructor sets this, and the error constructor leaves it null; error is
     * likewise null after the success constructor.
     */
    public ExchangeResult result;
    public final boolean success;
    public SocketException error;

    public ExchangeResultDialog(@NonNull MemberPresenter presenter, ExchangeResult result) {
        super(presenter);
        this.result = result;
        this.success = true;
    }

    public ExchangeResultDialog(@NonNull MemberPresenter presenter, SocketException error) {
        super(presenter);
        this.error = error;
        this.success = false;
    }

    @Override
    public final boolean isCancelable() {
        //不允許取消
        return false;
    }

    @Override
    public void onCancelClick(View dialogView) {
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        //顯示圖片
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        //主按鈕永久隱藏
        return true;
    }

    @Override
    public final void bindContent(View dialogView) {
        Context context = dialogView.getContext();
        //設置圖標
        setIconResource(success ? R.drawable.ic_done : R.drawable.ic_error);
        //設置顏色
        setMessageColor(ColorUtils.getColor(context, success ? R.attr.colorConfirm : R.attr.colorError));
        //設置信息
        setMessage(getLocalizedString(success ? R.string.message_exchange_success : R.string.message_exchange_failure));
        //大標題,若發生錯誤,則直接顯示錯誤信息
        if (success) {
            String originText = getLocalizedString(R.string.format_exchange_success);
            String formatText = String.format(originText, result.getTargetUid());
            // The uid's string form is passed along with the formatted text as the part to style
            // with the color and click span set below.
            SpanBuilder spanBuilder = SpannableHelper.from(context).build(formatText, String.valueOf(result.getTargetUid()));
            spanBuilder.foregroundColor = ColorUtils.getColor(context, R.attr.colorAccent);
            spanBuilder.clickSpan = new UserLinkSpan(this, context);
            setTitleText(spanBuilder.build());
        } else {
            setTitle(error.getMessage());
        }
        // A ClickableSpan in a TextView reacts to taps only once a movement method is set. This
        // line runs in both branches, though only the success title carries a span.
        titleView.setMovementMethod(new LinkTouchMovementMethod());
        //取消按鈕
        setSecondaryText(getLocalizedString(R.string.content_cancelled));
        setSecondaryBackground(R.drawable.button_confirm_background);
        setSecondaryTextColor(R.color.colorWhite);
    }
}

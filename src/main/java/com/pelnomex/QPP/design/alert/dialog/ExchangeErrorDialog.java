/*
 * Shows why an exchange failed, built from an ExchangeException. Its error code picks the title
 * text, and its URL, when present, restyles the secondary button as a link-out button and reveals
 * the primary one. bindContent fills the icon, colors, message and title. buildMessage formats the
 * title with the exchange target's user id and makes that id tappable through
 * ExchangeErrorUserLinkSpan. The dialog cannot be closed by cancelling, and each button closes it.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltarex.others.LinkTouchMovementMethod;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.exceptions.ExchangeException;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ExchangeErrorDialog extends ActionDialogBase<MemberPresenter> {

    /**
     * Copied from the exception in the constructor. When it is empty or null, the primary button
     * is hidden and the secondary button is a plain Cancel.
     */
    public final String url;
    public final ExchangeException exception;

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View v) {
        // The secondary button opens the URL first when one exists, then closes the dialog either
        // way.
        if (!TextUtils.isEmpty(url))
            presenter.openUrl(url);
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return TextUtils.isEmpty(url);
    }

    @Override
    public final void bindContent(View contentView) {
        setIconResource(R.drawable.icon_message_tip);
        setMessageColor(ColorUtils.getColor(contentView.getContext(), R.attr.confirm_dialog_message_color_2));
        setMessage(getLocalizedString(R.string.exchange_error_dialog_message));
        // Codes 8, 9, 10 and -2 use localized formats that pass through buildMessage. Any other
        // code shows the exception's own message as plain title text, with no user-id link.
        switch (exception.getErrorCode()) {
            case 8:
                setTitleText(buildMessage(contentView.getContext(),getLocalizedString(R.string.dexLabExchangeFailUserProductNotEnough)));
                break;
            case 9:
                setTitleText(buildMessage(contentView.getContext(),getLocalizedString(R.string.dexLabExchangeFailProductNotEnable)));
                break;
            case 10:
                // Code 10 shows the locked-product text unless a URL exists and the exception is
                // quick as well; in that case it reuses the generic exchange error text.
                int tipRes = TextUtils.isEmpty(url) || !exception.isQuickly() ?
                        R.string.dexLabExchangeFailProductLocked :
                        R.string.exchange_error_dialog_message;
                setTitleText(buildMessage(contentView.getContext(),getLocalizedString(tipRes)));
                break;
            case -2:
                setTitleText(buildMessage(contentView.getContext(),getLocalizedString(R.string.dexLabCreateTransferDialogTitle)));
                break;
            default:
                setTitle(exception.getMessage());
                break;
        }

        // Lets the clickable spans built by buildMessage respond to touches in the title.
        titleView.setMovementMethod(new LinkTouchMovementMethod());
        // Without a URL the secondary button is a plain Cancel. With one, it takes the main style
        // and the primary button gets the actionRecreate label and default styling.
        if (TextUtils.isEmpty(url)) {
            setSecondaryText(getLocalizedString(R.string.actionCancel));
            setSecondaryBackground(R.drawable.bg_btn_infinity);
            setSecondaryTextColor(R.color.infinityText);
        } else {
            setSecondaryText(getLocalizedString(R.string.dexGetProduct));
            setSecondaryBackground(R.drawable.bg_btn_main);
            setSecondaryTextColor(R.color.colorLightText);
            setPrimaryText(getLocalizedString(R.string.actionRecreate));
            setPrimaryBackground();
            setPrimaryTextColor();
        }
    }

    /**
     * Fills the format's placeholder with the target user id as a string and appends the
     * description on a new line when it is not empty. For code -2 it colors and links two
     * occurrences of the id by hand: the first one and the next one. Other codes hand the message
     * and the id to SpanBuilder, with the same color and a link span.
     */
    public final CharSequence buildMessage(Context context, String formatMessage) {
        String targetUserId = String.valueOf(exception.getExchangeTargetUID());
        String message = String.format(formatMessage, targetUserId);
        if (!TextUtils.isEmpty(exception.getDescription())) {
            message = new StringBuilder().append(message).append("\n").append(exception.getDescription()).toString();
        }

        if(exception.getErrorCode() == -2) {
            SpannableString spannableString = new SpannableString(message);
            // UserId span data
            int start = message.indexOf(targetUserId);
            int end = start + targetUserId.length();
            ForegroundColorSpan userIdColorSpan = new ForegroundColorSpan(
                    ColorUtils.getColor(context, R.attr.exchange_error_dialog_foreground_color_span)
            );
            spannableString.setSpan(userIdColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ExchangeErrorUserLinkSpan userIdSpan = new ExchangeErrorUserLinkSpan(this,context);
            spannableString.setSpan(userIdSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // span data for the next occurrence of the user id
            String afterMess = message.substring(message.indexOf(targetUserId) + targetUserId.length());
            // Continuing the example, afterMess is " to 42", where the id sits at 4. The second
            // span therefore runs from 4 + 3 + 2 = 9 to 11, which is the id's second appearance in
            // the full message.
            int addressStart = afterMess.indexOf(targetUserId)+message.indexOf(targetUserId)+targetUserId.length();
            int addressEnd = addressStart +targetUserId.length();

            ForegroundColorSpan addressColorSpan = new ForegroundColorSpan(
                    ColorUtils.getColor(context, R.attr.exchange_error_dialog_foreground_color_span)
            );
            spannableString.setSpan(addressColorSpan, addressStart, addressEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ExchangeErrorUserLinkSpan addressSpan = new ExchangeErrorUserLinkSpan(this,context);
            spannableString.setSpan(addressSpan,addressStart,addressEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }else {
            SpanBuilder spanBuilder = SpannableHelper.from(context)
                    .build(message, targetUserId);
            spanBuilder.foregroundColor = ColorUtils.getColor(context, R.attr.exchange_error_dialog_foreground_color_span);
            spanBuilder.clickSpan = new ExchangeErrorUserLinkSpan(this,context);
            return spanBuilder.build();
        }
    }

    /**
     * url is read once here and kept in a final field, so bindContent and the click handlers all
     * see the same value.
     */
    public ExchangeErrorDialog(@NonNull MemberPresenter presenter, ExchangeException exception) {
        super(presenter);
        this.url = exception.getUrl();
        this.exception = exception;
    }



}

/*
 * Shows a confirmation dialog for one barter. bindContent fills the message, the button texts and
 * colors, and an optional two-line title. The click handler dismisses the dialog, shows loading on
 * the presenter's repository and sends a socket request carrying the barter's serial number. The
 * reply goes to a TradeSocketCallback built with the same repository and barter, so the outcome is
 * handled there and not in this dialog.
 */
package com.pelnomex.QPP.design.alert.dialog.market;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.trade2.ProductPresenter;

import app.trade.TradeSocketCallback;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;

public final class BarterConfirmDialog extends ActionDialogBase<MemberPresenter> {
    public final BarterInfo barterInfo;

    public BarterConfirmDialog(@NonNull MemberPresenter presenter, BarterInfo barterInfo) {
		super(presenter);
        this.barterInfo = barterInfo;
    }

    /**
     * Returning false keeps the primary button visible.
     */
    @Override public final boolean hidePrimaryButton() { return false; }

    /**
     * The dialog is dismissed before the request goes out, so it never waits for the reply.
     * Loading is shown before the packet carrying the barter's serial number is sent.
     */
    @Override public final void onCancelClick(View view) {
        dismissDialog();
        ProductPresenter repository = presenter.repository;
        repository.showViewLoading();
        PacketBuffer packet = PacketBuffer.createRequest(123, 123);
        packet.writeLong(barterInfo.getSn());
        SocketHelper.sendPacket(packet, new TradeSocketCallback(repository, barterInfo, 0));
    }

    @Override public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.barter_confirm_dialog_message));
        setPrimaryText(StringResourcesKt.getLocalizedString(R.string.identify_card_dialog_primary_text));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.barter_confirm_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_alert_button);

        // The secondary button text color comes from a fixed color resource, while the title color
        // is resolved from a theme attribute, so the title follows the current theme.
        int color = view.getContext().getColor(R.color.product_user_dialog_secondary_text_color);
        secondaryButton.setTextColor(color);

		color = ColorUtils.resolveColor(view.getContext(), R.attr.custom_result_dialog_adapter_text_color);
        titleView.setTextColor(color);

        String firstLine = StringResourcesKt.getLocalizedString(R.string.barter_confirm_dialog_first_line),
                secondLine = StringResourcesKt.getLocalizedString(R.string.barter_confirm_dialog_second_line);

        // The title is set only when both localized lines are non-empty; otherwise the title view
        // keeps whatever text it already had. Both strings are computed beforehand, so using the
        // non-short-circuit operator changes no behavior here.
        if (!firstLine.isEmpty() & !secondLine.isEmpty()) {
			SpanBuilder style = SpannableHelper.from(view.getContext())
					.build(String.format("%1$s\n%2$s", firstLine, secondLine), secondLine);
			style.foregroundColor = ColorUtils.resolveColor(view.getContext(), R.attr.confirm_dialog_message_color_2);

			setTitleText(style.build());
        }
    }
}

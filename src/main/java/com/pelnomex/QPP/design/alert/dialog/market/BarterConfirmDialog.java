package com.pelnomex.QPP.design.alert.dialog.market;

import android.view.View;

import androidx.annotation.NonNull;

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
        setMessage(StringResourcesKt.getLocalizedString(2131820724));
        setPrimaryText(StringResourcesKt.getLocalizedString(2131820711));
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820717));
        setSecondaryBackground(2131231545);

        int color = view.getContext().getColor(2131099866);
        secondaryButton.setTextColor(color);

		color = ColorUtils.resolveColor(view.getContext(), 2130969491);
        titleView.setTextColor(color);

        String firstLine = StringResourcesKt.getLocalizedString(2131820719),
                secondLine = StringResourcesKt.getLocalizedString(2131820718);

        // The title is replaced only when both strings are non-empty. Otherwise the default title
        // stays.
        if (!firstLine.isEmpty() & !secondLine.isEmpty()) {
			// Builds "first\nsecond" with only the second line coloured, for example "A\nB" with B
			// highlighted.
			SpanBuilder style = SpannableHelper.from(view.getContext())
					.build(String.format("%1$s\n%2$s", firstLine, secondLine), secondLine);
			style.foregroundColor = ColorUtils.resolveColor(view.getContext(), 2130969471);

			setTitleText(style.build());
        }
    }
}

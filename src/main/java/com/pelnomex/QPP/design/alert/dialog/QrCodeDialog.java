/*
 * Shows a product's identity QR code in a bottom-anchored, full-width sheet and ties shared
 * verification state to the dialog's lifetime. onViewReady stores the identify card's id in the
 * PunchTicketVerifyHolder singleton and sends a socket notice carrying the product id. onDismissed
 * resets that holder, so it carries this card's id only between binding and dismissal. product
 * must be set before the view is bound, because onViewReady reads it without a null check.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.state.PunchTicketVerifyHolder;
import uiutils.ScreenUtils;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.widget.QrCodeLayout;

public final class QrCodeDialog extends DialogConfig {
    public Button closeButton;
    public QrCodeLayout qrCodeLayout;
    public MemberPresenter presenter;
    public float scale;
    public Product product;

    @Override
    public final int getLayoutRes() {
        return R.layout.view_product_detail_qr;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getThemeResId() {
        return R.style.DialogFragmentTheme;
    }

    @Override
    public final void setSize(int width, int height) {
        applyLayoutParams(MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public final void onDismissed() {
        ScreenUtils.dpToPx(getHostActivity(), scale);

        PunchTicketVerifyHolder instance = PunchTicketVerifyHolder.getInstance();
        // verifyId goes back to -1 and punchTicketVerify to null, undoing what onViewReady and the
        // verification flow stored.
        instance.verifyId = -1L;
        instance.punchTicketVerify = null;
    }

    @Override
    public final void onViewReady(View targetView) {
        closeButton = targetView.findViewById(R.id.button_close);
        qrCodeLayout = (QrCodeLayout) findDialogView(R.id.root_qr_code_layout);

        closeButton.setOnClickListener(v -> dismissDialog());

        Product product = this.product;
        IdentifyCard identifyCard = product.getIdentifyCard();

        qrCodeLayout.setData(product.getIdentifyQRCode());
        scale = ScreenUtils.dpToPx(targetView.getContext(), 1);
        // The holder records the identify card's id rather than the product id, while the packet
        // below carries the product id.
        PunchTicketVerifyHolder.getInstance().verifyId = identifyCard.getId();
        PacketBuffer message = PacketBuffer.createNotice(14);
        message.writeLong(product.getId());
        SocketHelper.sendPacket(message, null);
    }

}

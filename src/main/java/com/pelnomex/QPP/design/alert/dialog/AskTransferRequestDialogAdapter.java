/*
 * Shows an incoming transfer ask in a dialog and reports how the user closed it. onViewReady fills
 * the views from the notice's target user and product, then wires both buttons to onClick. onClick
 * records CONFIRM or REJECT in dismissState, passes the choice to the presenter's replyAskTrade
 * and then dismisses. onDismissed reads dismissState afterwards and sends the cancel packet only
 * while it is still CANCEL, so the state must be written before dismissDialog runs.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductUtils;

import java.text.MessageFormat;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;
import app.dialog.ConfigurableDialogFragment;

/**
 * Dialog that asks the user to accept or reject a transfer request from the notice's target. The
 * outcome is sent exactly once: as a response through listener, or as a cancel.
 */
public final class AskTransferRequestDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Static entry point that forwards to the private onClick, so code outside the class can drive
     * the same confirm or reject path for a given view.
     */
    public static void handleClick(AskTransferRequestDialogAdapter target, View view) {
        target.onClick(view);
    }

    public enum DismissState {
        CONFIRM,
        REJECT,
        CANCEL,
    }
    public final MemberPresenter listener;
    public final AskTradeNotice notice;

    /**
     * Starts as CANCEL and is changed only in onClick, so any close that does not pass through a
     * button keeps this value.
     */
    public DismissState dismissState = DismissState.CANCEL;

    public TextView nameText, kindText, idText, productNameText, amountText;
    public ShapeableImageView productImage;
    public Button confirmButton, rejectButton;

    public AskTransferRequestDialogAdapter(AskTradeNotice notice, MemberPresenter listener) {
        this.listener = listener;
        this.notice = notice;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_with_action_layout;
    }

    @Override
    public final boolean isCancelable() {
        // Returning true lets the dialog close without a button press, which is the case
        // onDismissed turns into a cancel packet.
        return true;
    }

    @Override
    public final void onDismissed() {
        // Both buttons set CONFIRM or REJECT before dismissing. Only a dismissal without a button
        // press cancels the ask (200_70 with the asker's uid and the token, as the asker's own
        // withdraw sends it), so the asker never gets both a response and a cancel.
        if(dismissState == DismissState.CANCEL) {
            PacketBuffer packet = PacketBuffer.createResponse(70);
            packet.writeLong(notice.getTargetUid());
            packet.writeLong(notice.getToken());
            SocketHelper.sendPacket(packet, null);
        }
    }

    @Override
    public final void onViewReady(View root) {
        nameText = root.findViewById(R.id.product_detail_seller_name_text_view);
        productImage = root.findViewById(R.id.comman_adopter_product_image);
        kindText = root.findViewById(R.id.dialog_transfer_kind_indicator_id);
        idText = root.findViewById(R.id.product_kind_id);
        productNameText = root.findViewById(R.id.product_content_detail_name_text_view);
        amountText = root.findViewById(R.id.product_quantity_text20);
        confirmButton = root.findViewById(R.id.btn_confirm);
        rejectButton = root.findViewById(R.id.btn_reject);

        User target = notice.getTarget();
        // Prints the target id, a space, then the official name for official accounts or the
        // contact display name for everyone else. The id goes in as a String because MessageFormat
        // formats a number argument with grouping, which would turn 12345 into "12,345".
        nameText.setText(MessageFormat.format("{0} {1}", String.valueOf(target.getId()), target.isOfficial() ? target.getName() : target.getDisplayNameForContact()));
        // Official accounts also get the badge icon at the start of the name text.
        if(target.isOfficial()) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_official_icon, 0, 0, 0);
        }

        Product product = notice.getProduct();
        ProductUtils.loadProductPhoto(product, productImage);
        ProductKind kind = product.getKind();
        ProductSubKind subKind = product.getSubKind();
        kindText.setText(product.getDisplayKindValueForInfo());
        // Hidden vouchers show their sub-kind's icon, and every other kind shows its own drawable,
        // placed at the left of the kind text.
        kindText.setCompoundDrawablesWithIntrinsicBounds(
                (kind == ProductKind.HIDDEN_VOUCHER) ? subKind.getIconRes() : kind.getDrawableRes(),
                0, 0, 0);
        idText.setText(String.valueOf(product.getId()));
        productNameText.setText(product.getName());
        // The stored amount is a long. It is rendered through NumberFormatUtils with the product's
        // float position, after the localized prefix and a full-width colon.
        amountText.setText(MessageFormat.format("{0}：{1}", StringResourcesKt.getLocalizedString(R.string.transfer_amount_prefix),
                NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), notice.getAmount())
        ));

        confirmButton.setOnClickListener(this::onClick);
        rejectButton.setOnClickListener(this::onClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The state is set before dismiss runs, so onDismiss sees CONFIRM or REJECT and
                // skips the cancel.
                dismissState = DismissState.CONFIRM;
                listener.replyAskTrade(notice, true);
                break;
            case R.id.btn_reject:
                dismissState = DismissState.REJECT;
                listener.replyAskTrade(notice, false);
                break;
        }
        // Reached for both buttons. A view whose id matches neither case leaves dismissState at
        // CANCEL, so this dismissal still sends the cancel packet.
        dismissDialog();
    }
}

/*
 * Routes clicks to one of several screens, chosen by actionType and the target passed in, which
 * must match that type or the cast throws. Type 0 drives the punch-ticket voucher picker: confirm
 * sends the selected vouchers over the socket and closes the host dialog, close may first reply to
 * the notice, and clear or select-all update the adapter and the fragment's selection display.
 * Types 1 to 3, and every other value, forward the view to the matching holder or activity.
 */
package com.pelnomex.QPP.design.alert.dialog.punchticket;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.exchange.ExchangeInfoNftActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.design.transaction.selector.products.TransferableProductSelectActivity;

import java.util.ArrayList;

import app.dialog.ConfigurableDialogFragment;

public final class PunchTicketClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    public PunchTicketClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any actionType other than 0 to 3 falls to the default branch and expects a
        // TransferableProductSelectActivity.
        switch (actionType) {
            case 0:
                PunchTicketFragment fragment = (PunchTicketFragment) target;
                PunchTicketNotice notice = fragment.notice;
                switch (view.getId()) {
                    case R.id.ptc_btn_confirm:
                        // The notice's vouchers are replaced by the picked ones before the keys
                        // are read below; their order follows the HashMap's iteration order.
                        notice.setVouchers(new ArrayList<>(fragment.selectedVouchers.values()));

                        // The request carries the notice's pid, target uid, token and voucher keys
                        // in that order, and is sent without a reply callback.
                        PacketBuffer packet = PacketBuffer.createRequest(62, 62);
                        packet.writeLong(notice.getPid());
                        packet.writeLong(notice.getTargetUid());
                        packet.writeLong(notice.getToken());
                        packet.writeStringList(notice.getVoucherKeys());
                        SocketHelper.sendPacket(packet, null);
                        // Cleared after sending so the close branch won't also call
                        // replyPunchTicket for this notice.
                        fragment.notifyOnClose = false;

                        Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment instanceof ConfigurableDialogFragment) ((ConfigurableDialogFragment) parentFragment).dismiss();
                        break;
                    case R.id.vch_btn_close:
                        if (fragment.notifyOnClose) fragment.presenter.replyPunchTicket(notice);

                        parentFragment = fragment.getParentFragment();
                        if (parentFragment instanceof ConfigurableDialogFragment) ((ConfigurableDialogFragment) parentFragment).dismiss();
                        break;
                    case R.id.ptc_tv_clear:
                        fragment.voucherAdapter.selectAll(false);
                        fragment.updateSelectionState(false);
                        break;
                    case R.id.vch_cb_select_all:
                        // The new state is the opposite of the toggle's current selected state,
                        // and the same value is passed on as isAllSelected.
                        boolean selectAll = !fragment.selectAllToggle.isSelected();
                        fragment.voucherAdapter.selectAll(selectAll);

                        fragment.updateSelectionState(selectAll);
                        break;
                }
                break;
            case 1:
                ((CreateItemAdapter.ExpirationDateHolder)target).onClick(view);
                break;
            case 2:
                ExchangeInfoNftActivity.OptionAdapter.NftOptionViewHolder.onClickBridge(
                        (ExchangeInfoNftActivity.OptionAdapter.NftOptionViewHolder) target,
                        view
                );
                break;
            case 3:
                UserMarketInfoActivity.onViewClick((UserMarketInfoActivity)target, view);
                break;
            default:
                TransferableProductSelectActivity.handleClick((TransferableProductSelectActivity)target, view);
        }
    }
}

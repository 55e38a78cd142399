/*
 * Routes a view click to one of several dialog, adapter and activity targets, chosen by the route
 * number fixed at construction. Each caller passes itself as the target along with the route that
 * matches its type. A mismatched pair fails with ClassCastException only when the view is clicked,
 * not at construction. Most routes hand the click to a static helper or to the target's own
 * handler. The default route builds and sends a socket packet for an ask-trade notice.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.exchange.ExchangeInfoActivity;
import com.pelnomex.QPP.design.market.filter.NftFilterActivity;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivity;

// Shared click listener; route selects which target handles the click.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed once. Values 0 to 4 pick a handler, and any other value takes the default branch,
     * which expects an AskTradeNoticeDialog target.
     */
    public final int route;
    public final Object target;

    public ActionClickListener(Object target, int route) {
        this.route = route;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (route) {

            case 0:
                EditorOptionsDialog.onViewClick((EditorOptionsDialog) target, view);
                break;

            case 1:
                SdkAskTradeDialogAdapter.dispatchClick((SdkAskTradeDialogAdapter) target, view);
                break;

            case 2:
                ((CreateItemAdapter.BaseHolder) target).onClick(view);
                break;

            // Replays the click on the holder's item view so that the item's own click listener
            // handles it.
            case 3:
                ((ExchangeInfoActivity.OptionAdapter.OptionViewHolder) target).itemView.performClick();
                break;

            case 4:
                NftFilterActivity.NftAttributeAdapter.AttributeViewHolder.onViewClick(
                        (NftFilterActivity.NftAttributeAdapter.AttributeViewHolder) target, view);
                break;

            default:
                AskTradeActivity.AskTradeNoticeDialog holder = (AskTradeActivity.AskTradeNoticeDialog) target;
                MemberPresenter presenter = holder.presenter;
                AskTradeNotice askTradeNotice = holder.notice;
                // getClass() throws NullPointerException when the repository is null, so no packet
                // is sent in that case.
                presenter.repository.getClass();
                // Packet 70 carries the notice's target uid and token
                PacketBuffer packetBuffer = PacketBuffer.createResponse(70);
                packetBuffer.writeLong(askTradeNotice.getTargetUid());
                packetBuffer.writeLong(askTradeNotice.getToken());
                SocketHelper.sendPacket(packetBuffer, null);
                break;
        }
    }
}

/*
 * Routes clicks from several screens through one listener class. The int given at construction
 * picks which branch runs and what the Object target is cast to. Branch 0 serves
 * ProductInfoDialog: on confirm it sends the product's remarks and tags, and it closes the dialog.
 * Branch 1 toggles a voucher list open or shut, and any other value forwards the click to a
 * question option holder. The target must be of the type its branch expects, or the cast fails
 * when the click arrives.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.exchange.ExchangeCommodityConfirmDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.create.CreateQuestionAdapter;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

import app.trade2.ProductPresenter;
import app.trade2.SocketEventHandler;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ProductInfoDialog target = (ProductInfoDialog) this.target;
                int id = view.getId();
                if (id == R.id.defineMainBtn) {
                    MemberPresenter presenter = target.presenter;
                    long productId = target.product.getId();
                    String remark1 = target.remark1;
                    String remark2 = target.remark2;
                    String tags = target.tags;
                    ProductPresenter repository = presenter.repository;
                    // Loading is shown before the packet is sent, and the SocketEventHandler is
                    // given the same repository.
                    repository.showViewLoading();
                    PacketBuffer packet = PacketBuffer.createRequest(25, 25);
                    packet.writeLong(productId);
                    packet.writeString(remark1);
                    packet.writeString(remark2);
                    // A null tag string is sent as an empty string; the two remarks are written as
                    // they stand.
                    packet.writeString(tags == null ? "" : tags);
                    SocketHelper.sendPacket(packet, new SocketEventHandler(repository, 0));
                } else if (id != R.id.photoView) {
                    break;
                }
                target.dismissDialog();
                break;
            }
            case 1: {
                ExchangeCommodityConfirmDialogAdapter.ExchangeCommodityAdapter.SelfCommodityHolder holder = (ExchangeCommodityConfirmDialogAdapter.ExchangeCommodityAdapter.SelfCommodityHolder) target;
                // The view's selected flag holds the open state, so each click flips it and the
                // list follows: selected shows the list, unselected hides it.
                view.setSelected(!view.isSelected());
                holder.voucherList.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                ((CreateQuestionAdapter.QuestionHolder.CreateOptionAdapter.OptionHolder) target).onClick(view);
                break;
        }
    }
}

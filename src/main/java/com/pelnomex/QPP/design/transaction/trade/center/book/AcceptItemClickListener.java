/*
 * Opens the accept-book detail dialog for a tapped trade card. It takes the trade from the tag the
 * card set when bound, and the presenter from the activity reached through the holder's adapter.
 * Because the trade is read at click time, a recycled card opens the trade it currently shows.
 */
package com.pelnomex.QPP.design.transaction.trade.center.book;

import android.view.View;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.alert.dialog.acceptbookdetail.AcceptBookDetailDialog;

public final class AcceptItemClickListener
        implements View.OnClickListener {

    public final AcceptBookListActivity.ReceiveBookListAdapter.ReceiveTradeItemHolder holder;

    public AcceptItemClickListener(final AcceptBookListActivity.ReceiveBookListAdapter.ReceiveTradeItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        final AcceptBookListActivity activity = holder.getOuterAdapter().getOuterActivity();
        final DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
        request.adapter = new AcceptBookDetailDialog((Trade) v.getTag(), activity.presenter);
        request.show("showAcceptItemDialogAdapter");
    }
}

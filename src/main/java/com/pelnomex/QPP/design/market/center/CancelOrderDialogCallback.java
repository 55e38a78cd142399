/*
 * Confirm action for the cancel-success dialog. On confirm it finds the cancelled barter's row in
 * the activity's order list by serial number and removes it.
 */
package com.pelnomex.QPP.design.market.center;

import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;

public final class CancelOrderDialogCallback implements CustomResultDialogAdapter.ConfirmListener {
    public final MarketCenterActivity activity;
    public final BarterInfo info;

    public CancelOrderDialogCallback(MarketCenterActivity activity, BarterInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onConfirm() {
        MarketCenterActivity.MarketOrderListAdapter orderAdapter = activity.orderAdapter;

        // The position is looked up when the user confirms, not when the dialog is built, so it
        // reflects the list at that moment.
        int position = orderAdapter.indexOfItem(info);
        orderAdapter.removeItemAt(position, position);
    }
}

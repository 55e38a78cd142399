/*
 * Applies one map entry of refreshed barter records to the activity's order list. The entry is
 * passed in as the serial-number key and its record, and the record is matched to a listed row by
 * serial number. A NORMAL record replaces that row in place. A REMOVED or COMPLETED record deletes
 * the row.
 */
package com.pelnomex.QPP.design.market.center;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import java.util.List;
import java.util.function.BiConsumer;

public final class BarterUpdateConsumer implements BiConsumer {
    public final MarketCenterActivity activity;

    public BarterUpdateConsumer(MarketCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object key, Object value) {
        Long serialKey = (Long) key;
        BarterInfo info = (BarterInfo) value;


        // The match is on getSn, so a fresh record object with the same serial number still finds
        // its row.
        int position = activity.orderAdapter.indexOfItem(info);

        // A record that is not already listed is dropped; no row is inserted for it.
        if (position < 0)
            return;

        switch (info.getStatus()) {
            case NORMAL: {
                MarketCenterActivity.MarketOrderListAdapter orderAdapter = activity.orderAdapter;
                List<BarterInfo> items = orderAdapter.items;
                if (items != null && position < items.size() && position >= 0) {
                    orderAdapter.items.set(position, info);
                    orderAdapter.notifyItemChanged(position);
                }
                break;
            }
            case REMOVED:
            case COMPLETED: {
                MarketCenterActivity.MarketOrderListAdapter orderAdapter = activity.orderAdapter;
                int index = orderAdapter.indexOfItem(info);
                orderAdapter.removeItemAt(index, index);
                break;
            }
        }
    }
}

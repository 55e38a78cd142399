/*
 * Result list of barter receipts. create wraps the given receipts and always tags them as a SEARCH
 * result.
 */
package com.pelnomex.QPP.beans.caches.list;

import com.pelnomex.QPP.database.bean.market.BarterReceipt;

import java.util.List;

public class BarterReceiptList extends SearchList<BarterReceipt> {

    public static BarterReceiptList create(List<BarterReceipt> receipts) {
        BarterReceiptList list = new BarterReceiptList();
        list.setResultType(ResultType.SEARCH);
        list.setDataList(receipts);
        return list;
    }
}

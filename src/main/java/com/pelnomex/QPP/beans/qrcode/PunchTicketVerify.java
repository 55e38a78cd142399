/*
 * Pairs a product id with the keys of the vouchers to verify, copied into a new list at creation.
 */
package com.pelnomex.QPP.beans.qrcode;

import com.pelnomex.QPP.database.bean.products.Voucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PunchTicketVerify implements Serializable {
    private long pid;
    private List<String> keys;

    public static PunchTicketVerify create(long pid, List<Voucher> vouchers){
        final List<String> voucherKeys = new ArrayList<>();

        for (Voucher voucher: vouchers) voucherKeys.add(voucher.getKey());

        final PunchTicketVerify ticketVerify = new PunchTicketVerify();
        ticketVerify.pid = pid;
        ticketVerify.keys = voucherKeys;
        return ticketVerify;
    }

    /**
     * True only when every given key is among the stored keys. An empty argument matches, and
     * extra stored keys are allowed.
     */
    public boolean isMatch(List<String> keys){
        return this.keys != null && this.keys.containsAll(keys);
    }
}

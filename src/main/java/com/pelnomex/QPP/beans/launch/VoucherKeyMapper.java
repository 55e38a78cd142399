/*
 * Raw Function that casts its argument to Voucher and returns the key from getKey.
 */
package com.pelnomex.QPP.beans.launch;

import com.pelnomex.QPP.database.bean.products.Voucher;

import java.util.function.Function;

public final class VoucherKeyMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((Voucher) obj).getKey();
    }
}

/*
 * Raw Function that casts its argument to RequestInfo and returns the product from getProduct.
 */
package com.pelnomex.QPP.beans.launch;

import com.pelnomex.QPP.database.bean.market.RequestInfo;

import java.util.function.Function;

public final class RequestProductMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((RequestInfo) obj).getProduct();
    }
}

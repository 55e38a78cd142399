/*
 * Raw Function that casts its argument to ProductKind and returns its getValue result.
 */
package com.pelnomex.QPP.beans.filter;

import com.pelnomex.QPP.enums.ProductKind;

import java.util.function.Function;

public final class ProductKindValueMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ProductKind)obj).getValue();
    }
}

/*
 * Recovers from any error by returning an NftFilter created from an empty list, so a filter still
 * reaches downstream.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.filter.NftFilter;

import java.util.ArrayList;

public final class NftFilterErrorMapper implements Function {

    @Override
    public final Object apply(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        return NftFilter.create(new ArrayList());
    }
}

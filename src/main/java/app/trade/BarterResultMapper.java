/*
 * An RxJava Function whose branch is fixed by mode at construction. In mode 0, source is a
 * BarterInfo and tagType a CheckBarterResult: only products with no pending request are kept, and
 * they are added to that result. In any other mode, source is an SDKAskTradeNotice and tagType a
 * TagType, and the list is parsed into vouchers stored on the notice. Both branches return the
 * object already held in a field, mutated, rather than a new one.
 */
package app.trade;

import android.util.Log;

import com.google.common.collect.Collections2;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagType;

import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BarterResultMapper implements Function<List, Object> {

    public final Serializable tagType;
    public final Object source;
    public final int mode;

    public BarterResultMapper(Object source, Serializable tagType, int mode) {
        this.mode = mode;
        this.source = source;
        this.tagType = tagType;
    }

    @Override
    public Object apply(List result) {
        switch (mode) {
            case 0:
                return invoke((BarterInfo) source, result);
            default:
                return invoke2((SDKAskTradeNotice) source, result);
        }
    }

    private Object invoke(BarterInfo resp, List products) {
        HashMap requestMap = resp.getRequestInfoMaps();
        // Wrapping in a new ArrayList turns Guava's live filtered view into a standalone list
        // before it is handed on.
        products = new ArrayList(Collections2.filter(products, new NoRequestPredicate(requestMap)));
        CheckBarterResult checkResult = (CheckBarterResult) tagType;
        // The result gets its own copy of the filtered list.
        checkResult.addAlreadyCheckProducts(new ArrayList<>(products));
        Log.e("MarketModel", "addAlreadyCheckProducts");
        return checkResult;
    }

    // vouchers
    private Object invoke2(SDKAskTradeNotice notice, List products) {
        List<Voucher> vouchers = Voucher.parse(products, (TagType) tagType);
        notice.setVouchers(vouchers);
        return notice;
    }

}

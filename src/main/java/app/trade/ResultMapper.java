/*
 * Applies one of three result transformations chosen by kind, using a Realm payload fixed at
 * construction.
 */
package app.trade;

import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.functions.Function;
import io.realm.RealmObject;

import java.util.ArrayList;

public final class ResultMapper implements Function {
    public final int kind;
    public final RealmObject payload;

    public ResultMapper(int kind, RealmObject payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object o) {
        switch(this.kind) {
            case 0: {
                User user = (User)o;
                // A user without a last login result gets one created from 0L. The user is then
                // dropped and the payload returned, so the payload must be a ChatRoom.
                if(user.getLastLoginResult() == null) {
                    user.setLastLoginResult(LastLoginResult.create(0L));
                }

                return (ChatRoom)this.payload;
            }
            case 1: {
                CheckBarterResult result = (CheckBarterResult)o;
                // Empty results fail with -60 and too little exchange with -61, checked in that
                // order.
                if(result.isEmpty()) {
                    throw new DexException(-60);
                }

                if(!result.isEnoughExchange()) {
                    throw new DexException(-61);
                }

                // Collections2.filter returns a live view, so it is copied into an ArrayList
                // before being stored on the result.
                ArrayList barterProducts = new ArrayList(com.google.common.collect.Collections2.filter(result.getResults(), new EnoughExchangeFilter(this)));
                result.setBarterProductList(barterProducts);
                return result;
            }
            // Any other kind, such as 2, ignores the input; the payload must be a Product, which
            // is marked LOADED and returned.
            default: {
                RealmObject item = this.payload;
                ((Product)item).setDataState(DataState.LOADED);
                return item;
            }
        }
    }
}

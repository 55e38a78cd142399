/*
 * Serves two roles, one per method. The BiFunction sets the TagsInfo's identify-card fetch flag,
 * saves the TagsInfo and returns the product with details read back from the database. The
 * Function picks its result by type.
 */
package app.trade2;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.fido.FidoRegistrationResponse;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

public final class TagsPrivacyFunction implements BiFunction<Boolean, TagsInfo, Object>,
        Function<Object, Object> {
    public final int type;

    public TagsPrivacyFunction(final int type) {
        this.type = type;
    }

    @Override
    public Object apply(final Boolean flag,
                        final TagsInfo info) throws Exception {
        info.getIdentifyCard().setEnableFetch(flag);
        DataBase.edit().writeOrUpdateTagsInfo(info);
        return DataBase.edit().getProductWithDetails(info.getId());
    }

    @Override
    public Object apply(final Object any) {
        // Type 1 casts the input to FidoRegistrationResponse and returns it, failing with
        // ClassCastException for any other object type; every other type returns a new
        // TradeSearchResult.
        switch (type) {
            case 1: return (FidoRegistrationResponse) any;
            default: return TradeSearchResult.create();
        }
    }
}

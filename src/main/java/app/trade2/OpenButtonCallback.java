/*
 * Completes a product stream once the open-app button code arrives. It maps the response code to
 * an OpenType through findTypeByValue, sets that type on the product's OpenButtonInfo, writes the
 * info to the database, then emits the product and completes the emitter.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.apis.response.item.GetOpenAppButtonNameCodeResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.OpenType;

public final class OpenButtonCallback implements Consumer {

    public OpenButtonCallback(Product product, FlowableEmitter emitter) {
        this.product = product;
        this.emitter = emitter;
    }

    @Override
    public final void accept(final Object r) throws Exception {
        final GetOpenAppButtonNameCodeResponse response = (GetOpenAppButtonNameCodeResponse)r;
        final Product product = this.product;
        final OpenButtonInfo openButtonInfo = product.getOpenButtonInfo();


        final OpenType open_Type =  OpenType.findTypeByValue(response.getOpenAppButtonNameCode());
        openButtonInfo.setType(open_Type);
        // The info is saved before onNext, so any subscriber that reads it from the database after
        // receiving the product finds the new type.
        DataBase.edit().writeOrUpdateOpenButtonInfo(openButtonInfo);

        // In ProductDetailSource this is the second emission of the same product. The first one
        // carried the type loaded from the database.
        emitter.onNext(product);
        emitter.onComplete();
    }

    public final Product product;
    public final FlowableEmitter emitter;

}

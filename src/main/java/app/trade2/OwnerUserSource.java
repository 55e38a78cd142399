/*
 * Serves two unrelated roles depending on what value holds. As a Flowable source, value must be a
 * String: null or empty content emits error -41 through ResultHelper, and otherwise the stored
 * owner's user is emitted once. As a consumer, value must be a ProductPresenter, and each received
 * Product triggers loadProductDetails for its id with false.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.text.TextUtils;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import app.result.ResultHelper;

public final class OwnerUserSource implements Consumer, FlowableOnSubscribe {

    public final Object value;

    public OwnerUserSource(Object value) {
        this.value = value;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        String content = (String) value;
        if (TextUtils.isEmpty(content)) {
            ResultHelper.emitError(-41, emitter);
            return;
        }

        // The string is only checked; it does not change which user is emitted.
        emitter.onNext(DataBase.edit().getOwner().getUser());
        emitter.onComplete();
    }

    @Override
    public void accept(Object o) throws Exception {
        Product product = (Product) o;
        ProductPresenter presenter = (ProductPresenter) value;
        presenter.loadProductDetails(product.getId(), false);
    }
}

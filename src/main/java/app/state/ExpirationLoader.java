package app.state;

import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.database.DataBase;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import org.apache.commons.lang3.ArrayUtils;

public final class ExpirationLoader implements FlowableOnSubscribe<ExpirationResult> {
    public final long[] productIds;

    public ExpirationLoader(long[] productIds) {
        this.productIds = productIds;
    }

    @Override
    public final void subscribe(FlowableEmitter<ExpirationResult> emitter) throws Exception {
        ExpirationResult result = DataBase.edit().getExpirationProductList(ArrayUtils.toObject(productIds));
        // An empty result emits nothing, so subscribers get no result; it still completes, which
        // frees the io worker that subscribeOn holds.
        if (!result.isEmpty()) {
            emitter.onNext(result);
        }
        emitter.onComplete();
    }
}

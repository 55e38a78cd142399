/*
 * As a Flowable source, reads the expiration product list from the database, emits it once and
 * completes. As a mapping function, turns any TagsInfo into a new empty list.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

import java.util.ArrayList;

public final class ExpirationProductFunction implements Function<TagsInfo, ArrayList<Object>>,
        FlowableOnSubscribe {
    @Override
    public void subscribe(final FlowableEmitter emitter) throws Exception {
        // No scheduler is set here, so the read runs on whichever thread subscribes.
        emitter.onNext(DataBase.edit().getExpirationProductList());
        emitter.onComplete();
    }

    @Override
    public ArrayList<Object> apply(final TagsInfo info) throws Exception {
        return new ArrayList<>();
    }
}

/*
 * Pushes pending favorite changes to the server and reports TRUE on the emitter. On subscribe it
 * reads the products whose updates are not done, builds an insert request for each ADD product and
 * a delete request for each REMOVE product, and merges them. Each request carries
 * FavoriteInsertConsumer or FavoriteDeleteConsumer, which marks its product NORMAL on a valid
 * reply. Merged responses go to FavoriteSyncCompleteConsumer, and when nothing is pending the
 * method emits TRUE and completes at once.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListDeleteBody;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListInsertBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.UpdateState;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFromArray;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteSyncSource implements FlowableOnSubscribe<Boolean> {

    @Override
    public final void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception {
        final List<Product> unDoneUpdateProducts = DataBase.edit().getUnDoneUpdateProducts();
        final ArrayList items = new ArrayList<>();

        for (Product product : unDoneUpdateProducts) {
            final UpdateState updateState = product.getUpdateState();

            // Products in any other update state add no request.
            switch (updateState) {
                case ADD: {
                    final Flowable flowable;
                    final Consumer consumer;
                    final FavoriteApi api;

                    {
                        final FavoriteItemListInsertBody body = FavoriteItemListInsertBody.create(product);

                        api = DexRetrofit.asApi(FavoriteApi.class);
                        flowable = api.favoriteItemListInsert(body);
                        consumer = new FavoriteInsertConsumer(product);
                    }

                    final Consumer emptyConsumer = Functions.emptyConsumer();
                    // FlowableDoOnEach takes the consumer as onNext and empty handlers for error,
                    // complete and after-terminate, so the database update runs as each response
                    // passes and the stream itself is unchanged.
                    final Flowable tFlowable = new FlowableDoOnEach(flowable, consumer, emptyConsumer, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);

                    items.add(tFlowable);
                    break;
                }
                case REMOVE: {
                    final Flowable flowable;
                    final Consumer appendFlow;
                    final FavoriteApi api;

                    {
                        final FavoriteItemListDeleteBody body = FavoriteItemListDeleteBody.create(product);

                        api = DexRetrofit.asApi(FavoriteApi.class);
                        flowable = api.favoriteItemListDelete(body);
                        appendFlow = new FavoriteDeleteConsumer(product);
                    }

                    final Consumer emptyConsumer = Functions.emptyConsumer();
                    final Flowable tFlowable = new FlowableDoOnEach(flowable, appendFlow, emptyConsumer, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);

                    items.add(tFlowable);
                    break;
                }
            }
        }

        // Example: two ADD products and one REMOVE product give an array of three request
        // flowables.
        final Flowable[] readyToMerge = (Flowable[]) items.toArray(new Flowable[items.size()]);

        if (readyToMerge.length > 0) {
            final Flowable flowable = readyToMerge.length == 0 ? Flowable.empty()
                    : readyToMerge.length == 1 ? Flowable.just(readyToMerge[0]) : new FlowableFromArray<>(readyToMerge);

            // Max concurrency equals the request count, so all requests are subscribed together
            // rather than queued.
            final int maxConcurrency = readyToMerge.length;
            final int bufferSize = Flowable.bufferSize();
            final Function identityMapper = Functions.identity();
            // flatMap with the identity function flattens the flowable of request flowables into
            // one stream of responses.
            final Flowable flowable1 = flowable.flatMap(identityMapper, false, maxConcurrency, bufferSize);
            final Consumer onCompleteNotify = new FavoriteSyncCompleteConsumer(emitter);
            final Consumer emptyConsumer = Functions.emptyConsumer();

            // Each merged response reaches FavoriteSyncCompleteConsumer, and an error from any
            // request is passed to the outer emitter's onError.
            new FlowableDoOnEach(flowable1, onCompleteNotify, emptyConsumer, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe(emptyConsumer, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    emitter.onError(throwable);
                }
            });
        } else {
            // With no pending ADD or REMOVE product there is nothing to send, so success is
            // reported directly.
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        }
    }

}

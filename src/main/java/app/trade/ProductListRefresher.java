/*
 * Function and consumer with separate jobs. As a function, it takes a Flowable and flat-maps each
 * of its items through ChatRoomNotifier, which is created with this object and the value 2. As a
 * consumer, it ignores its input and starts a favorite sync.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.BackpressureStrategy;

public final class ProductListRefresher implements Consumer, Function {
    public final Object target;

    public ProductListRefresher(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Flowable source = (Flowable) obj;
        ChatRoomNotifier notifier = new ChatRoomNotifier(this, 2);
        int bufferSize = Flowable.bufferSize();
        // Both maxConcurrency and prefetch are set to the default buffer size, and errors are not
        // delayed.
        return source.flatMap(notifier, false, bufferSize, bufferSize);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The sync runs on the computation scheduler and is not tied to the incoming value or to
        // any result handler.
        Flowable.create(new FavoriteSyncSource(), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation()).subscribe();
    }
}

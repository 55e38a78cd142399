package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import app.trade2.ProductLoader;

import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.DataState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

// Shared function/consumer; the type picks the branch that apply runs.
public final class RoomLoader implements Function, Consumer {
    /**
     * Selects the branch in apply: 0 treats the input as a ChatRoom, any other value treats it
     * as a Long user id.
     */
    public final int type;
    public final Object target;

    public RoomLoader(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                {
                    ChatRoom room = (ChatRoom) obj;
                    // The timestamp is taken when the function is applied, not when the flow is
                    // subscribed.
                    long currentTimeMillis = System.currentTimeMillis();
                    Flowable create = Flowable.create(new ChatRoomReadEmitter(room, currentTimeMillis), BackpressureStrategy.BUFFER);
                    MultiTaskSource fallback = new MultiTaskSource(room, 0);
                    // Errors from the room source are replaced by the room itself, so
                    // this flow does not end in an error.
                    return new FlowableOnErrorReturn<>(create, fallback);
                }
            default:
                {
                    // Unboxing needs a non-null Long; a null input throws here.
                    long userId = (Long) obj;
                    Flowable userFlow = ProductLoader.fetchUser(userId);
                    ChatRoomOptionMapper mapper = new ChatRoomOptionMapper(this, 1);
                    return new FlowableMap<>(userFlow, mapper);
                }
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        Product product = (Product) obj;
        // The product is marked PRE_LOAD before it reaches the target, which must be a
        // SimpleSubscriber when this is used as a consumer.
        product.setDataState(DataState.PRE_LOAD);
        ((SimpleSubscriber) this.target).onNext(product);
    }
}

/*
 * Maps each message to a flowable that sends it through MessageSendSource with buffered
 * backpressure.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.chat.Message;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class MessageObservableMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        Message message = (Message)o;
        Flowable created = Flowable.create(new MessageSendSource(message), BackpressureStrategy.BUFFER);
        // Any send error is replaced by TradeMessageMapper's value for the message, so the inner
        // flowable completes instead of failing.
        return new FlowableOnErrorReturn(created, new TradeMessageMapper(message, 0));
    }
}

/*
 * Turns each message into a buffered flowable driven by TransactionResultMapper. If that flowable
 * fails, MessageOrTradeMapper turns the error into a value, so the outer chain carries on.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.chat.Message;

import io.reactivex.BackpressureStrategy;

public final class SendMessageMapper implements Function<Message, Object> {

    public SendMessageMapper() {
    }

    @Override
    public Object apply(Message message) throws Exception {
        Flowable source = Flowable.create(new TransactionResultMapper(message, 0), BackpressureStrategy.BUFFER);
        return source.onErrorReturn(new MessageOrTradeMapper(message, 0));
    }
}

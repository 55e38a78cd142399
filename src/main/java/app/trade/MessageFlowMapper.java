/*
 * Maps each Message to a Flowable created from a MessageSendSource with BUFFER backpressure.
 * Errors from that source are replaced by a value from TradeMessageMapper(message, 0) instead of
 * ending the stream. As an error Consumer, this class rethrows any Throwable as
 * DefineMsgException(-48).
 */
package app.trade;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.exceptions.DefineMsgException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MessageFlowMapper implements Function<Message, Flowable<Message>>, Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        throw new DefineMsgException(-48);
    }

    @Override
    public Flowable<Message> apply(Message message) throws Exception {
        return Flowable
                .create(new MessageSendSource(message), BackpressureStrategy.BUFFER)
                .onErrorReturn(new TradeMessageMapper(message, 0));
    }

}

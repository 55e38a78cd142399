/*
 * Lets one object act either as a Flowable source or as a flatMap function.
 * TransactionSyncer.queryTransactions uses the function form with kind 2 and itself as source, so
 * each transaction query response either becomes a stream mapped by MessageOrTradeMapper or fails.
 * The source and kind passed to the constructor must fit the form in use, since each path casts
 * source.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.trade.QuerySafeTradeResponse;
import com.pelnomex.QPP.apis.response.transactions.QueryTransactionsResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.List;

/**
 * Two roles: subscribe marks a Message deleted and emits it; apply maps a query response by kind.
 */
public final class TransactionResultMapper implements FlowableOnSubscribe, Function {

    /**
     * Its type depends on use: a Message for subscribe, a SyncPresenter for kind 1, and a
     * TransactionSyncer for any other kind.
     */
    public final Object source;

    /**
     * Selects the apply branch: 1 for safe-trade responses, any other value for transaction
     * responses.
     */
    public final int kind;

    public TransactionResultMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void subscribe(FlowableEmitter e) throws Exception {
        Message message = (Message) source;
        message.setState(MsgState.DELETE_BY_SENDER);
        // The state is written to the database before onNext, so subscribers receive a message
        // already stored as DELETE_BY_SENDER.
        DataBase.edit().writeOrUpdateMessage(message);
        e.onNext(message);
        // Emits exactly one item and then completes.
        e.onComplete();
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                QuerySafeTradeResponse response = (QuerySafeTradeResponse) o;
                UnknownResult unknownResult = response.getUnknownResult();
                Trade trade = Trade.create(response.getRetrievalData());
                Flowable create = ((SyncPresenter) source).observeUnknownResult(unknownResult);
                // Passes kind, which is 1 here, to MessageOrTradeMapper along with the Trade built
                // from the retrieval data.
                return new FlowableMap<>(create, new MessageOrTradeMapper(trade, kind));
            }
            case 2:
            default: {
                QueryTransactionsResponse response = (QueryTransactionsResponse) o;
                if (response.isValidate()) {
                    UnknownResult unknownResult = response.getUnknownResult();
                    List<Receipt> list = Receipt.create(response.getTransactions());
                    Flowable create = ((TransactionSyncer) source).observeUnknownResult(unknownResult);
                    // ThrowDexErrorConsumer sees any error from the UnknownResult stream or the
                    // receipt mapping; the literal 2 is used even when this branch is reached by
                    // another kind value.
                    return new FlowableMap<>(create, new MessageOrTradeMapper(list, 2))
                            .doOnError(new ThrowDexErrorConsumer());
                } else {
                    // An invalid response becomes an error Flowable with code -30 rather than a
                    // thrown exception, so it reaches the outer flatMap through onError.
                    return Flowable.error(new DexException(-30));
                }
            }
        }
    }
}

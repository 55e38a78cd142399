/*
 * Turns a receiver list response into a new Flowable. It rejects invalid responses, builds trades
 * from the retrieval data, and maps the presenter's stream for the response's unknown result
 * through IdentifyCardQrCodeMapper, in mode 1, with those trades.
 */
package app.trade;

import io.reactivex.Flowable;

import com.pelnomex.QPP.apis.response.trade.QueryReceiverListResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.ApiException;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.List;

public final class QueryReceiverListMapper implements Function {
    public final SyncPresenter presenter;

    public QueryReceiverListMapper(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        QueryReceiverListResponse receiverListResponse = (QueryReceiverListResponse) o;
        if (!receiverListResponse.isValidate()) {
            // An invalid response ends the stream here with an ApiException; no list is built.
            throw new ApiException(ApiException.ErrorCode.elasticsearch錯誤);
        }
        UnknownResult unknownResult = receiverListResponse.getUnknownResult();
        List<Trade> trades = Trade.create(receiverListResponse.getRetrievalDatas());
        Flowable unknown = this.presenter.observeUnknownResult(unknownResult);
        Function mapper = new IdentifyCardQrCodeMapper(trades, 1);
        // The returned value is itself a Flowable, so this mapper belongs in a flatMap-style
        // operator, not a plain map.
        return new FlowableMap<>(unknown, mapper);
    }
}

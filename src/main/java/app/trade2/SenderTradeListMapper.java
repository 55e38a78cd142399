/*
 * Turns a valid sender trade-list response into a Flowable. The response's retrieval data become
 * Trade objects, and its UnknownResult is resolved through the presenter's fetchUnknownResult.
 * ReceiptNftHandler maps each value that stream emits, together with the trade list and the value
 * 2. A response that fails isValidate throws ApiException.
 */
package app.trade2;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.trade.QuerySenderListResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.ApiException;

import io.reactivex.internal.operators.flowable.FlowableCreate;


import java.util.List;

public final class SenderTradeListMapper implements Function {

    public final ProductPresenter memberModel;

    public SenderTradeListMapper(ProductPresenter memberModel) {
        this.memberModel = memberModel;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        QuerySenderListResponse response = (QuerySenderListResponse) o;
        if (response.isValidate()) {
            UnknownResult unknownResult = response.getUnknownResult();
            // The trades are built before the fetch starts, so the handler always works on this
            // one list whenever the inner stream emits.
            List<Trade> tradeList = Trade.create(response.getRetrievalDatas());
            Flowable flowable = memberModel.fetchUnknownResult(unknownResult);
            return new FlowableMap<>(flowable, new ReceiptNftHandler(tradeList, 2));
        }
        throw new ApiException(ApiException.ErrorCode.查無資料);
    }
}

/*
 * Builds the follow-up stream for the barter trade identified by serialNum, in one of two roles
 * set by kind. Kind 0 takes the server's update-timestamp response and picks either the stored
 * BarterInfo or a fresh market-trade query. It then passes the result, with any stored
 * UnknownResult, to BarterUnknownResultMapper. Any other kind takes a receipt ID, queries
 * transactions through the presenter, falls back to the locally stored receipt if that query
 * fails, and maps the outcome with ReceiptQueryMapper.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.QueryMarketTradeBody;
import com.pelnomex.QPP.apis.request.transactions.QueryTransactionsBody;
import com.pelnomex.QPP.apis.response.market.QueryMarketTradeUpdateTimestampResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.transactions.Receipt;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class MarketTradeQueryMapper implements Function {
    /**
     * 0 selects the barter-info path; any other value selects the receipt path, which expects a
     * Long input.
     */
    public final int kind;
    public final BarterPresenter presenter;
    public final long serialNum;

    public MarketTradeQueryMapper(BarterPresenter barterPresenter, long serialNum, int kind) {
        this.kind = kind;
        this.presenter = barterPresenter;
        this.serialNum = serialNum;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                QueryMarketTradeUpdateTimestampResponse response = (QueryMarketTradeUpdateTimestampResponse) obj;
                DataBaseManager manager = DataBase.edit();
                long serialNum = this.serialNum;
                BarterInfo barterInfo = manager.getBarterInfoBySerialNum(serialNum);
                Flowable source;
                // Use the stored barter info unless the server has a newer version
                if (barterInfo != null && !barterInfo.isNeedUpdate(response.getUpdateTimestamp())) {
                    source = Flowable.just(barterInfo);
                } else {
                    Flowable queryMarketTrade = DexRetrofit.asApi(MarketApi.class).queryMarketTrade(QueryMarketTradeBody.create(serialNum));
                    MarketTradeMapper marketResponseMapper = new MarketTradeMapper(0);
                    // MarketTradeMapper runs on each query response; because delayErrors is false,
                    // an error ends the stream at once.
                    source = queryMarketTrade.flatMap(marketResponseMapper, false, Flowable.bufferSize(), Flowable.bufferSize());
                }
                // This lookup runs now, during apply, and uses the barterInfo read above, which is
                // null when nothing was stored.
                UnknownResult unknownResult = DataBase.edit().getUnknownResultByBarterInfo(barterInfo);
                BarterUnknownResultMapper unknownResultMapper = new BarterUnknownResultMapper(this, unknownResult);
                return source.flatMap(unknownResultMapper, false, Flowable.bufferSize(), Flowable.bufferSize());
            }
            default: {
                Long receiptId = (Long) obj;
                // The receipt is read before the query runs, so the fallback uses the copy stored
                // at this moment.
                Receipt receipt = DataBase.edit().getReceipt(receiptId);
                long serialNum = this.serialNum;
                QueryTransactionsBody body = QueryTransactionsBody.create(ServerHelper.getInstance().getUid(), serialNum, serialNum);
                Flowable transactions = this.presenter.queryTransactions(body);
                ReceiptNotFoundMapper receiptNotFoundMapper = new ReceiptNotFoundMapper(receipt);
                // If the transaction query fails, the stored receipt is used instead. With no
                // stored receipt, the failure becomes an ApiException. ReceiptQueryMapper receives
                // either result.
                Flowable fallback = new FlowableOnErrorReturn<>(transactions, receiptNotFoundMapper);
                ReceiptQueryMapper receiptListMapper = new ReceiptQueryMapper(this);
                return new FlowableMap<>(fallback, receiptListMapper);
            }
        }
    }
}

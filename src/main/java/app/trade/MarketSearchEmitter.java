/*
 * Runs one market search from a cached query and emits the parsed barters once. The cache's type
 * picks the product or NFT list call, and responses feed the shared trade list and the presenter's
 * unknown-result check. When that chain completes, the collected trades are parsed, written to the
 * database and emitted as one list. Any error is forwarded to the emitter by
 * MarketSearchErrorHandler.
 */
package app.trade;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.QueryMarketListBody;
import com.pelnomex.QPP.apis.response.market.QueryMarketListResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public final class MarketSearchEmitter implements FlowableOnSubscribe<List<BarterInfo>> {
    public final SearchMarketCache cache;
    public final ArrayList trades;
    public final BarterPresenter service;
    public MarketSearchEmitter(BarterPresenter service, SearchMarketCache cache, ArrayList trades) {
        this.service = service;
        this.cache = cache;
        this.trades = trades;
    }

    @Override
    public void subscribe(final FlowableEmitter<List<BarterInfo>> emitter) throws Exception {
        QueryMarketListBody body = QueryMarketListBody.create(cache);
        // Stays null for any cache type other than PRODUCT or NFT; in that case nothing is
        // subscribed and the emitter is never signalled.
        Flowable<QueryMarketListResponse> flow = null;
        switch (cache.getType()) {
            case PRODUCT:{
                flow = DexRetrofit.asApi(MarketApi.class).queryMarketList(body);
                break;
            }
            case NFT:{
                flow = DexRetrofit.asApi(MarketApi.class).queryMarketNftList(body);
                break;
            }
        }
        if (null != flow) {
            Function<QueryMarketListResponse, Flowable<?>> responseMapper = new Function<QueryMarketListResponse, Flowable<?>>() {
                @Override
                public Flowable<?> apply(QueryMarketListResponse queryMarketListResponse) throws Exception {
                    // Trades are added only for a valid response. An invalid one adds nothing
                    // and ends the search with the server's error.
                    if (queryMarketListResponse.isValidate()) {
                        trades.addAll(queryMarketListResponse.getMarketTrades());
                        UnknownResult unknownResult = queryMarketListResponse.getUnknownResult();
                        return service.observeUnknownResult(unknownResult);
                    }
                    return Flowable.error(queryMarketListResponse.getApiException());
                }
            };
            boolean isDelayError = false;
            // With isDelayError false, the first error from either the list call or an
            // unknown-result stream cancels the rest at once.
            Flowable<?> unknownResultFlowable = flow.flatMap(responseMapper, isDelayError, Flowable.bufferSize(), Flowable.bufferSize());
            Action action = new Action() {
                @Override
                public void run() throws Exception {
                    // Runs only on completion, after every response's trades have been added, so
                    // the parse sees all of them together with anything the list held before.
                    List<BarterInfo> barterInfoList = BarterInfo.parse(trades);
                    DataBase.edit().writeOrUpdateBarterInfoList(barterInfoList);
                    emitter.onNext(barterInfoList);
                    emitter.onComplete();
                }
            };
            Flowable<?> resultFlowable = unknownResultFlowable.doOnComplete(action);
            Consumer<Throwable> consumer = new MarketSearchErrorHandler(emitter);
            // Items from the unknown-result stream are dropped; only completion and errors matter
            // here.
            resultFlowable.subscribe(Functions.emptyConsumer(), consumer);
        }
    }
}

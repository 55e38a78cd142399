/*
 * Runs a market search described by a SearchMarketCache and emits the resulting BarterInfo list
 * once. The search type picks the request chain. Each valid response appends its trades to the
 * shared trades list and has its unknown result resolved through the owning BarterPresenter. When
 * the whole chain completes, the collected trades are parsed, written to the database and emitted.
 * An invalid response or any other failure reaches the emitter through SearchErrorConsumer.
 */
package app.trade;

import io.reactivex.functions.Action;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.QueryMarketListByItemBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketListByNftBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketMultiTradeBody;
import com.pelnomex.QPP.apis.response.market.MarketListResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketListByNFTResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.List;

public final class MarketSearchSource implements FlowableOnSubscribe<List<BarterInfo>> {

    public final BarterPresenter owner;
    public final SearchMarketCache query;
    /**
     * Filled by every response of a subscription and read when it completes. It is never cleared
     * here, so any entries already in the list are parsed and saved as well.
     */
    public final ArrayList trades;

    public MarketSearchSource(BarterPresenter barterPresenter, SearchMarketCache searchMarketCache, ArrayList arrayList) {
        owner = barterPresenter;
        query = searchMarketCache;
        trades = arrayList;
    }

    @Override
    public final void subscribe(final FlowableEmitter<List<BarterInfo>> emitter) throws Exception {
        Flowable apiResponseFlowable = null;
        SearchMarketCache cache = query;

        // Example: an NFT search with start 0 first asks searchMarketNft for market heights and
        // stores them in the cache, then queries trades by those heights. With start above 0, only
        // the multi-trade query is sent, built from the cache's heights. A PRODUCT search sends
        // one list-by-item query.
        switch (cache.getType()) {
            case NFT:
                if (cache.getStart() > 0) {
                    final QueryMarketMultiTradeBody body = QueryMarketMultiTradeBody.create(
                            cache.getMarketHeightsByConditions(),
                            cache.getSort()
                    );
                    final MarketApi api = DexRetrofit.asApi(MarketApi.class);

                    apiResponseFlowable = api.queryMultiMarketTrade(body);
                } else {
                    final QueryMarketListByNftBody body = QueryMarketListByNftBody.create(cache);
                    final MarketApi api = DexRetrofit.asApi(MarketApi.class);
                    final Flowable<QueryMarketListByNFTResponse> responseFlowable = api.searchMarketNft(body);
                    final Function mapper = new Function() {

                        @Override
                        public final Object apply(Object arg) throws Exception {
                            QueryMarketListByNFTResponse response = (QueryMarketListByNFTResponse) arg;
                            // The cache is updated first, and the follow-up body is then built
                            // from the cache's heights and sort.
                            query.setMarketHeights(response.getMarketHeights());

                            final MarketApi api = DexRetrofit.asApi(MarketApi.class);
                            final QueryMarketMultiTradeBody body = QueryMarketMultiTradeBody.create(
                                    query.getMarketHeightsByConditions(),
                                    query.getSort()
                            );

                            return api.queryMultiMarketTrade(body);
                        }

                    };
                    final int bufferSize = Flowable.bufferSize();

                    apiResponseFlowable = responseFlowable.flatMap(mapper, false, bufferSize, bufferSize);
                }
                break;
            case PRODUCT:
                final QueryMarketListByItemBody body = QueryMarketListByItemBody.create(cache);
                final MarketApi api = DexRetrofit.asApi(MarketApi.class);

                apiResponseFlowable = api.queryMarketListByItem(body);
                break;
            default:
                break;
        }

        // Any other search type sets no request, so subscribe throws DexException(-1).
        if (apiResponseFlowable == null) {
            throw new DexException(-1);
        }

        final Function mapper = new Function() {

            @Override
            public final Object apply(Object arg) throws Exception {
                final MarketListResponse response = (MarketListResponse) arg;
                final boolean validate = response.isValidate();

                // An invalid response adds no trades and ends the search with the server's error. A
                // valid one appends its trades, then its unknown result is resolved through the owner.
                if (!validate) {
                    return Flowable.error(response.getApiException());
                } else {
                    trades.addAll(response.getMarketTrades());

                    final UnknownResult unknownResult = response.getUnknownResult();

                    // The returned flowable is merged into the chain, so completion waits until
                    // the unknown result has been fetched.
                    return owner.fetchUnknownResult(unknownResult);
                }
            }

        };
        final int bufferSize = Flowable.bufferSize();
        final Flowable asd = apiResponseFlowable.flatMap(mapper, false, bufferSize, bufferSize);
        final Action action = new Action() {

            @Override
            public final void run() throws Exception {
                // This runs only when the whole chain completes, so the list holds the trades of
                // every response and is parsed and written once, before it is emitted.
                final List<BarterInfo> barterInfoList = BarterInfo.parse(trades);

                DataBase.edit().writeOrUpdateBarterInfoList(barterInfoList);

                emitter.onNext(barterInfoList);
                emitter.onComplete();
            }

        };

        // The empty consumer drops next items because the data travels through trades. The
        // disposable is handed to the emitter, so cancelling downstream disposes the request
        // chain.
        emitter.setDisposable(asd.doOnComplete(action).subscribe(Functions.emptyConsumer(), new SearchErrorConsumer(emitter)));
    }

}

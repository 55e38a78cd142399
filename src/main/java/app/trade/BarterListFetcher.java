/*
 * On subscription, loads the guess-you-like market list for one barter, picking the NFT or regular
 * endpoint from barter.isNft(), and collects the trades of each valid response into the shared
 * results list. A valid response adds its trades and is then replaced by owner.fetchUnknownResult
 * for its unknown result; an invalid one passes through unchanged. When the whole chain completes,
 * the collected raw trades are parsed into BarterInfo objects, written to the database and emitted
 * once, then the emitter completes. Errors reach the emitter through ErrorEmitter.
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
import com.pelnomex.QPP.apis.request.market.QueryGuessYouLikeMarketListBody;
import com.pelnomex.QPP.apis.response.market.MarketListResponse;
import com.pelnomex.QPP.apis.response.market.QueryGuessYouLikeMarketListResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;


import java.util.ArrayList;
import java.util.List;

public final class BarterListFetcher implements FlowableOnSubscribe<List<BarterInfo>> {
    public final BarterInfo barter;
    public final BarterPresenter owner;
    /**
     * Raw trades gathered by the inner mapper; the caller supplies the list and it is parsed only
     * on completion, so anything it already held is parsed along with the new trades.
     */
    public final ArrayList results;

    public BarterListFetcher(BarterPresenter owner, BarterInfo barter, ArrayList results) {
        this.owner = owner;
        this.barter = barter;
        this.results = results;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<BarterInfo>> emitter) throws Exception {
        Flowable<QueryGuessYouLikeMarketListResponse> listFlowable;
        QueryGuessYouLikeMarketListBody requestBody = QueryGuessYouLikeMarketListBody.create(barter);
        if (!barter.isNft()) {
            listFlowable = DexRetrofit.asApi(MarketApi.class).queryGuessYouLikeMarketList(requestBody);
        } else {
            listFlowable = DexRetrofit.asApi(MarketApi.class).queryGuessYouLikeMarketNftList(requestBody);
        }
        // If the API yields null, no request is made and the emitter receives no signal at all.
        if (listFlowable != null) {
            // Typed on the base MarketListResponse, so responses from both endpoints go through
            // the same mapper.
            listFlowable.flatMap(new Function<MarketListResponse, Flowable<?>>() {
                @Override
                public Flowable<?> apply(MarketListResponse response) throws Exception {
                    if (response.isValidate()) {
                        results.addAll(response.getMarketTrades());
                        UnknownResult unknownResult = response.getUnknownResult();
                        // The follow-up Flowable takes this response's place in the stream; its
                        // items are dropped by the empty consumer, so only its completion and
                        // errors matter.
                        return owner.fetchUnknownResult(unknownResult);
                    }
                    return Flowable.just(response);
                }
            }, false, Flowable.bufferSize(), Flowable.bufferSize())
                    .doOnComplete(new Action() {
                        @Override
                        public final void run() throws Exception {
                            List<BarterInfo> barterInfos = BarterInfo.parse(results);
                            // The database write finishes before onNext, so it is already done
                            // when downstream receives the list.
                            DataBase.edit().writeOrUpdateBarterInfoList(barterInfos);
                            emitter.onNext(barterInfos);
                            emitter.onComplete();
                        }
                    })
                    .subscribe(Functions.emptyConsumer(), new ErrorEmitter(emitter));
        }
    }

}

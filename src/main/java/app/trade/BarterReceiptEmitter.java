/*
 * Fetches barter NFT transactions for a search request, collects them into a caller-supplied list,
 * and on completion converts, persists and emits them as one list. Each response is checked, its
 * transactions appended, and its unknown result resolved through the presenter. The stored list
 * goes out only after every inner flowable completes. Errors from any step reach the outer emitter
 * through ErrorForwarder.
 */
package app.trade;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.QueryNftTransactionsBody;
import com.pelnomex.QPP.apis.response.market.QueryNftTransactionsResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class BarterReceiptEmitter implements FlowableOnSubscribe<List<BarterReceipt>> {
    public final BarterPresenter owner;
    public final SearchBarterReceiptCache request;
    /**
     * Raw transactions appended by each response; the list is supplied by the caller and mutated
     * in place.
     */
    public final ArrayList receipts;

    public BarterReceiptEmitter(BarterPresenter owner, SearchBarterReceiptCache request, ArrayList receipts) {
        super();
        this.owner = owner;
        this.request = request;
        this.receipts = receipts;
    }

    @Override
    public final void subscribe(final FlowableEmitter<List<BarterReceipt>> emitter) throws Exception {
        Flowable<QueryNftTransactionsResponse> responses = DexRetrofit.asApi(MarketApi.class).queryNftTransactions(QueryNftTransactionsBody.create(this.request));
        responses.flatMap(new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                QueryNftTransactionsResponse response = (QueryNftTransactionsResponse)o;
                // An invalid response ends the whole chain with DexException(-30) instead of
                // adding anything.
                if(!response.isValidate()) {
                    return Flowable.error(new DexException(-30));
                }

                BarterReceiptEmitter.this.receipts.addAll(response.getTransactions());
                UnknownResult unknownResult = response.getUnknownResult();
                // Items from fetchUnknownResult are discarded by the empty consumer; only its
                // completion and errors matter here.
                return BarterReceiptEmitter.this.owner.fetchUnknownResult(unknownResult);
            }
        }, false, Flowable.bufferSize(), Flowable.bufferSize()).subscribeOn(Schedulers.computation()).doOnComplete(new Action() {
            @Override
            public final void run() throws Exception {
                // Runs once after all inner flowables complete, so the conversion sees every
                // appended transaction.
                List<BarterReceipt> list = BarterReceipt.create(BarterReceiptEmitter.this.receipts);
                DataBase.edit().writeOrUpdateBarterReceipts(list);
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribe(Functions.emptyConsumer(), new ErrorForwarder(emitter));
    }
}

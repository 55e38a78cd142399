/*
 * Drives one transaction sync step for a TransactionInfo. When no sync is needed, heights listed
 * as disappeared are grouped into ranges and refetched in the background, and the info is returned
 * marked FINISH. Otherwise a window of heights below the current height is queried and handed to
 * TransactionSyncFunction.
 */
package app.trade;

import android.util.Log;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.TransactionApi;
import com.pelnomex.QPP.apis.request.transactions.QueryTransactionsBody;
import com.pelnomex.QPP.beans.NumberRange;
import com.pelnomex.QPP.beans.TransactionProcess;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.SyncStatus;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class TransactionSyncStepMapper implements Function {
    public final TransactionSyncer owner;
    public final TransactionProcess process;

    public TransactionSyncStepMapper(TransactionSyncer owner, TransactionProcess process) {
        super();
        this.owner = owner;
        this.process = process;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        TransactionInfo info = (TransactionInfo)o;
        if(!info.isNeedSync()) {
            List<Long> disappears = info.getDisappears();
            List requests = new ArrayList();
            if(disappears != null && disappears.size() > 0) {
                Pattern pattern = NumberFormatUtils.GROUPED_NUMBER_PATTERN;
                List ranges = new ArrayList();
                NumberRange range = null;
                // Group consecutive heights into ranges
                for(Long height : disappears) {
                    long value = height;
                    // A new range starts when there is none yet or isContinuous rejects the
                    // height. If it accepts 6 and 7 after 5 but not 10, then [5, 6, 7, 10] yields
                    // ranges 5..7 and 10..10.
                    if(range == null || !range.isContinuous(value)) {
                        range = new NumberRange();
                        ranges.add(range);
                    }

                    range.add(value);
                }

                Iterator iterator = ranges.iterator();
                while(iterator.hasNext()) {
                    NumberRange item = (NumberRange)iterator.next();
                    long min = item.getMin();
                    long max = item.getMax();
                    QueryTransactionsBody body = QueryTransactionsBody.create(info.getUid(), min, max);
                    // One query per range, spanning its min and max heights.
                    requests.add(this.owner.queryTransactions(body));
                    Log.e("TransactionBookModel", " 第 " + (ranges.indexOf(item) + 1) + " 批次有以下歷程需要取回 " + item.toString());
                }

                // The requests run on the computation scheduler without being awaited; errors pass
                // to TransactionSyncErrorLogger and are then discarded by the empty consumer.
                new FlowableFromIterable(requests).flatMap(Functions.identity(), false, Flowable.bufferSize(), Flowable.bufferSize()).doOnComplete(new TransactionSyncCompleteLogger()).doOnError(new TransactionSyncErrorLogger()).subscribeOn(Schedulers.computation()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            }

            // FINISH is set and the info returned at once, whether or not the background requests
            // succeed.
            info.setSyncStatus(SyncStatus.FINISH);
            return Flowable.just(info);
        }

        // Example: height 1000, lastSynHeight 200 and lastDeleteHeight 0 give offset 400, from
        // max(1, 600) = 600 and to 800.
        long offset = info.getLastSynHeight() + 200;
        // from never drops to or below lastDeleteHeight, and to always equals height minus
        // lastSynHeight.
        long from = Math.max(info.getLastDeleteHeight() + 1, info.getHeight() - offset);
        long to = info.getHeight() - offset + 200;
        QueryTransactionsBody body = QueryTransactionsBody.create(info.getUid(), from, to);
        return DexRetrofit.asApi(TransactionApi.class).queryTransactions(body).flatMap(new TransactionSyncFunction(this, info, body), false, Flowable.bufferSize(), Flowable.bufferSize());
    }
}

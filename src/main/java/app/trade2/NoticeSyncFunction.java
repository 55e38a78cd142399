/*
 * Decides whether notification data must be fetched again. Info that is already synced passes
 * through unless forceSync is set. Otherwise it queries notices for one product or for all, then
 * feeds the response through NoticeResponseHandler and then NotificationSyncer, which receives
 * this function and the original info. The result is delayed by timeout milliseconds and retried
 * on error up to retryCount times.
 */
package app.trade2;

import java.util.concurrent.TimeUnit;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.NoticeApi;
import com.pelnomex.QPP.apis.request.notice.NoticeSelectBody;
import com.pelnomex.QPP.apis.request.notice.SpecificNoticeSelectBody;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

import app.trade.SyncPresenter;

public final class NoticeSyncFunction implements Function {
    public final long productId;
    public final SyncPresenter presenter;
    public final long timeout;
    public final int retryCount;
    public final boolean forceSync;

    public NoticeSyncFunction(SyncPresenter syncPresenter, boolean forceSync, long productId, long timeout, int retryCount) {
        this.presenter = syncPresenter;
        this.forceSync = forceSync;
        this.productId = productId;
        this.timeout = timeout;
        this.retryCount = retryCount;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        NotificationInfo notificationInfo = (NotificationInfo) obj;
        if (notificationInfo.isSynced() && !this.forceSync) {
            return Flowable.just(notificationInfo);
        }
        long productId = this.productId;
        // Logs the product id under the CommonModel tag when a sync starts.
        Log.e("CommonModel", "指定物品 " + productId + " 通知開始同步");
        Flowable createResponse = null;
        // A positive productId selects the product-specific query; 0 or a negative value uses the
        // general notice query.
        if (productId > 0) {
            createResponse = DexRetrofit.asApi(NoticeApi.class).selectSpecificNotice(SpecificNoticeSelectBody.create(productId));
        } else {
            createResponse = DexRetrofit.asApi(NoticeApi.class).selectNotice(NoticeSelectBody.create());
        }
        // retry resubscribes to the whole chain, including the network call, so a retryCount of 2
        // allows up to three requests. delay shifts items and completion by timeout, but with
        // RxJava's default delay an error passes through without waiting.
        return createResponse
                .subscribeOn(Schedulers.computation())
                .flatMap(new NoticeResponseHandler(this.presenter), false, Flowable.bufferSize(), Flowable.bufferSize())
                .flatMap(new NotificationSyncer(this, notificationInfo), false, Flowable.bufferSize(), Flowable.bufferSize())
                .delay(timeout, TimeUnit.MILLISECONDS).retry(retryCount);
    }
}

package app.trade2;

import android.util.Log;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.NoticeApi;
import com.pelnomex.QPP.apis.request.notice.NoticeSelectBody;
import com.pelnomex.QPP.apis.request.notice.SpecificNoticeSelectBody;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

import app.trade.SyncPresenter;

/**
 * Syncs notifications either for one product or for all products.
 */
public final class NoticeSyncFunction implements gb.o_2 {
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
    public final Object apply_2(Object obj) throws Exception {
        NotificationInfo notificationInfo = (NotificationInfo) obj;
        // Info that is already synced is returned without any request unless forceSync is set.
        if (notificationInfo.isSynced() && !this.forceSync) {
            return db.e_2.h(notificationInfo);
        }
        long productId = this.productId;
        Log.e("CommonModel", "指定物品 " + productId + " 通知開始同步");
        db.e_2 createResponse = null;
        // A positive productId selects the product-specific query. Zero or a negative id queries
        // all notices.
        if (productId > 0) {
            createResponse = DexRetrofit.asApi(NoticeApi.class).selectSpecificNotice(SpecificNoticeSelectBody.create(productId));
        } else {
            createResponse = DexRetrofit.asApi(NoticeApi.class).selectNotice(NoticeSelectBody.create());
        }
        // The presenter handles the response before NotificationSyncer updates the same
        // notificationInfo.
        return createResponse
                .o(lb.a_2.b)
                .f(new NoticeResponseHandler(this.presenter), false, db.e_2.a_5, db.e_2.a_5)
                .f(new NotificationSyncer(this, notificationInfo), false, db.e_2.a_5, db.e_2.a_5)
                .b(timeout).k(retryCount);
    }
}

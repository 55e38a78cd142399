/*
 * Receives the stream of TransactionInfo updates for the checkTransactionAndSync request and
 * reports each one to the owning presenter's view when it implements ServiceCallbacks. A failure
 * forwards the DexException to the view through onDexError21. Both failure and completion remove
 * the disposable registered under the same tag string that is passed to the superclass here.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class TransactionSyncSubscriber extends SimpleSubscriber {
    public final BasePresenter2 owner;

    public TransactionSyncSubscriber(BasePresenter2 listener) {
        super("checkTransactionAndSync");
        this.owner = listener;
    }

    @Override
    public void onSuccess(Object result) {
        onSyncTransactionProgress(owner, (TransactionInfo) result);
    }

    @Override
    public void onFailure(DexException e) {
        onSyncTransactionFailed(owner, e);
    }

    @Override
    public void onComplete() {
        // The superclass completion runs first, and only then is the tag's disposable removed.
        super.onComplete();
        onSyncTransactionCompleted();
    }

    private void onSyncTransactionProgress(BasePresenter2 presenter, TransactionInfo info) {
        // Neither handler in this class calls hideViewLoading; progress is reported only through
        // the view callbacks below.
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            // Only the two SYNCING states report progress. FINISH tells the view the sync is done
            // unless hasDisappear, PRE_VIEW passes the whole info, and other states are ignored.
            switch (info.getSyncStatus()) {
                case SYNCING_ENOUGH_DATA:
                case SYNCING:
                    ((ServiceCallbacks) view).onStringReceived2(info.getProgress());
                    break;
                case FINISH:
                    if (!info.hasDisappear()) {
                        ((ServiceCallbacks) view).onNoResults();
                    }
                    break;
                case PRE_VIEW:
                    ((ServiceCallbacks) view).onTransactionInfo(info);
                    break;
                default:
                    break;
            }
        }
    }

    private void onSyncTransactionFailed(BasePresenter2 presenter, DexException e) {
        // The disposable is removed by the same tag string given to super, so that tag must be
        // kept in step if either one changes.
        DexRetrofit.removeDisposable("checkTransactionAndSync");
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError21(e);
        }
    }

    private void onSyncTransactionCompleted() {
        DexRetrofit.removeDisposable("checkTransactionAndSync");
    }

}

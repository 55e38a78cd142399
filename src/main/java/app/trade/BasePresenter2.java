/*
 * Abstract base for presenters built on SocketListener. It holds a LoadingListener view and turns
 * presenter events into calls on the optional interfaces (StateListener, SessionCallbacks) that
 * the view may also implement. It also offers static helpers that run work on the Android main
 * thread or the RxJava io scheduler, or through a computation-to-main Flowable.
 */
package app.trade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.raltarex.retrofit.DisposableSubscriber;
import com.pelnomex.QPP.connection.sockets.SocketListener;

import app.billing.LoadingListener;
import app.billing.StateListener;
import app.listener.SessionCallbacks;
import storage.AppContextHolder;
import common.NetworkUtils;

import io.reactivex.BackpressureStrategy;

import java.util.concurrent.TimeUnit;

public abstract class BasePresenter2<Listener> extends SocketListener {

    /**
     * The helpers below check this field's type before calling, so a view lacking an interface is
     * skipped rather than failing; ensureNetworkAvailable is the exception.
     */
    public LoadingListener view;

    public static void runOnMainThread(Runnable runnable) {
        AndroidSchedulers.mainThread().createWorker().schedule(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static void runInBackground(Runnable runnable) {
        Schedulers.io().scheduleDirect(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    /**
     * Work in source runs on the computation scheduler and results arrive on the main thread; with
     * a null subscriber the Flowable is subscribed with no handlers.
     */
    public static void subscribeInBackground(FlowableOnSubscribe source, DisposableSubscriber subscriber) {
        Flowable flowable = Flowable.create(source, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        if (subscriber != null) {
            flowable.subscribe(subscriber);
        } else {
            flowable.subscribe();
        }
    }

    public final boolean updateEmptyState(String size) {
        // For "0" or an empty string, result is false and onEnabledChanged gets true; for "12",
        // result is true and it gets false.
        boolean result = !TextUtils.isEmpty(size) && !size.equals("0");
        boolean state = !result;
        if (view instanceof StateListener) {
            ((StateListener) view).onEnabledChanged(state);
        }
        return result;
    }

    public final boolean ensureNetworkAvailable() {
        // A view without SessionCallbacks is a precondition failure here and throws, unlike in the
        // other helpers.
        if (!(view instanceof SessionCallbacks)) {
            throw new IllegalArgumentException();
        }
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.context)) {
            ((SessionCallbacks) view).onSessionRefresh();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Notifies a StateListener view through onDisconnected; BarterListSubscriber calls this after
     * each load, whether it succeeded or failed.
     */
    public final void showLoadingIndicator() {
        if (view instanceof StateListener) {
            ((StateListener) view).onDisconnected();
        }
    }

    /**
     * Hides loading; showViewLoading shows it. Both do nothing when view is null.
     */
    public final void hideViewLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Notifies a StateListener view through onConnected.
     */
    public final void showContent() {
        if (view instanceof StateListener) {
            ((StateListener) view).onConnected();
        }
    }

    public final void showViewLoading() {
        if (view != null) {
            view.showLoading();
        }
    }
}

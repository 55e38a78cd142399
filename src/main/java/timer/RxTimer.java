/*
 * Runs a countdown on RxJava: start() emits delay, delay-1, and so on down to 0, one value per
 * period of unit, and passes each value to onTick on the Android main thread. onFinish runs after
 * the last value. Each new subscription first disposes the one stored before it, so calling start
 * again cancels the earlier countdown. On an error the timer disposes and logs the message, and
 * onFinish is not called.
 */
package timer;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class RxTimer {

    public final Long delay;
    public final int period;

    public TimeUnit unit = TimeUnit.SECONDS;
    public Disposable subscription;

    /**
     * 接收计时数据
     */
    public final Observer<Object> observer = new Observer<Object>() {
        @Override
        public final void onSubscribe(Disposable disposable) {
            // The earlier subscription is disposed before the new one is stored, so only the
            // latest countdown keeps ticking.
            RxTimer.this.dispose();
            subscription = disposable;
        }

        @Override
        public final void onNext(Object t) {
            onTick((Long) t);
        }

        @Override
        public final void onError(Throwable e) {
            RxTimer.this.dispose();
            Log.e("RxTimerError", String.valueOf(e.getMessage()));
        }

        @Override
        public final void onComplete() {
            RxTimer.this.dispose();
            onFinish();
        }
    };

    public RxTimer(Long delay, TimeUnit unit) {
        this.delay = delay;
        // The period is fixed at 1, so there is exactly one tick per unit.
        this.period = 1;

        // A null unit keeps the default of seconds.
        if (unit != null) {
            this.unit = unit;
        }
    }

    public abstract void onTick(Long aLong);

    public abstract void onFinish();

    /**
     * 销毁订阅
     */
    public final void dispose() {
        // subscription is null until the first start, and then dispose does nothing.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * 开始
     */
    public void start() {
        // 从 delay 倒数到 0
        Observable.interval(0L, period, unit).take(delay + 1L).map(tick -> delay - tick).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}

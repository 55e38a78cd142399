/*
 * A Flowable subscriber that keeps one entry per signature in DexRetrofit. On start it removes any
 * entry under its signature and adds itself; after completion or error it removes the entry 200 ms
 * later on the io scheduler. Subclasses that override onError or onComplete must call super to get
 * that removal.
 */
package com.raltarex.retrofit;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class DisposableSubscriber<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    private String signature;

    public DisposableSubscriber() {
        // All instances made this way share the same empty signature, so they replace one
        // another's entries.
        this("");
    }

    @SuppressLint("CheckResult")
    private void removeSignatureDelay(){
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // a newer request of the tag that began meanwhile cancelled this one and holds the tag now
                if (!isDisposed()) DexRetrofit.removeDisposable(getSignature());
            }
        }).delaySubscription(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe();
    }
    public DisposableSubscriber(@NonNull String signature) {
        this.signature = signature;
    }
    public final String getSignature() {
        return signature;
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Removing first leaves this subscriber as the only entry under the signature.
        DexRetrofit.removeDisposable(signature);
        DexRetrofit.addDisposable(signature, this);
    }
    @Override
    public void onError(Throwable e) {
        removeSignatureDelay();
    }

    @Override
    public void onComplete() {
        removeSignatureDelay();
    }
}

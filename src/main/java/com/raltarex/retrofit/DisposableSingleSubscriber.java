/*
 * A Single observer that registers itself under its signature in the process-wide DexRetrofit when
 * subscribed, and drops that entry when it succeeds or fails. Subclasses that override onSuccess
 * or onError must call super, or the entry stays behind.
 */
package com.raltarex.retrofit;

import androidx.annotation.NonNull;

import io.reactivex.observers.DisposableSingleObserver;

public abstract class DisposableSingleSubscriber<T> extends DisposableSingleObserver<T> {
    private String signature;

    public DisposableSingleSubscriber(@NonNull String signature) {
        this.signature = signature;
    }
    public final String getSignature() {
        return signature;
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Runs once per subscription, before any result can arrive.
        DexRetrofit.addDisposable(signature, this);
    }
    @Override
    public void onError(Throwable e) {
        DexRetrofit.removeDisposable(signature);
    }

    @Override
    public void onSuccess(T t) {
        DexRetrofit.removeDisposable(signature);
    }
}

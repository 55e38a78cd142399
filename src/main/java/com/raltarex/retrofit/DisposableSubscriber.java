package com.raltarex.retrofit;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import db.m_2;
import db.o_2;
import db.p_2;

import io.reactivex.subscribers.b_2;

import java.util.concurrent.TimeUnit;

import lb.a_2;

public abstract class DisposableSubscriber<T> extends b_2<T> {

    private String signature;

    public DisposableSubscriber() {
        this("");
    }

    @SuppressLint("CheckResult")
    private void removeSignatureDelay(){
        m_2.create(new p_2<Object>() {
            @Override
            public void subscribe(o_2<Object> emitter) throws Exception {
                DexRetrofit.removeDisposable(getSignature());
            }
        }).delay(200, TimeUnit.MILLISECONDS).subscribeOn(a_2.b).subscribe();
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

/*
 * Non-singleton counterpart of DexRetrofit's static API. Each instance builds and owns its own
 * DexRetrofit from a RetrofitBuilder and forwards the same calls to that object's RequestManager.
 * Subscribers that register through DexRetrofit's static methods go to the singleton, not to these
 * instances.
 */
package com.raltarex.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

public class DexRetrofitInstance {
    private DexRetrofit retrofit;

    /**
     * Private, so instances come only from create; the build happens once, here.
     */
    private DexRetrofitInstance(RetrofitBuilder builder) {
        this.retrofit = builder.build();
    }

    public static DexRetrofitInstance create(RetrofitBuilder builder) {
        return new DexRetrofitInstance(builder);
    }

    public void resetShunt(Context context) {
        retrofit.getRequestManager().reset(context);
    }

    public boolean isInitialized() {
        // True whenever the builder returned a non-null object; nothing sets the field back to
        // null.
        return retrofit != null;
    }

    public void clearAllDisposable() {
        clearAllDisposable(false);
    }

    public void clearAllDisposable(boolean clearAfterDestroy) {
        retrofit.getRequestManager().clearAllDisposable(clearAfterDestroy);
    }

    public void addDisposable(@NonNull String signature, @NonNull Disposable disposable) {
        retrofit.getRequestManager().putDisposable(signature, disposable);
    }

    public void removeDisposable(@NonNull String signature) {
        retrofit.getRequestManager().removeDisposable(signature);
    }

    public boolean isRequestExist(@NonNull String signature) {
        return retrofit.getRequestManager().hasRequest(signature);
    }

    public boolean hasRequest() {
        return retrofit.getRequestManager().hasRequest();
    }

    public void addIgnoreDisposable(String signature) {
        retrofit.getRequestManager().addIgnoreDisposable(signature);
    }

    public void removeIgnoreDisposable(String signature) {
        retrofit.getRequestManager().removeIgnoreDisposable(signature);
    }

    @SuppressLint("CheckResult")
    public <T> T asApi(Class<T> clazz) {
        // Unlike DexRetrofit.asApi, no initialization check runs before delegating.
        return retrofit.getRequestManager().asApi(clazz);
    }
}

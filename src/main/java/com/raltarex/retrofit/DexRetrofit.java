/*
 * Process-wide holder of one DexRetrofit built from a RetrofitBuilder. Its static methods forward
 * disposable tracking, request lookups, shunt reset and API creation to that instance's
 * RequestManager. initialize must run before any other static call: only asApi checks for it, and
 * the rest dereference the holder directly.
 */
package com.raltarex.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

public class DexRetrofit {

    /**
     * volatile, so a thread that sees a non-null value in the unlocked first check also sees the
     * fully built object.
     */
    private static volatile DexRetrofit dexRetrofit;

    /**
     * Builds the singleton from a shunt manager on the first call only; later calls do nothing.
     * The second check under the class lock stops two racing threads from both building it.
     */
    public static void initialize(@NonNull AbstractShuntManager shuntManager) {
        if (dexRetrofit == null) {
            synchronized (DexRetrofit.class) {
                if (dexRetrofit == null) {
                    initialize(new RetrofitBuilder().addShuntManager(shuntManager));
                }
            }
        }
    }

    /**
     * Replaces any existing instance unconditionally, so calling this later discards the one set
     * up before.
     */
    public static synchronized void initialize(@NonNull RetrofitBuilder builder) {
        dexRetrofit = builder.build();
    }

    public static void resetShunt(Context context){
        dexRetrofit.getRequestManager().reset(context);
    }

    public static boolean isInitialized() {
        return dexRetrofit != null;
    }

    /**
     * Guard used only by asApi; it throws when no instance has been set.
     */
    private static void sdkInitialized() {
        if (!isInitialized()) {
            throw new IllegalArgumentException("The RetrofitHelper has not been initialized, make sure to call RetrofitHelper.initialize(Context) first.");
        }
    }

    private RequestManager requestManager;

    public DexRetrofit(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static void clearAllDisposable() {
        clearAllDisposable(false);
    }

    /**
     * The flag goes straight to the RequestManager; the no-argument form passes false.
     */
    public static void clearAllDisposable(boolean clearAfterDestroy) {
        dexRetrofit.getRequestManager().clearAllDisposable(clearAfterDestroy);
    }

    public static void addDisposable(@NonNull String signature, @NonNull Disposable disposable) {
        dexRetrofit.getRequestManager().putDisposable(signature, disposable);
    }

    public static void removeDisposable(@NonNull String signature) {
        dexRetrofit.getRequestManager().removeDisposable(signature);
    }

    public static boolean isRequestExist(@NonNull String signature) {
        return dexRetrofit.getRequestManager().hasRequest(signature);
    }

    public static boolean hasRequest() {
        return dexRetrofit.getRequestManager().hasRequest();
    }

    public static void addIgnoreDisposable(String signature) {
        dexRetrofit.getRequestManager().addIgnoreDisposable(signature);
    }

    public static void removeIgnoreDisposable(String signature) {
        dexRetrofit.getRequestManager().removeIgnoreDisposable(signature);
    }

    @SuppressLint("CheckResult")
    public static <T> T asApi(Class<T> clazz) {
        sdkInitialized();
        return dexRetrofit.getRequestManager().asApi(clazz);
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

}

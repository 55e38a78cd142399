/*
 * Base for objects that report and switch a current shunt value and can reset it from a Context.
 * Its intercept passes each request on unchanged unless a subclass overrides it.
 */
package com.raltarex.retrofit;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractShuntManager {
    public abstract String getShunt();
    public abstract void switchShunt();
    public abstract void reset(Context context);
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if(chain != null){
            Request request = chain.request();
            return chain.proceed(request);
        }
        // A null chain yields a null response rather than an exception.
        return null;
    }
}

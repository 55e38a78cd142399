/*
 * Gson-mapped description of an action, with Android, Android fallback and Web targets,
 * parameters, and int function and text codes. Its string getters turn null or empty into "",
 * except getId, which returns the raw id and is overridden by AcquireLink.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Function implements Serializable {

    @SerializedName("Android")
    private String android;

    @SerializedName("AndroidFallback")
    private String androidFallback;

    @SerializedName("Function")
    private int function;

    private String iOSAppId;

    private String iOSScheme;

    @SerializedName("Id")
    private String id;

    @SerializedName("Parameters")
    private String parameters;

    @SerializedName("Text")
    private int text;

    @SerializedName("Web")
    private String web;

    public String getAndroid() {
        if (TextUtils.isEmpty(android)) {
            return "";
        }
        return android;
    }

    public String getAndroidFallback() {
        if (TextUtils.isEmpty(androidFallback)) {
            return "";
        }
        return androidFallback;
    }

    public int getFunction() {
        return function;
    }

    /**
     * Unlike the other string getters, this returns null when Id is absent.
     */
    public String getId() {
        return id;
    }

    public String getParameters() {
        if (TextUtils.isEmpty(parameters)) {
            return "";
        }
        return parameters;
    }

    public int getText() {
        return text;
    }

    public String getWeb() {
        if (TextUtils.isEmpty(web)) {
            return "";
        }
        return web;
    }

    /**
     * Gson target for an object whose Default key becomes amount; nothing in Function decodes
     * parameters into it.
     */
    public static class ExtraParams {
        @SerializedName("Default")
        private long amount;

        public final long getAmount() {
            return amount;
        }
    }
}

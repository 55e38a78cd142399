/*
 * Gson-mapped FIDO result that holds a success flag and an optional error message, and can wrap
 * that message in a FidoException.
 */
package com.pelnomex.QPP.apis.response;

import android.text.TextUtils;

import com.pelnomex.QPP.exceptions.FidoException;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FidoResponse implements Serializable {
    /**
     * Gson fills this from the JSON key "ok" and the message from "error".
     */
    @SerializedName("ok")
    protected boolean isSuccess;

    @SerializedName("error")
    private String errorMsg;

    public String getErrorMsg() {
        // A null or empty message becomes "", so callers never receive null.
        return (TextUtils.isEmpty(errorMsg)) ? "" : errorMsg;
    }

    public FidoException getFidoException() {
        // The exception code is always OK, whatever isSuccess holds; only the message text tells
        // failures apart.
        return new FidoException(FidoException.ErrorCode.OK, getErrorMsg());
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}

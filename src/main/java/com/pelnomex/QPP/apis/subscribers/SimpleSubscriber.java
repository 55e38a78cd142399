/*
 * Turns a typed DisposableSubscriber stream into onSuccess and onFailure callbacks. Both callbacks
 * do nothing by default, so subclasses override only what they need. onNext checks an ApiResponse
 * with isValidate and a FidoResponse with isSuccess, then passes the item to onSuccess or the
 * matching exception to onFailure. onError maps every throwable to a DexException before calling
 * onFailure.
 */
package com.pelnomex.QPP.apis.subscribers;

import com.raltarex.retrofit.DisposableSubscriber;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.FidoResponse;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.FidoException;
import com.pelnomex.QPP.exceptions.SocketException;

public abstract class SimpleSubscriber<T> extends DisposableSubscriber<T> {

    public SimpleSubscriber() {
    }

    /**
     * Passes the tag on to the base subscriber.
     */
    public SimpleSubscriber(String tag) {
        super(tag);
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        if (t instanceof SocketException) {
            onFailure((SocketException) t);
        } else if (t instanceof ApiException) {
            onFailure((ApiException) t);
        } else if (t instanceof FidoException) {
            onFailure((FidoException) t);
        } else if (t instanceof DexException) {
            onFailure((DexException) t);
        } else {
            // Throwables outside the DexException family arrive as a new DexException with code
            // -2.
            onFailure(new DexException(-2));
        }
    }

    public void onSuccess(T response) {
    }

    /**
     * 當程式發生異常時回呼
     * 網路未預期中止、伺服器端回傳錯誤代碼
     */
    public void onFailure(DexException exception) {
    }

    @Override
    public final void onNext(T response) {
        if (response instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) response;
            if (apiResponse.isValidate()) {
                onSuccess(response);
            } else {
                onFailure(apiResponse.getApiException());
            }
        } else if (response instanceof FidoResponse) {
            FidoResponse fidoResponse = (FidoResponse) response;
            if (fidoResponse.isSuccess()) {
                onSuccess(response);
            } else {
                onFailure(fidoResponse.getFidoException());
            }
        } else {
            // Items of any other type, including null, count as success with no check.
            onSuccess(response);
        }

    }

}

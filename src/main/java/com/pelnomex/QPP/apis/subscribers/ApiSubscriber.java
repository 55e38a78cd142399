/*
 * Adapts an untyped DisposableSubscriber to two callbacks. onNext casts each item to T and calls
 * onSuccess when isValidate holds, or onFailure with the response's ApiException when it does not.
 * onError sends every throwable to onFailure. Both entry points are final, so subclasses implement
 * only onSuccess and onFailure.
 */
package com.pelnomex.QPP.apis.subscribers;

import com.raltarex.retrofit.DisposableSubscriber;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

public abstract class ApiSubscriber<T extends ApiResponse> extends DisposableSubscriber {

    @Override
    public final void onError(Throwable t) {
        // The base subscriber handles the error before it is dispatched here.
        super.onError(t);
        if (t instanceof SocketException) {
            onFailure((SocketException) t);
        } else if (t instanceof ApiException) {
            onFailure((ApiException) t);
        } else if (t instanceof DexException) {
            onFailure((DexException) t);
        } else {
            // Any throwable outside the DexException family is replaced by a new DexException with
            // code -2.
            onFailure(new DexException(-2));
        }
    }

    /**
     * 當 onNext 接收道的 response 資料被判定為正常時回呼
     */
    public abstract void onSuccess();

    /**
     * 當程式發生異常時回呼
     * 網路未預期中止、伺服器端回傳錯誤代碼
     */
    public abstract void onFailure(DexException exception);

    @Override
    public final void onNext(Object o) {
        @SuppressWarnings("unchecked")
        T response = (T) o;
        if (response.isValidate()) {
            onSuccess();
        } else {
            onFailure(response.getApiException());
        }
    }

}

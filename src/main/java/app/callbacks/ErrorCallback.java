/*
 * Receives failures either as a DexException or as a plain message string.
 */
package app.callbacks;

import com.pelnomex.QPP.exceptions.DexException;

/**
 * 错误回调接口
 */
public interface ErrorCallback extends BaseCallback {
    void onError(DexException e);
    void onMessage(String msg);
}

package app.internal;

import androidx.annotation.NonNull;

/**
 * A simple internal bean class for wrapping operational results.
 *
 * @param <T> the type of operational return
 */
public final class ResultHolder<T> {
    /**
     * T is never used; result keeps this type whatever T is.
     */
    public final com.google.zxing.Result result;

    public ResultHolder(@NonNull final com.google.zxing.Result res) {
        result = res;
    }
}

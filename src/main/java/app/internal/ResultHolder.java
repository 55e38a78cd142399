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
    public final com.google.zxing.f_2 result;

    public ResultHolder(@NonNull final com.google.zxing.f_2 res) {
        result = res;
    }
}

/*
 * Wraps an int code; DEFERRED holds 0 and IMMEDIATE 1, and the public constructor accepts any
 * other value.
 */
package app.camera;

import androidx.annotation.NonNull;

public final class ResultMode {

    public static final @NonNull ResultMode DEFERRED = new ResultMode(0);
    public static final @NonNull ResultMode IMMEDIATE = new ResultMode(1);

    public final int value;

    public ResultMode(int value) {
        this.value = value;
    }
}

package app.result;

import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Emitter;

/**
 * Ends a source with the DexException of the given error code.
 */
public final class ResultHelper {

    public static void emitError(int errorCode, Emitter<?> emitter) {
        emitter.onError(new DexException(errorCode));
    }
}

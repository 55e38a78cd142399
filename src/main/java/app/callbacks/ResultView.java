package app.callbacks;

import com.pelnomex.QPP.exceptions.DexException;

/**
 * A screen that shows one loaded result, or the error that stopped it.
 */
public interface ResultView<T> extends BaseCallback {

    void onGenericError(DexException e);
}

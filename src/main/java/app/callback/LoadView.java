/*
 * Load outcomes: an empty result with no data, or a DexException on error.
 */
package app.callback;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface LoadView extends BaseCallback
{
    void showLoadEmpty();

    void showLoadError(DexException digException);
}

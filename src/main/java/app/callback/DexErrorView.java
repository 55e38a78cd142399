/*
 * Single callback that passes a DexException to the implementing view.
 */
package app.callback;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface DexErrorView extends BaseCallback
{
    void showDexError(DexException dexException);
}

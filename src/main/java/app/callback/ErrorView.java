/*
 * Error callbacks: one asks the view to offer a retry, and the other shows a general DexException.
 */
package app.callback;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface ErrorView extends BaseCallback
{
    void showErrorRetry();

    void showGeneralError(DexException generalException);
}

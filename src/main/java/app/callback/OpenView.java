/*
 * Delivers the outcome of an open request: an OpenResult, or a DexException in its place.
 */
package app.callback;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface OpenView extends BaseCallback
{
    void showOpenError(DexException digException);

    void showOpenResult(OpenResult openResult);
}

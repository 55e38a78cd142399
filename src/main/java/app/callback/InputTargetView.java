/*
 * Reports an input target outcome: an InputTargetResult, or an InputTargetException in its place.
 */
package app.callback;

import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.exceptions.InputTargetException;

import app.callbacks.BaseCallback;

public interface InputTargetView extends BaseCallback
{
    void showInputTargetError(InputTargetException inputTargetException);

    void showInputTargetResult(InputTargetResult inputTargetResult);
}

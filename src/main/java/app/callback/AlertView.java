/*
 * Single callback that hands an AlertResult to the implementing view.
 */
package app.callback;

import com.pelnomex.QPP.beans.AlertResult;

import app.callbacks.BaseCallback;

public interface AlertView extends BaseCallback
{
    void showAlertResult(AlertResult alertResult);
}

/*
 * Delivers a time as a long, or a DexException in its place.
 */
package app.callback;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface TimeView extends BaseCallback
{
    void showTimeError(DexException digException);

    void showTime(long time);
}

/*
 * Delivers a String to show, or a DexException in its place.
 */
package app.callback;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface StringView extends BaseCallback
{
    void showText(String text);

    void showTextError(DexException digException);
}

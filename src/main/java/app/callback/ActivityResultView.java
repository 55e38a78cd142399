/*
 * View callbacks to clear a shown result, or to show a request code with or without its Bundle
 * data.
 */
package app.callback;

import android.os.Bundle;

import app.callbacks.BaseCallback;

public interface ActivityResultView extends BaseCallback
{
    void clearResult();

    void showResultCode(int requestCode);

    void showResultData(int requestCode, Bundle data);
}

/*
 * Show and hide calls for a progress indicator; DataView and MainView build on them.
 */
package app.callback;

import app.callbacks.BaseCallback;

public interface ProgressView extends BaseCallback
{
    void hideProgress();

    void showProgress();
}

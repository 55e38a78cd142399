/*
 * Show and hide calls for a loading indicator, with no data passed either way.
 */
package app.callback;

import app.callbacks.BaseCallback;

public interface CommonView extends BaseCallback
{

    void showLoading();

    void hideLoading();
}

/*
 * Content-state callbacks: set whether an action is enabled, and switch between empty and ready
 * content.
 */
package app.callback;

import app.callbacks.BaseCallback;

public interface StatusView extends BaseCallback
{
    void setActionEnabled(boolean enable);

    void showContentEmpty();

    void showContentReady();
}

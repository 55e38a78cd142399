/*
 * Single callback with no arguments that asks the view to refresh.
 */
package app.callback;

import app.callbacks.BaseCallback;

public interface RefreshView extends BaseCallback
{
    void refresh();
}

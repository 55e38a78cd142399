package app.callback;

import app.callbacks.BaseCallback;

/**
 * Declares nothing beyond BaseCallback.
 */
public interface EmptyView2 extends BaseCallback
{
}

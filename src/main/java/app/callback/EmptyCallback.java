/*
 * Marker interface that adds no methods to BaseCallback, for code that needs a callback type with
 * no events.
 */
package app.callback;

import app.callbacks.BaseCallback;

public interface EmptyCallback extends BaseCallback
{
}

/*
 * As a coroutine DisposableHandle, disposing it removes callback from the view's handler, so a
 * pending post of it never runs.
 */
package app.handler;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackHandle implements DisposableHandle {

    public final ViewHost view;
    public final Runnable callback;

    public RemoveCallbackHandle(ViewHost view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        view.handler.removeCallbacks(callback);
    }
}

/*
 * A Kotlin one-argument function that ignores its argument, removes the stored callback from the
 * view's handler, and returns Unit.
 */
package app.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveCallbackOnError implements Function1 {

    public final ViewHost view;
    public final CallbackRunnable callback;

    public RemoveCallbackOnError(ViewHost view, CallbackRunnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object error) {
        view.handler.removeCallbacks(callback);
        return Unit.INSTANCE;
    }
}

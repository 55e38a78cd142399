/*
 * Single-method callback that takes a Disposable.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;

public interface DisposableConsumer {
    void accept(Disposable disposable);
}

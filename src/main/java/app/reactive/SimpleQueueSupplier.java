/*
 * Supplies an RxJava SimpleQueue of T through its single queue method.
 */
package app.reactive;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface SimpleQueueSupplier<T> {
    SimpleQueue<T> queue();
}

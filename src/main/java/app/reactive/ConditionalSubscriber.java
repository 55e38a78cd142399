/*
 * Reactive Streams subscriber adding tryOnNext, which returns a boolean for each offered item.
 */
package app.reactive;

import org.reactivestreams.Subscriber;

public interface ConditionalSubscriber<T> extends Subscriber<T> {
    boolean tryOnNext(T item);
}

/*
 * Combines FusionSubscriber's queue and fusion request with a Reactive Streams Subscription.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface FusedConditionalSubscriber<T> extends FusionSubscriber<T>, Subscription {
}

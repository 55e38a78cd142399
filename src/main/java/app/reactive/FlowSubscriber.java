/*
 * Marker type: an RxJava SimpleQueue that declares no members of its own.
 */
package app.reactive;

public interface FlowSubscriber<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {}

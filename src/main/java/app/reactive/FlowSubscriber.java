package app.reactive;

/**
 * A BaseQueue of T that declares no members of its own.
 */
public interface FlowSubscriber<T> extends BaseQueue<T> {}

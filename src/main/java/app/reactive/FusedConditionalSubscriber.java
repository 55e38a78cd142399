package app.reactive;

import app.streams.Fuseable;

/**
 * Combines fusion negotiation with Fuseable and declares no members of its own.
 */
public interface FusedConditionalSubscriber<T> extends FusionSubscriber<T>, Fuseable {
}

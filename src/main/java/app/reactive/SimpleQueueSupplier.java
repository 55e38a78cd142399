package app.reactive;

import app.rx.Observables;

/**
 * Exposes an Observables of T through queue().
 */
public interface SimpleQueueSupplier<T> {
    Observables<T> queue();
}

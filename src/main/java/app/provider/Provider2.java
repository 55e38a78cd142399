/*
 * Provider subtype adding no members; ScopedProvider implements it and its factory returns it.
 */
package app.provider;

import app.inject.Provider;

public interface Provider2<T> extends Provider<T> {}

/*
 * A Callable producing T, adding no members beyond Callable's call.
 */
package app.reactive;

import java.util.concurrent.Callable;

public interface TaskSource<T> extends Callable<T> { }

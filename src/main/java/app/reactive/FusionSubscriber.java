/*
 * RxJava SimpleQueue extended with requestFusion, which takes a mode and returns an int.
 */
package app.reactive;

public interface FusionSubscriber<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
    int requestFusion(int mode);
}

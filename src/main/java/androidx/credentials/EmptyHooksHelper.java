/*
 * Exposes one static method whose body is empty, so calling it has no effect.
 */
package androidx.credentials;

public final class EmptyHooksHelper {

    public static void releaseHook() {}
}

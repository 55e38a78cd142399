/*
 * Both static methods have empty bodies, so calling either has no effect.
 */
package androidx.credentials;

public final class NoOpCallbacks {

    public static void finishHooks() {}

    public static void prepareHooks() {}
}

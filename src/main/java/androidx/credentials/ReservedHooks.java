/*
 * Its only method has an empty body, so calling it does nothing.
 */
package androidx.credentials;

public final class ReservedHooks {

    public static void reserveHook() {}
}

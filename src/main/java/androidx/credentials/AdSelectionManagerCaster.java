/*
 * Two methods have empty bodies; the third only casts its argument to AdSelectionManager, which
 * throws ClassCastException for any other non-null type.
 */
package androidx.credentials;

import android.adservices.adselection.AdSelectionManager;

public final class AdSelectionManagerCaster {

    public static void reserveAdSelectionHook() {}

    public static void castToAdSelectionManager(Object manager) {
        AdSelectionManager adSelectionManager = (AdSelectionManager) manager;
    }

    public static void reserveAdSelectionSlot() {}
}

/*
 * Provides one process-wide instance, created on first use, whose RegistryDelegate is built along
 * with it and never replaced.
 */
package app.registry;

import app.base.BaseViewHolder;

import androidx.annotation.NonNull;

public final class SharedRegistry extends BaseViewHolder {

    public static volatile SharedRegistry instance;
    @NonNull
    public final RegistryDelegate holder = new RegistryDelegate();

    @NonNull
    public static SharedRegistry getInstance() {
        // The volatile field lets this unlocked fast path see a fully built instance; the locked
        // check stops a second construction.
        if (instance != null) return instance;

        synchronized (SharedRegistry.class) {
            if (instance == null) {
                instance = new SharedRegistry();
            }
        }
        return instance;
    }
}

/*
 * Hands out the shared immutable empty set from Collections on every get call.
 */
package component;

import java.util.Collections;

public final class EmptySetProvider implements com.google.firebase.inject.Provider {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}

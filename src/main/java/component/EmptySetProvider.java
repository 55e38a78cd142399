package component;

import java.util.Collections;

/**
 * Every call returns the shared immutable empty set.
 */
public final class EmptySetProvider implements n6.b_2 {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}

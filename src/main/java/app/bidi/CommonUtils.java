/*
 * Two helpers: hashCombine returns (seed + obj.hashCode()) * value with int overflow wrapping, and
 * unmodifiableCopy returns a read-only view of a fresh HashMap copy.
 */
package app.bidi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CommonUtils {

    public static int hashCombine(int seed, int value, String obj) {
        return (seed + obj.hashCode()) * value;
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}

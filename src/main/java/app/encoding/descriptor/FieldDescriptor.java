/*
 * Names one field for encoding and pairs the name with a map of properties keyed by class. Two
 * descriptors are equal when both the name and the properties map are equal.
 */
package app.encoding.descriptor;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static @NonNull FieldDescriptor of(@NonNull String name) {
        // Gives an empty property map, so of("id") called twice yields equal descriptors with the
        // same hash.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    /**
     * Name and properties must both be non-null, since equals and hashCode call methods on each of
     * them.
     */
    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        return this.name.equals(that.name)
                && this.properties.equals(that.properties);
    }

    @Override public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    /**
     * Prints only the property values, not their class keys.
     */
    @Override public @NonNull String toString() {
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values() + "}";
    }

}

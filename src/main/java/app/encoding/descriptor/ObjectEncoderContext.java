/*
 * Sink that receives an object's fields one at a time, each named by a FieldDescriptor. Each
 * method returns a context so calls can be chained, and each may throw IOException.
 */
package app.encoding.descriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectEncoderContext {

    /**
     * Takes any value as Object; the typed methods below take double, int, long and boolean
     * without boxing.
     */
    @NonNull ObjectEncoderContext add(@NonNull FieldDescriptor field, Object val) throws IOException;

    @NonNull ObjectEncoderContext addDouble(@NonNull FieldDescriptor field, double val)
            throws IOException;

    @NonNull ObjectEncoderContext addInt(@NonNull FieldDescriptor field, int val)
            throws IOException;

    @NonNull ObjectEncoderContext addLong(@NonNull FieldDescriptor field, long val)
            throws IOException;

    @NonNull ObjectEncoderContext addBoolean(@NonNull FieldDescriptor field, boolean val)
            throws IOException;

}

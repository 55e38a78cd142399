/*
 * Sink for a single value given as a string or a boolean. Each call returns a context for chaining
 * and may throw IOException.
 */
package app.encoding.descriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoderContext {

    @NonNull ValueEncoderContext add(String val) throws IOException;

    @NonNull ValueEncoderContext addBoolean(boolean val) throws IOException;

}

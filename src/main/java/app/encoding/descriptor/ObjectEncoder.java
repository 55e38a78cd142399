/*
 * Sets the context type of Encoder to ObjectEncoderContext for encoders that write objects field
 * by field.
 */
package app.encoding.descriptor;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}

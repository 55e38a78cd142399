/*
 * Declares a typed lookup that returns the codec for a given class.
 */
package xc;

import org.bson.codecs.Codec;

public interface CodecRegistry {
    <T> Codec<T> get(Class<T> clazz);
}

/*
 * Declares a lookup that returns a codec for a class, given a registry.
 */
package codec;

import org.bson.codecs.k0_2;

import yc.b_2;

public interface CodecLookup {
    k0_2 getCodec(Class clazz, b_2 registry);
}

package xc;

import org.bson.codecs.k0_2;

/**
 * The generic get ties the returned codec's type to the requested class.
 */
public interface b_2 {
    <T> k0_2<T> get(Class<T> clazz);
}

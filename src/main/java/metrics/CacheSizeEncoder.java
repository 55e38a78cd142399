/*
 * Encodes a cache-size object as two protobuf fields: currentCacheSizeBytes with number 1 and
 * maxCacheSizeBytes with number 2. The static block builds one descriptor per field, each with a
 * property map holding the Protobuf annotation built for that number. The encode method then
 * writes the object's two values through the encoder context with those descriptors.
 */
package metrics;

import androidx.camera.camera2.internal.d2_2;

import app.bidi.MiscUtils;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements g6.c_2 {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final g6.b_2 currentCacheSizeBytesDescriptor;
    public static final g6.b_2 maxCacheSizeBytesDescriptor;

    static {
        com.google.firebase.encoders.proto.a_2 currentCacheSizeBytesBuilder = com.google.firebase.encoders.proto.a_2.b();
        // Field numbers must stay unique within the message, because protobuf identifies each
        // field in the encoded bytes by its number, not by its name.
        currentCacheSizeBytesBuilder.a = 1;
        HashMap currentCacheSizeBytesProperties = d2_2.d(Protobuf.class, currentCacheSizeBytesBuilder.a());
        currentCacheSizeBytesDescriptor = new g6.b_2("currentCacheSizeBytes", MiscUtils.toMap(currentCacheSizeBytesProperties));
        com.google.firebase.encoders.proto.a_2 maxCacheSizeBytesBuilder = com.google.firebase.encoders.proto.a_2.b();
        maxCacheSizeBytesBuilder.a = 2;
        HashMap maxCacheSizeBytesProperties = d2_2.d(Protobuf.class, maxCacheSizeBytesBuilder.a());
        maxCacheSizeBytesDescriptor = new g6.b_2("maxCacheSizeBytes", MiscUtils.toMap(maxCacheSizeBytesProperties));
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        b4.d_2 cacheSize = (b4.d_2) object;
        g6.d_2 encoderContext = (g6.d_2) objectEncoderContext;
        // The fields are written in number order, 1 and then 2, and each value goes under its own
        // descriptor.
        encoderContext.c(currentCacheSizeBytesDescriptor, cacheSize.a);
        encoderContext.c(maxCacheSizeBytesDescriptor, cacheSize.b);
    }
}

/*
 * Encodes storage metrics as one protobuf field, storageMetrics, with number 1. The value comes
 * from the object's a field and is written with the encoder context's e().
 */
package metrics;

import androidx.camera.camera2.internal.d2_2;

import app.bidi.MiscUtils;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements g6.c_2 {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final g6.b_2 storageMetricsDescriptor;

    static {
        com.google.firebase.encoders.proto.a_2 storageMetricsBuilder = com.google.firebase.encoders.proto.a_2.b();
        storageMetricsBuilder.a = 1;
        HashMap storageMetricsProperties = d2_2.d(Protobuf.class, storageMetricsBuilder.a());
        storageMetricsDescriptor = new g6.b_2("storageMetrics", MiscUtils.toMap(storageMetricsProperties));
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        // The object and context casts throw ClassCastException for any other types.
        b4.b_2 storageMetrics = (b4.b_2) object;
        ((g6.d_2) objectEncoderContext).e(storageMetricsDescriptor, storageMetrics.a);
    }
}

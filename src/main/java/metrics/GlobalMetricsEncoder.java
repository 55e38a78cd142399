/*
 * Encodes global metrics as two protobuf fields: logSource with number 1 and logEventDropped with
 * number 2. Both are written with e(). One static block sets INSTANCE first and then builds the
 * two descriptors, each with a Protobuf annotation holding its number.
 */
package metrics;

import androidx.camera.camera2.internal.d2_2;

import app.bidi.MiscUtils;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class GlobalMetricsEncoder
        implements g6.c_2 {
    public static final GlobalMetricsEncoder INSTANCE;
    public static final g6.b_2 logSourceDescriptor;
    public static final g6.b_2 logEventDroppedDescriptor;

    static {
        INSTANCE = new GlobalMetricsEncoder();
        com.google.firebase.encoders.proto.a_2 logSourceBuilder = com.google.firebase.encoders.proto.a_2.b();
        logSourceBuilder.a = 1;
        HashMap logSourceProperties = d2_2.d(Protobuf.class, logSourceBuilder.a());
        logSourceDescriptor = new g6.b_2("logSource", MiscUtils.toMap(logSourceProperties));
        com.google.firebase.encoders.proto.a_2 logEventDroppedBuilder = com.google.firebase.encoders.proto.a_2.b();
        logEventDroppedBuilder.a = 2;
        HashMap logEventDroppedProperties = d2_2.d(Protobuf.class, logEventDroppedBuilder.a());
        logEventDroppedDescriptor = new g6.b_2("logEventDropped", MiscUtils.toMap(logEventDroppedProperties));
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        // The casts fix the accepted types; any other object or context throws ClassCastException.
        b4.c_2 globalMetrics = (b4.c_2) object;
        g6.d_2 encoderContext = (g6.d_2) objectEncoderContext;
        encoderContext.e(logSourceDescriptor, globalMetrics.a);
        encoderContext.e(logEventDroppedDescriptor, globalMetrics.b);
    }
}

/*
 * Encodes a client metrics object as four protobuf fields: window as 1, logSourceMetrics as 2,
 * globalMetrics as 3 and appNamespace as 4. The static block builds each descriptor from its name
 * and a Protobuf annotation holding its number. The encode method casts its two arguments and
 * writes each of the four values with e() through the shared encoder context. INSTANCE is created
 * before the static block runs; that works because the descriptors are read only when a() is
 * called.
 */
package metrics;

import androidx.camera.camera2.internal.d2_2;

import app.bidi.MiscUtils;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements g6.c_2 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final g6.b_2 windowDescriptor;
    public static final g6.b_2 logSourceMetricsDescriptor;
    public static final g6.b_2 globalMetricsDescriptor;
    public static final g6.b_2 appNamespaceDescriptor;

    static {
        com.google.firebase.encoders.proto.a_2 windowBuilder = com.google.firebase.encoders.proto.a_2.b();
        // Each builder gets a different number; reusing a number would make two fields
        // indistinguishable in the encoded output.
        windowBuilder.a = 1;
        HashMap windowProperties = d2_2.d(Protobuf.class, windowBuilder.a());
        windowDescriptor = new g6.b_2("window", MiscUtils.toMap(windowProperties));
        com.google.firebase.encoders.proto.a_2 logSourceMetricsBuilder = com.google.firebase.encoders.proto.a_2.b();
        logSourceMetricsBuilder.a = 2;
        HashMap logSourceMetricsProperties = d2_2.d(Protobuf.class, logSourceMetricsBuilder.a());
        logSourceMetricsDescriptor = new g6.b_2("logSourceMetrics", MiscUtils.toMap(logSourceMetricsProperties));
        com.google.firebase.encoders.proto.a_2 globalMetricsBuilder = com.google.firebase.encoders.proto.a_2.b();
        globalMetricsBuilder.a = 3;
        HashMap globalMetricsProperties = d2_2.d(Protobuf.class, globalMetricsBuilder.a());
        globalMetricsDescriptor = new g6.b_2("globalMetrics", MiscUtils.toMap(globalMetricsProperties));
        com.google.firebase.encoders.proto.a_2 appNamespaceBuilder = com.google.firebase.encoders.proto.a_2.b();
        appNamespaceBuilder.a = 4;
        HashMap appNamespaceProperties = d2_2.d(Protobuf.class, appNamespaceBuilder.a());
        appNamespaceDescriptor = new g6.b_2("appNamespace", MiscUtils.toMap(appNamespaceProperties));
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        // Both casts throw ClassCastException if the caller passes an object or context of another
        // type.
        b4.a_2 clientMetrics = (b4.a_2) object;
        g6.d_2 encoderContext = (g6.d_2) objectEncoderContext;
        // Values are written in field-number order, each paired with its own descriptor.
        encoderContext.e(windowDescriptor, clientMetrics.a);
        encoderContext.e(logSourceMetricsDescriptor, clientMetrics.b);
        encoderContext.e(globalMetricsDescriptor, clientMetrics.c);
        encoderContext.e(appNamespaceDescriptor, clientMetrics.d);
    }
}

/*
 * Encodes a time window as startMs with number 1 and endMs with number 2, writing the object's two
 * values with c(). INSTANCE and both descriptors are set in one static block.
 */
package metrics;

import androidx.camera.camera2.internal.d2_2;

import app.bidi.MiscUtils;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder
        implements g6.c_2 {
    public static final TimeWindowEncoder INSTANCE;
    public static final g6.b_2 startMsDescriptor;
    public static final g6.b_2 endMsDescriptor;

    static {
        INSTANCE = new TimeWindowEncoder();
        com.google.firebase.encoders.proto.a_2 startMsBuilder = com.google.firebase.encoders.proto.a_2.b();
        startMsBuilder.a = 1;
        HashMap startMsProperties = d2_2.d(Protobuf.class, startMsBuilder.a());
        startMsDescriptor = new g6.b_2("startMs", MiscUtils.toMap(startMsProperties));
        com.google.firebase.encoders.proto.a_2 endMsBuilder = com.google.firebase.encoders.proto.a_2.b();
        endMsBuilder.a = 2;
        HashMap endMsProperties = d2_2.d(Protobuf.class, endMsBuilder.a());
        endMsDescriptor = new g6.b_2("endMs", MiscUtils.toMap(endMsProperties));
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        b4.e_2 timeWindow = (b4.e_2) object;
        g6.d_2 encoderContext = (g6.d_2) objectEncoderContext;
        // Start is written before end, in field-number order, each under its own descriptor.
        encoderContext.c(startMsDescriptor, timeWindow.a);
        encoderContext.c(endMsDescriptor, timeWindow.b);
    }
}

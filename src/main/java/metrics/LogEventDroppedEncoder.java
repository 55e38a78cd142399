/*
 * Encodes a LogEventDropped as eventsDroppedCount with number 1 and reason with number 3. Number 2
 * is not used here, which shows that field numbers need not be consecutive. The count is written
 * with c() and the reason with e().
 */
package metrics;

import androidx.camera.camera2.internal.d2_2;

import app.bidi.MiscUtils;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder
        implements g6.c_2 {
    public static final LogEventDroppedEncoder INSTANCE;
    public static final g6.b_2 eventsDroppedCountDescriptor;
    public static final g6.b_2 reasonDescriptor;

    static {
        INSTANCE = new LogEventDroppedEncoder();
        com.google.firebase.encoders.proto.a_2 eventsDroppedCountBuilder = com.google.firebase.encoders.proto.a_2.b();
        eventsDroppedCountBuilder.a = 1;
        HashMap eventsDroppedCountProperties = d2_2.d(Protobuf.class, eventsDroppedCountBuilder.a());
        eventsDroppedCountDescriptor = new g6.b_2("eventsDroppedCount", MiscUtils.toMap(eventsDroppedCountProperties));
        com.google.firebase.encoders.proto.a_2 reasonBuilder = com.google.firebase.encoders.proto.a_2.b();
        // The reason is numbered 3, not 2; changing this number changes the encoded bytes that any
        // reader must match.
        reasonBuilder.a = 3;
        HashMap reasonProperties = d2_2.d(Protobuf.class, reasonBuilder.a());
        reasonDescriptor = new g6.b_2("reason", MiscUtils.toMap(reasonProperties));
    }

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        LogEventDropped logEventDropped = (LogEventDropped) object;
        g6.d_2 encoderContext = (g6.d_2) objectEncoderContext;
        // The count and the reason go through different context methods, c() and e(), in
        // field-number order.
        encoderContext.c(eventsDroppedCountDescriptor, logEventDropped.a);
        encoderContext.e(reasonDescriptor, logEventDropped.b);
    }
}

/*
 * Encodes a ClientMetricsSource as one field, clientMetrics, holding the value from
 * getClientMetrics(). Here the descriptor is built from a name only, while the sibling encoders
 * also attach a Protobuf property.
 */
package metrics;

import java.io.IOException;

public final class ClientMetricsFieldEncoder
        implements g6.c_2 {
    public static final ClientMetricsFieldEncoder INSTANCE = new ClientMetricsFieldEncoder();

    public static final g6.b_2 clientMetricsDescriptor =
            g6.b_2.a("clientMetrics");

    @Override
    public final void a(Object object, Object objectEncoderContext) throws IOException {
        ClientMetricsSource clientMetricsSource = (ClientMetricsSource) object;
        g6.d_2 encoderContext =
                (g6.d_2) objectEncoderContext;

        encoderContext.e(
                clientMetricsDescriptor, clientMetricsSource.getClientMetrics());
    }
}

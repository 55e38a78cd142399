/*
 * Turns each Measurement SDK event that has an origin and a name that is not excluded into a
 * Bundle of name, timestamp and params, and passes it to the registrar's forwarder.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {

    public final AnalyticsListenerRegistrar forwarder;

    /**
     * The forwarder is read through the registrar's field each time an event arrives.
     */
    public AnalyticsEventListener(AnalyticsListenerRegistrar forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // skip events without origin and excluded events
        if (origin == null || EventFilters.excludedEvents.contains(name)) {
            return;
        }

        Bundle tempBundle = new Bundle();
        tempBundle.putString("name", name);
        tempBundle.putLong("timestampInMillis", timestamp);
        tempBundle.putBundle("params", params);

        // Sends with 3, where AllowedEventListener uses 2 on the same forwarder.a call.
        forwarder.forwarder.a(3, tempBundle);
    }

}

/*
 * Owns the allowed-name set and forwarder that AllowedEventListener reads, and registers that
 * listener on construction.
 */
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class EventFilterRegistry {

    public final HashSet allowedEvents;

    public final s5.d_2 forwarder;

    public EventFilterRegistry(AppMeasurementSdk appMeasurementSdk, s5.d_2 forwarder) {
        this.forwarder = forwarder;

        appMeasurementSdk.registerOnMeasurementEventListener(new AllowedEventListener(this));

        // Starts empty, so AllowedEventListener drops every event until names are added to this
        // set.
        allowedEvents = new HashSet();
    }
}

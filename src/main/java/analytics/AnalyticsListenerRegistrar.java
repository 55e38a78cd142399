/*
 * Stores a forwarder and registers an AnalyticsEventListener that reads it back on each event.
 */
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsListenerRegistrar {

    public final s5.d_2 forwarder;

    public AnalyticsListenerRegistrar(AppMeasurementSdk appMeasurementSdk, s5.d_2 forwarder) {
        this.forwarder = forwarder;

        // Runs after the field is set, so any event reaching the listener finds the forwarder.
        appMeasurementSdk.registerOnMeasurementEventListener(new AnalyticsEventListener(this));
    }
}

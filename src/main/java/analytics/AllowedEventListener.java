/*
 * Forwards Measurement SDK events whose names are in the registry's allowed set. Each accepted
 * event becomes a one-entry Bundle holding its converted name, which goes to the registry's
 * forwarder.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.common.collect.ImmutableSet;

public final class AllowedEventListener implements AppMeasurementSdk.OnEventListener {

    public final EventFilterRegistry parent;

    /**
     * Keeps the registry itself, so the allowed set is read from it when each event arrives.
     */
    public AllowedEventListener(EventFilterRegistry parent) {
        this.parent = parent;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // skip if event is not allowed
        if (!parent.allowedEvents.contains(name)) {
            return;
        }

        Bundle temp = new Bundle();
        // read but not used here
        ImmutableSet excludedEvents = EventFilters.excludedEvents;
        // 進行事件的名字轉換(預設事件轉換成字串)
        String convertedName = zzjm.zza(name);
        // Uses the raw name when zzjm.zza returns null.
        temp.putString("events", convertedName != null ? convertedName : name);

        // Passes the bundle to forwarder.a with 2; AnalyticsEventListener makes the same call with
        // 3.
        parent.forwarder.a(2, temp);
    }
}

/*
 * Static pass-throughs to Context.sendBroadcast and MeasurementManager.registerSource, plus one
 * empty method.
 */
package androidx.credentials;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;

public final class MeasurementSourceRegistrar {

    public static void reserveMeasurementSlot() {}

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // The null second argument is the receiver permission, so receivers are not required to
        // hold one.
        context.sendBroadcast(intent, null, options);
    }

    public static void registerMeasurementSource(MeasurementManager manager, Uri sourceUri, java.util.concurrent.Executor request, OutcomeReceiver receiver) {
        // Null goes in the input-event slot; the outcome is delivered to receiver through the
        // given executor.
        manager.registerSource(sourceUri, null, request, receiver);
    }
}

/*
 * Wraps a callback binder so asBinder hands it back unchanged.
 */
package app.restrictions;

import android.os.IBinder;

public final class ServiceProxy implements UnusedAppRestrictionsCallback {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}

/*
 * Declares a binder interface for the unused-app-restrictions backport service, with a Stub that
 * decodes incoming calls. onTransact answers descriptor queries and, for call code 1, reads a
 * callback binder. It turns that binder into a local callback or a ServiceProxy, then passes it on
 * through the enclosing backport object.
 */
package app.restrictions;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService$a;

public interface UnusedAppRestrictionsService extends IInterface {

    /**
     * Swapping each '$' for '.' gives the dotted descriptor that callers must present.
     */
    String DESCRIPTOR =
            "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService"
                    .replace('$', '.');

    abstract class Stub extends Binder implements UnusedAppRestrictionsService {

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data,
                Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Call-range codes are rejected unless the caller wrote this same descriptor
                // token.
                data.enforceInterface(descriptor);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            if (code == 1) {
                IBinder objectBinder = data.readStrongBinder();
                UnusedAppRestrictionsCallback stub;
                if (objectBinder == null) {
                    stub = null;
                } else {
                    // When the callback lives in this process the local object is used directly;
                    // otherwise the binder is wrapped in a ServiceProxy.
                    IInterface iface = objectBinder.queryLocalInterface(
                            UnusedAppRestrictionsCallback.DESCRIPTOR);
                    if (iface != null && iface instanceof UnusedAppRestrictionsCallback) {
                        stub = (UnusedAppRestrictionsCallback) iface;
                    } else {
                        ServiceProxy proxy = new ServiceProxy();
                        proxy.binder = objectBinder;
                        stub = proxy;
                    }
                }
                UnusedAppRestrictionsBackportService$a backportStub =
                        (UnusedAppRestrictionsBackportService$a) this;
                // A null callback binder ends the call as handled, without passing anything on.
                if (stub == null) {
                    return true;
                }
                backportStub.this$0.a(stub);
                return true;
            }
            // Codes other than these fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}

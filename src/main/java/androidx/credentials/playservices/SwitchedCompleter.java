/*
 * Serves as a CallbackToFutureAdapter resolver for two target types chosen by kind, and as a
 * success listener that always forwards its target as a BooleanResultInvoker, whatever the kind.
 * The constructor takes the target before the kind.
 */
package androidx.credentials.playservices;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import capture.CaptureRequests;

import com.google.android.gms.tasks.OnSuccessListener;

import surface.OutputSurface;

public final class SwitchedCompleter implements OnSuccessListener, CallbackToFutureAdapter.Resolver {

    public final int kind;
    public final Object target;

    public SwitchedCompleter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 1 stores the completer on a request-complete listener, and every other kind stores
        // it as the output surface's close completer. In both cases the returned string becomes
        // the future's debug label.
        switch (this.kind) {
            case 1:
                {
                    CaptureRequests.RequestCompleteListener listener = (CaptureRequests.RequestCompleteListener) this.target;
                    listener.completer = completer;
                    return "RequestCompleteListener[" + listener + "]";
                }
            default:
                ((OutputSurface) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public void onSuccess(Object it) {
        // The kind is not consulted here, so this method fits only instances built around a
        // BooleanResultInvoker.
        CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((BooleanResultInvoker) this.target, it);
    }
}

/*
 * Adapts a static call into a Kotlin one-argument function. The constructor captures a
 * restore-credential controller, a cancellation signal, an executor and a credential callback.
 * invoke later hands all four, plus the response it receives, to the controller's static g. The
 * fields are final, so each instance stays bound to the context it was built with for every
 * response it is given.
 */
package app.credentials;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class RestoreCredentialInvoker implements Function1 {
    public final CredentialProviderGetRestoreCredentialController controller;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public RestoreCredentialInvoker(CredentialProviderGetRestoreCredentialController credentialProviderGetRestoreCredentialController, CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.controller = credentialProviderGetRestoreCredentialController;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a GetRestoreCredentialResponse; any other type fails the cast with
        // ClassCastException before the controller is reached.
        return CredentialProviderGetRestoreCredentialController.g(this.controller, this.cancellationSignal, this.executor, this.callback, (GetRestoreCredentialResponse) obj);
    }
}

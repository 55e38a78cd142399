/*
 * A Function1 that captures a cancellation signal, executor and callback at construction and, when
 * invoked with a ClearCredentialStateResponse, forwards all four to a static method on
 * CredentialProviderPlayServicesImpl. MultiCallbackAdapter.onSuccess passes an instance of this
 * class to that same class together with the success result.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ClearStateResponseInvoker implements Function1 {
    public final CancellationSignal cancellationSignal;
	public final Executor executor;
	public final CredentialManagerCallback callback;

    public ClearStateResponseInvoker(CancellationSignal cancellationSignal0, Executor executor, CredentialManagerCallback callback0) {
        this.cancellationSignal = cancellationSignal0;
		this.executor = executor;
		this.callback = callback0;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any other argument type throws ClassCastException here; whatever the static method
        // returns is passed back to the caller.
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(cancellationSignal, executor, callback, (ClearCredentialStateResponse) p1);
    }
}

/*
 * A Function1 that captures a cancellation signal, executor and callback at construction and, when
 * invoked with a Boolean, forwards all four to a static method on
 * CredentialProviderPlayServicesImpl. SwitchedCompleter.onSuccess hands an instance of this class
 * to that same class.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class BooleanResultInvoker implements Function1 {
    public final CancellationSignal cancellationSignal;
	public final Executor executor;
	public final CredentialManagerCallback callback;

    public BooleanResultInvoker(CancellationSignal cancellationSignal0, Executor executor0, CredentialManagerCallback callback0) {
        this.cancellationSignal = cancellationSignal0;
		this.executor = executor0;
		this.callback = callback0;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Boolean argument throws ClassCastException here; the static method's result is
        // returned unchanged.
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(cancellationSignal, executor, callback, (Boolean) p1);
    }
}

/*
 * A Function1 that captures a cancellation signal, executor and callback at construction and, when
 * invoked with a Void result, forwards all four to a static method on
 * CredentialProviderPlayServicesImpl. SelectVoucherCallbacks.onSuccess passes an instance of this
 * class to that same class.
 */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class VoidResultInvoker implements Function1 {
    public final CancellationSignal cancellationSignal;
	public final Executor executor;
	public final CredentialManagerCallback callback;

    public VoidResultInvoker(CancellationSignal cancel0, Executor executor0, CredentialManagerCallback callback0) {
        this.cancellationSignal = cancel0;
		this.executor = executor0;
		this.callback = callback0;
    }

    @Override
    public final Object invoke(Object p1) {
        // The only value a Void can hold is null, so the cast accepts null and rejects anything
        // else with ClassCastException.
        return CredentialProviderPlayServicesImpl.$r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(cancellationSignal, executor, callback, (Void) p1);
    }
}

/*
 * Adapts a pending get-credential handle into a call on the controller, using the cancellation
 * signal, executor and callback captured at construction. The Function1 form lets the handle
 * arrive later as a plain argument.
 */
package androidx.credentials.playservices.controllers.identitycredentials.getcredential;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class b_2
  implements Function1
{
  public final CancellationSignal a;
  public final GetCredentialController b;
  public final Executor c;
  public final CredentialManagerCallback d;
  
  public b_2(CancellationSignal signal, GetCredentialController controller, Executor executor, CredentialManagerCallback callback)
  {
    this.a = signal;
    this.b = controller;
    this.c = executor;
    this.d = callback;
  }
  
  @Override
  public final Object invoke(Object handle)
  {
    // Casts the argument, so anything other than a PendingGetCredentialHandle throws
    // ClassCastException.
    return GetCredentialController.c(this.a, this.b, this.c, this.d, (PendingGetCredentialHandle)handle);
  }
}

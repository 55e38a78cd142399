/*
 * Binds a cancellation signal and the create-password controller so a later SavePasswordResult can
 * be passed with them to the controller's static result handler.
 */
package app.graphics;

import android.os.CancellationSignal;

import com.google.android.gms.auth.api.identity.SavePasswordResult;

import kotlin.jvm.functions.Function1;

public final class g_2
  implements Function1
{
  public final CancellationSignal a;
  public final CredentialProviderCreatePasswordController b;
  
  public g_2(CancellationSignal signal, CredentialProviderCreatePasswordController controller)
  {
    this.a = signal;
    this.b = controller;
  }
  
  @Override
  public final Object invoke(Object result)
  {
    // The result is cast, so any other type throws ClassCastException.
    return CredentialProviderCreatePasswordController.j(this.a, this.b, (SavePasswordResult)result);
  }
}

/*
 * Adapts a cancellation signal and an on-cancel function into the create-password controller's
 * static two-argument call.
 */
package app.graphics;

import android.os.CancellationSignal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d_2
  implements Function2
{
  @Override
  public final Object invoke(Object signal, Object onCancel)
  {
    return CredentialProviderCreatePasswordController.c((CancellationSignal)signal, (Function0)onCancel);
  }
}

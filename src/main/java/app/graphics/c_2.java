/*
 * Wraps a credential controller as a no-argument function that calls that controller's static
 * handler. An id selects which controller type is expected.
 */
package app.graphics;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import kotlin.jvm.functions.Function0;

public final class c_2
  implements Function0
{
  public final int a;
  public final CredentialProviderController b;
  
  public c_2(CredentialProviderController controller, int id)
  {
    this.a = id;
    this.b = controller;
  }
  
  @Override
  public final Object invoke()
  {
    // Id 0 casts to the create-password controller and any other id to the sign-in-intent
    // controller; a wrong pairing throws ClassCastException.
    switch (this.a)
    {
    case 0: 
      return CredentialProviderCreatePasswordController.e((CredentialProviderCreatePasswordController)this.b);
    default: 
      return CredentialProviderGetSignInIntentController.d((CredentialProviderGetSignInIntentController)this.b);
    }
  }
}

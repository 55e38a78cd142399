/*
 * Wraps a controller and an exception as a no-argument function that forwards both to the matching
 * controller's static handler. An id chooses between the create-password and sign-in-intent
 * controllers.
 */
package app.graphics;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import kotlin.jvm.functions.Function0;

public final class a_2
  implements Function0
{
  public final int a;
  public final CredentialProviderController b;
  public final Exception c;
  
  public a_2(CredentialProviderController controller, Exception exception, int id)
  {
    this.a = id;
    this.b = controller;
    this.c = exception;
  }
  
  @Override
  public final Object invoke()
  {
    // Id 0 needs a create-password controller with a CreateCredentialException. Any other id needs
    // a sign-in-intent controller with a GetCredentialUnknownException, or the casts throw.
    switch (this.a)
    {
    case 0: 
      return CredentialProviderCreatePasswordController.n((CredentialProviderCreatePasswordController)this.b, (CreateCredentialException)this.c);
    default: 
      return CredentialProviderGetSignInIntentController.c((CredentialProviderGetSignInIntentController)this.b, (GetCredentialUnknownException)this.c);
    }
  }
}

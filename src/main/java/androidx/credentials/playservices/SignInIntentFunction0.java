/*
 * A Function0 whose kind, fixed at construction, selects the call that invoke makes. Kind 0 treats
 * target and argument as an executor and a credential callback for a static method on
 * CredentialProviderPlayServicesImpl. Any other kind passes a sign-in-intent controller and a
 * GetCredentialUnsupportedException to the controller's static method g. The chosen call's result
 * is returned, and mismatched types throw ClassCastException.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class SignInIntentFunction0 implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public SignInIntentFunction0(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CredentialProviderPlayServicesImpl.$r8$lambda$deaEx7cFJz8WB4dww9fPUSax2YE((Executor) this.target, (CredentialManagerCallback) this.argument);
            default:
                return CredentialProviderGetSignInIntentController.g((CredentialProviderGetSignInIntentController) this.target, (GetCredentialUnsupportedException) this.argument);
        }
    }
}

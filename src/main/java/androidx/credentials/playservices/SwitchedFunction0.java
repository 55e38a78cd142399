/*
 * A Function0 whose kind, fixed at construction, selects the call that invoke makes. Kind 0 treats
 * target and argument as an executor and a credential callback for a static method on
 * CredentialProviderPlayServicesImpl. Any other kind passes a sign-in-intent controller and a
 * GetCredentialResponse to the controller's static method l. invoke returns that call's result
 * unchanged.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchedFunction0(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE((Executor) this.target, (CredentialManagerCallback) this.argument);
            default:
                return CredentialProviderGetSignInIntentController.l((CredentialProviderGetSignInIntentController) this.target, (GetCredentialResponse) this.argument);
        }
    }
}

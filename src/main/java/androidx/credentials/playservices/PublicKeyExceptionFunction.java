/*
 * A Function0 whose kind, fixed at construction, selects the call that invoke makes. Kind 0 treats
 * target and argument as an executor and a credential callback for a static method on
 * CredentialProviderPlayServicesImpl. Any other kind passes a create-public-key controller and a
 * JSONException to the controller's static method s. invoke returns whatever the chosen call
 * returns, and a mismatched target or argument throws ClassCastException.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;

public final class PublicKeyExceptionFunction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public PublicKeyExceptionFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CredentialProviderPlayServicesImpl.$r8$lambda$o_KQtBV8bzJ_YUpu54q6ta2QxDQ((Executor) this.target, (CredentialManagerCallback) this.argument);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.s((CredentialProviderCreatePublicKeyCredentialController) this.target, (JSONException) this.argument);
        }
    }
}

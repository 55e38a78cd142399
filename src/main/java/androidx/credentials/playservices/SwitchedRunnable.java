/*
 * A Runnable whose kind picks the action. Kind 0 passes the target as a credential callback to a
 * static method on CredentialProviderPlayServicesImpl, kind 1 passes it to AFj1nSDK.a, and any
 * other kind calls b() on it. A target whose type does not match its kind throws
 * ClassCastException when run.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;

import com.appsflyer.internal.AFj1nSDK;

public final class SwitchedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c((CredentialManagerCallback) this.target);
                return;
            case 1:
                AFj1nSDK.a((AFj1nSDK) this.target);
                return;
            default:
                ((com.google.firebase.installations.a_2) this.target).b();
                return;
        }
    }
}

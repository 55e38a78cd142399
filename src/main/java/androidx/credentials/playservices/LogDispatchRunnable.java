/*
 * A Runnable whose kind, fixed at construction, picks what run does with the stored target: kind 0
 * passes it as a credential callback to a static method on CredentialProviderPlayServicesImpl, and
 * any other kind passes it as a Function1 to AFLogger.b.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;

import com.appsflyer.AFLogger;

import kotlin.jvm.functions.Function1;

public final class LogDispatchRunnable implements Runnable {
    public final int kind;
	public final Object target;

    /**
     * Takes the target before the kind, the reverse of the Function0 classes in this package.
     */
    public LogDispatchRunnable(Object host, int kind) {	
		this.kind=kind;
        this.target = host;
    }

    @Override
    public final void run() {
		switch (this.kind) {
            case 0:CredentialProviderPlayServicesImpl.$r8$lambda$Qhj5bSmYMsKY2IK3G30xvMhtcXQ((CredentialManagerCallback) target);
                
                return;
            default:
                AFLogger.b((Function1) target);
				return;
        }
    }
}

/*
 * A Runnable whose kind selects the action on its target. Kind 0 notifies a credential callback
 * through CredentialProviderPlayServicesImpl, kind 1 passes the target to AFa1tSDK.d, and any
 * other kind completes a CallbackHolder. A second constructor accepts the holder type directly.
 */
package androidx.credentials.playservices;

import androidx.credentials.CredentialManagerCallback;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFc1dSDK;

import listeners.CallbackHolder;

public final class SwitchedTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchedTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE((CredentialManagerCallback) this.target);
                return;
            case 1:
                AFa1tSDK.d((AFc1dSDK) this.target);
                return;
            default:
                {
                    CallbackHolder holder = (CallbackHolder) this.target;
                    // Notify the primary callback, falling back to the secondary one
                    if (holder.getPrimaryCallback() != null) {
                        holder.getPrimaryCallback().onComplete();
                    } else if (holder.getSecondaryCallback() != null) {
                        holder.getSecondaryCallback().onComplete();
                    }
                    return;
                }
        }
    }

    /**
     * Overload resolution picks this constructor whenever the argument's static type is
     * CallbackHolder; it sets kind to 2, so run takes the holder branch.
     */
    public SwitchedTaskRunnable(CallbackHolder target, int kind) {
        this.kind = 2;
        this.target = target;
    }
}

package launch;

import com.pelnomex.QPP.database.bean.user.Owner;

import app.callbacks.BaseCallback;

/**
 * The launch screen: it routes on the stored owner status and keeps a security code handed to it
 * for the screen that verifies it.
 */
public interface LaunchView extends BaseCallback {
    void showOwnerStatus(Owner.Status status);

    void verifySecurityCode(String securityCode);
}

/*
 * Callbacks for an external login. Pending and success both carry an ExternalLogin, so the same
 * object type flows through both stages, while errors carry an ExternalLoginException.
 */
package app.callback;

import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.exceptions.ExternalLoginException;

import app.callbacks.BaseCallback;

public interface ExternalLoginView extends BaseCallback
{
    void showExternalLoginError(ExternalLoginException externalLoginException);

    void showExternalLoginPending(ExternalLogin externalLogin);

    void showExternalLoginSuccess(ExternalLogin externalLogin);
}

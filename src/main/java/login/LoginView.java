package login;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Outcome of a login that finishes with a passkey.
 */
public interface LoginView extends BaseCallback {
    void onLoginSuccess();

    void onLoginError(DexException e);
}

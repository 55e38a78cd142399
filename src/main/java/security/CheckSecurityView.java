package security;

import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SecurityException;

import app.callbacks.BaseCallback;

/**
 * The security code check: passed or refused, and the passkey login it may start.
 */
public interface CheckSecurityView extends BaseCallback {
    void onSecurityCheck();

    void onSecurityError(SecurityException exception);

    void startFidoLogin(String challenge);

    void showRequestError(DexException error);
}

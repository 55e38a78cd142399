package security;

import com.pelnomex.QPP.exceptions.SecurityException;

import app.callbacks.BaseCallback;

/**
 * The security code check: passed, or refused with the reason.
 */
public interface CheckSecurityView extends BaseCallback {
    void onSecurityCheck();

    void onSecurityError(SecurityException exception);
}

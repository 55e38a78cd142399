package security;

import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SecurityException;

import app.callback.DexErrorView;

/**
 * The security code check screen as its presenter sees it: the code's verdict, the passkey
 * alternative and the request errors.
 */
public interface CheckSecurityView extends DexErrorView {

    void onSecurityCheck();

    void onSecurityError(SecurityException exception);

    void onFidoLoginRequested();

    void showRequestError(DexException error);

    void startFidoLogin(String challenge);
}

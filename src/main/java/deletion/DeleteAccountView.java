package deletion;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The account deletion screen: told whether scheduling the deletion worked.
 */
public interface DeleteAccountView extends BaseCallback {

    void onDeleteAccountError(DexException e);

    void onDeleteAccountSuccess();
}

package deletion;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The scheduled deletion screen: told whether cancelling the deletion worked.
 */
public interface CancelDeleteAccountView extends BaseCallback {

    void onCancelDeleteAccountError(DexException e);

    void onCancelDeleteAccountSuccess();
}

package deletion;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Account deletion request: scheduled, or refused.
 */
public interface DeleteAccountView extends BaseCallback {
    void onDeleteError(DexException e);

    void openDeletionScheduled();
}

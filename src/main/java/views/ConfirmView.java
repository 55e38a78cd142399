package views;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Outcome of a confirmation sent to the server.
 */
public interface ConfirmView extends BaseCallback {
    void onConfirmed();

    void onConfirmError(DexException exception);
}

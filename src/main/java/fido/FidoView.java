package fido;

import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Passkey registration: the server's registration data, completion and the two error paths.
 */
public interface FidoView extends BaseCallback {
    void onFidoRegisterData(FidoRegisterData data);

    void onFidoError(DexException exception);

    void onFidoRegistered();

    void onFidoError2(DexException exception);
}

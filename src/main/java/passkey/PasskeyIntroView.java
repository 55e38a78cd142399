package passkey;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The passkey introduction: it creates the passkey from the server's request, turns biometrics on
 * and shows their errors.
 */
public interface PasskeyIntroView extends BaseCallback {

    void enableBiometrics();

    void onErrorNotified(DexException exception);

    void createPasskey(String requestJson);

    void showBiometricError(DexException exception);

    void onDexError(DexException exception);
}

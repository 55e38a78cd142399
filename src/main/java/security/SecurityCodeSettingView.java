package security;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The screen that sets a new security code: told when the code is saved or saving failed.
 */
public interface SecurityCodeSettingView extends BaseCallback {

    void onSecurityCodeSet();

    void onSaveFailed(DexException error);
}

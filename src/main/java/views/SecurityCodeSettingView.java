package views;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The screen that sets the security code, told once the code is stored.
 */
public interface SecurityCodeSettingView extends BaseCallback {
    void onSecurityCodeSet();
}

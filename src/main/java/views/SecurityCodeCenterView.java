package views;

import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The security code center: the updated security setting, the reason a change failed, and the
 * passkey login it may start.
 */
public interface SecurityCodeCenterView extends BaseCallback {
    void onSettingUpdated(SecuritySetting setting);

    void onSaveFailed(DexException error);

    void startFidoLogin(String challenge);

    void showError(DexException error);
}

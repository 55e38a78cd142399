package views;

import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * The security code center: the updated security setting, or the reason a change failed.
 */
public interface SecurityCodeCenterView extends BaseCallback {
    void onSettingUpdated(SecuritySetting setting);

    void onSaveFailed(DexException error);
}

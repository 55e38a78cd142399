package views;

import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.callback.DexErrorView;

/**
 * The security code center: the updated security setting, or the reason a change failed.
 */
public interface SecurityCodeCenterView extends DexErrorView {
    void onSettingUpdated(SecuritySetting setting);

    void onSaveFailed(DexException error);

    void onSettingLoaded(SecuritySetting setting);

    void showError(DexException error);

    void startFidoLogin(String challenge);
}

package security;

import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.callback.DexErrorView;

/**
 * The security center as its presenter sees it: the security setting as it changes, the passkey
 * login and the errors of saving.
 */
public interface SecurityCodeCenterView extends DexErrorView {

    void updateSecuritySetting(SecuritySetting setting);

    void onSettingUpdated(SecuritySetting setting);

    void showError(DexException error);

    void onSaveFailed(DexException error);

    void startFidoLogin(String challenge);
}

/*
 * Records the current time in milliseconds as the skip-passkey-prompt value of the stored Setting
 * and writes it back, blocking whichever thread runs it.
 */
package app.account;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;

public final class SkipPasskeyPromptTask implements Runnable {

    @Override
    public final void run() {
        final Setting setting = DataBase.edit().getSetting();
        setting.setSkipPasskeyPrompt(System.currentTimeMillis());
        DataBase.edit().writeOrUpdateSetting(setting);
    }
}

/*
 * Stores the given passkey flag in the local security setting and returns the updated setting
 * wrapped in a one-item Flowable.
 */
package app.trade2;

import io.reactivex.Flowable;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;

import java.util.concurrent.Callable;

public final class PasskeyToggleCallable implements Callable {

    public final boolean passkeyEnabled;

    public PasskeyToggleCallable(boolean passkeyEnabled) {
        this.passkeyEnabled = passkeyEnabled;
    }

    @Override
    public final Object call() throws Exception {
        // Read, change and write are separate database calls; the write stores the object read
        // here with the new flag applied.
        SecuritySetting s = DataBase.edit().getSecuritySetting();
        s.setPasskeyEnabled(passkeyEnabled);
        DataBase.edit().writeOrUpdateSecuritySetting(s);
        return Flowable.just(s);
    }
}

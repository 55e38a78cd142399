/*
 * Emits the stored SecuritySetting and completes when saveSecurityCode, called with an empty
 * string, returns true. On false it fails the stream through ResultHelper.emitError with code -6
 * and reads nothing.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import androidx.annotation.NonNull;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.utils.DataBaseCompat;

import app.result.ResultHelper;

public final class SecuritySettingSource implements FlowableOnSubscribe<SecuritySetting> {

    @Override
    public void subscribe(@NonNull FlowableEmitter<SecuritySetting> emitter) throws Exception {
        if (DataBaseCompat.saveSecurityCode("")) {
            SecuritySetting setting = DataBase.edit().getSecuritySetting();
            emitter.onNext(setting);
            emitter.onComplete();
        } else ResultHelper.emitError(-6, emitter);
    }
}

/*
 * Stores the store-remind flag in the owner's SecuritySetting and emits that setting after the
 * owner is saved. A failed save emits error -6 instead and skips onNext. The code reads the owner,
 * changes the setting, and writes the owner back, in that order.
 */
package app.account;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.result.ResultHelper;

public final class StoreRemindSaver implements FlowableOnSubscribe<SecuritySetting> {

    public final boolean storeRemind;

    public StoreRemindSaver(boolean storeRemind) {
        this.storeRemind = storeRemind;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<SecuritySetting> emitter) throws Exception {
        final Owner owner = DataBase.edit().getOwner();
        final SecuritySetting securitySetting = owner.getSecuritySetting();
        securitySetting.setStoreRemind(storeRemind);

        final boolean isSaveSuccess = DataBase.edit().writeOrUpdateOwner(owner);
        if (!isSaveSuccess) {
            ResultHelper.emitError(-6, emitter);
            return;
        }

        // The emitted object is the one just written, already holding the new flag.
        emitter.onNext(securitySetting);
        emitter.onComplete();
    }
}

/*
 * When a Flowable is subscribed, this checks an entered security code against the owner's stored
 * security setting. On a match it emits the code once and completes, and on a mismatch it emits an
 * error. Each mismatch uses up one retry and records the time once the retries are gone. A match
 * resets the count and caches the code on ServerHelper, and either outcome writes the setting back
 * to the database.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import androidx.annotation.NonNull;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.SecurityException;


public final class StoredSecurityCodeVerifier implements FlowableOnSubscribe<String> {

    public final String securityCode;

    public StoredSecurityCodeVerifier(final String securityCode) {
        this.securityCode = securityCode;
    }

    /**
     * Called for each Observer that subscribes.
     *
     * @param emitter the subscriber
     */
    @Override
    public void subscribe(@NonNull FlowableEmitter<String> emitter) throws Exception {
        Owner owner = DataBase.edit().getOwner();
        final String inputCode = securityCode;
        SecuritySetting settingVO = owner.getSecuritySetting();
        // The literal use_fido_login counts as a success even when validation rejects it.
        if (!settingVO.isSecurityCodeValidate(inputCode) && !inputCode.equals("use_fido_login")) {
            int retrySize = settingVO.getRetrySize();
            retrySize--;
            // With 1 retry left, the count drops to 0, is stored, and the time is recorded. With 0
            // left, it drops to -1, is not stored, and the time is set again.
            if (retrySize >= 0) {
                settingVO.setRetrySize(retrySize);
            }

            if (retrySize <= 0) {
                long currentTimeMillis = System.currentTimeMillis();
                settingVO.setOverRetryTimeMills(currentTimeMillis);
            }
            DataBase.edit().writeOrUpdateSecuritySetting(settingVO);
            // 如果错误重试超限时
            if (settingVO.isOverRetry()) {
                emitter.onError(SecurityException.create(-10, settingVO));
            } else {
                emitter.onError(SecurityException.create(-7, settingVO));
            }
        } else {
            settingVO.setRetrySize(5); // 保存5次重试次数
            settingVO.setOverRetryTimeMills(0L);
            DataBase.edit().writeOrUpdateSecuritySetting(settingVO);
            ServerHelper.getInstance().securityCode = inputCode; // 缓存
            emitter.onNext(inputCode);
            emitter.onComplete();
        }
    }

}

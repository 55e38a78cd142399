/*
 * Checks a security code against its confirmation, saves it, logs the SetSecurityCode analytics
 * event, and emits true. A failure goes out as a ResultHelper error code and stops the method. The
 * code is -9 when either value is empty, -8 when they differ, and -6 when saving fails.
 */
package app.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.DataBaseCompat;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.result.ResultHelper;

public final class SecurityCodeVerifier implements FlowableOnSubscribe<Boolean> {

    public final String code;
    public final String confirmCode;

    public SecurityCodeVerifier(String code, String confirmCode) {
        this.code = code;
        this.confirmCode = confirmCode;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<Boolean> emitter) throws Exception {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(confirmCode)) {
            ResultHelper.emitError(-9, emitter);
            return;
        }

        // Both codes are non-empty by this point, so -8 only means a mismatch; for example, "1234"
        // against "1243" gives -8.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(confirmCode) || !code.equals(confirmCode)) {
            ResultHelper.emitError(-8, emitter);
            return;
        }

        final boolean isSaveSuccess = DataBaseCompat.saveSecurityCode(confirmCode);
        if (!isSaveSuccess) {
            ResultHelper.emitError(-6, emitter);
            return;
        }
        // The event is logged only after a successful save.
        AnalyticsHelper.logEvent("SetSecurityCode");

        emitter.onNext(true);
        emitter.onComplete();
    }
}

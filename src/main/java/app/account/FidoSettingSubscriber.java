package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.camera.core.t0_2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.common.AppContextHolder;
import app.state.FidoSettingNotifier;

import w1.a_2;

/**
 * Reports a FIDO setting result through a_2 as an intent: "intent_fido_setting" on success,
 * "intent_fido_setting_failed" on failure.
 */
public final class FidoSettingSubscriber extends SimpleSubscriber {
    public FidoSettingSubscriber(String tag) {
        super(tag);
    }

    @Override
    public final void onFailure(DexException e) {
        Context context = AppContextHolder.context;
        FidoSettingNotifier.getInstance();
        Bundle bundle = new Bundle();
        // Putting the exception as Serializable works because every Throwable is Serializable.
        bundle.putSerializable("fido_setting_failed", e);
        Intent intent = t0_2.a("intent_fido_setting_failed", bundle);
        a_2.b(context).d(intent);
    }

    @Override
    public final void onSuccess(Object t) {
        // The SecuritySetting payload is not forwarded. Success receivers get an empty bundle.
        SecuritySetting securitySetting = (SecuritySetting) t;
        Context context = AppContextHolder.context;
        FidoSettingNotifier.getInstance();
        Intent intent = t0_2.a("intent_fido_setting", new Bundle());
        a_2.b(context).d(intent);
    }
}

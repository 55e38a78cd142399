/*
 * Turns the outcome of a FIDO setting change into an in-process LocalBroadcastManager broadcast,
 * using the application context held by AppContextHolder. On failure the intent carries the
 * DexException as a serializable extra; on success it carries no data.
 */
package app.account;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import storage.AppContextHolder;
import app.state.FidoSettingNotifier;


/**
 * Reports a FIDO setting result as a local broadcast intent: "intent_fido_setting" on success,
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
        // Receivers read the exception back under the key fido_setting_failed with
        // getSerializableExtra.
        bundle.putSerializable("fido_setting_failed", e);
        Intent intent = new Intent("intent_fido_setting_failed").putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public final void onSuccess(Object t) {
        // The SecuritySetting is cast, which rejects other result types, but it is not put in the
        // intent, so receivers learn only that the change succeeded.
        SecuritySetting securitySetting = (SecuritySetting) t;
        Context context = AppContextHolder.context;
        FidoSettingNotifier.getInstance();
        Intent intent = new Intent("intent_fido_setting").putExtras(new Bundle());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

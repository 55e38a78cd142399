/*
 * Reports the outcome of setting a security code. Success calls onSecurityCodeSet on the
 * presenter's SecurityView. Failure skips the view and goes out as a local broadcast carrying the
 * DexException under the fido_setting_failed key.
 */
package app.account;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import storage.AppContextHolder;
import app.state.FidoSettingNotifier;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.DexException;


public final class SetSecurityCodeSubscriber extends SimpleSubscriber {

    public final AccountPresenter presenter;

    public SetSecurityCodeSubscriber(AccountPresenter presenter) {
        super("setSecurityCode");
        this.presenter = presenter;
    }

    @Override
    public void onFailure(DexException dexException) {
        final Context context = AppContextHolder.context;
        FidoSettingNotifier.getInstance();

        // broadcast the failed FIDO setting locally
        final Bundle bundle = new Bundle();
        // putSerializable compiles only because DexException is Serializable, and receivers read
        // it back under the same key.
        bundle.putSerializable("fido_setting_failed", dexException);
        Intent intent = new Intent("intent_fido_setting_failed").putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onSuccess(Object result) {
        // The Boolean value is not checked, so any successful result counts as set.
        Boolean isSet = (Boolean) result;
        ((SecurityView) presenter.view).onSecurityCodeSet();
    }
}

/*
 * Delivers the results of three requests to a presenter's view, chosen by kind. Kind 0 deletes
 * credentials through an AccountPresenter; kind 1 is the request tagged prepareEditBarterInfo and
 * kind 2 the one tagged smsComplete, both through a ProductPresenter. The constructor derives the
 * log tag from kind. Both callbacks switch on kind to cast the target and result, hide loading,
 * and call the matching view method.
 */
package app.account;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import storage.AppContextHolder;
import app.state.FidoSettingNotifier;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;
import app.trade2.ProductPresenter;


public final class DeleteCredentialsSubscriber extends SimpleSubscriber {

    /**
     * Set by the constructor; every value other than 0 and 1 takes the default branches.
     */
    public final int kind;
    public final BarterPresenter target;

    public DeleteCredentialsSubscriber(AccountPresenter presenter) {
        super("deleteCredentials");
        kind = 0;
        target = presenter;
    }

    public DeleteCredentialsSubscriber(ProductPresenter productPresenter, int kind) {
        // Pass only 1 or 2. A 0 would take the account branches and their
        // AccountPresenter cast. Any value above 2 runs the SMS branches under the barter tag.
        super(kind == 2 ? "smsComplete" : "prepareEditBarterInfo");
        this.kind = kind;
        target = productPresenter;
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (kind) {
            case 0:
                AccountPresenter p = (AccountPresenter) target;
                p.hideViewLoading();
                ((SecurityView) p.view).onDeleteCredentialsError(dexException);
                break;
            case 1:
                // Kind 1 needs no cast because target is already a BarterPresenter, and only a
                // ServiceCallbacks view is notified.
                BarterPresenter p2 = target;
                p2.hideViewLoading();

                final LoadingListener loadingListener2 = p2.view;
                if (loadingListener2 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener2).onDexError9(dexException);
                }
                break;
            default:
                // The default branch casts the view to ServiceCallbacks without an instanceof
                // check, so the ProductPresenter's view must implement it.
                ProductPresenter p3 = (ProductPresenter) target;
                p3.hideViewLoading();
                ((ServiceCallbacks) p3.view).onDexError26(dexException);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                // Kind 0 forwards the returned SecuritySetting to the SecurityView unchanged.
                SecuritySetting r = (SecuritySetting) result;
                AccountPresenter p = (AccountPresenter) target;
                p.hideViewLoading();
                ((SecurityView) p.view).onDeleteCredentialsSuccess(r);
                break;
            case 1:
                LaunchInfo r2 = (LaunchInfo) result;
                BarterPresenter p2 = target;
                p2.hideViewLoading();

                final LoadingListener loadingListener2 = p2.view;
                if (loadingListener2 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener2).onLaunchInfoLoaded2(r2);
                }
                break;
            default:
                // Here the SecuritySetting is cast but not sent anywhere, so others learn of the
                // change only through the broadcast and onCleared2.
                SecuritySetting securitySetting = (SecuritySetting) result;
                ProductPresenter p3 = (ProductPresenter) target;
                p3.hideViewLoading();

                final Context context = AppContextHolder.context;
                FidoSettingNotifier.getInstance();

                // broadcast the updated FIDO setting locally
                Intent intent = new Intent("intent_fido_setting").putExtras(new Bundle());
                // LocalBroadcastManager delivers the intent only to receivers registered in this
                // process, and it goes out before the view's onCleared2 callback.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                ((ServiceCallbacks) p3.view).onCleared2();
                break;
        }
    }
}

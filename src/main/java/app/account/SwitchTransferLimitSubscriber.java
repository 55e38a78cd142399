/*
 * Delivers the results of two requests, chosen by kind. Kind 0 is the transfer-limit switch
 * through an AccountPresenter, and kind 1 is the request tagged comprehensive_punch_ticket through
 * a SyncPresenter. The constructor sets kind together with the target, and both callbacks switch
 * on it to cast the result and notify the view.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.SyncPresenter;

public final class SwitchTransferLimitSubscriber extends SimpleSubscriber {

    public final int kind;
    /**
     * Typed as SyncPresenter, so the AccountPresenter constructor compiles only because
     * AccountPresenter is one; kind 0 casts it back.
     */
    public final SyncPresenter target;

    public SwitchTransferLimitSubscriber(SyncPresenter syncPresenter) {
        super("comprehensive_punch_ticket");
        this.kind = 1;
        this.target = syncPresenter;
    }

    public SwitchTransferLimitSubscriber(AccountPresenter presenter) {
        super("switchTransferLimit");
        kind = 0;
        target = presenter;
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (kind) {
            // Kind 0 reports errors straight to the SecurityView and leaves loading as it is.
            case 0:
                ((SecurityView) ((AccountPresenter) target).view)
                        .onSwitchSettingError(dexException);
                break;
            default:
                target.hideViewLoading();

                final LoadingListener loadingListener = target.view;
                if (loadingListener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener).onDexError52(dexException);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                ((SecurityView) ((AccountPresenter) target).view)
                        .updateSecuritySetting((SecuritySetting) result);
                break;
            default:
                // Kind 1 expects a Long and passes it only to ServiceCallbacks views, after hiding
                // loading.
                Long result2 = (Long) result;
                target.hideViewLoading();

                final LoadingListener loadingListener2 = target.view;
                if (loadingListener2 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener2).onTimestamp2(result2);
                }
                break;
        }
    }
}

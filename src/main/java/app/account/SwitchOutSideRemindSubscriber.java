/*
 * Delivers the results of three requests to a view, chosen by kind. Kind 0 is the outside-remind
 * switch through an AccountPresenter. Kind 1 is the request tagged cancel_ask_trade through a
 * SyncPresenter, and kind 2 is the one tagged circleCheckBlockChainState through any
 * TransactionSyncer. The constructors pair each kind with its target type, and both callbacks
 * switch on kind to cast the target and result back.
 */
package app.account;

import android.util.Log;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.SyncPresenter;
import app.trade.TransactionSyncer;

public final class SwitchOutSideRemindSubscriber extends SimpleSubscriber {

    public final int kind;
    /**
     * Held as TransactionSyncer, the type all three constructors accept; kinds 0 and 1 cast it
     * back down.
     */
    public final TransactionSyncer target;

    public SwitchOutSideRemindSubscriber(SyncPresenter syncPresenter) {
        super("cancel_ask_trade");
        this.kind = 1;
        this.target = syncPresenter;
    }

    public SwitchOutSideRemindSubscriber(AccountPresenter presenter) {
        super("switchOutSideRemind");
        kind = 0;
        target = presenter;
    }

    public SwitchOutSideRemindSubscriber(TransactionSyncer syncer) {
        super("circleCheckBlockChainState");
        kind = 2;
        target = syncer;
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (kind) {
            // Kind 0 calls the view directly without hiding loading, and it needs a SecurityView
            // behind the AccountPresenter.
            case 0:
                ((SecurityView) ((AccountPresenter) target).view)
                        .onSwitchSettingError(dexException);
                break;
            case 1:
                SyncPresenter p = (SyncPresenter) target;
                p.hideViewLoading();

                final LoadingListener loadingListener = p.view;
                if (loadingListener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener).onDexError39(dexException);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        AskTradeNotice notice;
        BlockChain chain;
        switch (kind) {
            case 0:
                ((SecurityView) ((AccountPresenter) target).view)
                        .updateSecuritySetting((SecuritySetting) result);
                break;
            case 1:
                // Kind 1 expects an AskTradeNotice and forwards it only to ServiceCallbacks views.
                notice = (AskTradeNotice) result;
                SyncPresenter r = (SyncPresenter) target;
                r.hideViewLoading();

                final LoadingListener loadingListener = r.view;
                if (loadingListener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener).onAskTradeNotice2(notice);
                }
                break;
            default:
                // Unlike kind 1, this branch reads target.view without calling hideViewLoading
                // first.
                chain = (BlockChain) result;
                // Logs at error level under the fixed tag TransactionBookModel each time a kind 2
                // result arrives.
                Log.e("TransactionBookModel", "chain 循環檢查-進度已完成");

                final LoadingListener loadingListener2 = target.view;
                if (loadingListener2 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener2).onBlockChainLoaded(chain);
                }
                break;
        }
    }
}

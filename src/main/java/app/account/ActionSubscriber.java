/*
 * Routes the result of one of four asynchronous calls back to the presenter that started it, with
 * the branch chosen by the kind fixed in the constructor. Each success branch hides the
 * presenter's loading state and then notifies its view, except kind 1, which sends a local
 * broadcast instead. Only kinds 0 and 2 react to failure; the other kinds do nothing on error. The
 * casts in each branch rely on the presenter and the result having the types that match its kind.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import storage.AppContextHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.listener.OwnerEventCallbacks;
import app.listener.ServiceCallbacks;
import app.trade2.ListenerBase;
import app.trade2.ProductPresenter;
import app.trade.BasePresenter2;
import app.state.SyncBroadcastManager;

public final class ActionSubscriber extends SimpleSubscriber {

    /**
     * Holds any of the four presenter types; each branch casts it back to the subtype that its
     * constructor took.
     */
    public final BasePresenter2 presenter;
    // selects the callback handled, set by the constructor used
    public final int kind;

    public ActionSubscriber(AccountPresenter presenter) {
        super("setupAuthorIP");
        this.presenter = presenter;
        this.kind = 0;
    }

    /**
     * Unlike the other constructors, this one passes no tag string to the superclass.
     */
    public ActionSubscriber(BasePresenter2 presenter) {
        this.presenter = presenter;
        this.kind = 1;
    }

    public ActionSubscriber(ProductPresenter presenter) {
        super("getProcessingChains");
        this.kind = 3;
        this.presenter = presenter;
    }

    public ActionSubscriber(ListenerBase listener) {
        super("verifyPinCode");
        this.presenter = listener;
        this.kind = 2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 0:
                // Only Boolean.TRUE reaches onAuthorizeDone; false or null just hides loading and
                // makes no view callback.
                Boolean authorIpResult = (Boolean) o;
                AccountPresenter presenter0 = (AccountPresenter) this.presenter;
                presenter0.hideViewLoading();
                if (Boolean.TRUE.equals(authorIpResult)) {
                    ((SecurityView) presenter0.view).onAuthorizeDone();
                }
                break;
            case 1:
                List<Object> cachedProductList = (List<Object>) o;
                this.presenter.hideViewLoading();
                SyncBroadcastManager.getInstance();
                Context context = AppContextHolder.context;
                Intent intent = new Intent("RECENT_PRODUCTS_SYNC").putExtras(new Bundle());
                // Sent through the context held by AppContextHolder, so any receiver registered
                // for this action gets it; the list result is not put into the intent.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                break;
            case 2:
                Owner owner = (Owner) o;
                ListenerBase listener = (ListenerBase) this.presenter;
                listener.hideViewLoading();
                ((OwnerEventCallbacks) listener.view).onOwnerUpdated(owner);
                // Uses the same tag that this kind passed to the superclass constructor, and the
                // failure branch does the same, so both outcomes clear it.
                DexRetrofit.removeIgnoreDisposable("verifyPinCode");
                break;
            // Kind 3 lands here, since no other branch handles it.
            default:
                List processingChainList = (List) o;
                ProductPresenter presenter1 = (ProductPresenter) this.presenter;
                presenter1.hideViewLoading();
                ((ServiceCallbacks) presenter1.view).onProcessingChainsLoaded(processingChainList);
                break;
        }

    }

    @Override
    public void onFailure(DexException dexException) {
        switch (this.kind) {
            case 0:
                AccountPresenter presenter0 = (AccountPresenter) this.presenter;
                presenter0.hideViewLoading();
                ((SecurityView) presenter0.view).onAuthorizeError(dexException);
                break;
            case 2:
                ListenerBase listener = (ListenerBase) this.presenter;
                ((OwnerEventCallbacks) listener.view).onOwnerEventDexError(dexException);
                listener.hideViewLoading();
                DexRetrofit.removeIgnoreDisposable("verifyPinCode");
                break;
        }
    }
}

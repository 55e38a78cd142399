/*
 * Receives the outcome of one of three NFT requests and passes it to the presenter's view as
 * ServiceCallbacks, with actionType choosing the callback. Type 0 delivers an OpenResult, type 1
 * an NFT and any other value an NftResult. Each failure goes to the error callback that matches
 * its type.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

public final class NftActionSubscriber extends SimpleSubscriber {

    public final int actionType;
    public final ProductPresenter memberModel;

    public NftActionSubscriber(ProductPresenter memberModel, int actionType) {
        // The tag given to SimpleSubscriber is 1 for "getNFTDetails", 2 for "searchInventoryNFTs"
        // and every other value for "openLink". A value such as 3 is therefore tagged like 0 but
        // handled like 2 below.
        super(actionType == 1 ? "getNFTDetails" : actionType == 2 ? "searchInventoryNFTs" : "openLink");
        this.actionType = actionType;
        this.memberModel = memberModel;
    }

    @Override
    public final void onSuccess(Object o) {
        // Each cast must match what the request emits; for example, actionType 2 expects an
        // NftResult, and any other type throws ClassCastException here.
        switch (actionType) {
            case 0:
                ServiceCallbacks mView2 = (ServiceCallbacks) memberModel.view;
                mView2.onOpenResult((OpenResult) o);
                break;
            case 1:
                NFT nft = (NFT) o;
                // Only the NFT details path calls hideViewLoading before passing the result on.
                memberModel.hideViewLoading();
                ServiceCallbacks mView3 = (ServiceCallbacks) memberModel.view;
                mView3.onNftLoaded(nft);
                break;
            default:
                ServiceCallbacks mView4 = (ServiceCallbacks) memberModel.view;
                mView4.onNftResult2((NftResult) o);
                break;
        }
    }

    @Override
    public final void onFailure(DexException exception) {
        // Failures split on the same three cases as onSuccess, and case 1 again hides the loading
        // view before reporting.
        switch (actionType) {
            case 0:
                ServiceCallbacks mView2 = (ServiceCallbacks) memberModel.view;
                mView2.onDexError35(exception);
                break;
            case 1:
                memberModel.hideViewLoading();
                ServiceCallbacks mView3 = (ServiceCallbacks) memberModel.view;
                mView3.onDexError39(exception);
                break;
            default:
                ServiceCallbacks mView4 = (ServiceCallbacks) memberModel.view;
                mView4.onDexError30(exception);
                break;
        }
    }
}

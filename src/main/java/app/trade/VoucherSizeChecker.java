/*
 * Decides how a transfer request continues once its tag info arrives. Both outcomes first hide the
 * loading indicator, and the view is called only when it implements ServiceCallbacks. A failure
 * goes to onDexError53, while a success picks onTransferRequest2 with all vouchers attached or
 * onTransferRequest4 with the request unchanged.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Checks the usable voucher count of a transfer request and passes the request
 * on to the view accordingly.
 */
public final class VoucherSizeChecker extends SimpleSubscriber<TagsInfo> {

    public final BasePresenter2 owner;
    public final boolean fullTransfer;
    public final TransferRequest transferRequest;

    public VoucherSizeChecker(BasePresenter2 owner, boolean fullTransfer, TransferRequest transferRequest) {
        super("checkVoucherSizeForTransferRequest");
        this.owner = owner;
        this.fullTransfer = fullTransfer;
        this.transferRequest = transferRequest;
    }

    @Override
    public void onFailure(DexException error) {
        owner.hideViewLoading();
        LoadingListener view = owner.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError53(error);
        }
    }

    @Override
    public void onSuccess(TagsInfo tagsInfo) {
        owner.hideViewLoading();
        LoadingListener view = owner.view;
        if (view instanceof ServiceCallbacks) {
            long usableSize = tagsInfo.getUsableSize();
            // Vouchers are attached for a partial transfer with exactly one usable voucher, or for
            // a full transfer of at most 50 whose amount equals the usable count. For example,
            // full with amount 30 and usable 30 goes to onTransferRequest2. Full with amount 60
            // and usable 60, or partial with usable 2, goes to onTransferRequest4.
            if ((!fullTransfer && usableSize == 1) ||
                ((fullTransfer && transferRequest.getAmount() <= 50) && usableSize == transferRequest.getAmount())) {
                transferRequest.setVouchers(tagsInfo.getAllVouchers());
                ((ServiceCallbacks) view).onTransferRequest2(transferRequest);
            } else {
                ((ServiceCallbacks) view).onTransferRequest4(transferRequest);
            }
        }
    }
}

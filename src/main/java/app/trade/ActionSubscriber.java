/*
 * One subscriber class serves three requests, chosen by which constructor runs: the guess-you-like
 * barter query, a QR scan, and coupon use. Each constructor passes its request name to
 * SimpleSubscriber and fixes mode at 0, 1 or 2. onSuccess and onFailure both switch on mode, cast
 * owner to the presenter type that constructor took, and report the result or error to the owner's
 * view through ServiceCallbacks. Modes 1 and 2 hide the loading indicator before reporting.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import java.util.ArrayList;
import java.util.List;

public final class ActionSubscriber extends SimpleSubscriber {
    public final BarterPresenter owner;
    /**
     * Set only by a constructor (0 barter query, 1 QR scan, 2 coupon); both callbacks rely on it
     * to know which concrete presenter type owner really holds.
     */
    public final int mode;

    public ActionSubscriber(TransferSocketBase presenter) {
        super("scanQrCode");
        this.mode = 1;
        owner = presenter;
    }

    public ActionSubscriber(BarterPresenter owner) {
        super("postQueryGuessYouLike");
        mode = 0;
        this.owner = owner;
    }


    @Override
    public final void onFailure(DexException e) {
        switch (mode) {
            // A failed barter query is reported as an empty list, not as an error, so the view
            // treats it like a query that found nothing.
            case 0:
                if (owner.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) owner.view).onBarterInfosLoaded(new ArrayList<BarterInfo>());
                }
                break;
            case 1:
                TransferSocketBase socketPresenter = (TransferSocketBase) owner;
                socketPresenter.hideViewLoading();
                if (socketPresenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) socketPresenter.view).onScanError(e);
                }
                break;
            // Mode 2 lands here; the cast holds only because the ProductPresenter constructor is
            // the one that sets mode 2.
            default:
                final ProductPresenter presenter = (ProductPresenter) this.owner;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError8(e);
                break;
        }
    }

    public ActionSubscriber(ProductPresenter presenter) {
        super("useCoupon");
        this.mode = 2;
        this.owner = presenter;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (mode) {
            case 0:
                // Unchecked cast: the guess-you-like request is expected to deliver a List of
                // BarterInfo.
                List<BarterInfo> barterInfos = (List<BarterInfo>) value;
                if (owner.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) owner.view).onBarterInfosLoaded(barterInfos);
                }
                break;
            case 1:
                QrCode qrCode = (QrCode) value;
                TransferSocketBase socketPresenter = (TransferSocketBase) owner;
                socketPresenter.hideViewLoading();
                if (socketPresenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) socketPresenter.view).onQrCodeScanned(qrCode);
                }
                break;
            default:
                Voucher voucher = (Voucher) value;
                ProductPresenter presenter = (ProductPresenter) owner;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onVoucherUpdated(voucher);
                break;
        }
    }

}

/*
 * Handles the answer to whether vouchers must be chosen for a scanned code. It hides loading, then
 * a true answer sends the view the QR code and a false one the punch ticket notice, while failures
 * go to onDexError7. Both objects are captured at construction so the right one is at hand when
 * the answer arrives.
 */
package app.trade;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.exceptions.DexException;

public final class VoucherChoiceSubscriber extends SimpleSubscriber {

    public final SyncPresenter owner;
    public final QrCode qrCode;
    public final PunchTicketNotice notice;

    public VoucherChoiceSubscriber(SyncPresenter owner, QrCode qrCode, PunchTicketNotice notice) {
        super("get_choose_vouchers");
        this.owner = owner;
        this.qrCode = qrCode;
        this.notice = notice;
    }

    @Override
    public final void onSuccess(Object value) {
        // A null value would throw NullPointerException when unboxed in the check below.
        Boolean state = (Boolean) value;
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            if (state) {
                ((ServiceCallbacks) owner.view).onQrCode(qrCode);
            } else {
                ((ServiceCallbacks) owner.view).onPunchTicketNotice(notice);
            }
        }
    }

    @Override
    public final void onFailure(DexException e) {
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onDexError7(e);
        }
    }
}

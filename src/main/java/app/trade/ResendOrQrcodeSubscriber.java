package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.qrcode.MCQrcode;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

/**
 * One subscriber serving two calls, chosen by the constructor. Mode 0 ("reSendMessage") passes the
 * resent Message to the view's onMessageReceived and ignores failures. Mode 1
 * ("requestMemberCardQrcode") passes the MCQrcode to onMCQrcode and failures to onDexError59. View
 * callbacks fire only when the presenter's view implements ServiceCallbacks.
 */
public final class ResendOrQrcodeSubscriber extends SimpleSubscriber {

    /**
     * mode is fixed by the constructor and decides every cast below. Mode 1 assumes presenter is a
     * TransferSocketBase and the value is an MCQrcode.
     */
    public final int mode;
    public final ChatRoomLoader presenter;

    public ResendOrQrcodeSubscriber(ProductPresenter presenter) {
        super("reSendMessage");
        this.mode = 0;
        this.presenter = presenter;
    }

    public ResendOrQrcodeSubscriber(TransferSocketBase presenter) {
        super("requestMemberCardQrcode");
        this.mode = 1;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(DexException err) {
        switch (mode) {
            case 0:
                // Failures of the resend call are dropped without notifying the view.
                break;
            case 1:
                TransferSocketBase p = (TransferSocketBase) presenter;
                if (p.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) p.view).onDexError59(err);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0:
                Message message = (Message) o;
                if (presenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) presenter.view).onMessageReceived(message);
                }
                break;
            case 1:
                MCQrcode qrcode = (MCQrcode) o;
                TransferSocketBase p = (TransferSocketBase) presenter;
                if (p.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) p.view).onMCQrcode(qrcode);
                }
                break;
        }
    }
}

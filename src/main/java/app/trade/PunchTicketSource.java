/*
 * Decodes a punch-ticket reply from a PacketBuffer and emits a PunchTicketNotice. An error reply
 * fails the emitter with DefineMsgException. A success reply gives a product, a user and a ticket
 * value. The product is checked through SyncPresenter.subscribeProduct, then
 * ProductCheckSubscriber loads the user through ProductLoader.syncUser, and PunchTicketSubscriber
 * builds, stores and emits the notice.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.state.ScanStateHolder;
import app.trade2.ProductLoader;

public final class PunchTicketSource implements FlowableOnSubscribe<PunchTicketNotice> {

    public final PacketBuffer socket;
    public final SyncPresenter parent;

    public PunchTicketSource(SyncPresenter parent, PacketBuffer socket) {
        this.parent = parent;
        this.socket = socket;
    }

    @Override
    public final void subscribe(FlowableEmitter<PunchTicketNotice> emitter) throws Exception {
        PacketBuffer buf = this.socket;
        byte opcode = buf.readByte();
        // Opcode 1 is success and 0 is error; any other opcode returns without emitting or
        // completing.
        if (opcode != 0) {
            if (opcode != 1) {
                return;
            }
            // The three longs must be read in this order, because they follow each other in the
            // buffer.
            long productId = buf.readLong();
            long userId = buf.readLong();
            long ticketValue = buf.readLong();
            boolean isSelf = userId == ServerHelper.getInstance().getUserId();
            QrCode qrCode = ScanStateHolder.getInstance().qrCode;
            // When the reply names the current user, the uid of the QrCode in ScanStateHolder is
            // loaded instead, which requires that qrCode to be set.
            long uid = isSelf ? qrCode.getUid() : userId;
            SimpleSubscriber subscriber = new ProductCheckSubscriber(ticketValue, emitter, uid);
            parent.subscribeProduct(productId, subscriber);
            return;
        }
        char errorCode = buf.readChar();
        // Code 26 is the only one given the localized punch_ticket_not_found message; other codes
        // go out with the code alone.
        if (errorCode != 26) {
            DefineMsgException e = new DefineMsgException(errorCode);
            emitter.onError(e);
            return;
        }
        String string = StringResourcesKt.getLocalizedString(R.string.punch_ticket_not_found);
        DefineMsgException e1 = new DefineMsgException(errorCode, string);
        emitter.onError(e1);
    }

    /** Once the product is known to exist, loads the user and emits the punch ticket notice. */
    public static final class ProductCheckSubscriber extends SimpleSubscriber {

        public final long ticketValue;
        public final FlowableEmitter<PunchTicketNotice> emitter;
        public final long uid;

        ProductCheckSubscriber(long ticketValue, FlowableEmitter<PunchTicketNotice> emitter, long uid) {
            super("checkProductIsExist");
            this.ticketValue = ticketValue;
            this.emitter = emitter;
            this.uid = uid;
        }

        @Override
        public final void onFailure(DexException e) {
            // Any product-check failure becomes DefineMsgException(-24), and the original
            // DexException is not passed on.
            DefineMsgException e1 = new DefineMsgException(-24);
            emitter.onError(e1);
        }

        @Override
        public final void onSuccess(Object p0) {
            Product product = (Product) p0;
            SimpleSubscriber cb = new PunchTicketSubscriber(this, product);
            ProductLoader.syncUser(uid, cb);
        }
    }
}

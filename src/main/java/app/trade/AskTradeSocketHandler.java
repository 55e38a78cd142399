/*
 * Turns an ask-trade socket reply into a Flowable of one AskTradeNotice. subscribe reads a status
 * byte from the packet. On success it reads a product ID, a uid, a user uid, a timestamp and a
 * kind, then asks the owning SyncPresenter to check the product with a ProductCheckSubscriber that
 * holds those values and the emitter. On success that subscriber hands off to
 * AskTradeNoticeSubscriber to load the user, which builds and emits the notice. A failed product
 * check or an error status ends the stream with an error instead.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.trade2.ProductLoader;
import app.result.ResultHelper;
import app.state.ScanStateHolder;

public final class AskTradeSocketHandler implements FlowableOnSubscribe<AskTradeNotice> {
    public final SyncPresenter owner;
    public final PacketBuffer socketMessage;

    public AskTradeSocketHandler(SyncPresenter syncPresenter, PacketBuffer packetBuffer) {
        this.owner = syncPresenter;
        this.socketMessage = packetBuffer;
    }

    @Override
    public final void subscribe(FlowableEmitter<AskTradeNotice> emitter) throws Exception {
        PacketBuffer packetBuffer = this.socketMessage;
        // Reads must follow the packet's field order: the status byte first, then either an error
        // char for status 0 or the five success fields for status 1. Any other status returns
        // without signalling the emitter.
        byte readByte = packetBuffer.readByte();
        if (readByte != 0) {
            boolean isCurrentUser;
            if (readByte != 1) {
                return;
            }
            long productId = packetBuffer.readLong();
            long uid = packetBuffer.readLong();
            long userUid = packetBuffer.readLong();
            long timestamp = packetBuffer.readLong();
            int kind = packetBuffer.readInt();
            // isCurrentUser is true only when the packet's user uid equals the logged-in uid from
            // ServerHelper.
            if (userUid != ServerHelper.getInstance().getUid()) {
                isCurrentUser = false;
            } else {
                isCurrentUser = true;
            }
            // The scanned QR code comes from the shared ScanStateHolder and is only dereferenced
            // when isCurrentUser is true.
            QrCode qrCode = ScanStateHolder.getInstance().qrCode;
            // For the current user, the scanned QR code's owner is looked up instead
            if (isCurrentUser) {
                userUid = qrCode.getUid();
            }
            // targetUid is the user that AskTradeNoticeSubscriber later loads; uid, timestamp and
            // kind pass through unchanged into the notice.
            ProductCheckSubscriber productCheckSubscriber = new ProductCheckSubscriber(userUid, uid, timestamp, kind, emitter);
            this.owner.subscribeProduct(productId, productCheckSubscriber);
            return;
        }
        char errorCode = packetBuffer.readChar();
        // One error code gets a localized not-found message; every other code becomes a
        // DefineMsgException that carries only the code.
        if (errorCode == '\u001a') {
            emitter.onError(new DefineMsgException((int) errorCode, StringResourcesKt.getLocalizedString(R.string.mt_not_found)));
            return;
        }
        emitter.onError(new DefineMsgException((int) errorCode));
    }

    /**
     * Carries the packet fields and the emitter from subscribe to the next stage, because
     * AskTradeNoticeSubscriber reads them back from this object.
     */
    public static final class ProductCheckSubscriber extends SimpleSubscriber {
        public final long targetUid;
        public final long uid;
        public final long timestamp;
        public final int kind;
        public final FlowableEmitter<AskTradeNotice> emitter;

        public ProductCheckSubscriber(long targetUid, long uid, long timestamp, int kind, FlowableEmitter<AskTradeNotice> emitter) {
            super("checkProductIsExist");
            this.targetUid = targetUid;
            this.uid = uid;
            this.timestamp = timestamp;
            this.kind = kind;
            this.emitter = emitter;
        }

        @Override
        public final void onFailure(DexException dexException) {
            // A failed product check ends the stream with error code -24 through ResultHelper, and
            // no user lookup is made.
            ResultHelper.emitError(-24, this.emitter);
        }

        @Override
        public final void onSuccess(Object obj) {
            Product product = (Product) obj;
            AskTradeNoticeSubscriber askTradeNoticeSubscriber = new AskTradeNoticeSubscriber(this, product);
            ProductLoader.syncUser(this.targetUid, askTradeNoticeSubscriber);
        }
    }
}

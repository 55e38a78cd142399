package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.state.ScanStateHolder;

/**
 * The meaning of payload depends on how the object is used, so callers must pair kind with the
 * right payload. With kind 1, payload is a Product. With any other kind, payload is a reply
 * PacketBuffer parsed into the shared AskTradeNotice from ScanStateHolder. Used as a Function, it
 * ignores its argument and returns payload cast to ChatRoom.
 */
public final class MultiTaskSource implements FlowableOnSubscribe, Function {
    public final int kind;
    public final Object payload;

    public MultiTaskSource(Object data, int kind) {
        this.kind = kind;
        this.payload = data;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        switch (kind) {
            case 1:
                Product product = (Product) payload;
                if (product != null) {
                    // Assumes the database returns a product for this id. Only the remaining
                    // amount is copied onto the caller's Product.
                    Product latest = DataBase.edit().getProductWithDetails(product.getId());
                    product.setRemainAmount(latest.getRemainAmount());
                    // The product is emitted only when the stored remaining amount is 0. Otherwise
                    // neither onNext nor onComplete is called.
                    if (latest.getRemainAmount() == 0) {
                        emitter.onNext(product);
                        emitter.onComplete();
                    }
                }
                break;
            default:
                PacketBuffer packet = (PacketBuffer) payload;
                byte status = packet.readByte();
                switch (status) {
                    case 0:
                        char errorCode = packet.readChar();
                        DefineMsgException e = (errorCode != '\u00a6') ? new DefineMsgException(errorCode) :
                                (new DefineMsgException(errorCode, StringResourcesKt.getLocalizedString(R.string.the_barter_not_exist)));
                        emitter.onError(e);
                        break;
                    case 1:
                        byte decline = packet.readByte();
                        long receiptSn = packet.readLong();
                        ScanStateHolder holder = ScanStateHolder.getInstance();
                        AskTradeNotice notice = holder.askTradeNotice;
                        // When ScanStateHolder holds no notice, the reply is read but nothing is
                        // emitted.
                        if (notice != null) {
                            notice.setReceiptSn(receiptSn);
                            // A decline byte of 0 sets decline to true and any other value sets it
                            // false. Example: byte 1 gives false.
                            notice.setDecline(decline == 0);
                            emitter.onNext(notice);
                            emitter.onComplete();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast only checks that the argument is a Throwable; its value plays no part in the
        // result.
        Throwable err = (Throwable) o;
        return (ChatRoom) payload;
    }
}

/*
 * Reads a punch-ticket reply already held in a packet buffer and emits whether the ticket belongs
 * to another user. State 0 fails with the server's message code, with a localized not-found
 * message for one specific code. State 1 reads the tag, owner, tag contents and keys and a serial
 * number, and the serial number is always stored on the notice. When the owner is not the
 * logged-in user, the tags become usable vouchers on the QR code's product and on the notice.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class PunchTicketEmitter implements FlowableOnSubscribe<Boolean> {
    public final PacketBuffer socket;
    public final PunchTicketNotice notice;
    public final QrCode qrCode;

    public PunchTicketEmitter(PacketBuffer socket, PunchTicketNotice notice, QrCode qrCode) {
        this.socket = socket;
        this.notice = notice;
        this.qrCode = qrCode;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        PacketBuffer buffer = socket;
        byte state = buffer.readByte();
        // Any state other than 0 or 1 emits nothing and never completes.
        switch (state) {
            case 0: {
                char code = buffer.readChar();
                Throwable error = code != '\u001a' ? new DefineMsgException(code) : new DefineMsgException(code, StringResourcesKt.getLocalizedString(R.string.punch_ticket_not_found));
                emitter.onError(error);
                break;
            }
            case 1: {
                long tagId = buffer.readLong();
                long userId = buffer.readLong();
                ArrayList<String> tagContent = buffer.readStringList();
                ArrayList<String> tagKeys = buffer.readStringList();
                int serialNum = buffer.readInt();
                // True when the reply's user id differs from the logged-in user's; this flag is
                // also the emitted value.
                boolean isOtherUser = userId != ServerHelper.getInstance().getUserId();
                notice.setSerialNum(serialNum);
                if (isOtherUser) { // 對方
                    qrCode.setEnablePunchTicket(true);
                    Product currentProduct = qrCode.getProduct();
                    TagsInfo tagsInfo = currentProduct.getTagsInfo();
                    TagState tagState = TagState.USABLE;
                    List<Tag> tagList = Tag.createProductTags(tagId, tagContent, tagKeys, tagState);
                    boolean isCarrying = false;
                    List<Voucher> vouchers = Voucher.parse(tagList, currentProduct.getTagType(isCarrying));
                    int voucherSize = vouchers.size();
                    // The usable voucher total is set to the count from this reply alone, then the
                    // vouchers themselves are stored under the usable state.
                    tagsInfo.setVoucherTotalSize(tagState, voucherSize);
                    tagsInfo.putVouchers(tagState, vouchers);
                    notice.setVouchers(vouchers);
                }
                emitter.onNext(isOtherUser);
                emitter.onComplete();
                break;
            }
        }
    }
}

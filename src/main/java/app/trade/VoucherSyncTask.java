/*
 * When subscribed, parses the given vouchers for the QR code's product and stores them as usable
 * in the product's tag info. It then sends a request with the QR code's pid, uid and keys, and
 * VoucherSyncCallback turns the reply into the pid or an error. The local update happens before
 * the request is sent and stays in place if the request fails.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public final class VoucherSyncTask implements FlowableOnSubscribe<Long> {
    public final TradeNoticeMapper source;
    public final List vouchers;

    public VoucherSyncTask(TradeNoticeMapper source, List vouchers) {
        this.source = source;
        this.vouchers = vouchers;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Long> emitter) throws Exception {
        final QrCode qrCode = (QrCode) source.payload;
        Product product = qrCode.getProduct();
        TagsInfo tagsInfo = product.getTagsInfo();
        TagState state = TagState.USABLE;
        TagType tagType = product.getTagType(false);
        List<Voucher> _vouchers = Voucher.parse(vouchers, tagType);
        // The usable total is set to the parsed count; for example, three parsed vouchers set it
        // to 3.
        tagsInfo.setVoucherTotalSize(state, _vouchers.size());
        tagsInfo.putVouchers(state, _vouchers);
        PacketBuffer packet = PacketBuffer.createResponse(54);
        packet.executor = Schedulers.io();
        packet.writeLong(qrCode.getPid());
        packet.writeLong(qrCode.getUid());
        packet.writeStringList(qrCode.getKeys());
        SocketHelper.sendPacket(packet, new VoucherSyncCallback(emitter));
    }
}

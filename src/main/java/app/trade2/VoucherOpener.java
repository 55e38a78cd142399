/*
 * Opens the held voucher over the socket and emits it once the server confirms. subscribe writes a
 * type-59 request with the voucher's product id, its key and the vendor tag, and the listener then
 * reads a status byte. Status 1 updates and emits the voucher and completes, 0 fails with a
 * SocketException carrying a char error code, and any other value signals nothing.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;

public final class VoucherOpener implements FlowableOnSubscribe<Voucher> {
    public final Voucher voucher;
    public final LinkInfoVendorShowing vendorInfo;

    public VoucherOpener(Voucher voucher, LinkInfoVendorShowing vendorInfo) {
        this.voucher = voucher;
        this.vendorInfo = vendorInfo;
    }

    @Override
    public final void subscribe(FlowableEmitter<Voucher> e) throws Exception {
        PacketBuffer packetBuffer = PacketBuffer.createResponse(59);
        packetBuffer.executor = Schedulers.trampoline();
        Voucher voucher = this.voucher;
        packetBuffer.writeLong(voucher.getProductId());
        packetBuffer.writeString(voucher.getKey());
        packetBuffer.writeString(vendorInfo.getVendorTag());
        SocketHelper.sendPacket(packetBuffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException exception) {
                e.onError(exception);
            }

            @Override
            public void onComplete(PacketBuffer packet) {
                // The held voucher is the object that is mutated and emitted, so callers holding
                // it see the OPENED state too.
                Voucher voucher = VoucherOpener.this.voucher;
                super.onComplete(packet);
                int result = packet.readByte();
                if (result != 0) {
                    if (result != 1) {
                        return;
                    }
                    // Of the four reply fields only the used time is kept; the id and the two
                    // strings are read just to reach it.
                    packet.readLong();//物品Id
                    packet.readString();//識別碼
                    packet.readString();//功能卡號
                    long usedTime = packet.readLong();//兑换时间

                    voucher.setState(TagState.OPENED);
                    voucher.setUsedTimeMills(usedTime);
                    e.onNext(voucher);
                    e.onComplete();
                } else {
                    char errorCode = packet.readChar();//	錯誤代碼
                    // Goes through this listener's own onError, so both failure paths end in
                    // emitter.onError.
                    onError(new SocketException(errorCode));
                }
            }
        });
    }

}

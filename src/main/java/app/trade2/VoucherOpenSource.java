/*
 * Opens a voucher through one socket request and emits the updated voucher. The packet carries the
 * voucher's product id and key. The reply callback either marks the stored voucher OPENED with its
 * use time, emits it and completes, or ends the stream with a SocketException.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;

public final class VoucherOpenSource implements FlowableOnSubscribe<Voucher> {
    public final Voucher voucher;

    public VoucherOpenSource(Voucher voucher) {
        this.voucher = voucher;
    }

    @Override
    public final void subscribe(FlowableEmitter<Voucher> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createResponse(53);
        Voucher v = this.voucher;
        // The trampoline scheduler serves as the executor here, unlike the io or computation
        // schedulers of the other socket sources.
        buffer.executor = Schedulers.trampoline();
        buffer.writeLong(v.getProductId());
        buffer.writeString(v.getKey());
        
        OnPacketReceiveListener callback = new OnPacketReceiveListener() {
            @Override
            public final void onError(SocketException exception) {
                emitter.onError(exception);
            }

            @Override
            public final void onComplete(PacketBuffer buffer) {
                Voucher vcher = VoucherOpenSource.this.voucher;
                super.onComplete(buffer);
                // Status 0 carries a char error code. Status 1 carries a long, two strings and
                // then the use time. Any other status leaves the emitter open with no signal.
                switch ((int) buffer.readByte()) {
                    case 0:
                        char errorCode = buffer.readChar();
                        SocketException exception = new SocketException(errorCode);
                        onError(exception);
                        break;
                    case 1:
                        // The first three reply fields are read only to reach the time value, so
                        // they must be read in this order.
                        buffer.readLong();
                        buffer.readString();
                        buffer.readString();
                        long timeMills = buffer.readLong();
                        
                        vcher.setState(TagState.OPENED);
                        vcher.setUsedTimeMills(timeMills);
                        emitter.onNext(vcher);
                        emitter.onComplete();
                        break;
                    default:
                        break;
                }
            }
        };
        SocketHelper.sendPacket(buffer, callback);
    }
}

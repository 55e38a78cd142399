/*
 * Handles the socket reply to one voucher-count request built by TagVoucherSource. A success reply
 * records the total for the reported tag state on the loader's shared TagsInfo, removes that
 * state, and emits the whole TagsInfo before completing. A failure reply removes the requested
 * state and fails the emitter with the reply's error code.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;

public final class TagVoucherSocketCallback extends OnPacketReceiveListener {

    public final FlowableEmitter emitter;
    public final TagVoucherSource source;

    public TagVoucherSocketCallback(TagVoucherSource s, FlowableEmitter e) {
        this.source = s;
        this.emitter = e;
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        final TagsLoader loader = source.loader;
        super.onComplete(packet);
        // The fields must be read in this order after the result byte; any result other than 0 or
        // 1 emits nothing and leaves the stream open.
        final byte result = packet.readByte();
        switch (result) {
            case 1: {
                // 略過標籤ID
                packet.readLong();
                // tag種類
                TagState state = TagState.findTypeByValue(packet.readByte());
                // 數量
                long total = packet.readLong();
                loader.tags.setVoucherTotalSize(state, total);
                loader.tags.remove(state);
                // publish
                emitter.onNext(loader.tags);
                emitter.onComplete();
                break;
            }
            case 0: {
                final char errorCode = packet.readChar();
                loader.tags.remove(source.state);
                onError(new SocketException(errorCode));
                break;
            }
        }
    }

    @Override
    public final void onError(SocketException ex) {
        emitter.onError(ex);
    }
}

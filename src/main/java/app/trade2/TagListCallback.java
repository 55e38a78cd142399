/*
 * Parses a tag-list socket reply into the given emitter. Status 1 emits the parsed tags and
 * completes, and status 0 reads a char error code and fails through onError with a
 * SocketException. Any other status signals nothing.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.List;

public final class TagListCallback extends OnPacketReceiveListener {
    public final FlowableEmitter<List<Tag>> emitter;

    public TagListCallback(FlowableEmitter<List<Tag>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException exception) {
        emitter.onError(exception);
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        int result = packet.readByte();
        if (result != 0) {
            if (result != 1) {
                return;
            }
            packet.readLong();// request id
            // Java evaluates the readLong argument before Tag.parse runs, so parse receives that
            // long and then reads the rest from the packet.
            List<Tag> productList = Tag.parse(packet.readLong(), packet);
            emitter.onNext(productList);
            emitter.onComplete();
        } else {
            char code = packet.readChar();//errorCode
            onError(new SocketException(code));
        }
    }
}

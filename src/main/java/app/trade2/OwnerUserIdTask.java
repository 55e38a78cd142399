/*
 * Asks the server over the socket for the owner's user id and emits the long that the reply
 * carries. subscribe writes getUserID into a request packet and hands it to SocketHelper with a
 * callback. The callback reads a status byte: 0 turns the following char into a SocketException,
 * and 1 reads a long, emits it and completes.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.SocketException;


public final class OwnerUserIdTask implements FlowableOnSubscribe<Long> {

    public final Owner owner;

    public OwnerUserIdTask(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Long> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createRequest(14, 14);
        buffer.executor = Schedulers.trampoline();
        buffer.writeLong(owner.getUserID());
        SocketHelper.sendPacket(buffer, new OwnerUserIdCallback(emitter));
    }

    private final class OwnerUserIdCallback extends OnPacketReceiveListener {
        private final FlowableEmitter emitter;

        private OwnerUserIdCallback(FlowableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onError(SocketException exception) {
            emitter.onError(exception);
        }

        @Override
        public final void onComplete(PacketBuffer buffer) {
            // super.onComplete runs before the status byte is read, so the base listener handles
            // the buffer first.
            super.onComplete(buffer);
            // A status other than 0 or 1 matches neither case, so the emitter gets neither a value
            // nor an error.
            switch (buffer.readByte()) {
                case 0:
                    // Going through onError instead of calling the emitter directly keeps one
                    // error path for both socket and server failures.
                    onError(new SocketException(buffer.readChar()));
                    break;
                case 1:
                    Long ownerUserId = buffer.readLong();
                    emitter.onNext(ownerUserId);
                    emitter.onComplete();
                    break;
            }
        }
    }
}

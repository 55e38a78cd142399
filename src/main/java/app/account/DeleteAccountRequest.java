/*
 * Sends a request carrying the chosen deletion status. When the server accepts it, the code stores
 * the returned status and time in the owner's DeleteInfo and emits that DeleteInfo. subscribe
 * builds and sends the packet, and the nested DeleteAccountResponseHandler parses the reply and
 * drives the emitter. A reply error code takes the same onError path as a socket failure.
 */
package app.account;

import io.reactivex.schedulers.Schedulers;
import androidx.annotation.NonNull;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class DeleteAccountRequest implements FlowableOnSubscribe<DeleteInfo> {

    public final DeleteStatus status;

    public DeleteAccountRequest(DeleteStatus status) {
        this.status = status;
    }

    @Override
    public void subscribe(FlowableEmitter<DeleteInfo> emitter) throws Exception {
        final PacketBuffer packetBuffer = PacketBuffer.createRequest(190, 190);
        // Schedulers.io is a pool meant for blocking work, unlike the trampoline used for the
        // allow-notify notice.
        packetBuffer.executor = Schedulers.io();

        packetBuffer.writeByte(status.getValue());

        final DeleteAccountResponseHandler socketListener = new DeleteAccountResponseHandler(emitter);
        SocketHelper.sendPacket(packetBuffer, socketListener);
    }

    /**
     * Holds the emitter so that the asynchronous reply can finish the Flowable started in
     * subscribe.
     */
    public final class DeleteAccountResponseHandler extends OnPacketReceiveListener {

        public final FlowableEmitter<DeleteInfo> emitter;

        public DeleteAccountResponseHandler(FlowableEmitter<DeleteInfo> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onError(@NonNull SocketException socketException) {
            emitter.onError(socketException);
        }

        @Override
        public void onComplete(@NonNull PacketBuffer packetBuffer) {
            super.onComplete(packetBuffer);
            final byte subByteCode = packetBuffer.readByte();
            // 1: status and time follow, 0: an error code follows
            switch (subByteCode) {
                case 1:
                    // On success the reply holds a status byte followed by a long time, and they
                    // must be read in that order. This local status is the server's value and
                    // shadows the requested status field, so the stored DeleteInfo takes the
                    // server's value.
                    byte status = packetBuffer.readByte();
                    long timeMills = packetBuffer.readLong();

                    final Owner owner = DataBase.edit().getOwner();
                    final DeleteInfo deleteInfo = owner.getDeleteInfo();
                    deleteInfo.setStatus(status);
                    deleteInfo.setTimeMills(timeMills);

                    DataBase.edit().writeOrUpdateOwner(owner);

                    // The owner is written before onNext, so subscribers only see a DeleteInfo
                    // that has already been persisted.
                    emitter.onNext(deleteInfo);
                    emitter.onComplete();
                    break;
                case 0:
                    final char errorCode = packetBuffer.readChar();
                    onError(new SocketException(errorCode));
                    break;
                // Other sub-codes are ignored and leave the Flowable without any terminal event.
                default:
                    break;
            }
        }
    }
}

/*
 * Reports a chat room's read time to the server over the socket. Once the server confirms, the
 * time is stored locally and the room is emitted. A status 0 reply carries an error char, which
 * becomes a SocketException and goes to the emitter through onError.
 */
package app.trade;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class ChatRoomReadEmitter implements FlowableOnSubscribe<ChatRoom> {
    public final ChatRoom room;
    public final long readTimeMillis;

    public ChatRoomReadEmitter(ChatRoom room, long readTimeMillis) {
        super();
        this.room = room;
        this.readTimeMillis = readTimeMillis;
    }

    @Override
    public final void subscribe(final FlowableEmitter<ChatRoom> emitter) throws Exception {
        final ChatRoom chatRoom = this.room;
        final String roomId = chatRoom.getId();
        PacketBuffer request = PacketBuffer.createRequest(8, 8);
        request.executor = Schedulers.trampoline();
        // The payload is the room id followed by the read time in milliseconds.
        request.writeString(chatRoom.getId());
        request.writeLong(this.readTimeMillis);
        SocketHelper.sendPacket(request, new OnPacketReceiveListener() {
            @Override
            public final void onComplete(PacketBuffer packet) {
                super.onComplete(packet);
                byte status = packet.readByte();
                switch(status) {
                    case 0: {
                        char errorCode = packet.readChar();
                        // Routes through this listener's onError, so the error reaches the emitter
                        // the same way as transport errors.
                        this.onError(new SocketException(errorCode));
                        return;
                    }
                    case 1: {
                        // The local read time is written only after the server accepts it, so a
                        // rejected request leaves the stored value unchanged.
                        DataBase.edit().writeOrUpdateChatRoomLastReadTimeMills(roomId, ChatRoomReadEmitter.this.readTimeMillis);
                        ChatRoom result = chatRoom;
                        emitter.onNext(result);
                        emitter.onComplete();
                        return;
                    }
                    // Any other status returns without emitting or terminating the emitter.
                    default: {
                        return;
                    }
                }
            }

            @Override
            public final void onError(SocketException ex) {
                emitter.onError(ex);
            }
        });
    }
}

/*
 * Sends a chat message over the socket and emits the stored message once the server confirms it.
 * On subscribe it writes the room's target uid, the message type value and the content into a
 * notice packet and sends it with a listener. A success reply sets the server's message id and
 * time, marks the message NORMAL, updates the database and emits the result. An error reply
 * becomes a SocketException on the emitter.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

import io.reactivex.schedulers.Schedulers;

public final class MessageSendSource implements FlowableOnSubscribe<Message> {

    public final Message message;

    public MessageSendSource(Message message) {
        this.message = message;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Message> emitter) throws Exception {
        final Message message = this.message;
        final ChatRoom chatRoom = message.getChatRoom();
        final PacketBuffer packet = PacketBuffer.createNotice(1);

        packet.executor = Schedulers.trampoline();
        // The write order fixes the packet layout: a long target uid, then the type byte, then the
        // content string.
        packet.writeLong(chatRoom.getTargetUid());
        packet.writeByte(message.getType().getValue());
        packet.writeString(message.getContent());

        final OnPacketReceiveListener handler = new OnPacketReceiveListener() {

            @Override
            public void onComplete(PacketBuffer buffer) {
                final Message message = MessageSendSource.this.message;
                super.onComplete(buffer);

                // The first reply byte is the status. Status 1 is followed by three longs read in
                // this order: room id, time, message id.
                final byte type = buffer.readByte();

                switch (type) {
                    case 1:
                        final long roomId = buffer.readLong();
                        final long date = buffer.readLong();
                        final long msgId = buffer.readLong();

                        message.setMsgId(msgId);
                        message.setTimeMills(date);
                        message.setState(MsgState.NORMAL);

                        // The message id is passed along with the message, and the value emitted
                        // is what updateMessage returns, not the local object.
                        final Message updated = DataBase.edit().updateMessage(message, msgId);
                        emitter.onNext(updated);
                        emitter.onComplete();
                        break;
                    case 0:
                        final char code = buffer.readChar();
                        final SocketException exception = new SocketException(code);

                        onError(exception);
                        break;
                    default:
                        // Any other status byte returns without signalling the emitter.
                        return;
                }
            }

            @Override
            public void onError(SocketException exception) {
                emitter.onError(exception);
            }

        };

        SocketHelper.sendPacket(packet, handler);
    }

}

/*
 * Turns a chat room's notification switch into a one-shot stream: subscribe sends the room id and
 * a 1 or 0 flag in a notice packet, and the listener reads one success byte from the reply. On 1
 * the flag is saved into the room's setting in the local database, then the room is emitted and
 * the stream completes. On 0 a char error code is read and the stream fails with it.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.exceptions.SocketException;


public final class ChatRoomNotifyUpdater implements FlowableOnSubscribe<ChatRoom> {

    public final boolean allowNotify;
    public final ChatRoom room;

    public ChatRoomNotifyUpdater(@SuppressWarnings("SameParameterValue") ChatRoom room, boolean allowNotify) {
        this.room = room;
        this.allowNotify = allowNotify;
    }

    @Override
    public void subscribe(final FlowableEmitter<ChatRoom> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createNotice(10);
        // RxJava's trampoline scheduler queues work on the calling thread instead of handing it to
        // a pool.
        buffer.executor = Schedulers.trampoline();
        buffer.writeString(this.room.getId());
        buffer.writeByte(this.allowNotify ? 1 : 0);
        SocketHelper.sendPacket(buffer, new OnPacketReceiveListener() {

            @Override
            public void onError(SocketException error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete(PacketBuffer response) {
                final ChatRoom cachedRoom = room;
                super.onComplete(response);
                byte successByte = response.readByte();
                char errorCode;
                switch (successByte) {
                    case 1:
                        final RoomSetting roomSetting = cachedRoom.getSetting();
                        roomSetting.setAllowNotify(allowNotify);
                        DataBase.edit().writeOrUpdateChatRoomSetting(roomSetting);
                        emitter.onNext(cachedRoom);
                        emitter.onComplete();
                        break;
                    case 0:
                        errorCode = response.readChar();
                        // This is the listener's own onError, so a server-reported error reaches
                        // the emitter the same way a socket failure does.
                        onError(new SocketException(errorCode));
                        break;
                    // Any other success byte neither emits nor terminates, so the subscriber is
                    // left waiting.
                    default:
                        break;
                }
            }
        });
    }

}

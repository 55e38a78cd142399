/*
 * Sends a one-byte notice carrying the allow-notify flag over the socket. When the server
 * acknowledges it, the code copies the flag into the stored ChatSetting and emits that setting as
 * the Flowable's only item. subscribe builds the request, and an anonymous OnPacketReceiveListener
 * reads the reply. Socket failures and reply error codes both end in the emitter's onError.
 */
package app.account;

import io.reactivex.schedulers.Schedulers;
import androidx.annotation.NonNull;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class AllowNotifySaver implements FlowableOnSubscribe<ChatSetting> {

    public final boolean allowNotify;

    public AllowNotifySaver(boolean allowNotify) {
        this.allowNotify = allowNotify;
    }

    @Override
    public void subscribe(FlowableEmitter<ChatSetting> emitter) throws Exception {
        final PacketBuffer packetBuffer = PacketBuffer.createNotice(12);
        // Schedulers.trampoline queues work on the current thread instead of a pool, whereas
        // DeleteAccountRequest sets Schedulers.io on the same field.
        packetBuffer.executor = Schedulers.trampoline();

        packetBuffer.writeByte(allowNotify ? 0x01 : 0x00);

        final OnPacketReceiveListener socketListener = new OnPacketReceiveListener() {

            @Override
            public void onError(@NonNull SocketException exception) {
                emitter.onError(exception);
            }

            @Override
            public void onComplete(@NonNull PacketBuffer packetBuffer) {
                // The packetBuffer parameter here is the reply and shadows the request buffer
                // built above, and the super call runs before any byte is read from it.
                super.onComplete(packetBuffer);
                final byte subByteCode = packetBuffer.readByte();
                // 1: saved on the server, 0: an error code follows
                switch (subByteCode) {
                    case 1:
                        // The stored ChatSetting changes only after the reply reports success, so
                        // a failed send leaves local state as it was.
                        final ChatSetting chatSetting = DataBase.edit().getChatSetting();
                        chatSetting.setAllowNotify(allowNotify);

                        DataBase.edit().writeOrUpdateChatSetting(chatSetting);

                        emitter.onNext(chatSetting);
                        emitter.onComplete();
                        break;
                    case 0:
                        final char errorCode = packetBuffer.readChar();
                        // Goes through this listener's own onError, so a server error code reaches
                        // the emitter the same way a socket failure does.
                        onError(new SocketException(errorCode));
                        break;
                    // Any other sub-code is ignored, and the emitter gets neither an item nor a
                    // terminal event.
                    default:
                        break;
                }
            }
        };
        SocketHelper.sendPacket(packetBuffer, socketListener);
    }
}

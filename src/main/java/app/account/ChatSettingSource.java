/*
 * Turns a chat display-message switch into a one-shot Flowable. Subscribing sends socket notice 13
 * carrying the wanted state. Only after the server answers with success is the stored ChatSetting
 * updated, written back, emitted and completed. A failure reply or a socket error reaches the
 * subscriber as a SocketException through the emitter.
 */
package app.account;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ChatSettingSource implements FlowableOnSubscribe<ChatSetting> {

    /**
     * Sent as one byte, true as 1 and false as 0, and copied into the stored setting's
     * display-message flag only after a success reply.
     */
    public final boolean enabled;

    public ChatSettingSource(boolean toEnabled) {
        enabled = toEnabled;
    }

    @Override
    public void subscribe(final FlowableEmitter<ChatSetting> emitter) throws Exception {
        PacketBuffer packetBuffer = PacketBuffer.createNotice(13);
        packetBuffer.executor = Schedulers.trampoline();
        packetBuffer.writeByte(enabled ? 1 : 0);
        SocketHelper.sendPacket(packetBuffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException e) {
                emitter.onError(e);
            }

            @Override
            public void onComplete(PacketBuffer result) {
                super.onComplete(result);
                // Status 0 carries a char error code and goes through onError, which fails the
                // stream; status 1 means accepted. Any other status byte emits nothing, so the
                // Flowable neither emits nor ends.
                switch (result.readByte()) {
                    case 0:
                        char code = result.readChar();
                        onError(new SocketException(code));
                        break;
                    case 1:
                        ChatSetting setting = DataBase.edit().getChatSetting();
                        setting.setDisplayMsg(enabled);
                        DataBase.edit().writeOrUpdateChatSetting(setting);
                        emitter.onNext(setting);
                        emitter.onComplete();
                        break;
                }
            }
        });
    }
}

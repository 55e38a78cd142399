/*
 * Parses the reply to a message-load request into the emitter. Status 0 reads a char error code
 * and fails the stream through onError. Status 1 reads a count and that many messages, saves them
 * to the database, then emits the list once and completes.
 */
package app.trade;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.List;

public final class LoadMessagesCallback extends OnPacketReceiveListener {

    public final FlowableEmitter<List<Message>> emitter;

    public LoadMessagesCallback(FlowableEmitter<List<Message>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(SocketException e) {
        emitter.onError(e);
    }

    @Override
    public void onComplete(PacketBuffer packetBuffer) {
        super.onComplete(packetBuffer);
        byte status = packetBuffer.readByte();
        switch (status) {
            case 0:
                char errCode = packetBuffer.readChar();
                onError(new SocketException(errCode));
                break;
            case 1:
                // This long is read only to move past it to the count; its value is not used.
                packetBuffer.readLong();
                int count = packetBuffer.readInt();

                // The messages are written to the database before emission, so stored data is
                // current when subscribers react.
                List<Message> list = Message.parse(count, packetBuffer);
                DataBase.edit().writeOrUpdateMessages(list);
                emitter.onNext(list);
                emitter.onComplete();
                break;
        }
    }
}

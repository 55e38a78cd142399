/*
 * On subscribe, sends notice 4 with the room id, anchor serial number, direction byte and the
 * fixed 32-bit value 100. LoadMessagesCallback handles the reply, so the emitter finishes only
 * when the server answers or the socket errors.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.LoadDirection;

import java.util.List;

public final class LoadMessagesTask implements FlowableOnSubscribe<List<Message>> {

    /**
     * The three fields are fixed at construction and written in this order; the reply parser
     * expects the matching request.
     */
    public final long roomId;
    public final long anchorSn;
    public final LoadDirection direction;

    public LoadMessagesTask(long rmId, long sn, LoadDirection dir) {
        this.roomId = rmId;
        this.anchorSn = sn;
        this.direction = dir;
    }

    @Override
    public void subscribe(FlowableEmitter<List<Message>> emitter) throws Exception {
        PacketBuffer req = PacketBuffer.createNotice(4);
        req.executor = Schedulers.trampoline();

        req.writeLong(this.roomId);
        req.writeLong(this.anchorSn);
        req.writeByte(direction.getValue());
        req.writeInt32(100);

        SocketHelper.sendPacket(req, new LoadMessagesCallback(emitter));
    }
}

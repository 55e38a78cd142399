/*
 * On subscription, sends one socket request carrying an id and a hash key and turns the reply into
 * a stream event. A reply byte of 0 fails the stream with a SocketException built from the
 * following char. A byte of 1 emits the id and completes, and any other byte emits nothing.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.SocketException;

public class SocketRequestEmitter implements FlowableOnSubscribe<Long> {
    public final long id;
    public final String hashKey;

    public SocketRequestEmitter(long id, String hashKey)
    {
        this.id = id;
        this.hashKey = hashKey;
    }

    @Override
    public void subscribe(final FlowableEmitter<Long> emitter) throws Exception
    {
        final PacketBuffer response = PacketBuffer.createResponse(28);
        // Schedulers.trampoline() runs queued work on the current thread instead of switching
        // threads.
        response.executor = Schedulers.trampoline();

        // The fields are written in this order, id first and then the hash key, so changing the
        // order changes the packet layout.
        response.writeLong(id);
        response.writeString(hashKey);

        SocketHelper.sendPacket(response, new OnPacketReceiveListener()
        {
            @Override
            public void onError(SocketException e)
            {
                emitter.onError(e);
            }

            @Override
            public void onComplete(PacketBuffer result)
            {
                super.onComplete(result);
                switch (result.readByte())
                {
                    case 0: // 錯誤
                        emitter.onError(new SocketException(result.readChar()));
                        break;
                    case 1: // 成功
                        emitter.onNext(id);
                        emitter.onComplete();
                        break;
                }
            }
        });
    }
}

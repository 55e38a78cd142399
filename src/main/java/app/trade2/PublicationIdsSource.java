/*
 * Fetches a list of publication ids over the socket for a SearchPublicationCache. Subscribing
 * writes the cache's pid and start into packet 21 and sends it. IdsReceiveListener then parses the
 * reply, stores the ids in the cache and emits them once.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;


import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.List;

public final class PublicationIdsSource implements FlowableOnSubscribe<List<Long>> {
    /**
     * Holds the emitter of one subscription, so each subscribe gets its own listener.
     */
    final class IdsReceiveListener extends OnPacketReceiveListener {

        @Override
        public final void onError(SocketException socketexception) {
            // Socket errors pass straight to the emitter unchanged.
            emitter.onError(socketexception);
        }

        @Override
        public final void onComplete(PacketBuffer packetbuffer) {
            super.onComplete(packetbuffer);
            byte status = packetbuffer.readByte();
            // 1: three leading longs, then the id list; 0: an error code follows
            switch(status) {
                default:
                    // A status other than 0 or 1 leaves the emitter without a value, a completion
                    // or an error.
                    break;

                case 1:
                    // These three longs are read only to move past them, and their values are
                    // dropped.
                    packetbuffer.readLong();
                    packetbuffer.readLong();
                    packetbuffer.readLong();
                    // This count sets how many longs follow. For example, a count of 3 reads 3
                    // more longs, 24 bytes, into the list.
                    int i = packetbuffer.readInt24();
                    ArrayList<Long> arraylist = new ArrayList<>();
                    int j = 0;
                    while(j < i) {
                        arraylist.add(Long.valueOf(packetbuffer.readLong()));
                        j++;
                    }
                    // The cache is updated before onNext, so a subscriber that reads the cache's
                    // ids during onNext sees the new list.
                    cache.setIds(arraylist);
                    emitter.onNext(arraylist);
                    emitter.onComplete();
                    return;

                case 0:
                    // The error code is read as a char, an unsigned 16-bit value, and passed to
                    // SocketException as its numeric value.
                    char c = packetbuffer.readChar();
                    emitter.onError(new SocketException(c));
                    break;
            }
        }

        final FlowableEmitter<List<Long>> emitter;

        IdsReceiveListener(FlowableEmitter<List<Long>> emitter) {
            this.emitter = emitter;
        }
    }

    public PublicationIdsSource(SearchPublicationCache searchpublicationcache) {
        cache = searchpublicationcache;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<Long>> emitter) throws Exception {
        // The request body is the pid, then the start, both longs and in that order; the packet's
        // executor is Schedulers.io().
        PacketBuffer packetbuffer = PacketBuffer.createResponse(21);
        packetbuffer.executor = Schedulers.io();
        packetbuffer.writeLong(cache.getPid());
        packetbuffer.writeLong(cache.getStart());
        SocketHelper.sendPacket(packetbuffer, new IdsReceiveListener(emitter));
    }

    public final SearchPublicationCache cache;
}

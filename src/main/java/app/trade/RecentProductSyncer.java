/*
 * Function whose two branches both return a Flowable for a flatMap step. Kind 0 builds a chat info
 * sync stream that is checked by ChatSyncGuard, retried through RetryMapper and continued by
 * ChatInfoMapper. The other branch parses a recent products reply, stores it, and passes what
 * getUnknownProductsByIDs returns for the received ids to ListToSearchMapper.
 */
package app.trade;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.exceptions.SocketException;

import app.trade2.ListToSearchMapper;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class RecentProductSyncer implements Function {

    public final int kind;
    public final ChatRoomLoader target;

    public RecentProductSyncer(SyncPresenter presenter, int kindd) {
        this.kind = kindd;
        this.target = presenter;
    }

    // kind 0 syncs the chat info after a chat room result, any other kind reads recent products from a packet
    @Override
    public final Object apply(Object o) {
        if (this.kind == 0) {
            ChatInfo chatInfo = DataBase.edit().getOrCreateChatInfo();
            ArrayList list = new ArrayList<>();
            // The source gets the stored chat info and an empty list to work with. BUFFER keeps
            // every emission if downstream is slower.
            return Flowable.create(new ChatInfoSyncSource(chatInfo, list), BackpressureStrategy.BUFFER)
                    .doOnNext(new ChatSyncGuard())
                    .retryWhen(new RetryMapper(chatInfo, 0))
                    .flatMap(new ChatInfoMapper(this, 0));
        } else {
            PacketBuffer packet = (PacketBuffer) o;
            // A status byte other than 1 means the next field is an error code. It is thrown as a
            // SocketException, which fails the stream.
            if (packet.readByte() != 1) {
                throw new SocketException(packet.readChar());
            }
            ArrayList<RecentProduct> productList = new ArrayList<>();
            ArrayList<Long> productIDs = new ArrayList<>();
            int count = packet.readInt();

            long pid;
            long time;
            // Each entry is two longs, product id then time. With a count of 2, the loop reads
            // four longs and collects two ids. A count of 0 stores an empty list.
            for (int i = 0; i < count; i++) {
                pid = packet.readLong();
                time = packet.readLong();
                productList.add(RecentProduct.create(pid, time));
                productIDs.add(pid);
            }

            // The recent products are written before the lookup, so the lookup runs after the
            // store is updated.
            DataBase.edit().writeOrUpdateRecentProducts(productList);
            return Flowable.just(DataBase.edit().getUnknownProductsByIDs(productIDs))
                    .flatMap(new ListToSearchMapper());
        }
    }
}

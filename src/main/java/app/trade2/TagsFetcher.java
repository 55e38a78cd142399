/*
 * Fetches one page of tags for a product over the socket and emits the updated TagsInfo once.
 * subscribe writes a request holding the product id, the tag state value, the start index and the
 * page size, and the listener parses the reply. On success it writes the tags, then builds
 * vouchers from them. It then stores the updated TagsInfo in the database before the single
 * emission.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.List;

public final class TagsFetcher implements FlowableOnSubscribe<TagsInfo> {

    public final TagsInfo info;

    public final TagState state;

    public final long index;

    public final long limit;

    public TagsFetcher(final TagsInfo info, final TagState state,
                       final long index, final long limit) {
        this.info = info;
        this.state = state;
        this.index = index;
        this.limit = limit;
    }

    @Override
    public void subscribe(final FlowableEmitter<TagsInfo> emitter) throws Exception {
        final PacketBuffer packet = PacketBuffer.
                createResponse(51);
        packet.executor = Schedulers.io();
        packet.writeLong(info.getId());
        packet.writeByte(state.getValue());
        packet.writeLong(index);
        packet.writeLong(limit);
        SocketHelper.sendPacket(packet, new OnPacketReceiveListener() {
            @Override
            public void onComplete(final PacketBuffer packet) {
                super.onComplete(packet);
                // The first byte is a status: 0 carries an error code, read as a char and routed
                // to onError; 1 carries the data; any other value emits nothing.
                switch (packet.readByte()) {
                    case 0:
                        onError(new SocketException(packet.readChar()));
                        break;
                    case 1:
                        long productId = packet.readLong();
                        ProductKind.findTypeByValue(packet.readInt());
                        TagState tagState = TagState
                                .findTypeByValue(packet.readByte());
                        // totalSize is stored per tag state and is separate from the number of
                        // tags in this page.
                        long totalSize = packet.readLong();

                        List<Tag> tags = Tag.parse(productId, packet);
                        DataBase.edit().writeOrUpdateSpecifyProductTags(tags);
                        List<Voucher> vouchers = Voucher.parse(tags, DataBase.edit()
                                .getProductWithDetails(productId).
                                        getTagType(false));
                        // The next page starts after this one, e.g. index 20 with 10 tags parsed
                        // sets the last find index to 30.
                        info.setLastFindIndex(index + tags.size());
                        info.putVouchers(tagState, vouchers);
                        info.setVoucherTotalSize(tagState, totalSize);
                        DataBase.edit().writeOrUpdateTagsInfo(info);
                        emitter.onNext(info);
                        emitter.onComplete();
                        break;
                }
            }

            @Override
            public void onError(final SocketException error) {
                // If the subscriber has already cancelled, the error is dropped rather than
                // signalled.
                if (!emitter.isCancelled()) {
                    emitter.onError(error);
                }
            }
        });
    }
}

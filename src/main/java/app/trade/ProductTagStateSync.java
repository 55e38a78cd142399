/*
 * Builds the source for a Flowable that emits one product after bringing its tag data up to date.
 * When the product's tag info reports exactly one usable voucher, or else exactly one opened
 * voucher, it sends a socket request for that state. It stores the returned tags and the updated
 * tag info in the local database, then emits the product and completes; a socket error goes to the
 * emitter instead. In the remaining case the product is emitted and completed at once, with no
 * request.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;


import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.List;

/**
 * When exactly one voucher of the product is usable or opened, requests its tags
 * over the socket, stores them and emits the product; otherwise emits it directly.
 */
public final class ProductTagStateSync implements FlowableOnSubscribe<Product> {

    public final Product product;

    public ProductTagStateSync(Product product) {
        this.product = product;
    }

    @Override
    public void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        TagsInfo tagsInfo = product.getTagsInfo();
        TagState state = TagState.NONE;
        long usableSize = tagsInfo.getUsableSize();
        long openedSize = tagsInfo.getOpenedSize();
        // Usable is tested first, so it wins when both counts are 1. For example, usable 1 and
        // opened 1 gives USABLE, usable 2 and opened 1 gives OPENED, and usable 0 and opened 3
        // stays NONE.
        if (usableSize == 1) {
            state = TagState.USABLE;
        } else if (openedSize == 1) {
            state = TagState.OPENED;
        }
        if (state != TagState.NONE) {
            PacketBuffer request = PacketBuffer.createResponse(51);
            request.executor = Schedulers.io();
            // The request body is written in a fixed order: the tag-info id, the state byte, then
            // the two longs 0 and 1.
            request.writeLong(tagsInfo.getId());
            request.writeByte(state.getValue());
            request.writeLong(0);
            request.writeLong(1);
            SocketHelper.sendPacket(request, new OnPacketReceiveListener() {
                @Override
                public void onComplete(PacketBuffer income) {
                    super.onComplete(income);
                    byte result = income.readByte();
                    switch (result) {
                        case 1:
                            long productId = income.readLong();
                            // The kind value is read and dropped so that the following reads start
                            // at the state byte.
                            ProductKind.findTypeByValue(income.readInt());
                            TagState tagState = TagState.findTypeByValue(income.readByte());
                            long remainingSize = income.readLong();
                            List<Tag> tags = Tag.parse(productId, income);
                            // Both database writes finish before the emitter is signalled, so a
                            // subscriber sees the stored tags.
                            DataBase.edit().writeOrUpdateSpecifyProductTags(tags);
                            tagsInfo.setVoucherTotalSize(tagState, remainingSize);
                            tagsInfo.putVouchers(tagState, Voucher.parse(tags, product.getTagType(false)));
                            DataBase.edit().writeOrUpdateTagsInfo(tagsInfo);
                            emitter.onNext(product);
                            emitter.onComplete();
                            return;
                        case 0:
                            char errorCode = income.readChar();
                            SocketException exception = new SocketException(errorCode);
                            // Routing through this listener's onError sends the error code on to
                            // the emitter.
                            onError(exception);
                            return;
                    }
                }

                @Override
                public void onError(SocketException error) {
                    emitter.onError(error);
                }
            });
        } else {
            emitter.onNext(product);
            emitter.onComplete();
        }
    }
}

/*
 * Asks the server over the socket for the tag behind a scanned product and emits its tag id. A
 * state byte of 0 fails with the server's message code. A state of 1 reads the tag id, amount and
 * tag data and stores the amount on the QR code, failing if it is zero. It then fills the identity
 * card for ID card products, enables punching and emits the id. Any other state emits nothing.
 */
package app.trade;

import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.beans.tags.GeneralTag;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ProductTagEmitter implements FlowableOnSubscribe<Long> {
    public final QrCode qrCode;
    public final Product product;
    public final QrCodeProductMapper market;
    public ProductTagEmitter(QrCodeProductMapper market, Product product, QrCode qrCode) {
        this.market = market;
        this.product = product;
        this.qrCode = qrCode;
    }

    @Override
    public void subscribe(final FlowableEmitter<Long> emitter) throws Exception {
        TagsInfo tagsInfo = product.getTagsInfo();
        // Field order here is the request layout: long uid, long pid, then int code.
        PacketBuffer buffer = PacketBuffer.createResponse(8);
        LinkInfoComprehensive linkInfo = market.linkInfo;
        buffer.writeLong(linkInfo.getUid());
        buffer.writeLong(qrCode.getPid());
        buffer.writeInt(linkInfo.getCode());
        SocketHelper.sendPacket(buffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException exception) {
                emitter.onError(exception);
            }

            @Override
            public void onComplete(PacketBuffer buffer) {
                super.onComplete(buffer);
                byte state = buffer.readByte();
                switch (state){
                    // Unknown states end without emitting or completing, so the stream stays open.
                    default:{
                        break;
                    }
                    case 0:{
                        char code = buffer.readChar();
                        // Routed through this listener's own onError, which forwards to the
                        // emitter.
                        onError(new DefineMsgException(code));
                        break;
                    }
                    case 1:{
                        // The first long of the reply is skipped; the tag id follows it.
                        buffer.readLong();
                        long tagId = buffer.readLong();
                        long amount = buffer.readLong();
                        String tagData = buffer.readString();
                        // The amount is stored on the QR code even when it is zero and the stream
                        // then fails.
                        qrCode.setAmount(amount);
                        if(0 == amount) {
                            emitter.onError(new DefineMsgException(-49));
                            break;
                        }
                        // Only ID card products get extra handling; other kinds go straight to
                        // enabling punching.
                        switch (product.getKind()) {
                            case ID_CARD: {
                                GeneralTag tag = GeneralTag.parse(tagData);
                                // Unparsable tag data resets the stored identity card's data state
                                // instead of failing. The break leaves only the inner switch, so
                                // punching is still enabled and the tag id is still emitted.
                                if (null == tag) {
                                    IdentifyCard card = tagsInfo.getIdentifyCard();
                                    if (null != card) {
                                        card.setDataState(DataState.NONE);
                                    }
                                    break;
                                }
                                // The parsed tag becomes a usable product tag under the server's
                                // tag id, keeps its used time, and replaces the identity card on
                                // the product's tags info.
                                Tag productTag = Tag.createProductTag(tagId, tag.getKey(), tag.getTag(), TagState.USABLE);
                                productTag.setUsedTimeMills(tag.getUsedTimeMills());
                                IdentifyCard identifyCard = IdentifyCard.parse(productTag);
                                tagsInfo.setIdentifyCard(identifyCard);
                                break;
                            }
                        }
                        qrCode.setEnablePunchTicket(true);
                        emitter.onNext(tagId);
                        emitter.onComplete();
                        break;
                    }
                }
            }
        });
    }
}

/*
 * Applies a tag update carried in a socket packet to local product data and emits the product's
 * TagsInfo once. Status byte 0 becomes an error. Status 1 is followed by update type, product id,
 * product kind and receipt serial number. Type 0 deletes tags, by product id for identity cards
 * and by the listed keys otherwise. Other types parse and store new tags, then rebuild vouchers or
 * the identity card on the TagsInfo.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.util.Log;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.List;

public final class TagsUpdateSource implements FlowableOnSubscribe<TagsInfo> {

    public final PacketBuffer socket;

    public TagsUpdateSource(PacketBuffer socket) {
        this.socket = socket;
    }

    @Override
    public final void subscribe(FlowableEmitter<TagsInfo> emitter) throws Exception {
        // A status other than 0 or 1 falls through with no emission, so the subscriber receives no
        // signal.
        switch (socket.readByte()) {
            case 0:
                // 錯誤回應
                emitter.onError(new SocketException(socket.readChar()));
                return;
            case 1:
                // Fields are read in packet order; reordering these reads would misread every
                // later field.
                byte type = socket.readByte();
                long productId = socket.readLong();
                ProductKind productKind = ProductKind.findTypeByValue(socket.readInt());
                long receiptSn = socket.readLong();

                Product product = DataBase.edit().getProductWithDetails(productId);
                TagsInfo tagsInfo = product.getTagsInfo();
                // The receipt number is set in memory for every success path; only the ID_CARD
                // branch below writes tagsInfo to the database.
                tagsInfo.setReceiptSn(receiptSn);

                if (type == 0) {
                    // 更新類型 0 為刪除標籤
                    List<String> tagsKeys = socket.readStringList();
                    switch (productKind) {
                        case ID_CARD:
                            DataBase.edit().deleteProductTags(productId);
                            break;
                        default:
                            DataBase.edit().deleteProductTags(tagsKeys);
                            break;
                    }
                } else {
                    List<Tag> tagList = Tag.parse(productId, socket);
                    // An empty tag list skips storage and any rebuild, yet tagsInfo is still
                    // emitted.
                    if (tagList.size() > 0) {
                        DataBase.edit().writeOrUpdateSpecifyProductTags(tagList);

                        // Kinds other than the two voucher kinds and ID_CARD store the tags but
                        // leave tagsInfo unchanged apart from the receipt number.
                        switch (productKind) {
                            case HIDDEN_VOUCHER:
                            case PHYSICAL_VOUCHER:
                                // Vouchers are rebuilt from all parsed tags using the product's
                                // tag type. Types 1 and 2 pass silently, and any other type is
                                // only logged; the vouchers are set either way.
                                tagsInfo.setVouchers(Voucher.parse(tagList, product.getTagType()));
                                switch (type) {
                                    case 1:
                                    case 2:
                                        break;
                                    default:
                                        Log.e("CommonModel", "收到(200-50)中控提供票券標籤資料 格式錯誤, " +
                                                "未定義更新類型:" + type);
                                        break;
                                }

                                break;
                            case ID_CARD:
                                // Only the first tag is parsed as the identity card.
                                tagsInfo.setIdentifyCard(IdentifyCard.parse(tagList.get(0)));
                                DataBase.edit().writeOrUpdateTagsInfo(tagsInfo);
                                break;
                        }
                    }
                }

                emitter.onNext(tagsInfo);
                emitter.onComplete();
                break;
        }
    }
}

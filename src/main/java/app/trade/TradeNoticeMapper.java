/*
 * One Function whose behaviour is chosen by mode, with source and payload cast per mode. Mode 0
 * ignores the ChatRoom and flat-maps the ChatRoomOption payload through ChatRoomOptionMapper. Mode
 * 1 runs VoucherSyncTask on the list and flat-maps through RoomLoader. Any other mode turns a User
 * into an SDKAskTradeNotice and attaches vouchers built locally or from fetched tag lists. Each
 * branch returns a Flowable.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;

import app.trade2.TagListFetcher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.ArrayList;
import java.util.List;

public final class TradeNoticeMapper implements Function {

    /**
     * Decides which branch apply takes, and so the types that source, payload and p0 must have.
     * Mode 0 expects ChatRoomLoader, ChatRoomOption and ChatRoom. Mode 1 expects a List and hands
     * this mapper to VoucherSyncTask and RoomLoader. Other modes expect ProductQueryMapper,
     * Product and User.
     */
    public final int mode;
    public final Object payload;
    public final Object source;

    public TradeNoticeMapper(int mode, Object source, Object payload) {
        this.mode = mode;
        this.source = source;
        this.payload = payload;
    }
    
    @Override
    public final Object apply(Object p0) {
        switch (mode) {
            case 0: {
                ChatRoom room = (ChatRoom) p0;
                
                ChatRoomLoader loader = (ChatRoomLoader) source;
                ChatRoomOption option = (ChatRoomOption) payload;
                Flowable flowable = Flowable.just(option);
                ChatRoomOptionMapper optionMapper = new ChatRoomOptionMapper(loader, 0);
                int bufferSize = Flowable.bufferSize();
                return flowable.flatMap(optionMapper, false, bufferSize, bufferSize);
            }
                
            case 1: {
                List list = (List) p0;
                
                // BUFFER backpressure keeps everything the task emits until RoomLoader's flatMap
                // requests it.
                Flowable flowable = Flowable.create(new VoucherSyncTask(this, list), BackpressureStrategy.BUFFER);
                RoomLoader loader = new RoomLoader(this, 1);
                int bufferSize = Flowable.bufferSize();
                return flowable.flatMap(loader, false, bufferSize, bufferSize);
            }

            default: {
                User user = (User) p0;
                
                Product product = (Product) payload;
                ProductQueryMapper query = (ProductQueryMapper) source;
                long userId = query.userId;
                String name = query.name;
                String text = query.text;
                long time = query.time;
                ArrayList list = query.list;
                SDKAskTradeNotice notice = SDKAskTradeNotice.create(product, user, userId, name, text, time, list, query.count);
                Product sameProduct = (Product) payload;
                // The product's own tag type is passed to Voucher.parse in both local branches;
                // the digit extras' type only decides whether parsing happens locally.
                TagType tagType = sameProduct.getTagType(false);
                // With no tags, the notice is emitted as built, without vouchers.
                if (list.size() > 0) {
                    ProductKind kind = sameProduct.getKind();
                    // Vouchers are parsed locally only for a HIDDEN_VOUCHER product, or for a
                    // DIGIT_PRODUCT whose digit extras are non-null and of a hidden voucher serial
                    // or QR-code type. Every other case falls through to fetch the tag list, e.g.
                    // a DIGIT_PRODUCT with null extras.
                    switch (kind) {
                        case DIGIT_PRODUCT:
                            DigitExtras digitExtras = sameProduct.getDigitExtras();
                            if (digitExtras != null) {
                                TagType digitTagType = digitExtras.getTagType();
                                if (digitTagType == TagType.HIDDEN_VOUCHER_SERIAL || digitTagType == TagType.HIDDEN_VOUCHER_QR_CODE) {
                                    // The tag list is passed as both list arguments, and every tag
                                    // is created with state USABLE.
                                    notice.setVouchers(Voucher.parse(Tag.createProductTags(query.seq, list, list, TagState.USABLE), tagType));
                                    return Flowable.just(notice);
                                }
                            }
                            break;
                            
                        case HIDDEN_VOUCHER:
                            notice.setVouchers(Voucher.parse(Tag.createProductTags(query.seq, list, list, TagState.USABLE), tagType));
                            return Flowable.just(notice);
                    }
                    long seq = query.seq;
                    long roomId = query.roomId;
                    // Fetches the tags for the query's seq and roomId; BarterResultMapper in mode
                    // 1 then completes the notice with the result.
                    Flowable create = Flowable.create(new TagListFetcher(list, seq, roomId), BackpressureStrategy.BUFFER);
                    BarterResultMapper mapper = new BarterResultMapper(notice, tagType, 1);
                    return new FlowableMap<>(create, mapper);
                }
                return Flowable.just(notice);
            }
        }
    }
}

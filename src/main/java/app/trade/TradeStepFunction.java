/*
 * One function type serves three pipeline steps, chosen by kind. Kind 0 loads more messages from
 * the database around a message in a direction. Kind 1 takes an identity card, fetches its product
 * through the ScanResultHandler's presenter and flatMaps it with a ProductTagIdentifier. Any other
 * kind builds a revoke-trade notice from the stored product, the incoming user and the fields of a
 * ProductsFetchMapper, together with the product's vouchers.
 */
package app.trade;

import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.TagType;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

public final class TradeStepFunction implements Function<Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;
    /**
     * The mapper is kept in second. For kind 1 it must be a ScanResultHandler, for other kinds a
     * ProductsFetchMapper. Kind 0 here would fail the cast to LoadDirection.
     */
    public TradeStepFunction(Function<?, ?> mapper, Object first, int kind){
        this.first = first;
        this.second = mapper;
        this.kind = kind;
    }

    public TradeStepFunction(Message message, LoadDirection direction) {
        this.kind = 0;
        this.first = message;
        this.second = direction;
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 0:{
                Message message = (Message) first;
                LoadDirection direction = (LoadDirection) second;
                // The incoming value is ignored; the result depends only on the stored message and
                // direction.
                Object list = DataBase.edit().findMoreMessages(message, direction);
                return list;
            }
            case 1:{
                boolean delayError = false;
                IdentifyCard card = (IdentifyCard) o;
                ProductTagIdentifier mapper = new ProductTagIdentifier(this, card);
                ScanResultHandler mappingFunction = (ScanResultHandler) second;
                Flowable<Product> productFetchFlow = mappingFunction.presenter.fetchItemWithStatus(card.getId());
                // Because delayError is false, an error from the product fetch ends the stream at
                // once.
                Flowable<?> flowable = productFetchFlow.flatMap(mapper, delayError, Flowable.bufferSize(), Flowable.bufferSize());
                return flowable;
            }
            default:{
                User user = (User) o;
                Product product = (Product) first;
                ProductsFetchMapper cardFunction = (ProductsFetchMapper) second;
                SDKRevokeTradeNotice result = SDKRevokeTradeNotice.create(product, user, cardFunction.userId, cardFunction.name, cardFunction.text, cardFunction.time, cardFunction.list, cardFunction.count);
                Product currentProduct = (Product) first;
                boolean isCarrying = false;
                // Vouchers are parsed from the mapper's items using the product's tag type for the
                // not-carrying case.
                TagType tagType = currentProduct.getTagType(isCarrying);
                List<Voucher> vouchers = Voucher.parse(cardFunction.items, tagType);
                result.setVouchers(vouchers);
                // Wrapped in a stream, unlike kind 0, which returns the list directly.
                return Flowable.just(result);
            }
        }
    }
}

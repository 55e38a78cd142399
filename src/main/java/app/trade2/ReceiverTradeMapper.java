/*
 * Mapper with two roles, chosen by kind. Kind 0 takes a receiver-list response and saves its
 * trades. It emits the first entry of the time-sorted list only if that entry's mid height differs
 * from the last notified one; every other path ends in DexException(-1). Any other kind turns a
 * Product's tags info into a buffered flow that loads the product's detail.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.apis.response.trade.QueryReceiverListResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.setting.NotifySetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.trade.ProductDetailTask;

import io.reactivex.BackpressureStrategy;

import java.util.List;

public final class ReceiverTradeMapper implements Function<Object, Object> {

    public final int kind;
    public final Object source;

    public ReceiverTradeMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                QueryReceiverListResponse response = (QueryReceiverListResponse) object;
                // An invalid response skips saving and falls through to the throw below.
                if (response.isValidate()) {
                    List<Trade> tradeList = Trade.create(response.getRetrievalDatas());
                    DataBase.edit().writeOrUpdateTrades(tradeList, false);
                    List<RetrievalData> dataList = response.getRetrievalDatasSortByTime();
                    // The trades are already saved at this point, so an empty sorted list still
                    // leaves the database updated before the throw.
                    if (dataList.isEmpty()) {
                        throw new DexException(-1);
                    }
                    RetrievalData latest = dataList.get(0);
                    NotifySetting setting = (NotifySetting) source;
                    long lastHeight = setting.getLastNotifyMidHeight();
                    // A stored height of 0 always lets the entry through. Otherwise, with a stored
                    // height of 120, a latest height of 120 throws and 121 is emitted.
                    if (lastHeight == 0 || latest.getMidHeight() != lastHeight) {
                        return Flowable.just(latest);
                    }
                }
                throw new DexException(-1);
            default:
                Product product = (Product) object;
                TagsInfo info = product.getTagsInfo();
                long id = info.getId();
                long time = info.getRemainAmount();
                List<String> tags = info.getTagKeys();
                return Flowable.create(new ProductDetailTask(tags, id, time), BackpressureStrategy.BUFFER);
        }
    }

}

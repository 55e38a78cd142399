/*
 * Serves as both an RxJava Consumer and a Function over one stored target. As a Consumer it clears
 * the photo timestamp of a PublicationInfo, marks it certified and writes the timestamp to the
 * database. As a Function it ignores its input and returns either the target itself, in mode 1
 * where the input is an error, or the presenter's receiver-list query in any other mode.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.item.ItemUpdateIndividualImageResponse;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;

/**
 * The target's type depends on use: PublicationInfo for accept, TradeInfo in mode 1 of apply,
 * ProductPresenter in any other mode.
 */
public final class ImageUpdateHandler implements Consumer, Function {
    public final int mode;
    public final Object target;
    
    public ImageUpdateHandler(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ItemUpdateIndividualImageResponse response = (ItemUpdateIndividualImageResponse) obj;
        PublicationInfo productInfo = (PublicationInfo) this.target;
        ImageTimestamp timestamp = productInfo.getIdentifyPhotoTimeStamp();
        
        // The timestamp is zeroed before the write, so the database stores 0 for this photo; the
        // response is cast but none of its fields are read.
        timestamp.setPhotoTimeStamp(0L);
        productInfo.setCertified(true);
        DataBase.edit().writeOrUpdateImageTimeStamp(timestamp);
    }
    
    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 1:
                Throwable error = (Throwable) obj;
                return (TradeInfo) this.target;
            default:
                TradeSearchResult result = (TradeSearchResult) obj;
                return ((ProductPresenter) this.target).queryReceiverList(false);
        }
    }
}

/*
 * Maps a timestamp response for one item id into a Flowable. When the first timestamp entry says
 * the item needs updating, it selects that item again and continues through ItemSelectMapper;
 * otherwise it emits the id unchanged. A response that fails isValidate raises ApiException
 * instead of emitting.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.request.item.ItemSelectBody;
import com.pelnomex.QPP.apis.response.item.ItemListTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemSelectResponse;
import com.pelnomex.QPP.exceptions.ApiException;


import java.util.Collections;

public final class ItemNeedUpdateMapper implements Function {

    public final long itemId;

    public ItemNeedUpdateMapper(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        ItemListTimestampResponse response = (ItemListTimestampResponse) o;
        if (response.isValidate()) {
            ItemTimestamp itemTimestamp = response.getTimestampList().get(0);
            // A null first entry is handled like "no update needed", so the caller still receives
            // itemId.
            if (itemTimestamp != null && itemTimestamp.isNeedUpdate()) {
                ItemApi itemApi = DexRetrofit.asApi(ItemApi.class);
                Flowable<ItemSelectResponse> call = itemApi.itemSelect(ItemSelectBody.create(Collections.singletonList(itemId)));
                // The mapper passes itself so ItemSelectMapper can reach itemId. With delayErrors
                // set to false, an error from the select call ends the stream at once.
                return call.flatMap(new ItemSelectMapper(this), false, Flowable.bufferSize(), Flowable.bufferSize());
            } else {
                return Flowable.just(itemId);
            }
        } else {
            throw new ApiException(ApiException.ErrorCode.查無資料);
        }
    }


}

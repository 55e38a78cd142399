/*
 * Checks the reply to an individual image upload: an invalid reply fails the stream with an
 * ApiException carrying 寫入錯誤, and a valid one becomes the localized upload-done message.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.ItemUpdateIndividualImageResponse;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Function;

public final class ItemImageUpdateMapper implements Function<ItemUpdateIndividualImageResponse, String> {
    @Override
    public String apply(ItemUpdateIndividualImageResponse response) throws Exception {
        if(!response.isValidate()){
            throw new ApiException(ApiException.ErrorCode.寫入錯誤);
        }
        return StringResourcesKt.getLocalizedString(R.string.trade_id_card_upload_done);
    }
}

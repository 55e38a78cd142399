/*
 * Consumer for a link-update API response. A validated response saves the held LinkInfo locally;
 * any other response throws.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.item.ItemIntroLinkUpdateResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.exceptions.DexException;


public final class LinkInfoUpdater implements Consumer<ItemIntroLinkUpdateResponse> {

    public final LinkInfo linkInfo;

    public LinkInfoUpdater(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    @Override
    public void accept(ItemIntroLinkUpdateResponse apiResponse) throws Exception {
        if (apiResponse.isValidate()) {
            DataBase.edit().writeOrUpdateLinkInfo(linkInfo);
        }else {
            // Throwing from accept makes RxJava route this DexException to the downstream onError,
            // so the stream fails.
            throw new DexException(-58);
        }
    }
}

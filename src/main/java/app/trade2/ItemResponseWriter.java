/*
 * Persists each detail response for one product. A description, intro-link or URL response becomes
 * its database bean under productId and is written or updated. ProductDetailLoader attaches this
 * as the per-item callback of its merged request stream, so each response is stored as soon as it
 * arrives.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionSelectResponse;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkSelectResponse;
import com.pelnomex.QPP.apis.response.item.ItemUrlSelectResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;

public class ItemResponseWriter implements Consumer {
    public final long productId;

    public ItemResponseWriter(long productId)
    {
        this.productId = productId;
    }

    @Override
    public void accept(Object o) throws Exception
    {
        // Every item must be an ApiResponse or the cast throws; response types other than the
        // three below are passed over without any write.
        ApiResponse result = (ApiResponse) o;
        if (result instanceof ItemDescriptionSelectResponse)
        {
            ItemDescriptionSelectResponse cast = (ItemDescriptionSelectResponse) result;
            DescriptionInfo descriptionInfo = DescriptionInfo.create(productId, cast);
            DataBase.edit().writeOrUpdateDescription(descriptionInfo);
        }
        else if (result instanceof ItemIntroLinkSelectResponse)
        {
            ItemIntroLinkSelectResponse cast = (ItemIntroLinkSelectResponse) result;
            LinkInfo userInputExternalLink = LinkInfo.create(productId, cast);
            DataBase.edit().writeOrUpdateLinkInfo(userInputExternalLink);
        }
        else if (result instanceof ItemUrlSelectResponse)
        {
            ItemUrlSelectResponse itemUrlSelectResult = (ItemUrlSelectResponse) result;
            // The URL response is stored as an ExternalLink, matching the EXTERNAL_LINK requests
            // that ProductDetailLoader sends.
            ExternalLink link = ExternalLink.create(productId, itemUrlSelectResult);
            DataBase.edit().writeOrUpdateExternalLink(link);
        }
    }
}

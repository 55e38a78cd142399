/*
 * Turns a server item-select reply into local Product records and then into a Flowable of the
 * owner's item id. An invalid reply throws ApiException. A valid reply is parsed and written to
 * the database. If the reply names unknown users, they are fetched first, and OwnerSyncMapper maps
 * each fetch result back to the same item id.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.item.ItemSelectResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.List;

/**
 * 轉換伺服器交易內容至 Product
 */
public final class ItemSelectMapper implements Function {

    public final ItemNeedUpdateMapper owner;

    public ItemSelectMapper(ItemNeedUpdateMapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        ItemSelectResponse data = (ItemSelectResponse) response;
        if (!data.isValidate()) {
            throw new ApiException(ApiException.ErrorCode.查無資料);
        }
        List<Product> list = Product.parse(data.getItemList());
        DataBase.edit().writeOrUpdateProducts(list);
        // 是否有未知使用者待查詢?
        List<Long> ids = data.getUnKnowUserIDs();
        if (ids.size() > 0) {
            return ProductLoader.fetchUsersByIds(ids)
                    .flatMap(new OwnerSyncMapper(this), false, Flowable.bufferSize(), Flowable.bufferSize());
        }
        return Flowable.just(owner.itemId);
    }
}

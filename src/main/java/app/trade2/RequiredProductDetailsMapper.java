/*
 * Maps a product id to its locally stored product with details. A missing product fails the stream
 * with the 查無資料 ApiException code instead of returning null, which an RxJava map function may not
 * emit.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.ApiException;


public final class RequiredProductDetailsMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object object) throws Exception {
        Long id = (Long) object;
        Product product = DataBase.edit().getProductWithDetails(id);
        if (product == null) {
            throw new ApiException(ApiException.ErrorCode.查無資料);
        } else {
            return product;
        }
    }
}

package app.trade2;

import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * The step of a product search that loads the unchecked products for one user; userId is that
 * user's ID, which AlreadyCheckedProductsMapper's filter reads.
 */
public abstract class TransferableProductsMapper implements Function<SearchProductsResult, Flowable<List<Product>>> {
    public final long userId;

    public TransferableProductsMapper(long userId) {
        this.userId = userId;
    }
}

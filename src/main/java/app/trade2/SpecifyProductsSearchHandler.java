package app.trade2;

import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ScannerState;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * The step of ProductPresenter.searchSpecifyProducts that loads the unchecked products; scannerState is
 * the scanner's state and userId the user's ID, which ProductPredicate reads.
 */
public abstract class SpecifyProductsSearchHandler implements Function<SearchProductsResult, Flowable<List<Product>>> {
    public final ScannerState scannerState;
    public final long userId;

    public SpecifyProductsSearchHandler(ScannerState scannerState, long userId) {
        this.scannerState = scannerState;
        this.userId = userId;
    }
}

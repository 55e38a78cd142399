/*
 * Maps a Product to a Flowable according to the stored use type. DISPLAY_AFTER_CHOOSE passes the
 * product on unchanged, and every other type wraps it in a ProductTagStateSync source.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import app.trade.ProductTagStateSync;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.VoucherUseType;

import io.reactivex.BackpressureStrategy;

public final class VoucherUseMapper implements Function {
    public final ProductPresenter presenter;
    public final VoucherUseType useType;

    public VoucherUseMapper(ProductPresenter presenter, VoucherUseType type) {
        this.presenter = presenter;
        this.useType = type;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Product product = (Product) obj;
        switch (this.useType) {
            case DISPLAY_AFTER_CHOOSE:
                return Flowable.just(product);
            default:
                ProductTagStateSync source = new ProductTagStateSync(product);
                // The BUFFER strategy holds every item the tag-state source emits until downstream
                // requests it, so none are dropped.
                return Flowable.create(source, BackpressureStrategy.BUFFER);
        }
    }
}

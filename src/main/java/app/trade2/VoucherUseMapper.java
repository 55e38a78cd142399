package app.trade2;

import app.trade.ProductTagStateSync;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.VoucherUseType;

import io.reactivex.BackpressureStrategy;

public final class VoucherUseMapper implements gb.o_2 {
    public final DetailsPresenter presenter;
    public final VoucherUseType useType;

    public VoucherUseMapper(DetailsPresenter presenter, VoucherUseType type) {
        this.presenter = presenter;
        this.useType = type;
    }

    @Override
    public final Object apply_2(Object obj) throws Exception {
        Product product = (Product) obj;
        // DISPLAY_AFTER_CHOOSE skips ProductTagStateSync. Every other use type runs it with BUFFER
        // backpressure, so its emissions are queued rather than dropped.
        switch (this.useType) {
            case DISPLAY_AFTER_CHOOSE:
                return db.e_2.h(product);
            default:
                ProductTagStateSync source = new ProductTagStateSync(product);
                return db.e_2.a(source, BackpressureStrategy.BUFFER);
        }
    }
}

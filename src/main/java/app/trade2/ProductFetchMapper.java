package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class ProductFetchMapper implements gb.o_2 {
    public final int mode;
    public final Object target;
    
    public ProductFetchMapper(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.mode) {
            case 0:
                Product product = (Product) obj;
                ProductLoader loader = (ProductLoader) this.target;

                // Loads relations with both flags false. On failure the same product is emitted,
                // marked LOADED, instead of an error. FidoRegistrationHandler then runs on each
                // item.
                db.e_2 flowable = loader.fetchProductWithRelations(product, false, false);

                ProductDetailsMapper handler = new ProductDetailsMapper(product, 0);
                FlowableOnErrorReturn source = new FlowableOnErrorReturn<>(flowable, handler);

                FidoRegistrationHandler updateHandler = new FidoRegistrationHandler();
                return new io.reactivex.internal.operators.flowable.g_2<>(source, updateHandler, Functions.d, Functions.c)
                        .j(lb.a_2.b);
            default:
                // The error is ignored and the User given at construction is returned as the
                // fallback.
                Throwable error = (Throwable) obj;
                return (User) this.target;
        }
    }
}

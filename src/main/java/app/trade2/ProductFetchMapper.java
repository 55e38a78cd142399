/*
 * Maps by mode. Mode 0 turns a Product into a Flowable of that product with its relations. Any
 * other mode treats the input as an error and returns the stored User instead.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

public final class ProductFetchMapper implements Function {
    public final int mode;
    public final Object target;
    
    public ProductFetchMapper(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Product product = (Product) obj;
                ProductLoader loader = (ProductLoader) this.target;

                Flowable flowable = loader.fetchProductWithRelations(product, false, false);

                ProductDetailsMapper handler = new ProductDetailsMapper(product, 0);
                // If the fetch fails, ProductDetailsMapper in mode 0 replaces the error with the
                // same product marked LOADED, so the stream still yields a value.
                Flowable source = new FlowableOnErrorReturn<>(flowable, handler);

                FidoRegistrationHandler updateHandler = new FidoRegistrationHandler();
                // FlowableDoOnEach calls FidoRegistrationHandler for each item, with no-op error,
                // complete and after-terminate actions. Downstream work then moves to the
                // computation scheduler.
                return new FlowableDoOnEach<>(source, updateHandler, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                        .observeOn(Schedulers.computation());
            default:
                Throwable error = (Throwable) obj;
                return (User) this.target;
        }
    }
}

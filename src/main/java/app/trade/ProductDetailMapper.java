/*
 * Turns each product into a flowable that loads it with relations, falls back to the product
 * itself on error, and broadcasts whichever product results.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.schedulers.Schedulers;

import app.trade2.ProductPresenter;

public final class ProductDetailMapper implements Function {
    public final ProductPresenter source;
    /**
     * Passed as the third argument to fetchProductWithRelations; the second argument is always
     * false.
     */
    public final boolean flag;

    public ProductDetailMapper(ProductPresenter source, boolean flag) {
        super();
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Product product = (Product)o;
        boolean withRelations = this.flag;
        // ResultMapper kind 2 marks the original product LOADED and returns it, so a failed load
        // still reaches ProductLoadedConsumer; results are observed on the computation scheduler.
        return new FlowableDoOnEach<>(new FlowableOnErrorReturn<>(this.source.fetchProductWithRelations(((Product)o), false, withRelations), new ResultMapper(2, product)), new ProductLoadedConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).observeOn(Schedulers.computation());
    }
}

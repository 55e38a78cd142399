/*
 * Resolves kind and tags for each product, keeps the usable ones and emits them as a single list.
 * Each product gets its own pipeline, whose errors fall back to the original product. All
 * pipelines are flattened into one stream, each result passes through ProductFilterCollector into
 * a shared list, and completion triggers ProductListEmitter to emit that list.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.ArrayList;
import java.util.List;

public final class ProductListLoader implements FlowableOnSubscribe<List<Product>> {

    public final ProductLoader presenter;
    public final List products;
    public final boolean refreshAll;

    public ProductListLoader(ProductLoader presenter, List products, boolean refreshAll) {
        this.presenter = presenter;
        this.products = products;
        this.refreshAll = refreshAll;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<Product>> emitter) throws Exception {
        ArrayList filtered = new ArrayList<>();
        ArrayList flowables = new ArrayList<>();
        for (Object o : products) {
            Product p = (Product) o;
            // For each product, ProductKindSource feeds ProductTagsMapper, which receives the
            // refreshAll flag. The error fallback means one failing product does not end the
            // merged stream.
            Flowable tagged = Flowable.create(new ProductKindSource(presenter, p), BackpressureStrategy.BUFFER)
                    .flatMap(new ProductTagsMapper(presenter, refreshAll), false, Flowable.bufferSize(), Flowable.bufferSize());
            Flowable withFallback = new FlowableOnErrorReturn(tagged, new ProductErrorFallback(p));
            // The merged stream appends each result to the shared filtered list, so its order
            // follows completion, not input order.
            flowables.add(withFallback);
        }
        Flowable merged = new FlowableFromIterable(flowables);
        Flowable collected = new FlowableMap(merged.flatMap(Functions.identity(), false, Flowable.bufferSize(), Flowable.bufferSize()),
                new ProductFilterCollector(filtered));
        // With an empty product list the merged stream completes at once, and an empty list is
        // emitted.
        collected.doOnComplete(new ProductListEmitter(emitter, filtered))
                .subscribe();
    }
}

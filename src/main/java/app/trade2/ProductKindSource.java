/*
 * Emits one Product per subscription and then completes. It chooses by the product's kind whether
 * to enrich the product first.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.database.bean.products.Product;

public final class ProductKindSource implements FlowableOnSubscribe<Product> {
    public final Product product;

    public ProductKindSource(ProductLoader productLoader, Product product) {
        this.product = product;
    }

    @Override
    public final void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        Product p = this.product;
        switch (p.getKind()) {
            // Only this kind fetches extra info (its tag type comes from it). Every other kind is
            // emitted unchanged at once.
            case DIGIT_PRODUCT:
                // The extra info is observed on the computation scheduler, and the first item it
                // delivers becomes this source's value.
                ProductLoader.fetchExtraInfo(p).observeOn(Schedulers.computation()).subscribe(new io.reactivex.subscribers.DisposableSubscriber() {
                    // Completion without any item emits nothing, so if fetchExtraInfo completes
                    // empty the emitter stays open.
                    @Override
                    public final void onComplete() {
                    }

                    @Override
                    public final void onError(Throwable error) {
                        // On error the original, unenriched product is emitted and the emitter is
                        // completed, so a failed lookup still yields a value instead of an error.
                        Product p = ProductKindSource.this.product;
                        emitter.onNext(p);
                        emitter.onComplete();
                    }

                    @Override
                    public final void onNext(Object obj) {
                        Product product = (Product) obj;
                        emitter.onNext(product);
                        emitter.onComplete();
                    }
                });
                break;
            default:
                emitter.onNext(p);
                emitter.onComplete();
                break;
        }
    }
}

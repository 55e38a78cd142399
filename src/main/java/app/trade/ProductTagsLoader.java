package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

/**
 * Loads extra info for the product and falls back to a QrCodeMapper result on error.
 */
public final class ProductTagsLoader implements Function<Product, FlowableOnErrorReturn<Object>> {

    @Override
    public FlowableOnErrorReturn<Object> apply(@NonNull Product product) throws Exception {
        // Errors from this fetch do not end the stream as errors.
        Flowable extraInfo = app.trade2.ProductLoader.fetchExtraInfo(product);
        QrCodeMapper fallback = new QrCodeMapper(product, 1);
        // On error, the value from QrCodeMapper for this product is emitted instead.
        return new FlowableOnErrorReturn<>(extraInfo, fallback);
    }
}

/*
 * When run, emits the product with details read from the database for productId, then completes
 * the emitter. ProductDetailLoader runs it only after all detail responses have been written, so
 * the read includes them.
 */
package app.trade2;

import io.reactivex.functions.Action;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

public class ProductFallbackRunnable implements Action
{
    public final FlowableEmitter<Product> emitter;
    public final long productId;
    public ProductFallbackRunnable(FlowableEmitter<Product> emitter, long productId)
    {
        this.emitter = emitter;
        this.productId = productId;
    }

    @Override
    public void run() throws Exception
    {
        emitter.onNext(DataBase.edit().getProductWithDetails(productId));
        emitter.onComplete();
    }
}

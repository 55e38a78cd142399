/*
 * Flowable source that, on each subscription, loads one product with its details from the database
 * by id. It stores the product on the given scan fragment and then emits it as the single item.
 */
package app.scan;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;


public final class ProductLoader implements FlowableOnSubscribe
{
    public final BaseScanFragment scanFragment;
    public final long productId;

    public ProductLoader(BaseScanFragment scanFragment,long productId)
    {
        this.scanFragment=scanFragment;
        this.productId=productId;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter)
    {
        // Runs on whatever thread subscribes. The result is written to scannedProduct even when it
        // is null, so each subscription overwrites the fragment's field.
        Product product=DataBase.edit().getProductWithDetails(productId);
        this.scanFragment.scannedProduct=product;
        // A null product emits nothing: the flowable neither emits an item nor completes nor
        // errors.
        if(product!=null)
        {
            emitter.onNext(product);
            emitter.onComplete();
        }
    }
}

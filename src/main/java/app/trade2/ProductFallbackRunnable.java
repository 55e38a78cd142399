package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

/**
 * Emits the product with details as stored in the database, then completes.
 */
public class ProductFallbackRunnable implements gb.a_2
{
    public final db.f_2<Product> emitter;
    public final long productId;
    public ProductFallbackRunnable(db.f_2<Product> emitter, long productId)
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

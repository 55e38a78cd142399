package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

/**
 * Forwards any error to the product emitter, which requires the value to be a Throwable.
 */
public class ProductErrorConsumer implements gb.g_2
{
    public final db.f_2<Product> emitter;
    public ProductErrorConsumer(db.f_2<Product> emitter)
    {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception
    {
        emitter.onError((Throwable) o);
    }
}

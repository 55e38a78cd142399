/*
 * Forwards each error it receives to the stored emitter; ProductDetailLoader uses it so that a
 * failed detail request ends the product stream with that error.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.database.bean.products.Product;

public class ProductErrorConsumer implements Consumer
{
    public final FlowableEmitter<Product> emitter;
    public ProductErrorConsumer(FlowableEmitter<Product> emitter)
    {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception
    {
        emitter.onError((Throwable) o);
    }
}

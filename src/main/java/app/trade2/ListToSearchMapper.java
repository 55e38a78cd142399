/*
 * Turns a list of product ids into a Flowable of products. A non-empty list is fetched through
 * ProductLoader, while an empty one yields a Flowable of one empty list without any fetch.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.ArrayList;
import java.util.List;

public class ListToSearchMapper implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        List<Long> ids = (List<Long>) o;

        if (ids.size() > 0)
        {
            return ProductLoader.fetchItemsByIds(ids, false);

        }
        else
        {
            ArrayList<Product> publications = new ArrayList<>();
            return Flowable.just(publications);
        }
    }
}

/*
 * Maps a list of groups to a Flowable that loads details for one product. Each incoming list
 * creates a new buffered ProductDetailLoader source from the held loader, the product and that
 * list. Loading only starts once the returned Flowable is subscribed.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.BackpressureStrategy;

import java.util.List;

public final class ProductFlowMapper implements Function
{
  public final ProductLoader presenter;
  public final Product product;

  public ProductFlowMapper(ProductLoader presenter, Product product)
  {
    this.presenter = presenter;
    this.product = product;
  }

  @Override
  public final Object apply(@NonNull Object o) throws Exception
  {
    List groups = (List) o;
    return Flowable.create(new ProductDetailLoader(presenter, product, groups), 
                                               BackpressureStrategy.BUFFER);
  }
}

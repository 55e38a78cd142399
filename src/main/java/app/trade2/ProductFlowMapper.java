package app.trade2;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.BackpressureStrategy;

import java.util.List;

/**
 * Maps a list of groups to a flowable running ProductDetailLoader for this product. BUFFER keeps
 * every item when downstream is slower.
 */
public final class ProductFlowMapper implements gb.o_2
{
  public final ProductLoader presenter;
  public final Product product;

  public ProductFlowMapper(ProductLoader presenter, Product product)
  {
    this.presenter = presenter;
    this.product = product;
  }

  @Override
  public final Object apply_2(@NonNull Object o) throws Exception
  {
    List groups = (List) o;
    return db.e_2.a(new ProductDetailLoader(presenter, product, groups), 
                                               BackpressureStrategy.BUFFER);
  }
}

/*
 * Combines two product emissions by reloading the product with its details from the database by
 * id, then copying the tags-info data state from the second emission onto it.
 */
package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.functions.BiFunction;

public final class ProductDetailsCombiner implements BiFunction {
  public final long productId;

  public ProductDetailsCombiner(final long productId) {
    this.productId = productId;
  }

  @Override
  public final Object apply(final Object thumb, final Object details) throws Exception {
    // The first argument is cast but its contents are not used.
    final Product storedProduct = (Product) thumb;
    final Product incomingState = (Product) details;
    final Product result = DataBase.edit().getProductWithDetails(productId);

    result.getTagsInfo().setDataState(incomingState.getTagsInfoDataState());
    return result;
  }
}

/*
 * Reports the result of a favorite toggle call through ToggleManager: failures go to its error
 * channel, and successes go to a "toggle_favorite_product" notification.
 */
package app.trade2;

import android.content.Context;

import storage.AppContextHolder;
import app.state.ToggleManager;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleFavoriteProduct;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

public final class FavoriteToggleSubscriber extends SimpleSubscriber {
  public final Toggle.Operation operation;
  public final Product product;

  public FavoriteToggleSubscriber(final Product product, final Toggle.Operation operation) {
    super("toggleFavoriteProduct");
    this.product = product;
    this.operation = operation;
  }

  @Override
  public final void onFailure(final DexException e) {
    // The exception is passed unchanged, along with the application context held in
    // AppContextHolder.
    final Context context = AppContextHolder.context;
    ToggleManager.sendError(context, e);
  }

  @Override
  public final void onSuccess(final Object data) {
    final Product product = (Product) data;
    final Context context = AppContextHolder.context;
    // The notification is built from the product and operation captured in the constructor, not
    // from the returned data.
    ToggleManager.getInstance().notifyToggle(context,
      "toggle_favorite_product",
      ToggleFavoriteProduct.create(this.product, this.operation));
  }
}

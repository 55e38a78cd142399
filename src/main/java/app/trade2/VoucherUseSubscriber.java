/*
 * Ends a voucher-use request by hiding the presenter's loading indicator, then telling its view
 * about either the error or the applied voucher.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;

public final class VoucherUseSubscriber extends SimpleSubscriber {
  public final VoucherUseType useType;
  public final Product product;
  public final ProductPresenter presenter;

  public VoucherUseSubscriber(final ProductPresenter presenter,
                              final Product product,
                              final VoucherUseType useType) {
    super();
    this.presenter = presenter;
    this.product = product;
    this.useType = useType;
  }

  @Override
  public final void onFailure(final DexException e) {
    // The exception is forwarded to onDexError50 unchanged.
    final ProductPresenter presenter = this.presenter;
    // hideViewLoading runs before the view is told, on both paths.
    presenter.hideViewLoading();
    ((ServiceCallbacks) presenter.view).onDexError50(e);
  }

  @Override
  public final void onSuccess(final Object data) {
    // The returned product is cast but not passed on; the view gets the product and use type
    // captured at construction.
    final Product updatedProduct = (Product) data;
    final ProductPresenter presenter = this.presenter;
    presenter.hideViewLoading();
    ((ServiceCallbacks) presenter.view)
      .onVoucherApplied(this.product, useType);
  }
}

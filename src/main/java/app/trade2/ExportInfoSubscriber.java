/*
 * Receives the outcome of an export check and reports it to the product presenter's view, always
 * hiding the loading indicator first. On success it passes on the Boolean flag. On failure it
 * forwards the error, and it also reports error -40 when a fee check was requested and the fee is
 * short.
 */
package app.trade2;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class ExportInfoSubscriber extends SimpleSubscriber 
{
  public final ProductPresenter presenter;
  public final boolean feeCheck;
  public final ExportInfo exportInfo;

  public ExportInfoSubscriber(ExportInfo exportInfo, ProductPresenter presenter, boolean checkFee)
  {
    super("checkExportInfo");
    this.presenter = presenter;
    this.feeCheck = checkFee;
    this.exportInfo = exportInfo;
  }

  @Override
  public final void onSuccess(Object o)
  {
    Boolean flag = (Boolean) o;
    ProductPresenter presenter = this.presenter;
    presenter.hideViewLoading();
    ((ServiceCallbacks) presenter.view).onFlagChanged(flag);
  }

  @Override
  public final void onFailure(DexException ex)
  {
    ProductPresenter presenter = this.presenter;
    presenter.hideViewLoading();
    LoadingListener view = presenter.view;

    // Comparing against -40 stops the same code being raised a second time when the incoming error
    // already carries it.
    if (this.feeCheck && !this.exportInfo.isFeeEnough() && 
                     ex.getErrorCode() != -40) {
      ((ServiceCallbacks) view).onDexError40(new DexException(-40));
    }
    
    ((ServiceCallbacks) view).onDexError40(ex);
  }
}

/*
 * Ends an identify-card photo update for the presenter's view: the loading indicator is hidden on
 * both outcomes, and then the view gets either an error or the publication info.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.response.item.ItemUpdateIndividualImageResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class IdentifyCardPhotoUpdateSubscriber extends SimpleSubscriber {
  public final PublicationInfo info;
  public final ProductPresenter presenter;

  public IdentifyCardPhotoUpdateSubscriber(final ProductPresenter presenter,
                                           final PublicationInfo info) {
    super("updateIdentifyCardPhoto");
    this.presenter = presenter;
    this.info = info;
  }

  @Override
  public final void onFailure(final DexException e) {
    // The received exception is not forwarded; the view gets a new DexException built with code
    // -32.
    presenter.hideViewLoading();
    ((ServiceCallbacks) presenter.view).onDexError54(new DexException(-32));
  }

  @Override
  public final void onSuccess(final Object data) {
    final ItemUpdateIndividualImageResponse response = (ItemUpdateIndividualImageResponse) data;
    presenter.hideViewLoading();
    final ServiceCallbacks callbacks = (ServiceCallbacks) presenter.view;
    // The view is given the PublicationInfo captured at construction, not the response, followed
    // by onFlagChanged2(false).
    callbacks.onPublicationInfo(this.info);
    callbacks.onFlagChanged2(false);
  }
}

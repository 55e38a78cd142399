/*
 * Finishes a load-more request for voucher tags: both outcomes call showLoadingIndicator, notify
 * the view, and then pass a next token as a string to updateEmptyState.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class LoadMoreVouchersSubscriber extends SimpleSubscriber {
  public final ProductPresenter presenter;
  public final TagsInfo tagsInfo;

  public LoadMoreVouchersSubscriber(final ProductPresenter presenter, final TagsInfo tagsInfo) {
    super("loadMoreVouchers");
    this.presenter = presenter;
    this.tagsInfo = tagsInfo;
  }

  @Override
  public final void onFailure(final DexException e) {
    presenter.showLoadingIndicator();
    ((ServiceCallbacks) presenter.view).onDexError37(e);
    // On failure the token comes from the TagsInfo captured at construction.
    presenter.updateEmptyState(String.valueOf(tagsInfo.getNextToken()));
  }

  @Override
  public final void onSuccess(final Object data) {
    final TagsInfo td = (TagsInfo) data;
    presenter.showLoadingIndicator();
    ((ServiceCallbacks) presenter.view).onTagsInfoUpdated(tagsInfo);
    presenter.updateEmptyState(String.valueOf(td.getNextToken()));
  }
}

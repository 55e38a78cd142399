/*
 * Reacts to any emitted value, typically an error, by appending the localized server-error message
 * to the updater's shared messages list; the value itself is never read.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer implements Consumer {
  public final ProductPresenter.ProductUpdater messages;

  public ErrorMessageConsumer(final ProductPresenter.ProductUpdater messages) {
    this.messages = messages;
  }

  @Override
  public final void accept(final Object ignored) throws Exception {
    messages.messages.add(StringResourcesKt.getLocalizedString(R.string.message_server_error));
  }
}

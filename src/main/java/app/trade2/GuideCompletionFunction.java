/*
 * Finishes the guide step by logging an analytics event, advancing the stored owner's status,
 * connecting the socket and returning the presenter's retry flow built around that owner.
 */
package app.trade2;

import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.DataBaseCompat;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class GuideCompletionFunction implements Function {
  public final ConnectionModel presenter;

  public GuideCompletionFunction(final ProductPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(final Object ignored) throws Exception {
    AnalyticsHelper.logEvent("CompleteGuide");
    final Owner owner = DataBaseCompat.getOrCreateOwner();
    Owner.Status currentStatus = owner.getStatus();
    Owner.Status nextStatus;
    // ON_USING_BUT_DATA_CLEAR moves to ON_USING; every other status, including ON_USING itself,
    // becomes ON_SIGN_IN.
    switch (currentStatus) {
      case ON_USING_BUT_DATA_CLEAR:
        nextStatus = Owner.Status.ON_USING;
        break;
      default:
        nextStatus = Owner.Status.ON_SIGN_IN;
        break;
    }
    owner.setStatus(nextStatus);

    DataBase.edit().writeOrUpdateOwner(owner);
    SocketHelper.getInstance().manager.connect();
    // The result is a flow, which suits a flatMap: subscription starts after 1000 ms, each value
    // goes through OwnerStatusMapper, and an error is replaced by NotificationDeleteAction's value
    // for the same owner.
    return this.presenter.buildRetryFlow()
      .delaySubscription(1000, TimeUnit.MILLISECONDS)
      .map(new OwnerStatusMapper(owner))
      .onErrorReturn(new NotificationDeleteAction(owner));
  }
}

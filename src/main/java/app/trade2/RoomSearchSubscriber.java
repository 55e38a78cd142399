/*
 * Routes a success result to the presenter's view according to kind. Kind 0 passes a
 * TradeSearchResult. Kind 1 hides the loading indicator and passes an updated User. Any other kind
 * passes a ChatRoom, but only when the view implements ServiceCallbacks.
 */
package app.trade2;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.ChatRoomLoader;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.user.User;

public final class RoomSearchSubscriber extends SimpleSubscriber
{
  public final int kind;
  public final ChatRoomLoader target;

  public RoomSearchSubscriber(ProductPresenter presenter, int kind)
  {
    // The tag given to the base class follows kind: 1 gets preparePersonalSettingInfo, 2 gets
    // null, and any other kind, 0 included, gets queryTradeListFromResult.
    super(kind == 1 ? "preparePersonalSettingInfo" : 
          kind == 2 ? null : "queryTradeListFromResult");
    this.target = presenter;
    this.kind = kind;
  }

  @Override
  public final void onSuccess(Object o)
  {
    switch (kind) {
      case 0: {
        TradeSearchResult searchResult = (TradeSearchResult) o;
        ((ServiceCallbacks) ((ProductPresenter) this.target).view).onTradeSearched(searchResult);
        break;
      }
      case 1: {
        User user = (User) o;
        final ProductPresenter presenter = (ProductPresenter) this.target;
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onUserUpdated(user);
        break;
      }
      default: {
        ChatRoom chatRoom = (ChatRoom) o;
        LoadingListener view = target.view;
        if (view instanceof ServiceCallbacks)
          ((ServiceCallbacks) view).onChatRoomUpdated(chatRoom);

        break;
      }
    }
  }
}

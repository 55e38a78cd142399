/*
 * Reports the result of an open-link, push-notification or chat-room deletion request, chosen by
 * kind. Kinds 0 and 1 belong to a presenter: both hide the loading indicator and pass an
 * OpenResult or a Product to the view. Only kind 0 reports failures, through onDexError35. Kind 2
 * is built from a ChatRoom; on success it broadcasts a DELETE_ROOM change for that room.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import app.state.SyncBroadcastManager;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.RoomChangedType;
import com.pelnomex.QPP.exceptions.DexException;

import storage.AppContextHolder;

public final class RoomSubscriber extends SimpleSubscriber
{
  public final int kind;
  public final Object target;

  public RoomSubscriber(ProductPresenter presenter, int kind)
  {
    // Any kind other than 1 gets the openLink tag, so kind 2 has to come from the ChatRoom
    // constructor to get the deleteChatRoom tag.
    super(kind == 1 ? "getPushNotificationDetail" : "openLink");
    this.kind = kind;
    target = presenter;
  }

  public RoomSubscriber(ChatRoom chatRoom)
  {
    super("deleteChatRoom");
    kind = 2;
    target = chatRoom;
  }

  @Override
  public final void onSuccess(Object o)
  {
    switch (kind) {
      case 0: {
        OpenResult openResult = (OpenResult) o;
        final ProductPresenter presenter = (ProductPresenter) target;
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onOpenResult(openResult);
        break;
      }
      case 1: {
        Product product = (Product) o;
        final ProductPresenter presenter = (ProductPresenter) target;
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onProductLoaded2(product);
        break;
      }
      default: {
        ChatRoom removedRoom = (ChatRoom) o;
        // The broadcast names the room held since construction, not the emitted one.
        SyncBroadcastManager.getInstance()
                            .sendChatRoomChanged(AppContextHolder.context,
                              (ChatRoom) this.target, RoomChangedType.DELETE_ROOM);
        break;
      }
    }
  }

  @Override
  public void onFailure(DexException ex)
  {
    switch (kind) {
      case 0: {
        final ProductPresenter presenter = (ProductPresenter) target;
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onDexError35(ex);
        break;
      }
      case 1:
      case 2: {
        break;
      }
    }

  }
}

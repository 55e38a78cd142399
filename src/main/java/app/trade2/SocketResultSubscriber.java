package app.trade2;

import app.listener.OwnerCallbacks;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class SocketResultSubscriber extends OnPacketReceiveListener {
  public final ConnectionModel presenter;

  public SocketResultSubscriber(final ProductPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The view gets the error first, then hideViewLoading runs, just as it does after a completed
   * packet.
   */
  @Override
  public final void onError(final SocketException exception) {
    final ConnectionModel presenter = this.presenter;
    ((OwnerCallbacks) presenter.view).onOwnerDexError(exception);
    presenter.hideViewLoading();
  }

  @Override
  public final void onComplete(final PacketBuffer packet) {
    super.onComplete(packet);
    final ConnectionModel presenter = this.presenter;
    // Status 0 carries a char error code, and 1 means the owner was cleared. Any other status only
    // falls through to hideViewLoading.
    switch (packet.readByte()) {
      case 0: {
        ((OwnerCallbacks) presenter.view).onOwnerDexError(new SocketException(packet.readChar()));
        break;
      }
      case 1: {
        ((OwnerCallbacks) presenter.view).onOwnerCleared();
        break;
      }
      default:
    }
    presenter.hideViewLoading();
  }
}

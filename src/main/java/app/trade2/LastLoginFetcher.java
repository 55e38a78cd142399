/*
 * Requests a user's last-login information over the socket. It first checks the network through
 * the loader and emits error -2 when none is available. Otherwise it sends a packet with code 22
 * carrying the user's ID as a long. A LastLoginCallback handles the reply and completes the
 * emitter.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import app.result.ResultHelper;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.user.User;

public final class LastLoginFetcher implements FlowableOnSubscribe<LastLoginResult>
{
  public final ProductLoader presenter;
  public final User user;

  public LastLoginFetcher(ProductLoader presenter, User user)
  {
    this.presenter = presenter;
    this.user = user;
  }

  @Override
  public final void subscribe(FlowableEmitter<LastLoginResult> emitter) throws Exception
  {
    if (!this.presenter.ensureNetworkAvailable()) {
      ResultHelper.emitError(-2, emitter);
    }
    else {
      PacketBuffer packet = PacketBuffer.createRequest(22, 22);
      // Sets the trampoline scheduler as the packet's executor; that scheduler queues work on the
      // calling thread rather than on a pool.
      packet.executor = Schedulers.trampoline();
      User user = this.user;
      long userId = user.getId();
      packet.writeLong(userId);
      Object callback = new LastLoginCallback(emitter);
      SocketHelper.sendPacket(packet, (OnPacketReceiveListener) callback);
    }
  }
}

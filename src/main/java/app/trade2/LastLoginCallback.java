package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class LastLoginCallback extends OnPacketReceiveListener 
{
  public final FlowableEmitter emitter;

  public LastLoginCallback(FlowableEmitter emitter)
  {
    this.emitter = emitter;
  }

  @Override
  public void onError(SocketException ex)
  {
    this.emitter.onError(ex);
  }

  @Override
  public void onComplete(PacketBuffer packet)
  {
    super.onComplete(packet);

    byte result = packet.readByte();
    switch (result) {
      case 0x00: {
        char errCode = packet.readChar();
        if (errCode == '\u0006') {
          FlowableEmitter emitter = this.emitter;
          LastLoginResult loginResult = LastLoginResult.create(0L);
          emitter.onNext(loginResult);
          emitter.onComplete();
        }
        else {
          SocketException socketEx = new SocketException(errCode);
          this.onError(socketEx);
        }
        break;
      }
      case 0x01: {
        packet.readLong();
        long timestamp = packet.readLong();
        FlowableEmitter emitter = this.emitter;
        LastLoginResult loginResult = LastLoginResult.create(timestamp);
        emitter.onNext(loginResult);
        emitter.onComplete();
      }
    }
  }
}

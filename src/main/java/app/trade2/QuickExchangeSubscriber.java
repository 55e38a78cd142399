/*
 * Requests a quick exchange over the socket for the held authority and turns the reply into one
 * QuickExchangeInfo or an ExchangeException. subscribe writes packet type 102 and sends it, and
 * the anonymous listener then reads a status byte. A status of 0 is a server error, 1 is success
 * with a JSON body, and any other value returns without signalling the emitter. Both error paths
 * build the exception from the same authority, so the exchange context travels with it.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.exceptions.ExchangeException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.MiscUtils;

public final class QuickExchangeSubscriber implements FlowableOnSubscribe<QuickExchangeInfo> {
    public final ExchangeAuthorityResult authority;

    public QuickExchangeSubscriber(ExchangeAuthorityResult authority) {
        this.authority = authority;
    }

    @Override
    public final void subscribe(FlowableEmitter<QuickExchangeInfo> e) throws Exception {
        ExchangeAuthorityResult authority =this.authority;
        long exchangeTargetUid = authority.getExchangeTargetUid();

        PacketBuffer packetBuffer = PacketBuffer.createResponse(102);
        packetBuffer.executor = Schedulers.io();
        // Fields are written back to back with no tags, so the request layout is three longs (pid,
        // amount, target uid) followed by one language byte.
        packetBuffer.writeLong(authority.getPid());
        packetBuffer.writeLong(authority.getExchangeAmount());
        packetBuffer.writeLong(exchangeTargetUid);
        packetBuffer.writeByte(MiscUtils.getLanguage().getValue());// 語系
        SocketHelper.sendPacket(packetBuffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException exception) {
                // Socket-level failures keep only their error code, wrapped together with the held
                // authority.
                ExchangeException ddException = ExchangeException.create(QuickExchangeSubscriber.this.authority, exception.getErrorCode());
                e.onError(ddException);
            }
            @Override
            public void onComplete(PacketBuffer packet) {
                ExchangeAuthorityResult authority = QuickExchangeSubscriber.this.authority;
                super.onComplete(packet);
                int result = packet.readByte();
                if (result != 0) {
                    if (result != 1) {
                        return;
                    }
                    // The item id and the 24-bit remaining exchange count are read only to move
                    // past them; everything after them is the JSON text.
                    packet.readLong();//物品id
                    packet.readInt24();//剩餘交換次數

                    String content = packet.readRemainingString();//返回的json字串
                    QuickExchangeInfo info = QuickExchangeInfo.parse(content, authority);
                    // The outside-remind flag is copied from the security setting as it is stored
                    // when the reply arrives.
                    info.setOutSideRemind(DataBase.edit().getSetting().getSecuritySetting().isOutSideRemind());

                    e.onNext(info);
                    e.onComplete();
                } else {
                    char errorCode = packet.readChar();
                    // Read so that the reader reaches the description and URL strings that follow
                    // it.
                    long targetId = packet.readLong();
                    String description = packet.readString();
                    String innerUrl = packet.readString();
                    ExchangeException exception = ExchangeException.create(authority, errorCode);
                    exception.setDescription(description);
                    // A null URL leaves the exception's URL unset; any other value is passed
                    // through toHttpsUrl first.
                    if (innerUrl != null) {
                        exception.setUrl(MiscUtils.toHttpsUrl(innerUrl));
                    }
                    e.onError(exception);
                }
            }
        });

    }
}

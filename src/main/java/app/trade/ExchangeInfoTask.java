/*
 * When subscribed, requests exchange information over the socket and turns the reply into a single
 * ExchangeInfo or an error on the emitter. The request carries the authority's pid, amount, target
 * uid, the current language byte and its keys. The first byte of the reply selects success or
 * failure. On success, a message and a counted list of option strings become the ExchangeInfo. On
 * failure, an ExchangeException carries the error code, description and URL.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.exchange.Option;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.ExchangeException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.MiscUtils;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

public final class ExchangeInfoTask implements FlowableOnSubscribe<ExchangeInfo> {
    public final ExchangeAuthorityResult authority;

    public ExchangeInfoTask(ExchangeAuthorityResult authority) {
        this.authority = authority;
    }

    @Override
    public final void subscribe(FlowableEmitter<ExchangeInfo> emitter) throws Exception {
        PacketBuffer packet = PacketBuffer.createResponse(100);
        packet.executor = Schedulers.io();
        // Fields are written in a fixed order with no tags, so the order itself is the request
        // format.
        packet.writeLong(authority.getPid());
        packet.writeLong(authority.getExchangeAmount());
        packet.writeLong(authority.getExchangeTargetUid());
        packet.writeByte(MiscUtils.getLanguage().getValue());
        packet.writeStringList(authority.getKeys());
        SocketHelper.sendPacket(packet, new OnPacketReceiveListener() {
            @Override
            public final void onError(SocketException e) {
                emitter.onError(e);
            }

            @Override
            public final void onComplete(PacketBuffer packet) {
                super.onComplete(packet);
                // Status 1 means success and 0 means failure. Any other byte matches no case, so
                // the emitter receives neither a value nor an error.
                byte statusCode = packet.readByte();
                switch (statusCode) {
                    case 1:
                        ArrayList<Option> options = new ArrayList<>();
                        // This long is read and discarded so the read position stays aligned with
                        // the reply layout.
                        packet.readLong();
                        String message = packet.readString();
                        // The option count is a 24-bit int. For example, 3 means three strings
                        // follow, each wrapped into an Option tied to the authority.
                        int size = packet.readInt24();
                        for (int i = 0; i < size; i++) {
                            String content = packet.readString();
                            Option option = Option.create(authority, content);
                            options.add(option);
                        }
                        ExchangeInfo info = ExchangeInfo.create(authority, message, options);
                        emitter.onNext(info);
                        emitter.onComplete();
                        break;
                    case 0:
                        char errorCode = packet.readChar();
                        packet.readLong();
                        String description = packet.readString();
                        String url = packet.readString();
                        ExchangeException exception = ExchangeException.create(authority, errorCode);
                        exception.setDescription(description);
                        // A null URL becomes an empty string; any other URL goes through
                        // MiscUtils.toHttpsUrl.
                        exception.setUrl(url != null ? MiscUtils.toHttpsUrl(url) : "");
                        // Calls this listener's own onError, so the failure reaches the emitter by
                        // the same path as socket errors.
                        onError(exception);
                        break;
                }
            }
        });
    }
}

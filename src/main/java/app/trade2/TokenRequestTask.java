/*
 * Requests a JWT from the server for a sender and target pair and emits it as a Token bound to the
 * target id. The packet carries the sender id, the target id and the secret string, in that order.
 * The reply's status byte 0 becomes a SocketException from the next char, and 1 supplies the JWT
 * string.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.SocketException;


public final class TokenRequestTask implements FlowableOnSubscribe<Token> {

    public final long senderId;
    public final long targetId;
    public final String secret;

    public TokenRequestTask(long senderId, long targetId, String secret) {
        this.senderId = senderId;
        this.targetId = targetId;
        this.secret = secret;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Token> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createRequest(40, 40);
        buffer.executor = Schedulers.io();
        buffer.writeLong(senderId);
        buffer.writeLong(targetId);
        buffer.writeString(secret);
        // The anonymous listener captures both the emitter and targetId, which the reply handling
        // needs.
        SocketHelper.sendPacket(buffer, new OnPacketReceiveListener() {
            @Override
            public final void onError(SocketException exception) {
                emitter.onError(exception);
            }

            @Override
            public final void onComplete(PacketBuffer buffer) {
                // super.onComplete runs before the status byte is read.
                super.onComplete(buffer);
                // A status other than 0 or 1 matches neither case, so the emitter receives
                // nothing.
                switch (buffer.readByte()) {
                    case 0:
                        onError(new SocketException(buffer.readChar()));
                        break;
                    case 1:
                        String jwt = buffer.readString();
                        // The token is keyed to targetId rather than the sender, so its holder
                        // identifies the target side.
                        Token token = Token.create(targetId, jwt);
                        emitter.onNext(token);
                        emitter.onComplete();
                        break;
                }
            }
        });
    }
}

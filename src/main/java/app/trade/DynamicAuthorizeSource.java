/*
 * Asks the server, over the socket, about a login link's vendor and emits the answer as one
 * DynamicAuthorize. subscribe builds a request that carries the vendor ID and sends it, and the
 * anonymous listener parses the reply. Status 1 carries a user uid and an authorize flag, which
 * DynamicAuthorize.parse combines with the verify flag and the login info. Status 0 carries an
 * error code that is routed through onError, where DynamicException.create wraps it together with
 * the verify flag.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.DynamicException;
import com.pelnomex.QPP.exceptions.SocketException;

public final class DynamicAuthorizeSource implements FlowableOnSubscribe<DynamicAuthorize> {
    public final LinkInfoLoginAuth loginAuth;
    public final boolean verifyFlag;

    public DynamicAuthorizeSource(LinkInfoLoginAuth linkInfoLoginAuth, boolean verifyFlag) {
        this.loginAuth = linkInfoLoginAuth;
        this.verifyFlag = verifyFlag;
    }

    @Override
    public final void subscribe(FlowableEmitter<DynamicAuthorize> emitter) throws Exception {
        PacketBuffer createRequest = PacketBuffer.createRequest(181, 181);
        // Sets the packet's executor to RxJava's trampoline scheduler, which runs queued work on
        // the calling thread rather than on a pool.
        createRequest.executor = Schedulers.trampoline();
        createRequest.writeString(this.loginAuth.getVendorID());
        SocketHelper.sendPacket(createRequest, new OnPacketReceiveListener() {
            @Override
            public final void onError(SocketException e) {
                DynamicException e1 = DynamicException.create(DynamicAuthorizeSource.this.verifyFlag, e.getErrorCode());
                emitter.onError(e1);
            }

            @Override
            public final void onComplete(PacketBuffer packetBuffer) {
                super.onComplete(packetBuffer);
                byte status = packetBuffer.readByte();
                if (status != (byte) 0) {
                    // A status other than 0 or 1 returns without emitting anything.
                    if (status != (byte) 1) {
                        return;
                    }
                    long userUid = packetBuffer.readLong();
                    // Any nonzero byte counts as authorized.
                    boolean isAuthorize = packetBuffer.readByte() == (byte) 0 ? false : true;
                    DynamicAuthorize parse = DynamicAuthorize.parse(userUid, isAuthorize, DynamicAuthorizeSource.this.verifyFlag, DynamicAuthorizeSource.this.loginAuth);
                    emitter.onNext(parse);
                    emitter.onComplete();
                    return;
                }
                char errorCode = packetBuffer.readChar();
                // Error replies reuse the socket-error path, so both kinds of failure reach the
                // emitter as a DynamicException.
                onError(new SocketException((int) errorCode));
            }
        });
    }
}

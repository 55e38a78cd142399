/*
 * Sends a request carrying the platform and app version over the socket, then either emits the
 * owner it was built with and completes, or fails the stream. A reply of 1 passes. A reply of 0 is
 * followed by a second byte and a string list: a second byte of 1 means the server list should
 * change, and any other value marks the login status as VERSION_UPDATED and fails with code 100.
 */
package app.trade2;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.SocketException;

import config.RequestMode;

import java.util.ArrayList;

public final class OwnerUpdateOnSubscribe implements FlowableOnSubscribe<Owner> {
    public final Owner owner;

    public OwnerUpdateOnSubscribe(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Owner> emitter) throws Exception {
        final PacketBuffer createRequest = PacketBuffer.createRequest(10, 10);
        // The executor and both fields are set on the packet before sendPacket, since the packet
        // is sent with whatever it holds at that point.
        createRequest.executor = Schedulers.trampoline();
        createRequest.writeByte(RequestMode.platform);
        createRequest.writeString(RequestMode.appVersion);
        SocketHelper.sendPacket(createRequest, new OnPacketReceiveListener() {
            @Override
            public final void onError(SocketException socketException) {
                emitter.onError(socketException);
            }

            @Override
            public final void onComplete(PacketBuffer packetBuffer) {
                Owner owner = OwnerUpdateOnSubscribe.this.owner;
                super.onComplete(packetBuffer);
                // Any first byte other than 0 or 1 neither emits nor completes, so the stream
                // stays open.
                byte readByte = packetBuffer.readByte();
                Emitter downstream;
                if (readByte != (byte) 0) {
                    if (readByte == (byte) 1) {
                        downstream = emitter;
                        downstream.onNext(owner);
                        downstream.onComplete();
                    }
                    return;
                }
                // The second byte and the string list are read in this order before branching,
                // following the reply layout.
                byte readByte2 = packetBuffer.readByte();
                ArrayList readStringList = packetBuffer.readStringList();
                if (readByte2 == (byte) 1) {
                    Log.e("ConnectionModel", "中控要求切換服務編號");
                    // An empty list leaves the current server list as it is, while the owner is
                    // still emitted.
                    if (readStringList.size() > 0) {
                        SocketHelper.updateServerList(readStringList);
                    }
                    downstream = emitter;
                    downstream.onNext(owner);
                    downstream.onComplete();
                    return;
                }
                ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.VERSION_UPDATED);
                // Going through onError passes the failure to the emitter.
                onError(new SocketException(100));
            }
        });
    }
}

/*
 * Requests the vendor list with an empty request 182 on the trampoline scheduler, and leaves
 * emission and completion to VendorListCallback, so the Flowable ends only when that callback
 * handles the reply.
 */
package app.account;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.pelnomex.QPP.database.bean.Vendor;

import java.util.List;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

public final class VendorListSource implements FlowableOnSubscribe<List<Vendor>> {
    @Override
    public void subscribe(FlowableEmitter<List<Vendor>> emitter) throws Exception {
        PacketBuffer packetBuffer = PacketBuffer.createRequest(182, 182);
        packetBuffer.executor = Schedulers.trampoline();
        SocketHelper.sendPacket(packetBuffer, new app.account.VendorListCallback(emitter));
    }
}

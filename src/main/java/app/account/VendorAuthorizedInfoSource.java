/*
 * Builds a vendor's authorization info from the locally stored vendor and emits it at once, so a
 * subscriber can show it before any reply. It then sends request 183 with the vendor id.
 * VendorAuthorizedInfoCallback later emits the same object again and completes. The packet's
 * executor is Schedulers.single(), RxJava's shared single-thread scheduler.
 */
package app.account;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.Vendor;

public final class VendorAuthorizedInfoSource implements FlowableOnSubscribe<VendorAuthorizedInfo> {

    public final String vendorId;

    public VendorAuthorizedInfoSource(String vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public void subscribe(final FlowableEmitter<VendorAuthorizedInfo> emitter) throws Exception {
        Vendor vendor = DataBase.edit().getVendorByID(vendorId);
        final VendorAuthorizedInfo authorizedInfo = VendorAuthorizedInfo.create(vendor);
        emitter.onNext(authorizedInfo);
        PacketBuffer packet = PacketBuffer.createRequest(183, 183);
        packet.executor = Schedulers.single();
        packet.writeString(vendorId);
        SocketHelper.sendPacket(packet, new VendorAuthorizedInfoCallback(vendor, authorizedInfo, emitter));
    }
}

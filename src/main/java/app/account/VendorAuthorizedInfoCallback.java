/*
 * Reads the server's answer about where a vendor is authorized and completes the stream that
 * VendorAuthorizedInfoSource opened. A success reply fills the shared VendorAuthorizedInfo with
 * per-platform devices and emits it again. A socket error or a status-0 reply re-emits the same
 * object unchanged and completes, so this callback never fails the stream.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;

public final class VendorAuthorizedInfoCallback extends OnPacketReceiveListener {
    public final Vendor vendor;
    public final FlowableEmitter<VendorAuthorizedInfo> emitter;
    public final VendorAuthorizedInfo authorizedInfo;

    public VendorAuthorizedInfoCallback(Vendor vendor,
                                        VendorAuthorizedInfo authorizedInfo,
                                        final FlowableEmitter<VendorAuthorizedInfo> emitter) {
        this.vendor = vendor;
        this.authorizedInfo = authorizedInfo;
        this.emitter = emitter;
    }

    @Override
    public void onError(SocketException e) {
        emitter.onNext(authorizedInfo);
        emitter.onComplete();
    }

    @Override
    public void onComplete(PacketBuffer result) {
        super.onComplete(result);
        // Status 0 carries a char error code and is handled by onError, which completes normally;
        // a status other than 0 or 1 emits nothing.
        switch (result.readByte()) {
            case 0:
                char code = result.readChar();
                onError(new SocketException(code));
                break;
            case 1:
                // Three ints in fixed order give the PC, Android and web device counts. An entry
                // is added only for a positive count, in PC, MOBILE, WEB order, so counts 2, 0, 1
                // yield a PC entry with 2 and a WEB entry with 1.
                int pcDeviceCount = result.readInt();
                int androidDeviceCount = result.readInt();
                int webDeviceCount = result.readInt();
                final ArrayList<VendorDevice> authorizedDevices = new ArrayList<>();

                if (pcDeviceCount > 0)
                    authorizedDevices.add(VendorDevice.create(pcDeviceCount, vendor, VendorDevice.Type.PC));
                if (androidDeviceCount > 0)
                    authorizedDevices.add(VendorDevice.create(androidDeviceCount, vendor, VendorDevice.Type.MOBILE));
                if (webDeviceCount > 0)
                    authorizedDevices.add(VendorDevice.create(webDeviceCount, vendor, VendorDevice.Type.WEB));

                authorizedInfo.setDevices(authorizedDevices);
                emitter.onNext(authorizedInfo);
                emitter.onComplete();
                break;
        }
    }
}

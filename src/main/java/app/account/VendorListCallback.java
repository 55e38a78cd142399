/*
 * Parses the vendor list reply for VendorListSource. A success reply is turned into Vendor
 * objects, saved to the database, emitted and completed. A socket error or status-0 reply fails
 * the stream with a SocketException.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.List;

public final class VendorListCallback extends OnPacketReceiveListener {

    public final FlowableEmitter<List<Vendor>> emitter;

    public VendorListCallback(FlowableEmitter<List<Vendor>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(SocketException e) {
        emitter.onError(e);
    }

    @Override
    public void onComplete(PacketBuffer result) {
        super.onComplete(result);
        switch (result.readByte()) {
            case 0:
                char code = result.readChar();
                onError(new SocketException(code));
                break;
            case 1:
                // Each vendor is read as a string and then two longs, passed to Vendor.create in
                // that order. A count of 0 or less saves and emits an empty list.
                int size = result.readInt();
                ArrayList<Vendor> vendors = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    vendors.add(Vendor.create(
                            result.readString(),
                            result.readLong(),
                            result.readLong()));
                }
                // Saving comes before onNext, so the database already holds the vendors when
                // subscribers see them.
                DataBase.edit().writeOrUpdateVendors(vendors);
                emitter.onNext(vendors);
                emitter.onComplete();
                break;
        }
    }
}

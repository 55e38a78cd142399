/*
 * Handles the server's reply to the owner-registration packet and ends the registration stream.
 * The first reply byte selects the outcome: 0 carries an error code that becomes a
 * SocketException, and 1 carries the server-side owner state. That state is copied onto the local
 * Owner, which is then emitted once before the stream completes. A transport error clears the
 * global registering flag and fails the stream.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.SocketException;


public final class OwnerRegisterSocketCallback extends OnPacketReceiveListener {

    public final FlowableEmitter<Owner> emitter;
    public final String secretKey;
    public final Owner owner;

    public OwnerRegisterSocketCallback(FlowableEmitter<Owner> emitter, String secretKey, Owner owner) {
        this.emitter = emitter;
        this.secretKey = secretKey;
        this.owner = owner;
    }

    @Override
    public void onError(SocketException exception) {
        ServerHelper.getInstance().registering = false;
        emitter.onError(exception);
    }

    @Override
    public void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        // Any code other than 0 or 1 matches no case, and nothing is emitted.
        byte code = buffer.readByte();
        switch (code) {
            case 0:
                char errorCode = buffer.readChar();
                SocketException exception = new SocketException(errorCode);
                emitter.onError(exception);
                break;
            case 1:
                // The buffer is read in sequence, so this order is the wire layout: three longs, a
                // status byte, two longs, then the suspend byte, which counts as true only when it
                // equals 1.
                long ownerId = buffer.readLong();
                long height = buffer.readLong();
                long publicId = buffer.readLong();
                byte status = buffer.readByte();
                long timeMills = buffer.readLong();
                long lastDeleteHeight = buffer.readLong();
                boolean suspend = buffer.readByte() == 1;

                // The secret key becomes the login key only after the server has confirmed
                // registration.
                ServerHelper.getInstance().loginKey = secretKey;

                TransactionInfo info = owner.getTransactionInfo();
                info.setHeight(height);
                info.setLastDeleteHeight(lastDeleteHeight);

                DeleteInfo deleteInfo = owner.getDeleteInfo();
                deleteInfo.setStatus(status);
                deleteInfo.setTimeMills(timeMills);

                owner.setSuspended(suspend);
                owner.setPublicID(publicId);
                if (!owner.isKeepStatus()) {
                    owner.setStatus(Owner.Status.ON_USING);
                }

                emitter.onNext(owner);
                emitter.onComplete();
                break;
        }
    }

}

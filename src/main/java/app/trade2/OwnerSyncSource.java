/*
 * Performs the socket login handshake for a stored owner and emits the updated owner once. It
 * decrypts the owner's private key and publishes it as the shared login key. It then builds
 * request 15/15 with a signature over session time and user ID plus device and push-token details,
 * and sends it. On a success reply it reconciles the transaction height, updates delete info and
 * account flags, and stores the owner on ServerHelper and in the database before emitting. An
 * error reply or a socket error goes to emitter.onError.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.ByteConverter;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.CryptUtils;

import device.DeviceUtils;
import config.RequestMode;

public final class OwnerSyncSource implements FlowableOnSubscribe<Owner> {

    public final Owner owner;
    /**
     * Signed together with the user ID as the string sessionTime + ":" + userID.
     */
    public final long sessionTime;

    public OwnerSyncSource(Owner owner, long sessionTime) {
        this.owner = owner;
        this.sessionTime = sessionTime;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Owner> emitter) throws Exception {
        User user = owner.getUser();

        // 生成最新登入密鑰
        String userID = String.valueOf(user.getId());
        // The first two characters of the stored key are dropped before decryption, and a stored
        // key shorter than two characters throws here. The user ID string is passed as the second
        // argument to decryptAes.
        String p256Key = owner.getPrivateKey().substring(2);
        String loggedPrivateKey = CryptUtils.decryptAes(p256Key, userID);
        // Strips the prefix that OwnerRegistrar encrypts with the key. A null result is passed on unchanged.
        if (loggedPrivateKey != null && loggedPrivateKey.startsWith("acmeco::")) {
            // 8 is the length of that prefix, so only the text after it is kept.
            loggedPrivateKey = loggedPrivateKey.substring(8);
        }
        // Published before the packet is sent, so the key is set even if the request later fails.
        ServerHelper.getInstance().loginKey = loggedPrivateKey;

        // 生成連線資料
        PacketBuffer socket = PacketBuffer.createRequest(15, 15);
        socket.executor = Schedulers.computation();
        socket.writeLong(user.getId()); // 帳戶ID
        socket.writeString(CryptUtils.signMessage(CryptUtils.generateKeyPair(loggedPrivateKey),
                sessionTime + ":" + userID)); // 加密 [時間戳:用戶ID]
        socket.writeString(DeviceUtils.getDeviceId());
        socket.writeByte(RequestMode.deviceType); // 設備類型
        socket.writeString(RequestMode.deviceName);
        int callingCode = user.getCallingCode();
        socket.writeBytes(ByteConverter.toShortBytes(callingCode));
        socket.writeString(owner.getFCMToken());
        socket.writeByte(0);

        SocketHelper.sendPacket(socket, new OnPacketReceiveListener() {

            @Override
            public final void onError(SocketException e) {
                // Transport errors end the stream without changing the owner or the database.
                emitter.onError(e);
            }

            @Override
            public final void onComplete(PacketBuffer packet) {
                super.onComplete(packet);
                // The first byte is a status. 0 carries an error code read as a char, and 1
                // carries the login result. Any other value returns without emitting, so the
                // stream neither completes nor errors.
                switch (packet.readByte()) {
                    case 0:
                        onError(new SocketException(packet.readChar()));
                        return;
                    case 1:
                        packet.readLong(); // 略過未使用欄位
                        long localHeight;
                        // The reply is read sequentially, so these reads must keep this exact
                        // order or every later field is misread.
                        long height = packet.readLong();
                        long id = packet.readLong(); // 用戶id
                        // 帳號訊息
                        byte onlineStatus = packet.readByte();
                        long timeMills = packet.readLong();
                        long lastDeleteHeight = packet.readLong();
                        boolean isSuspended = packet.readByte() == 1;

                        TransactionInfo info = owner.getTransactionInfo();
                        owner.getNftTransactionInfo();
                        localHeight = info.getHeight();
                        // Worked cases: server 120 and local 80 give 80, because local data wins.
                        // Server 120 and local 0 keep 120, because there is no local data. Server
                        // 50 and local 80 write 50, because the server value is not larger.
                        if (height > localHeight) {
                            // 中控高度大於本地
                            if (localHeight > 0)
                                // 本地有資料 用本地存檔
                                height = localHeight;
                        }

                        info.setHeight(height);
                        // lastDeleteHeight is always taken from the server, unlike height.
                        info.setLastDeleteHeight(lastDeleteHeight);

                        DeleteInfo deleteInfo = owner.getDeleteInfo();
                        deleteInfo.setStatus(onlineStatus);
                        deleteInfo.setTimeMills(timeMills);

                        owner.setPublicID(id);
                        owner.setDeleteInfo(deleteInfo);
                        owner.setSuspended(isSuspended);
                        // Owners flagged keepStatus keep their current status; all others are
                        // marked ON_USING.
                        if (!owner.isKeepStatus()) owner.setStatus(Owner.Status.ON_USING);

                        // The owner is stored in shared state and persisted before emitting, so
                        // downstream steps see the updated owner in both places.
                        ServerHelper.getInstance().owner = owner;
                        DataBase.edit().writeOrUpdateOwner(owner);

                        emitter.onNext(owner);
                        emitter.onComplete();
                        break;
                }
            }
        });
    }
}

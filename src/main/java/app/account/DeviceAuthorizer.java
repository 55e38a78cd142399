/*
 * Builds and sends a device authorization request over the socket and emits the same Device,
 * marked authorized, when the reply reports success. The request carries the device's service ID
 * and serial number, plus two key pairs, one derived from the server's service key and one from
 * the stored owner's public key, each encrypted with the token. The reply listener reads a result
 * byte: 0 turns the error code that follows into a SocketException on the emitter, and 1 emits the
 * device and completes.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.KeyCryptoUtils;

import org.apache.tuweni.crypto.SECP256K1;


public final class DeviceAuthorizer implements FlowableOnSubscribe<Device> {

    public final Device device;
    public final String token;

    public DeviceAuthorizer(final Device device, final String token) {
        this.device = device;
        this.token = token;
    }

    /**
     * Called for each Observer that subscribes.
     *
     * @param emitter the subscriber
     */
    @Override
    public void subscribe(final FlowableEmitter<Device> emitter) throws Exception {
        // The stored owner must exist; a null owner makes the getPublicKey call below throw before
        // anything is sent.
        Owner owner = DataBase.edit().getOwner();
        // 1、获取生成公、私钥的步骤需要的数据
        final String serviceKey = ServerHelper.getInstance().serviceKey;

        final String ownerPublicKey = owner.getPublicKey();

        // 2、请求设备授权
        PacketBuffer requestPacket = PacketBuffer.createRequest(77, 77);
        // Each write appends to the packet, so reordering these writes changes the request layout.
        byte reqType = 1;
        requestPacket.writeByte(reqType);
        final Device device = this.device;
        // The service ID is written as four little-endian bytes, so a service ID of 1 becomes 01
        // 00 00 00; the serial number goes through writeInt32 instead.
        byte[] serviceIDBytes = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(device.getServiceID()).array();
        requestPacket.writeBytes(serviceIDBytes);
        requestPacket.writeInt32(device.getSerialNumber());
        // 3、用 token 加密服务端密钥对
        String encryptServicePrivateAndPublicKey;
        SECP256K1.KeyPair tempCacheServiceKeyPair = CryptUtils.generateKeyPair(serviceKey);
        final String token = this.token;
        encryptServicePrivateAndPublicKey = KeyCryptoUtils.encryptPrivateKey(tempCacheServiceKeyPair, "SCAPP::", token);
        requestPacket.writeString(encryptServicePrivateAndPublicKey);
        // 4、用 token 加密本人密钥对
        String encryptMyPrivateAndPublicKey;
        SECP256K1.KeyPair tempCacheMyKeyPair = CryptUtils.generateKeyPair(ownerPublicKey);
        encryptMyPrivateAndPublicKey = KeyCryptoUtils.encryptPrivateKey(tempCacheMyKeyPair, "SCAPP::", token);
        requestPacket.writeString(encryptMyPrivateAndPublicKey);
        // 5、发送数据
        SocketHelper.sendPacket(requestPacket, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException e) {
                emitter.onError(e);
            }

            @Override
            public void onComplete(PacketBuffer packetBuffer) {
                super.onComplete(packetBuffer);
                byte resultType = packetBuffer.readByte();
                // A result byte other than 0 or 1 emits nothing, which leaves the subscriber with
                // no item, no error and no completion.
                switch (resultType) {
                    case 0: // 失败
                        char errorCode = packetBuffer.readChar();
                        // Goes through this listener's own onError, which forwards the exception
                        // to the emitter.
                        onError(new SocketException(errorCode));
                        break;
                    case 1: // 成功
                        // Changes the Device instance given to the constructor, so the caller's
                        // object is flagged as well.
                        device.setAuthorized(true);
                        emitter.onNext(device);
                        emitter.onComplete();
                        break;
                }
            }
        });
    }

}

/*
 * Creates the local owner when a registration stream is subscribed. It derives a numeric id from
 * the seed and salt and generates a secp256k1 key pair. It then stores an encrypted private key
 * and an address derived from the public key, attaches per-id records, saves the owner and sends a
 * registration packet. OwnerRegisterSocketCallback handles the reply and emits the owner. The
 * global registering flag is set here and cleared here if the save fails.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.pelnomex.QPP.connection.sockets.ByteConverter;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.KeyCryptoUtils;

import config.RequestMode;
import app.result.ResultHelper;
import device.DeviceUtils;
import helpers.AppLogic;


import java.security.MessageDigest;

import org.apache.tuweni.bytes.Bytes;
import org.apache.tuweni.crypto.SECP256K1;
import org.bouncycastle.util.Arrays;

public final class OwnerRegistrar implements FlowableOnSubscribe<Owner> {

    public final String nickname;
    public final String seed;
    public final String salt;

    public OwnerRegistrar(String nickname, String seed, String salt) {
        this.nickname = nickname;
        this.seed = seed;
        this.salt = salt;
    }

    @Override
    public void subscribe(FlowableEmitter<Owner> emitter) throws Exception {
        String nickname = this.nickname;
        // A null or empty nickname fails with code -4 before registering is set or anything is
        // created.
        if (TextUtils.isEmpty(nickname)) {
            ResultHelper.emitError(-4, emitter);
            return;
        }
        ServerHelper.getInstance().registering = true;
        // The formatted phone number must parse as a long; otherwise parseLong throws and the
        // subscription fails.
        long id = Long.parseLong(AppLogic.formatPhoneNumber(seed, salt));
        SECP256K1.KeyPair keyPair = CryptUtils.generateKeyPair(null);
        String plainKey = keyPair.secretKey().bytes().toHexString();
        Owner entity = DataBase.edit().getOwner();
        // The random pair's hex secret is passed back into generateKeyPair, and the resulting pair
        // is the one encrypted for storage.
        SECP256K1.KeyPair cryptoKeyPair = CryptUtils.generateKeyPair(plainKey);

        // The id in decimal is the IV string for the private-key encryption.
        String iv = String.valueOf(id);
        String encrypt = KeyCryptoUtils.encryptPrivateKey(cryptoKeyPair, "acmeco::", iv);
        String hash = TextUtils.isEmpty(encrypt) ? "" : "N:" + encrypt;
        entity.setPrivateKey(hash);

        // the address is the last 20 bytes of the Keccak-256 hash of the public key
        byte[] publicKeyBytes = keyPair.publicKey().bytesArray();
        // The provider must be registered before KECCAK-256 is requested from provider "BC". If
        // the algorithm is unavailable, the failure becomes an unchecked RuntimeException.
        CryptUtils.registerBouncyCastleProvider();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("KECCAK-256", "BC").digest(publicKeyBytes);
        } catch (Exception e) {
            throw new RuntimeException("Keccak-256 algorithm not available", e);
        }
        // A Keccak-256 digest is 32 bytes, so this copies indices 12 through 31.
        String address = Bytes.wrap(Arrays.copyOfRange(digest, digest.length - 20, digest.length)).toHexString();
        entity.setPublicKey(address);

        // Every linked record below is created from the same id as the owner.
        User user = User.createWithRandomName(id, UserStatus.UNKNOWN);
        entity.setUser(user);
        ContactInfo contactInfo = ContactInfo.create(id);
        entity.setContact(contactInfo);
        TransactionInfo transaction = TransactionInfo.create(id);
        entity.setTransactionInfo(transaction);
        NftTransactionInfo nftInfo = NftTransactionInfo.create(id);
        entity.setNftTransactionInfo(nftInfo);
        DeleteInfo deleteInfo = DeleteInfo.create(id);
        entity.setDeleteInfo(deleteInfo);
        ChatInfo chatInfo = ChatInfo.create(id);
        entity.setChatListInfo(chatInfo);

        if (DataBase.edit().writeOrUpdateOwner(entity)) {
            // The owner is published to ServerHelper only after the local write succeeds.
            ServerHelper.getInstance().owner = entity;

            // The writes below set the field order of the packet: id, address, nickname, device
            // id, request mode code and label, two-byte country code, FCM token.
            PacketBuffer buffer = PacketBuffer.createRequest(13, 13);
            buffer.executor = Schedulers.computation();
            buffer.writeLong(id);
            buffer.writeString(entity.getPublicKey());
            buffer.writeString(nickname);

            String registerInfo = DeviceUtils.getDeviceId();
            buffer.writeString(registerInfo);
            buffer.writeByte(RequestMode.code);
            buffer.writeString(RequestMode.label);
            // The id is parsed as an international number by prefixing "+", and its country
            // calling code is sent as two bytes. For example, an id starting with 44 gives 44. An
            // unparsable number throws.
            byte[] key = ByteConverter.toShortBytes(PhoneNumberUtil.getInstance()
                    .parse("+" + String.valueOf(id), null).getCountryCode());
            buffer.writeBytes(key);
            String fcmToken = entity.getFCMToken();
            buffer.writeString(fcmToken);
            SocketHelper.sendPacket(buffer,
                    new OwnerRegisterSocketCallback(emitter, plainKey, entity));
        } else {
            ServerHelper.getInstance().registering = false;
            emitter.onError(new IllegalStateException("Owner could not be saved"));
        }
    }
}

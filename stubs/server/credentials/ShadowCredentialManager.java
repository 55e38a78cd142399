package credentials;

import android.content.Context;
import android.content.SharedPreferences;
import android.credentials.CreateCredentialRequest;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's passkey provider (a sign-in host, Google Play services on a phone, which
 * this machine lacks): under Robolectric the framework's credential service never answers, and the
 * androidx credentials library takes that service on SDK 34 and above. This shadow (named in
 * src/test/resources/robolectric.properties, so every run of the app here has it) makes a P-256 key
 * pair per passkey from the request's rp and user, keeps it in the app's preferences, answers a
 * creation with a "none" attestation over the request's challenge, and a sign-in with a signed
 * assertion; with no passkey for the rp, NO_CREDENTIAL, as a phone's provider says.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    static final String JSON = "androidx.credentials.BUNDLE_KEY_REQUEST_JSON";
    static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    @Implementation
    protected void createCredential(Context context, CreateCredentialRequest request, CancellationSignal cancel,
                                    Executor executor, OutcomeReceiver<CreateCredentialResponse, android.credentials.CreateCredentialException> callback) throws Exception {
        JSONObject in = new JSONObject(request.getCredentialData().getString(JSON));
        String rpId = in.getJSONObject("rp").getString("id");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] id = new byte[16];
        new SecureRandom().nextBytes(id);
        ECPublicKey key = (ECPublicKey) pair.getPublic();
        ByteArrayOutputStream authData = authData(rpId, 0x45, 0);
        authData.write(new byte[16]); // aaguid
        authData.write(new byte[]{0, 16});
        authData.write(id);
        authData.write(new byte[]{(byte) 0xA5, 1, 2, 3, 0x26, 0x20, 1, 0x21, 0x58, 32}); // COSE key: EC2, ES256, P-256, x, y
        authData.write(unsigned(key.getW().getAffineX()));
        authData.write(new byte[]{0x22, 0x58, 32});
        authData.write(unsigned(key.getW().getAffineY()));
        ByteArrayOutputStream attestation = new ByteArrayOutputStream();
        attestation.write(new byte[]{(byte) 0xA3, 0x63, 'f', 'm', 't', 0x64, 'n', 'o', 'n', 'e', 0x67, 'a', 't', 't', 'S', 't', 'm', 't', (byte) 0xA0,
                0x68, 'a', 'u', 't', 'h', 'D', 'a', 't', 'a', 0x58, (byte) authData.size()});
        authData.writeTo(attestation);
        JSONObject kept = new JSONObject().put("rpId", rpId).put("user", in.getJSONObject("user").getString("id"))
                .put("key", B64.encodeToString(pair.getPrivate().getEncoded())).put("count", 0);
        store(context).edit().putString(B64.encodeToString(id), kept.toString()).commit();
        JSONObject response = new JSONObject().put("clientDataJSON", clientData("webauthn.create", in.getString("challenge")))
                .put("attestationObject", B64.encodeToString(attestation.toByteArray()));
        Bundle data = new Bundle();
        data.putString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON", credential(id, response).toString());
        executor.execute(() -> callback.onResult(new CreateCredentialResponse(data)));
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancel,
                                 Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) throws Exception {
        JSONObject in = new JSONObject(request.getCredentialOptions().get(0).getCredentialRetrievalData().getString(JSON));
        JSONArray allowed = in.optJSONArray("allowCredentials");
        SharedPreferences store = store(context);
        String found = null;
        for (String id : store.getAll().keySet()) {
            boolean listed = allowed == null || allowed.length() == 0 || allowed.toString().contains("\"" + id + "\"");
            if (listed && new JSONObject(store.getString(id, "{}")).getString("rpId").equals(in.getString("rpId"))) found = id;
        }
        if (found == null) {
            executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no passkey for " + in.optString("rpId"))));
            return;
        }
        JSONObject kept = new JSONObject(store.getString(found, "{}"));
        int count = kept.getInt("count") + 1;
        store.edit().putString(found, kept.put("count", count).toString()).commit();
        byte[] authData = authData(kept.getString("rpId"), 0x05, count).toByteArray();
        String clientData = clientData("webauthn.get", in.getString("challenge"));
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(privateKey(kept.getString("key")));
        signer.update(authData);
        signer.update(MessageDigest.getInstance("SHA-256").digest(Base64.getUrlDecoder().decode(clientData)));
        JSONObject response = new JSONObject().put("clientDataJSON", clientData).put("authenticatorData", B64.encodeToString(authData))
                .put("signature", B64.encodeToString(signer.sign())).put("userHandle", kept.getString("user"));
        Bundle data = new Bundle();
        data.putString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON", credential(Base64.getUrlDecoder().decode(found), response).toString());
        executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", data))));
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("stand-in passkeys", Context.MODE_PRIVATE);
    }

    /** The rp id's hash, the flags and the sign count, as an authenticator's data begins. */
    static ByteArrayOutputStream authData(String rpId, int flags, int count) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MessageDigest.getInstance("SHA-256").digest(rpId.getBytes(StandardCharsets.UTF_8)));
        out.write(new byte[]{(byte) flags, (byte) (count >> 24), (byte) (count >> 16), (byte) (count >> 8), (byte) count});
        return out;
    }

    static String clientData(String type, String challenge) throws Exception {
        String json = new JSONObject().put("type", type).put("challenge", challenge).put("origin", "android:apk-key-hash:stand-in").toString();
        return B64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject credential(byte[] id, JSONObject response) throws Exception {
        return new JSONObject().put("id", B64.encodeToString(id)).put("rawId", B64.encodeToString(id)).put("type", "public-key").put("response", response);
    }

    static byte[] unsigned(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        System.arraycopy(raw, Math.max(0, raw.length - 32), out, Math.max(0, 32 - raw.length), Math.min(32, raw.length));
        return out;
    }

    static PrivateKey privateKey(String encoded) throws Exception {
        return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getUrlDecoder().decode(encoded)));
    }
}

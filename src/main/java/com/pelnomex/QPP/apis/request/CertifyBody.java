/*
 * Base request body that records the current owner's user ID and the time in milliseconds. It
 * signs the text "uid,timestamp" with a key pair generated from ServerHelper's loginKey.
 */
package com.pelnomex.QPP.apis.request;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.utils.CryptUtils;

import java.io.Serializable;

public class CertifyBody implements Serializable {
    private long uid;
    private long timestamp;
    private String signature;

    public CertifyBody() {
        Owner owner = ServerHelper.getInstance().getOwner();
        // With no owner, uid and timestamp stay 0 and signature stays null.
        if (owner != null) {
            uid = owner.getUserID();
            timestamp = System.currentTimeMillis();

            // For uid 42 and timestamp 1000, the signed text is "42,1000".
            String rawMessage = uid + "," + timestamp;
            signature = CryptUtils.signMessage(CryptUtils.generateKeyPair(ServerHelper.getInstance().loginKey), rawMessage);
        }
    }

}

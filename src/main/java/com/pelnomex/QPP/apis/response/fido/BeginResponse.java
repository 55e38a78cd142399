package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.p_2;
import com.pelnomex.QPP.apis.response.FidoResponse;

import z6.a_2;

public class BeginResponse extends FidoResponse {

    @a_2
    private p_2 publicKey;

    /**
     * publicKey must be set before this is called; a null field throws NullPointerException here.
     */
    public String getPublicKey() {
        return publicKey.toString();
    }

    public void setPublicKey(p_2 publicKey) {
        this.publicKey = publicKey;
    }
}

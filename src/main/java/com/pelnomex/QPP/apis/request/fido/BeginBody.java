package com.pelnomex.QPP.apis.request.fido;

import androidx.camera.camera2.internal.v0_2;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class BeginBody implements Serializable {

    private String accountId;

    public static BeginBody create(String accountId) {

        BeginBody beginBody = new BeginBody();
        // accountId holds the result of v0_2.b with "+", not the raw argument.
        beginBody.accountId = v0_2.b("+", accountId);
        return beginBody;
    }
}

package com.pelnomex.QPP.apis.request.fido;


import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class BeginBody implements Serializable {

    private String accountId;

    public static BeginBody create(String accountId) {

        BeginBody beginBody = new BeginBody();
        // accountId holds the argument with "+" put before it, not the raw argument.
        beginBody.accountId = "+" + accountId;
        return beginBody;
    }
}

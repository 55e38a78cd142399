package com.pelnomex.QPP.apis.request.fido;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import z6.c_2;

@NoArgsConstructor
public class CheckSessionBody implements Serializable {

    @c_2("sessionToken")
    private String sessionToken;

    /**
     * Wraps the session token as given; null or empty values pass through unchanged.
     */
    public static CheckSessionBody create(String sessionToken) {
        CheckSessionBody checkSessionBody = new CheckSessionBody();
        checkSessionBody.sessionToken = sessionToken;
        return checkSessionBody;
    }
}

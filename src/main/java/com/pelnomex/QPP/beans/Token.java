/*
 * Pairs a product ID with a token string. create marks the result LOADED, while an instance built
 * directly stays NONE.
 */
package com.pelnomex.QPP.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.enums.DataState;

import java.io.Serializable;

public class Token implements Serializable {

    private long pid;
    private String token;
    private DataState state = DataState.NONE;

    public static Token create(long pid, String value){
        Token token = new Token();
        token.pid = pid;
        token.token = value;
        token.state = DataState.LOADED;
        return token;
    }

    /**
     * Null and empty tokens both come back as an empty string.
     */
    public String getToken() {
        if(TextUtils.isEmpty(this.token)){
            return "";
        }
        return this.token;
    }
}

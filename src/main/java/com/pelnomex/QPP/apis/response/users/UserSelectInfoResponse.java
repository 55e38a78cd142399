/*
 * Holds a user's name, intro, VIP status and verification type, and hands back an empty string
 * wherever the name or intro is null or empty.
 */
package com.pelnomex.QPP.apis.response.users;

import android.text.TextUtils;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.exceptions.ApiException;

public class UserSelectInfoResponse extends ApiResponse {

    private String name;                //顯示名稱
    private String info;                //介紹
    private int VIPStatus;              //VIP身分
    private int verificationType;       //認證形式種類

    /**
     * True when either the name or the intro has text; false only when both are null or empty.
     */
    public boolean isUpload() {
        return !TextUtils.isEmpty(name) || !TextUtils.isEmpty(info);
    }

    public String getInfo() {
        return TextUtils.isEmpty(info) ? "" : info;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getVIPStatus() {
        return VIPStatus;
    }

    public int getVerificationType() {
        return verificationType;
    }

    /**
     * Valid only when errorCode equals OK, replacing whatever check the base class makes.
     */
    @Override
    public boolean isValidate() {
        return errorCode == ApiException.ErrorCode.OK;
    }

}

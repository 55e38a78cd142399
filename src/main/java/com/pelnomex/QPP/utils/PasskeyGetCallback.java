/*
 * Handles the result of a Credential Manager get request for a passkey sign-in. Errors are logged
 * by subtype and forwarded unchanged. A success is read as a public-key credential whose
 * authentication JSON is parsed into a LoginCredential for the PasskeyLoginCallback.
 */
package com.pelnomex.QPP.utils;

import android.util.Log;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialCustomException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

import com.pelnomex.QPP.apis.beans.LoginCredential;

import json.JsonParser;

/**
 * 【Passkey 帳號密碼取得訊息】
 * 1. 提供統一的訊息提示
 * */
public final class PasskeyGetCallback implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    /**
     * Raw-typed, so onResult receives a LoginCredential and onError a GetCredentialException with
     * no compile-time check.
     */
    public final PasskeyLoginHelper.PasskeyLoginCallback callback;

    public PasskeyGetCallback(PasskeyLoginHelper.PasskeyLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(GetCredentialException e){
        // 透過 e 的內部類型來判斷具體錯誤原因
        if (e instanceof GetCredentialCancellationException) {
            // 使用者手動取消了 Passkey 選取器 (例如：點擊了空白處或 '取消' 按鈕)
            Log.d("FIDO", "\u4f7f\u7528\u8005\u624b\u52d5\u53d6\u6d88\u4e86 Passkey \u9078\u53d6\u5668 User cancelled the passkey picker.");
        } else if (e instanceof GetCredentialUnknownException) {
            // 發生不明錯誤，通常為參數不匹配或裝置無對應憑證
            Log.e("FIDO", "\u767c\u751f\u4e0d\u660e\u932f\u8aa4\uff0c\u901a\u5e38\u70ba\u53c3\u6578\u4e0d\u5339\u914d\u6216\u88dd\u7f6e\u7121\u5c0d\u61c9\u6191\u8b49 No matching credentials found.");
        } else if (e instanceof GetCredentialCustomException) {
            // 處理協力廠商或自定義的憑證錯誤
            Log.e("FIDO", "\u8655\u7406\u5354\u529b\u5ee0\u5546\u6216\u81ea\u5b9a\u7fa9\u7684\u6191\u8b49\u932f\u8aa4 Custom credential exception: " + e.getMessage());
        } else if (e instanceof NoCredentialException) {
            // 裝置內找不到可用的憑證
            Log.e("FIDO", "\u88dd\u7f6e\u5167\u627e\u4e0d\u5230\u53ef\u7528\u7684\u6191\u8b49 No credentials available");
        } else {
            // 記錄其他未定義的系統性錯誤
            Log.e("FIDO", "\u8a18\u9304\u5176\u4ed6\u672a\u5b9a\u7fa9\u7684\u7cfb\u7d71\u6027\u932f\u8aa4 Credential Manager Error: , " + e.getMessage());
        }
        // The branches above only choose the log level and text: cancellation logs at debug level
        // and the rest at error level. The same exception always reaches the caller here.
        callback.onError(e);
    }

    @Override
    public void onResult(GetCredentialResponse getCredentialResponse){
        // 成功取得憑證，解析後回傳
        Log.i("FIDO", "Passkey \u5efa\u7acb\u6210\u529f");
        // The cast holds because PasskeyLoginHelper requests only a GetPublicKeyCredentialOption;
        // a request that added other option types could make it throw ClassCastException.
        String credentialString = ((PublicKeyCredential) getCredentialResponse.getCredential())
                .getAuthenticationResponseJson();

        // The authentication response JSON is parsed into a LoginCredential and handed on without
        // further checks.
        LoginCredential requestBean = JsonParser.fromJson(LoginCredential.class, credentialString);
        callback.onResult(requestBean);
    }

}

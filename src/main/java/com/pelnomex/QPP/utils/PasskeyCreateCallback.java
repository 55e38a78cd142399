/*
 * Receives the outcome of a Credential Manager passkey creation and relays it to a
 * PasskeyLoginCallback. Each failure is logged with a message chosen by its exception subtype and
 * is then forwarded unchanged. A success is unpacked from the response data bundle and parsed into
 * a RegistrationCredential before it is passed on.
 */
package com.pelnomex.QPP.utils;

import android.os.Bundle;
import android.util.Log;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialCustomException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialInterruptedException;
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import com.pelnomex.QPP.apis.beans.RegistrationCredential;

import json.JsonParser;
import com.pelnomex.QPP.utils.PasskeyLoginHelper.PasskeyLoginCallback;

/**
 * 【Passkey 帳號密碼建立訊息】
 * 1. 提供統一的訊息提示
 * */
public final class PasskeyCreateCallback implements CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {

    /**
     * Raw-typed PasskeyLoginCallback, so onResult gets a RegistrationCredential and onError the
     * CreateCredentialException without any compile-time type check.
     */
    public final PasskeyLoginCallback callback;

    public PasskeyCreateCallback(PasskeyLoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Subtypes are tested in order and only the first match logs; the final else takes any subtype
     * not listed, so every error is logged once.
     */
    @Override
    public void onError(final CreateCredentialException e) {
        // 透過 e 的內部類型來判斷具體錯誤原因
        if (e instanceof CreateCredentialCancellationException) {
            // 使用者主動取消了建立流程（例如：關閉彈窗、點擊取消按鈕）
            Log.e("FIDO", "\u4f7f\u7528\u8005\u4e3b\u52d5\u53d6\u6d88\u4e86\u5efa\u7acb\u6d41\u7a0b\uff08\u4f8b\u5982\u95dc\u9589\u5f48\u7a97\uff09User cancelled the creation flow.");
        } else if (e instanceof CreateCredentialInterruptedException) {
            // 建立流程被其他程序中斷（例如：有電話打進來或切換 App）
            Log.e("FIDO", "\u5efa\u7acb\u6d41\u7a0b\u88ab\u5176\u4ed6\u7a0b\u5e8f\u4e2d\u65b7\uff08\u4f8b\u5982\u6709\u96fb\u8a71\u6253\u9032\u4f86\u6216\u5207\u63db App\uff09The creation flow was interrupted.");
        } else if (e instanceof CreateCredentialProviderConfigurationException) {
            // 憑證提供者（如 Google 密碼管理員）配置錯誤
            Log.e("FIDO", "\u6191\u8b49\u63d0\u4f9b\u8005\uff08\u5982 Google \u5bc6\u78bc\u7ba1\u7406\u54e1\uff09\u914d\u7f6e\u932f\u8aa4 Provider configuration error: " + e.getMessage());
        } else if (e instanceof CreateCredentialNoCreateOptionException) {
            // 找不到可用的建立選項，通常是請求參數不正確
            Log.e("FIDO", "\u627e\u4e0d\u5230\u53ef\u7528\u7684\u5efa\u7acb\u9078\u9805\uff0c\u901a\u5e38\u662f\u8acb\u6c42\u53c3\u6578\u4e0d\u6b63\u78ba No create options available.");
        } else if (e instanceof CreateCredentialUnknownException) {
            // 發生不明錯誤，可能是系統底層問題或參數解析失敗
            Log.e("FIDO", "\u767c\u751f\u4e0d\u660e\u932f\u8aa4\uff0c\u53ef\u80fd\u662f\u7cfb\u7d71\u5e95\u5c64\u554f\u984c\u6216\u53c3\u6578\u89e3\u6790\u5931\u6557 Unknown error occurred during creation.");
        } else if (e instanceof CreateCredentialCustomException) {
            // 處理第三方憑證提供者拋出的自定義錯誤
            Log.e("FIDO", "\u8655\u7406\u7b2c\u4e09\u65b9\u6191\u8b49\u63d0\u4f9b\u8005\u62cb\u51fa\u7684\u81ea\u5b9a\u7fa9\u932f\u8aa4 Custom exception: " + e.getMessage());
        } else {
            // 其他未預期的錯誤
            Log.e("FIDO", "\u5176\u4ed6\u672a\u9810\u671f\u7684\u932f\u8aa4 Unexpected creation error: " + e.getMessage());
        }
        // Forwarding happens after logging in every branch, so the caller sees the original
        // exception and can run its own subtype checks.
        callback.onError(e);
    }

    @Override
    public void onResult(final CreateCredentialResponse createCredentialResponse) {
        // 成功建立憑證，解析後回傳
        Log.i("FIDO", "Passkey \u5efa\u7acb\u6210\u529f");

        // The data bundle carries the registration response as a JSON string under the androidx
        // key read on the next line.
        Bundle bundle = createCredentialResponse.getData();
        String json = bundle.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON");

        // The JSON string goes to JsonParser unchecked, and the parsed RegistrationCredential is
        // passed straight to callback.onResult.
        RegistrationCredential credential = JsonParser.fromJson(RegistrationCredential.class, json);
        callback.onResult(credential);
    }

}

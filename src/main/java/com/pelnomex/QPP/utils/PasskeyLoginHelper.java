/*
 * Starts a passkey sign-in: the server's challenge JSON becomes the single public-key option of a
 * Credential Manager request, and PasskeyGetCallback translates the outcome into calls on the
 * caller's PasskeyLoginCallback.
 */
package com.pelnomex.QPP.utils;

import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetPublicKeyCredentialOption;

import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import java.io.Serializable;
import java.util.Collections;

public final class PasskeyLoginHelper {

    /**
     * 【發起登入】
     * @param activity 在 activity內進行呼叫
     * @param requestJson 從 Server 取得的挑戰 JSON
     * @param callback 取得結果回調函式
     */
    public static void requestPasskeyLogin(final ConnectConsoleActivity activity,
                                           final String requestJson,
                                           final PasskeyLoginCallback callback) {

        CredentialManager credentialManager = CredentialManager.create(activity);

        // setPreferImmediatelyAvailableCredentials：只使用裝置上可立即取得的憑證。
        GetCredentialRequest getCredRequest = new GetCredentialRequest.Builder()
                .setCredentialOptions(Collections.singletonList(new GetPublicKeyCredentialOption(requestJson)))
                .setPreferImmediatelyAvailableCredentials(true)
                .build();

        // No cancellation signal is passed, so the request cannot be cancelled from here; the main
        // executor makes the callbacks run on the main thread.
        credentialManager.getCredentialAsync(
                activity,
                getCredRequest,
                null,
                ContextCompat.getMainExecutor(activity),
                new PasskeyGetCallback(callback)
        );
    }

    /**
     * 【Passkey 登入回傳】
     * */
    public interface PasskeyLoginCallback<T, K> {
        /**
         * T is the parsed credential bean (LoginCredential or RegistrationCredential in the
         * callbacks shown), and K is the Credential Manager exception.
         */
        void onResult(final T credential);
        void onError(final K credentialException);
    }

}

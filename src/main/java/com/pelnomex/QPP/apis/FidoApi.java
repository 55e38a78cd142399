/*
 * Declares Retrofit calls for passkey registration and login, SMS sending and credential deletion.
 * Every path starts with a slash, so it replaces any path in the base URL and goes to the host
 * root.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.fido.BeginBody;
import com.pelnomex.QPP.apis.request.fido.DeleteCredentialBody;
import com.pelnomex.QPP.apis.request.fido.FidoAuthenticationBody;
import com.pelnomex.QPP.apis.request.fido.FidoRegistrationBody;
import com.pelnomex.QPP.apis.request.fido.SendBody;
import com.pelnomex.QPP.apis.response.FidoResponse;
import com.pelnomex.QPP.apis.response.fido.BeginResponse;
import com.pelnomex.QPP.apis.response.fido.FidoAuthenticationResponse;
import com.pelnomex.QPP.apis.response.fido.FidoRegistrationResponse;
import com.pelnomex.QPP.apis.response.fido.SendResponse;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FidoApi {
    @POST("/api/webauthn/register/sms/complete")
    Flowable<FidoRegistrationResponse> completeSmsRegistration(
            @Body FidoRegistrationBody body);

    /**
     * Wrapped in Response, so the status code and headers reach the caller, and a non-2xx reply is
     * emitted as a value instead of an error.
     */
    @POST("/api/webauthn/login/begin")
    Flowable<Response<BeginResponse>> begin(
            @Body BeginBody body);

    @POST("/api/webauthn/login/finish")
    Flowable<FidoAuthenticationResponse> authenticate(
            @Body FidoAuthenticationBody body);

    /**
     * Same path, body and reply types as authenticate; the two differ only in name.
     */
    @POST("/api/webauthn/login/finish")
    Flowable<FidoAuthenticationResponse> verifyAuthentication(
            @Body FidoAuthenticationBody body);

    @POST("/auth/sms/send")
    Flowable<SendResponse> sendSms(
            @Body SendBody body);

    @POST("/api/webauthn/credentials/delete")
    Flowable<FidoResponse> deleteCredential(
            @Header("Authorization") String authToken,
            @Body DeleteCredentialBody body);
}

/*
 * Flattens a FidoRegisterData into a registration request body. Each of the phone number, SMS
 * transaction id, OTP code and credential is copied through its getter. Unlike the other bodies in
 * this package, it does not implement Serializable.
 */
package com.pelnomex.QPP.apis.request.fido;

import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.beans.RegistrationCredential;

import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@NoArgsConstructor
public class FidoRegistrationBody {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("smsTxId")
    private String smsTxId;

    @SerializedName("otpCode")
    private String otpCode;

    /**
     * The Java field name differs from its JSON key, so the credential is sent as "credential",
     * not "registrationCredential".
     */
    @SerializedName("credential")
    private RegistrationCredential registrationCredential;

    public static FidoRegistrationBody create(FidoRegisterData fidoRegisterData) {

        FidoRegistrationBody fidoRegistrationBody = new FidoRegistrationBody();
        // The phone number is copied as returned, with no "+" prefix, unlike BeginBody and
        // SendBody.
        fidoRegistrationBody.phoneNumber = fidoRegisterData.getPhoneNumber();
        fidoRegistrationBody.smsTxId = fidoRegisterData.getSmsTxId();
        fidoRegistrationBody.otpCode = fidoRegisterData.getOtpCode();
        fidoRegistrationBody.registrationCredential = fidoRegisterData.getCredential();
        return fidoRegistrationBody;
    }
}

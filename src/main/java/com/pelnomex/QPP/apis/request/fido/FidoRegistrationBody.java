package com.pelnomex.QPP.apis.request.fido;

import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.beans.RegistrationCredential;

import lombok.NoArgsConstructor;
import z6.c_2;

@NoArgsConstructor
public class FidoRegistrationBody {

    @c_2("phoneNumber")
    private String phoneNumber;

    @c_2("smsTxId")
    private String smsTxId;

    @c_2("otpCode")
    private String otpCode;

    @c_2("credential")
    private RegistrationCredential registrationCredential;

    /**
     * Copies phone number, SMS transaction id, OTP code and credential from fidoRegisterData. A
     * null argument throws NullPointerException, and no field is checked or reformatted here.
     */
    public static FidoRegistrationBody create(FidoRegisterData fidoRegisterData) {

        FidoRegistrationBody fidoRegistrationBody = new FidoRegistrationBody();
        fidoRegistrationBody.phoneNumber = fidoRegisterData.getPhoneNumber();
        fidoRegistrationBody.smsTxId = fidoRegisterData.getSmsTxId();
        fidoRegistrationBody.otpCode = fidoRegisterData.getOtpCode();
        fidoRegistrationBody.registrationCredential = fidoRegisterData.getCredential();
        return fidoRegistrationBody;
    }
}

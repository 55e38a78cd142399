/*
 * Mutable carrier that gathers the pieces of one public-key credential registration. It holds the
 * Credential Manager create request, the resulting RegistrationCredential, and the SMS transaction
 * id, one-time code and phone number. Every field starts null and is set only through its setter,
 * so a reader must check which parts have been filled in so far.
 */
package com.pelnomex.QPP.apis.beans;

import androidx.credentials.CreatePublicKeyCredentialRequest;

import java.io.Serializable;

public class FidoRegisterData implements Serializable {

    private CreatePublicKeyCredentialRequest credentialRequest;

    private RegistrationCredential registrationCredential;

    private String smsTxId;

    private String otpCode;

    private String phoneNumber;

    public RegistrationCredential getCredential() {
        return registrationCredential;
    }

    public CreatePublicKeyCredentialRequest getCredentialRequest() {
        return credentialRequest;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsTxId() {
        return smsTxId;
    }

    public void setCredential(RegistrationCredential credential) {
        this.registrationCredential = credential;
    }

    public void setCredentialRequest(CreatePublicKeyCredentialRequest credentialRequest) {
        this.credentialRequest = credentialRequest;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsTxId(String smsTxId) {
        this.smsTxId = smsTxId;
    }
}

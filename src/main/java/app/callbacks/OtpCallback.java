/*
 * Reports that an OTP was requested and, separately, the verified OTP.
 */
package app.callbacks;

import com.pelnomex.QPP.beans.OTP;

/**
 * OTP操作回调:
 */
public interface OtpCallback extends BaseCallback {
    void onOtpRequested();
    void onOtpVerified(OTP otp);
}

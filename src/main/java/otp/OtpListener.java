package otp;

/** Told of a one-time code: one read from an incoming SMS, or one the user filled in. */
public interface OtpListener {

    void onOtpFilled(CharSequence otp);

    void onOtpReceived(String otp);
}

package app.util;

/**
 * A user's ID as the app derives it from a phone number: the country code and the national number
 * written one after the other as decimal digits.
 */
public final class PhoneIdUtils {

    private PhoneIdUtils() {
    }

    public static long toUserId(String countryCode, String nationalNumber) {
        return Long.parseLong(countryCode + nationalNumber);
    }
}

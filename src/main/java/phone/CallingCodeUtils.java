package phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Reads the country calling code that leads a full phone number.
 */
public final class CallingCodeUtils {

    private CallingCodeUtils() {
    }

    /** The calling code that {@code digits} starts with, or 0 when none matches. */
    public static int getCallingCode(String digits) {
        try {
            return PhoneNumberUtil.getInstance().parse("+" + digits, "ZZ").getCountryCode();
        } catch (NumberParseException e) {
            return 0;
        }
    }
}

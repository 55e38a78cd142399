package helpers;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/** The app's phone number form: the calling code and the national number as digits, without "+". */
public final class AppLogic {

    private AppLogic() {
    }

    /** "886" and "0912345678" give "886912345678"; a number the region cannot parse keeps its digits as typed. */
    public static String formatPhoneNumber(String callingCode, String phone) {
        String code = callingCode == null ? "" : callingCode.replace("+", "").trim();
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = util.parse(digits, util.getRegionCodeForCountryCode(Integer.parseInt(code)));
            return code + number.getNationalNumber();
        } catch (NumberParseException | NumberFormatException e) {
            return code + digits;
        }
    }
}

/*
 * Adds a table for positive server codes on top of DexException. Codes it lists map to string
 * resources or fixed text. For any other code it returns the define message if one was set, and
 * otherwise defers to DexException's negative-code table. A define message therefore shows only
 * for codes outside this table; DefineMsgException and DynamicException check it first to reverse
 * that order. ExchangeException, ExternalLoginException and InputTargetException inherit this
 * lookup unchanged while carrying extra data.
 */
package com.pelnomex.QPP.exceptions;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class SocketException extends DexException {

    /**
     * Leaves the define message empty, so unknown codes fall straight through to DexException.
     */
    public SocketException(int errorCode) {
        super(errorCode);
    }

    /**
     * This class reports the define message only for codes its table does not list, so new
     * SocketException(3, "x") still shows server_error_3.
     */
    public SocketException(int errorCode, String defineMessage) {
        super(errorCode, defineMessage);
    }

    /**
     * Each listed code returns at once and never consults the define message. Codes missing from
     * the switch go to the default branch, for example 31 to 49, 68, 69, 86 to 91, 93 to 99, 101
     * to 159 and 173 to 249.
     */
    @Override
    public String getApiExceptionMessage(int error) {
        switch (error) {
            // Codes 1, 17, 53 and 67 return fixed text instead of a string resource, so they do
            // not go through StringResourcesKt.
            case 1:
                return "NEED_FRIEND_SUPPORT_FIND_ACCOUNT";
            case 2:
                // Most codes use server_error_N with N equal to the code, so 2 gives
                // server_error_2; the fixed-text codes and the shared resources noted beside them
                // are the exceptions.
                return StringResourcesKt.getLocalizedString(R.string.server_error_2);
            case 3:
                return StringResourcesKt.getLocalizedString(R.string.server_error_3);
            case 4:
                return StringResourcesKt.getLocalizedString(R.string.server_error_4);
            case 5:
                return StringResourcesKt.getLocalizedString(R.string.server_error_5);
            case 6:
                return StringResourcesKt.getLocalizedString(R.string.server_error_6);
            case 7:
                return StringResourcesKt.getLocalizedString(R.string.server_error_7);
            case 8:
                return StringResourcesKt.getLocalizedString(R.string.server_error_8);
            case 9:
                // Reuses a DexException resource, so 9 shows the same text as code -24; 55 pairs
                // with -50, 58 with -51 and 160 with -63, and changing one of those resources
                // changes both codes.
                return StringResourcesKt.getLocalizedString(R.string.api_error_24);
            case 10:
                // Codes 10, 12, 14, 20, 56, 83 and 84 use resources named outside the
                // server_error_ pattern, so editing those entries also changes these messages.
                return StringResourcesKt.getLocalizedString(R.string.base_btn_type_original_exchange_virtual_treasure);
            case 11:
                return StringResourcesKt.getLocalizedString(R.string.server_error_11);
            case 12:
                return StringResourcesKt.getLocalizedString(R.string.settings_dialog_message);
            case 13:
                return StringResourcesKt.getLocalizedString(R.string.server_error_13);
            case 14:
                return StringResourcesKt.getLocalizedString(R.string.put_list_adapter_title_text);
            case 15:
                return StringResourcesKt.getLocalizedString(R.string.server_error_15);
            case 16:
                return StringResourcesKt.getLocalizedString(R.string.server_error_16);
            case 17:
                return "同IP24H內不可申請超過10簡訊";
            case 18:
                return StringResourcesKt.getLocalizedString(R.string.server_error_18);
            case 19:
                return StringResourcesKt.getLocalizedString(R.string.server_error_19);
            case 20:
                return StringResourcesKt.getLocalizedString(R.string.editor_title_profile_intro);
            case 21:
                return StringResourcesKt.getLocalizedString(R.string.server_error_21);
            case 22:
                return StringResourcesKt.getLocalizedString(R.string.server_error_22);
            case 23:
                return StringResourcesKt.getLocalizedString(R.string.server_error_23);
            case 24:
                return StringResourcesKt.getLocalizedString(R.string.server_error_24);
            case 25:
                return StringResourcesKt.getLocalizedString(R.string.server_error_25);
            case 26:
                return StringResourcesKt.getLocalizedString(R.string.server_error_26);
            case 27:
                return StringResourcesKt.getLocalizedString(R.string.server_error_27);
            case 28:
                return StringResourcesKt.getLocalizedString(R.string.server_error_28);
            case 29:
                return StringResourcesKt.getLocalizedString(R.string.server_error_29);
            case 30:
                return StringResourcesKt.getLocalizedString(R.string.server_error_30);
            case 50:
                return StringResourcesKt.getLocalizedString(R.string.server_error_50);
            case 51:
                return StringResourcesKt.getLocalizedString(R.string.server_error_51);
            case 52:
                // Shares message_dialog_title with DexException's -5, so the two codes display the
                // same string.
                return StringResourcesKt.getLocalizedString(R.string.message_dialog_title);
            case 53:
                return "TARGETS_PHONE_VERIFY_IN_TIME";
            case 54:
                return StringResourcesKt.getLocalizedString(R.string.server_error_54);
            case 55:
                return StringResourcesKt.getLocalizedString(R.string.api_error_50);
            case 56:
                return StringResourcesKt.getLocalizedString(R.string.confirm_dialog_title_2);
            case 57:
                return StringResourcesKt.getLocalizedString(R.string.server_error_57);
            case 58:
                return StringResourcesKt.getLocalizedString(R.string.api_error_51);
            case 59:
                return StringResourcesKt.getLocalizedString(R.string.server_error_59);
            case 60:
                return StringResourcesKt.getLocalizedString(R.string.server_error_60);
            case 61:
                return StringResourcesKt.getLocalizedString(R.string.server_error_61);
            case 62:
                return StringResourcesKt.getLocalizedString(R.string.server_error_62);
            case 63:
                return StringResourcesKt.getLocalizedString(R.string.server_error_63);
            case 64:
                return StringResourcesKt.getLocalizedString(R.string.server_error_64);
            case 65:
                return StringResourcesKt.getLocalizedString(R.string.server_error_65);
            case 66:
                return StringResourcesKt.getLocalizedString(R.string.server_error_66);
            case 67: // MISSION_GOT
                return "MISSION_GOT";
            case 70:
                return StringResourcesKt.getLocalizedString(R.string.server_error_70);
            case 71:
                return StringResourcesKt.getLocalizedString(R.string.server_error_71);
            case 72:
                return StringResourcesKt.getLocalizedString(R.string.server_error_72);
            case 73:
                return StringResourcesKt.getLocalizedString(R.string.server_error_73);
            case 74:
                return StringResourcesKt.getLocalizedString(R.string.server_error_74);
            case 75:
                return StringResourcesKt.getLocalizedString(R.string.server_error_75);
            case 76:
                return StringResourcesKt.getLocalizedString(R.string.server_error_76);
            case 77:
                return StringResourcesKt.getLocalizedString(R.string.server_error_77);
            case 78:
                return StringResourcesKt.getLocalizedString(R.string.server_error_78);
            case 79:
                return StringResourcesKt.getLocalizedString(R.string.server_error_79);
            case 80:
                return StringResourcesKt.getLocalizedString(R.string.server_error_80);
            case 81:
                return StringResourcesKt.getLocalizedString(R.string.server_error_81);
            case 82:
                return StringResourcesKt.getLocalizedString(R.string.server_error_82);
            case 83:
                return StringResourcesKt.getLocalizedString(R.string.setting_confirm_dialog_title);
            case 84:
                return StringResourcesKt.getLocalizedString(R.string.message_dialog_str);
            case 85:
                return StringResourcesKt.getLocalizedString(R.string.server_error_85);
            case 92:
                return StringResourcesKt.getLocalizedString(R.string.server_error_92);
            case 100:
                return StringResourcesKt.getLocalizedString(R.string.server_error_100);
            case 160:
                return StringResourcesKt.getLocalizedString(R.string.api_error_63);
            case 161:
                return StringResourcesKt.getLocalizedString(R.string.server_error_161);
            case 162:
                return StringResourcesKt.getLocalizedString(R.string.server_error_162);
            case 163:
                return StringResourcesKt.getLocalizedString(R.string.server_error_163);
            case 164:
                return StringResourcesKt.getLocalizedString(R.string.server_error_164);
            case 165:
                return StringResourcesKt.getLocalizedString(R.string.server_error_165);
            case 166:
                return StringResourcesKt.getLocalizedString(R.string.server_error_166);
            case 167:
                return StringResourcesKt.getLocalizedString(R.string.server_error_167);
            case 168:
                return StringResourcesKt.getLocalizedString(R.string.server_error_168);
            case 169:
                return StringResourcesKt.getLocalizedString(R.string.server_error_169);
            case 170:
                return StringResourcesKt.getLocalizedString(R.string.server_error_170);
            case 171:
                return StringResourcesKt.getLocalizedString(R.string.server_error_171);
            case 172:
                return StringResourcesKt.getLocalizedString(R.string.server_error_172);
            case 250:
                return StringResourcesKt.getLocalizedString(R.string.server_error_250);
            // Negative codes, zero and unlisted positive codes land here: a non-empty define
            // message wins, otherwise DexException decides, so -10 gives security_code_retry_over
            // and 999 gives DexException's default text.
            default:
                String defineMessage = getDefineMessage();
                // TextUtils.isEmpty treats both null and "" as empty, so a null passed to the
                // constructor or setter also falls through to DexException.
                if (TextUtils.isEmpty(defineMessage)) {
                    // Calls DexException's version directly, so a subclass that overrides this
                    // method and calls super reaches this table first and then DexException's.
                    return super.getApiExceptionMessage(error);
                }
                return defineMessage;
        }
    }
}

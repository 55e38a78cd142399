package com.pelnomex.QPP.exceptions;

import android.text.TextUtils;

import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * Handles positive codes. A listed code always gets its table text, even when a define message is
 * set. DefineMsgException and DynamicException check the define message first instead.
 */
public class SocketException extends DexException {

    public SocketException(int errorCode) {
        super(errorCode);
    }

    public SocketException(int errorCode, String defineMessage) {
        super(errorCode, defineMessage);
    }

    @Override
    public String getApiExceptionMessage(int error) {
        // Unlisted values go to the default branch: 0, negatives, 31 to 49, 68, 69, 86 to 91, 93
        // to 99, 101 to 159, 173 to 249, and above 250. Several resource IDs are shared with
        // DexException's table: 9 with -24, 52 with -5, 55 with -50, 58 with -51 and 160 with -63.
        switch (error) {
            case 1:
                // Codes 1, 17, 53 and 67 return fixed literals instead of localized strings.
                return "NEED_FRIEND_SUPPORT_FIND_ACCOUNT";
            case 2:
                return StringResourcesKt.getLocalizedString(2131820689);
            case 3:
                return StringResourcesKt.getLocalizedString(2131820690);
            case 4:
                return StringResourcesKt.getLocalizedString(2131820797);
            case 5:
                return StringResourcesKt.getLocalizedString(2131822134);
            case 6:
                return StringResourcesKt.getLocalizedString(2131820571);
            case 7:
                return StringResourcesKt.getLocalizedString(2131822025);
            case 8:
                return StringResourcesKt.getLocalizedString(2131820906);
            case 9:
                return StringResourcesKt.getLocalizedString(2131820825);
            case 10:
                return StringResourcesKt.getLocalizedString(2131821076);
            case 11:
                return StringResourcesKt.getLocalizedString(2131820795);
            case 12:
                return StringResourcesKt.getLocalizedString(2131820924);
            case 13:
                return StringResourcesKt.getLocalizedString(2131820925);
            case 14:
                return StringResourcesKt.getLocalizedString(2131820826);
            case 15:
                return StringResourcesKt.getLocalizedString(2131822019);
            case 16:
                return StringResourcesKt.getLocalizedString(2131821539);
            case 17:
                return "同IP24H內不可申請超過10簡訊";
            case 18:
                return StringResourcesKt.getLocalizedString(2131822107);
            case 19:
                return StringResourcesKt.getLocalizedString(2131822081);
            case 20:
                return StringResourcesKt.getLocalizedString(2131821281);
            case 21:
                return StringResourcesKt.getLocalizedString(2131820819);
            case 22:
                return StringResourcesKt.getLocalizedString(2131820575);
            case 23:
                return StringResourcesKt.getLocalizedString(2131821063);
            case 24:
                return StringResourcesKt.getLocalizedString(2131822082);
            case 25:
                return StringResourcesKt.getLocalizedString(2131821627);
            case 26:
                return StringResourcesKt.getLocalizedString(2131821286);
            case 27:
                return StringResourcesKt.getLocalizedString(2131822067);
            case 28:
                return StringResourcesKt.getLocalizedString(2131821642);
            case 29:
                return StringResourcesKt.getLocalizedString(2131821763);
            case 30:
                return StringResourcesKt.getLocalizedString(2131821963);
            case 50:
                return StringResourcesKt.getLocalizedString(2131822302);
            case 51:
                return StringResourcesKt.getLocalizedString(2131822303);
            case 52:
                return StringResourcesKt.getLocalizedString(2131822310);
            case 53:
                return "TARGETS_PHONE_VERIFY_IN_TIME";
            case 54:
                return StringResourcesKt.getLocalizedString(2131822106);
            case 55:
                return StringResourcesKt.getLocalizedString(2131821533);
            case 56:
                return StringResourcesKt.getLocalizedString(2131821173);
            case 57:
                return StringResourcesKt.getLocalizedString(2131821532);
            case 58:
                return StringResourcesKt.getLocalizedString(2131820800);
            case 59:
                return StringResourcesKt.getLocalizedString(2131821236);
            case 60:
                return StringResourcesKt.getLocalizedString(2131822301);
            case 61:
                return StringResourcesKt.getLocalizedString(2131820666);
            case 62:
                return StringResourcesKt.getLocalizedString(2131821156);
            case 63:
                return StringResourcesKt.getLocalizedString(2131820665);
            case 64:
                return StringResourcesKt.getLocalizedString(2131821743);
            case 65:
                return StringResourcesKt.getLocalizedString(2131821065);
            case 66:
                return StringResourcesKt.getLocalizedString(2131821064);
            case 67: // MISSION_GOT
                return "MISSION_GOT";
            case 70:
                return StringResourcesKt.getLocalizedString(2131821300);
            case 71:
                return StringResourcesKt.getLocalizedString(2131821536);
            case 72:
                return StringResourcesKt.getLocalizedString(2131821171);
            case 73:
                return StringResourcesKt.getLocalizedString(2131822327);
            case 74:
                return StringResourcesKt.getLocalizedString(2131821826);
            case 75:
                return StringResourcesKt.getLocalizedString(2131822018);
            case 76:
                return StringResourcesKt.getLocalizedString(2131821275);
            case 77:
                return StringResourcesKt.getLocalizedString(2131821535);
            case 78:
                return StringResourcesKt.getLocalizedString(2131821250);
            case 79:
                return StringResourcesKt.getLocalizedString(2131821341);
            case 80:
                return StringResourcesKt.getLocalizedString(2131821296);
            case 81:
                return StringResourcesKt.getLocalizedString(2131820566);
            case 82:
                return StringResourcesKt.getLocalizedString(2131821618);
            case 83:
                return StringResourcesKt.getLocalizedString(2131820563);
            case 84:
                return StringResourcesKt.getLocalizedString(2131820576);
            case 85:
                return StringResourcesKt.getLocalizedString(2131821628);
            case 92:
                return StringResourcesKt.getLocalizedString(2131820740);
            case 100:
                return StringResourcesKt.getLocalizedString(2131820616);
            case 160:
                return StringResourcesKt.getLocalizedString(2131821534);
            case 161:
                return StringResourcesKt.getLocalizedString(2131821717);
            case 162:
                return StringResourcesKt.getLocalizedString(2131821113);
            case 163:
                return StringResourcesKt.getLocalizedString(2131821716);
            case 164:
                return StringResourcesKt.getLocalizedString(2131821514);
            case 165:
                return StringResourcesKt.getLocalizedString(2131821513);
            case 166:
                return StringResourcesKt.getLocalizedString(2131820578);
            case 167:
                return StringResourcesKt.getLocalizedString(2131820577);
            case 168:
                return StringResourcesKt.getLocalizedString(2131820872);
            case 169:
                return StringResourcesKt.getLocalizedString(2131820879);
            case 170:
                return StringResourcesKt.getLocalizedString(2131822087);
            case 171:
                return StringResourcesKt.getLocalizedString(2131821622);
            case 172:
                return StringResourcesKt.getLocalizedString(2131822088);
            case 250:
                return StringResourcesKt.getLocalizedString(2131820570);
            default:
                // For unlisted codes, a non-empty define message is used. An empty or null one
                // defers to DexException, so negative codes still get that table's text.
                String defineMessage = getDefineMessage();
                if (TextUtils.isEmpty(defineMessage)) {
                    return super.getApiExceptionMessage(error);
                }
                return defineMessage;
        }
    }
}

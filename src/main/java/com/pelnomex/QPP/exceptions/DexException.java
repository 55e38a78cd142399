package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * getMessage is final and always built from getApiExceptionMessage(errorCode), so subclasses
 * change the text only by overriding that method. This table holds negative codes; 0 and every
 * code without a case get the default text.
 */
public class DexException extends RuntimeException {

    private int errorCode;

    /**
     * Starts as an empty string. setDefineMessage may store null, which the TextUtils.isEmpty
     * checks in subclasses treat as empty.
     */
    private String defineMessage = "";

    public DexException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Leaves errorCode at 0. Because getMessage is final, it returns the default-case text for
     * code 0, not the text passed here.
     */
    public DexException(String message) {
        super(message);
    }

    public DexException(int errorCode, String defineMessage) {
        this.errorCode = errorCode;
        this.defineMessage = defineMessage;
    }

    /**
     * Codes -29, -30 and -44 have no case and land on the default text, like 0 and any positive
     * code. Some resource IDs here are reused in SocketException's table, so changing one of those
     * strings changes both messages.
     */
    public String getApiExceptionMessage(int errorCode) {
        String message;
        switch (errorCode) {
            // Fixed English text, not looked up through StringResourcesKt.
            case -1:
                message = "Data is empty";
                break;
            case -2:
                message = StringResourcesKt.getLocalizedString(2131821964);
                break;
            case -3:
                message = StringResourcesKt.getLocalizedString(2131821651);
                break;
            case -4:
                message = StringResourcesKt.getLocalizedString(2131822312);
                break;
            case -5:
                message = StringResourcesKt.getLocalizedString(2131822310);
                break;
            case -6:
                message = "寫入DB失敗";
                break;
            case -7:
                message = StringResourcesKt.getLocalizedString(2131821254);
                break;
            case -8:
                message = StringResourcesKt.getLocalizedString(2131821251);
                break;
            case -9:
                message = StringResourcesKt.getLocalizedString(2131821916);
                break;
            case -10:
                message = StringResourcesKt.getLocalizedString(2131821915);
                break;
            case -11:
                message = StringResourcesKt.getLocalizedString(2131821231);
                break;
            case -12:
                message = StringResourcesKt.getLocalizedString(2131821230);
                break;
            case -13:
                message = StringResourcesKt.getLocalizedString(2131821229);
                break;
            case -14:
                message = StringResourcesKt.getLocalizedString(2131821042);
                break;
            case -15:
                message = StringResourcesKt.getLocalizedString(2131820732);
                break;
            case -16:
                message = StringResourcesKt.getLocalizedString(2131822090);
                break;
            case -17:
                message = StringResourcesKt.getLocalizedString(2131821653);
                break;
            case -18:
                message = "聯絡人已經是最新狀態";
                break;
            case -19:
                message = StringResourcesKt.getLocalizedString(2131820652);
                break;
            case -20:
                message = StringResourcesKt.getLocalizedString(2131822148);
                break;
            case -21:
                message = StringResourcesKt.getLocalizedString(2131822344);
                break;
            case -22:
                message = StringResourcesKt.getLocalizedString(2131821678);
                break;
            case -23:
                message = StringResourcesKt.getLocalizedString(2131821882);
                break;
            case -24:
                message = StringResourcesKt.getLocalizedString(2131820825);
                break;
            case -25:
                message = "FireBase initialize failed";
                break;
            case -26:
                message = "create product failed";
                break;
            case -27:
                message = StringResourcesKt.getLocalizedString(2131821638);
                break;
            case -28:
                message = StringResourcesKt.getLocalizedString(2131820830);
                break;
            case -31:
                message = StringResourcesKt.getLocalizedString(2131821817);
                break;
            case -32:
                message = StringResourcesKt.getLocalizedString(2131822237);
                break;
            case -33:
                message = StringResourcesKt.getLocalizedString(2131821008);
                break;
            case -34:
                message = StringResourcesKt.getLocalizedString(2131820708);
                break;
            case -35:
                message = StringResourcesKt.getLocalizedString(2131820707);
                break;
            case -36:
                message = StringResourcesKt.getLocalizedString(2131821266);
                break;
            case -37:
                message = StringResourcesKt.getLocalizedString(2131821705);
                break;
            case -38:
                message = StringResourcesKt.getLocalizedString(2131821482);
                break;
            case -39:
                message = StringResourcesKt.getLocalizedString(2131821451);
                break;
            case -40:
                message = "EXPORT_FEE_NOT_ENOUGH";
                break;
            case -41:
                message = "PROFILE_NAME_IS_EMPTY";
                break;
            case -42:
                message = "USER_IS_NOT_EXIST";
                break;
            case -43:
                message = StringResourcesKt.getLocalizedString(2131821252);
                break;
            case -45:
                message = StringResourcesKt.getLocalizedString(2131821589);
                break;
            case -46:
                message = StringResourcesKt.getLocalizedString(2131821608);
                break;
            case -47:
                message = "URL_IS_IN_VALIDATE";
                break;
            case -48:
                message = StringResourcesKt.getLocalizedString(2131821586);
                break;
            case -49:
                message = StringResourcesKt.getLocalizedString(2131820876);
                break;
            case -50:
                message = StringResourcesKt.getLocalizedString(2131821533);
                break;
            case -51:
                message = StringResourcesKt.getLocalizedString(2131820800);
                break;
            case -52:
                message = StringResourcesKt.getLocalizedString(2131821588);
                break;
            case -53:
                message = StringResourcesKt.getLocalizedString(2131822153);
                break;
            case -54:
                message = StringResourcesKt.getLocalizedString(2131821295);
                break;
            case -55:
                message = StringResourcesKt.getLocalizedString(2131821285);
                break;
            case -56:
                message = "ACCOUNT_DELETE_SCHEDULE";
                break;
            case -57:
                message = "Trade is not exist";
                break;
            case -58:
                message = "update failed";
                break;
            case -59:
                message = StringResourcesKt.getLocalizedString(2131822208);
                break;
            case -60:
                // Two resource strings are joined by a newline. -60 and -61 share the first line
                // and differ only in the second.
                message = String.format("%1$s\n%2$s", StringResourcesKt.getLocalizedString(2131821277), StringResourcesKt.getLocalizedString(2131821278));
                break;
            case -61:
                message = String.format("%1$s\n%2$s", StringResourcesKt.getLocalizedString(2131821277), StringResourcesKt.getLocalizedString(2131821279));
                break;
            case -62:
                message = StringResourcesKt.getLocalizedString(2131820729);
                break;
            case -63:
                message = StringResourcesKt.getLocalizedString(2131821534);
                break;
            case -64:
                message = StringResourcesKt.getLocalizedString(2131821576);
                break;
            default:
                message = "其他錯誤";
                break;
        }
        return message;
    }

    public String getDefineMessage() {
        return defineMessage;
    }

    public void setDefineMessage(String defineMessage) {
        this.defineMessage = defineMessage;
    }

    /**
     * Final, so every subclass reports through getApiExceptionMessage. Passing the stored code
     * keeps the message in step with getErrorCode.
     */
    @Override
    public final String getMessage() {
        return getApiExceptionMessage(errorCode);
    }

    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * The overrides in ApiException and FidoException also return 0.
     */
    public int getErrorDrawableID() {
        return 0;
    }


}

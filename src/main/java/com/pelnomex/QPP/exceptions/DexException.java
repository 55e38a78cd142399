/*
 * Base unchecked exception that carries an integer error code and an optional define message.
 * getMessage is final and always routes through the overridable getApiExceptionMessage, so a
 * subclass changes the displayed text only by overriding that method. The base table covers
 * negative codes from -1 to -64, mostly with string resources fetched through StringResourcesKt
 * and some with fixed text, and gives a default fixed text for any other code. Subclasses either
 * check the define message first or add their own code tables and defer here for the rest.
 */
package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class DexException extends RuntimeException {

    /**
     * Stays 0 when the String constructor is used, and the base table has no case for 0, so such
     * an exception reports the default text.
     */
    private int errorCode;

    /**
     * Starts as an empty string, not null, so the TextUtils.isEmpty checks in subclasses treat
     * "never set" and "set to empty" alike.
     */
    private String defineMessage = "";

    public DexException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The passed text becomes RuntimeException's message, but getMessage is final and ignores it,
     * returning getApiExceptionMessage(0) instead.
     */
    public DexException(String message) {
        super(message);
    }

    public DexException(int errorCode, String defineMessage) {
        this.errorCode = errorCode;
        this.defineMessage = defineMessage;
    }

    /**
     * Nothing is cached: the lookup runs again on every getMessage call, so subclasses that read
     * the define message see a value set after construction.
     */
    public String getApiExceptionMessage(int errorCode) {
        String message;
        switch (errorCode) {
            // Fixed English text, not looked up through StringResourcesKt.
            case -1:
                message = "Data is empty";
                break;
            // Most cases fetch a string resource through StringResourcesKt, and resource names do
            // not always follow the code: -5, -10, -39 and -54 use entries outside the api_error_
            // pattern.
            case -2:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_2);
                break;
            case -3:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_3);
                break;
            case -4:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_4);
                break;
            case -5:
                message = StringResourcesKt.getLocalizedString(R.string.message_dialog_title);
                break;
            case -6:
                // Fixed text, as are -18, -25, -26, -40 to -42, -47 and -56 to -58, so these
                // messages do not go through the string resources.
                message = "寫入DB失敗";
                break;
            case -7:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_7);
                break;
            case -8:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_8);
                break;
            case -9:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_9);
                break;
            case -10:
                message = StringResourcesKt.getLocalizedString(R.string.security_code_retry_over);
                break;
            case -11:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_11);
                break;
            case -12:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_12);
                break;
            case -13:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_13);
                break;
            case -14:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_14);
                break;
            case -15:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_15);
                break;
            case -16:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_16);
                break;
            case -17:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_17);
                break;
            case -18:
                message = "聯絡人已經是最新狀態";
                break;
            case -19:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_19);
                break;
            case -20:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_20);
                break;
            case -21:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_21);
                break;
            case -22:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_22);
                break;
            case -23:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_23);
                break;
            case -24:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_24);
                break;
            case -25:
                message = "FireBase initialize failed";
                break;
            case -26:
                message = "create product failed";
                break;
            case -27:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_27);
                break;
            case -28:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_28);
                break;
            case -31:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_31);
                break;
            case -32:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_32);
                break;
            case -33:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_33);
                break;
            case -34:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_34);
                break;
            case -35:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_35);
                break;
            case -36:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_36);
                break;
            case -37:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_37);
                break;
            case -38:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_38);
                break;
            case -39:
                message = StringResourcesKt.getLocalizedString(R.string.nft_transfer_title);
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
                message = StringResourcesKt.getLocalizedString(R.string.api_error_43);
                break;
            case -45:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_45);
                break;
            case -46:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_46);
                break;
            case -47:
                message = "URL_IS_IN_VALIDATE";
                break;
            case -48:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_48);
                break;
            case -49:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_49);
                break;
            case -50:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_50);
                break;
            case -51:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_51);
                break;
            case -52:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_52);
                break;
            case -53:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_53);
                break;
            case -54:
                message = StringResourcesKt.getLocalizedString(R.string.settings_dialog_title);
                break;
            case -55:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_55);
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
                message = StringResourcesKt.getLocalizedString(R.string.api_error_59);
                break;
            case -60:
                // Builds a two-line message from the shared first line api_error_60_1, a newline,
                // and api_error_60_2; -61 reuses the same first line with api_error_61_2 as its
                // second line.
                message = String.format("%1$s\n%2$s", StringResourcesKt.getLocalizedString(R.string.api_error_60_1), StringResourcesKt.getLocalizedString(R.string.api_error_60_2));
                break;
            case -61:
                message = String.format("%1$s\n%2$s", StringResourcesKt.getLocalizedString(R.string.api_error_60_1), StringResourcesKt.getLocalizedString(R.string.api_error_61_2));
                break;
            case -62:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_62);
                break;
            case -63:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_63);
                break;
            case -64:
                message = StringResourcesKt.getLocalizedString(R.string.api_error_64);
                break;
            // Reached for 0, for positive codes, for the unassigned -29, -30 and -44, and for
            // anything below -64; subclasses that defer here for unknown codes end up with this
            // fixed text.
            default:
                message = "其他錯誤";
                break;
        }
        return message;
    }

    /**
     * Returns "" until a constructor or setDefineMessage supplies text; the base table never reads
     * it, while DefineMsgException, DynamicException, ProfileException and SocketException do.
     */
    public String getDefineMessage() {
        return defineMessage;
    }

    /**
     * Because the message is rebuilt on each getMessage call, a value set here after construction
     * changes what later calls return in the subclasses that honor it.
     */
    public void setDefineMessage(String defineMessage) {
        this.defineMessage = defineMessage;
    }

    /**
     * Final, so every subclass reports through getApiExceptionMessage with the stored code; for
     * example, a SecurityException with code -7 returns its retry-count text here.
     */
    @Override
    public final String getMessage() {
        return getApiExceptionMessage(errorCode);
    }

    /**
     * Not affected by the message lookup, so callers can branch on the number while getMessage
     * supplies the text.
     */
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns 0 here; ApiException and FidoException also return 0, and no other subclass in this
     * package overrides it.
     */
    public int getErrorDrawableID() {
        return 0;
    }


}

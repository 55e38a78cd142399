package com.pelnomex.QPP.utils;

/**
 * CHAT is in neither factory list, so it appears only where built elsewhere.
 */
public final class OptionsUtils {

    public enum Option {
            CREATION_CENTER,
            CHAT,
            SWITCH_LANGUAGE,
            AUTHORIZE,
            LOGIN_DEVICE,
            CLAIM_PRIVACY,
            CLAIM_TERM_OF_USE,
            DELETE_ACCOUNT,
            AUTHORIZE_SDK,
            AUTHORIZE_DYNAMIC_WALL;

            public static Option[] createAuthorizeOptions() {
                // AUTHORIZE_DYNAMIC_WALL is always offered; the extended feature adds
                // AUTHORIZE_SDK before it.
                return FeatureUtils.isExtendedEnabled() ? new Option[]{AUTHORIZE_SDK, AUTHORIZE_DYNAMIC_WALL}
                        : new Option[]{AUTHORIZE_DYNAMIC_WALL};
            }

            public static Option[] createSettingOptions() {
                // The extended list puts CREATION_CENTER first; the order of the other six items
                // is the same in both lists.
                if (FeatureUtils.isExtendedEnabled()) {
                    return new Option[]{CREATION_CENTER, SWITCH_LANGUAGE, AUTHORIZE, LOGIN_DEVICE, CLAIM_PRIVACY,
                            CLAIM_TERM_OF_USE, DELETE_ACCOUNT};
                }
                return new Option[]{SWITCH_LANGUAGE, AUTHORIZE, LOGIN_DEVICE, CLAIM_PRIVACY, CLAIM_TERM_OF_USE,
                        DELETE_ACCOUNT};
            }

            public int getDrawable() {
                // Both claim items share one icon. Every current constant has a case, so the
                // platform help icon only comes back for a constant added without one.
                switch (this) {
                    case AUTHORIZE_SDK:
                        return 2131231275;

                    case AUTHORIZE:
                        return 2131231274;

                    case AUTHORIZE_DYNAMIC_WALL:
                        return 2131231272;

                    case CHAT:
                        return 2131231278;

                    case CREATION_CENTER:
                        return 2131231280;

                    case DELETE_ACCOUNT:
                        return 2131231279;

                    case LOGIN_DEVICE:
                        return 2131231277;

                    case CLAIM_PRIVACY:
                    case CLAIM_TERM_OF_USE:
                        return 2131231282;

                    case SWITCH_LANGUAGE:
                        return 2131231281;
                }

                return android.R.drawable.ic_menu_help;
            }

            public int getTitleResID() {
                // Every current constant has a case; -1 is not a valid resource ID and is returned
                // only for a constant added without a case.
                switch (this) {
                    case CREATION_CENTER:
                        return 2131820898;

                    case CHAT:
                        return 2131820755;

                    case CLAIM_PRIVACY:
                        return 2131821685;

                    case CLAIM_TERM_OF_USE:
                        return 2131821008;

                    case DELETE_ACCOUNT:
                        return 2131820923;

                    case AUTHORIZE:
                        return 2131820649;

                    case AUTHORIZE_SDK:
                        return 2131820562;

                    case AUTHORIZE_DYNAMIC_WALL:
                        return 2131821118;

                    case LOGIN_DEVICE:
                        return 2131821354;

                    case SWITCH_LANGUAGE:
                        return 2131820741;
                }

                return -1;
            }

            public boolean isNeedSpacing() {
                // In the six-item settings list, SWITCH_LANGUAGE, LOGIN_DEVICE, CLAIM_TERM_OF_USE
                // and DELETE_ACCOUNT are true, while AUTHORIZE and CLAIM_PRIVACY are false.
                switch (this) {
                    case CHAT:
                    case CLAIM_TERM_OF_USE:
                    case DELETE_ACCOUNT:
                    case LOGIN_DEVICE:
                    case SWITCH_LANGUAGE:
                    case AUTHORIZE_DYNAMIC_WALL:
                        return true;
                }
                return false;
            }
        }
}

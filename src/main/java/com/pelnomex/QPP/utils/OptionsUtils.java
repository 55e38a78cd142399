/*
 * Defines the rows of the settings and authorization menus and, for each row, its icon, title
 * resource and whether it takes extra spacing. The two factory methods build the row order, and
 * FeatureUtils.isExtendedEnabled decides whether extended-only rows are included. Callers then ask
 * each Option for its drawable, title and spacing.
 */
package com.pelnomex.QPP.utils;

import com.pelnomex.QPP.R;

public final class OptionsUtils {

    /**
     * CHAT has icon and title mappings but appears in neither factory list.
     */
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

            /**
             * Each call returns a new array. With the extended flag the list is AUTHORIZE_SDK then
             * AUTHORIZE_DYNAMIC_WALL; without it, only AUTHORIZE_DYNAMIC_WALL.
             */
            public static Option[] createAuthorizeOptions() {
                return FeatureUtils.isExtendedEnabled() ? new Option[]{AUTHORIZE_SDK, AUTHORIZE_DYNAMIC_WALL}
                        : new Option[]{AUTHORIZE_DYNAMIC_WALL};
            }

            /**
             * Both lists keep the same order; the extended one only prepends CREATION_CENTER,
             * giving 7 rows instead of 6.
             */
            public static Option[] createSettingOptions() {
                if (FeatureUtils.isExtendedEnabled()) {
                    return new Option[]{CREATION_CENTER, SWITCH_LANGUAGE, AUTHORIZE, LOGIN_DEVICE, CLAIM_PRIVACY,
                            CLAIM_TERM_OF_USE, DELETE_ACCOUNT};
                }
                return new Option[]{SWITCH_LANGUAGE, AUTHORIZE, LOGIN_DEVICE, CLAIM_PRIVACY, CLAIM_TERM_OF_USE,
                        DELETE_ACCOUNT};
            }

            /**
             * Every constant has a case, so the platform help icon is returned only for a constant
             * that lacks one. CLAIM_PRIVACY and CLAIM_TERM_OF_USE share one icon.
             */
            public int getDrawable() {
                switch (this) {
                    case AUTHORIZE_SDK:
                        return R.drawable.icon_listitem_questionnaire_normal;

                    case AUTHORIZE:
                        return R.drawable.icon_listitem_idcard_pressed;

                    case AUTHORIZE_DYNAMIC_WALL:
                        return R.drawable.icon_listitem_digital_object_pressed;

                    case CHAT:
                        return R.drawable.icon_listitem_scratch_card_qr_code_pressed;

                    case CREATION_CENTER:
                        return R.drawable.icon_listitem_scratch_card_serial_number_pressed;

                    case DELETE_ACCOUNT:
                        return R.drawable.icon_listitem_scratch_card_serial_number_normal;

                    case LOGIN_DEVICE:
                        return R.drawable.icon_listitem_scratch_card_qr_code_normal;

                    case CLAIM_PRIVACY:
                    case CLAIM_TERM_OF_USE:
                        return R.drawable.icon_listitem_self_pressed;

                    case SWITCH_LANGUAGE:
                        return R.drawable.icon_listitem_self_normal;
                }

                return android.R.drawable.ic_menu_help;
            }

            /**
             * Every constant has a case, so -1, which is not a valid resource id, is returned only
             * for a constant that lacks one.
             */
            public int getTitleResID() {
                switch (this) {
                    case CREATION_CENTER:
                        return R.string.settings_creation_center;

                    case CHAT:
                        return R.string.settings_chat;

                    case CLAIM_PRIVACY:
                        return R.string.settings_privacy_policy;

                    case CLAIM_TERM_OF_USE:
                        return R.string.api_error_33;

                    case DELETE_ACCOUNT:
                        return R.string.settings_delete_account;

                    case AUTHORIZE:
                        return R.string.settings_authorize;

                    case AUTHORIZE_SDK:
                        return R.string.ask_for_authorize_activity_text;

                    case AUTHORIZE_DYNAMIC_WALL:
                        return R.string.settings_authorize_dynamic_wall;

                    case LOGIN_DEVICE:
                        return R.string.settings_login_device;

                    case SWITCH_LANGUAGE:
                        return R.string.settings_switch_language;
                }

                return -1;
            }

            /**
             * Six constants are flagged; CREATION_CENTER, AUTHORIZE, CLAIM_PRIVACY and
             * AUTHORIZE_SDK are not. In both settings lists this flags SWITCH_LANGUAGE,
             * LOGIN_DEVICE, CLAIM_TERM_OF_USE and DELETE_ACCOUNT.
             */
            public boolean isNeedSpacing() {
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

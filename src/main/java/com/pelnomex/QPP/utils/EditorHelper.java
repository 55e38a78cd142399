/*
 * Maps each editor kind to the strings and length limit an editor screen uses, and packs some of
 * them into an EditorOptions. Each EditorKind method switches over the constant and resolves a
 * string resource through getLocalizedString at call time, so the result follows the current
 * locale. Kinds without a case get an empty string, or 500 for the length limit. createOptions
 * reads the title, hint and limit from one kind; callers read the modified-dialog title and
 * content separately.
 */
package com.pelnomex.QPP.utils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;

public final class EditorHelper {

    /**
     * Declaration order sets the ordinals that findByOrdinal reverses, so inserting or reordering
     * constants changes which kind an existing ordinal maps to. NONE is the fallback for unknown
     * values.
     */
    public enum EditorKind {
        EDIT_PUBLICATION_ANNOTATIONS,
        EDIT_PUSH_NOTIFICATION_CONTENT,
        EDIT_PROFILE_INTRO,
        TRADE_IDENTIFY,
        TRADE_SELF_VOUCHER,
        EDIT_PRODUCT_LINK,
        EDIT_PRODUCT_DIRECTIONS,
        EDIT_VOUCHER_TAG,

        // ----- 无效 ID
        NONE;

        /**
         * Linear scan over values(). For example, 3 gives TRADE_IDENTIFY, while -1 or 9 match
         * nothing and give NONE, so callers never get null. 8 also gives NONE, since that is its
         * own ordinal.
         */
        public static EditorKind findByOrdinal(int ordinal) {
            for (EditorKind kind : values())
                if (kind.ordinal() == ordinal)
                    return kind;

            return NONE;
        }

        /**
         * Several kinds share one message; for example, EDIT_PUSH_NOTIFICATION_CONTENT and
         * EDIT_PRODUCT_DIRECTIONS resolve the same resource. NONE falls through to an empty
         * string.
         */
        public String getModifiedDialogContent() {
            switch (this) {
                case EDIT_PUSH_NOTIFICATION_CONTENT:
                case EDIT_PRODUCT_DIRECTIONS:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_modified_dialog_content);

                case EDIT_PROFILE_INTRO:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_content);

                case EDIT_PUBLICATION_ANNOTATIONS:
                case TRADE_IDENTIFY:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_modified_dialog_content_note);

                case TRADE_SELF_VOUCHER:
                case EDIT_VOUCHER_TAG:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_modified_dialog_content_voucher);

                case EDIT_PRODUCT_LINK:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.scan_specify_dialog_message);
            }

            return "";
        }

        /**
         * EDIT_PROFILE_INTRO and four other kinds share one title resource, and NONE gets an empty
         * string.
         */
        public String getModifiedDialogTitle() {
            switch (this) {
                case EDIT_PUSH_NOTIFICATION_CONTENT:
                case EDIT_PRODUCT_DIRECTIONS:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_modified_dialog_title);

                case EDIT_PUBLICATION_ANNOTATIONS:
                case EDIT_PROFILE_INTRO:
                case TRADE_SELF_VOUCHER:
                case TRADE_IDENTIFY:
                case EDIT_VOUCHER_TAG:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title_2);

                case EDIT_PRODUCT_LINK:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_modified_dialog_title_link);

            }

            return "";
        }

        /**
         * EDIT_PRODUCT_LINK, EDIT_PRODUCT_DIRECTIONS and NONE have no case here, so their editor
         * title is an empty string.
         */
        public String getTitle() {
            switch (this) {
                case EDIT_PUSH_NOTIFICATION_CONTENT:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_title_push_notification);

                case EDIT_PUBLICATION_ANNOTATIONS:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_title_publication_annotations);

                case EDIT_PROFILE_INTRO:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_title_profile_intro);

                case TRADE_SELF_VOUCHER:
                case EDIT_VOUCHER_TAG:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_title_voucher);

                case TRADE_IDENTIFY:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_title_trade_identify);
            }

            return "";
        }

        /**
         * Every kind except NONE has a hint. EDIT_VOUCHER_TAG reuses a resource from a list
         * adapter instead of an editor_hint one.
         */
        public String getTextHint() {
            switch (this) {

                case EDIT_PUSH_NOTIFICATION_CONTENT:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_hint_push_notification);

                case EDIT_PUBLICATION_ANNOTATIONS:
                case TRADE_IDENTIFY:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_hint_annotations);

                case EDIT_PROFILE_INTRO:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_hint_profile_intro);

                case TRADE_SELF_VOUCHER:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_hint_self_voucher);

                case EDIT_PRODUCT_LINK:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_hint_product_link);

                case EDIT_PRODUCT_DIRECTIONS:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.editor_hint_product_directions);

                case EDIT_VOUCHER_TAG:
                    return com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.put_list_adapter_voucher_content);

            }

            return "";
        }

        /**
         * Only EDIT_PUSH_NOTIFICATION_CONTENT gets a limit of 100. Every other kind gets 500,
         * including NONE through the trailing return.
         */
        public int getTextMaxSize() {
            switch (this) {
                case EDIT_PUSH_NOTIFICATION_CONTENT:
                    return 100;

                case EDIT_PUBLICATION_ANNOTATIONS:
                case EDIT_PROFILE_INTRO:
                case TRADE_SELF_VOUCHER:
                case TRADE_IDENTIFY:
                case EDIT_PRODUCT_LINK:
                case EDIT_PRODUCT_DIRECTIONS:
                case EDIT_VOUCHER_TAG:
                    return 500;
            }

            return 500;
        }
    }

    /**
     * Builds a fresh EditorOptions on each call and fills only title, textHint and textMaxSize, so
     * other fields keep their defaults. For EDIT_PUSH_NOTIFICATION_CONTENT the result has limit
     * 100 and the push-notification title and hint.
     */
    public static EditorOptions createOptions(EditorKind kind) {
        EditorOptions options = new EditorOptions();
        options.title = kind.getTitle();
        options.textHint = kind.getTextHint();
        options.textMaxSize = kind.getTextMaxSize();

        return options;
    }
}

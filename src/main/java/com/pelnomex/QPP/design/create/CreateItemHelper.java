/*
 * Builds the ordered list of form rows shown when a sketch is first created or later edited, and
 * gives each row its localized title. getItemsForSketch picks the rows that belong to the sketch's
 * kind and passes them to buildItemList. buildItemList wraps them in the shared rows, in an order
 * that depends on the kind, on whether this is a first create, and on whether the current server
 * owner's user is official. CreateItem pairs each row with a fixed integer that findByValue maps
 * back, falling to NONE for unknown numbers.
 */
package com.pelnomex.QPP.design.create;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CreateItemHelper {

    /**
     * Returns a new list on each call. Kinds not listed here, such as UNKNOWN, get no
     * kind-specific rows and receive only the shared rows from buildItemList.
     */
    public static ArrayList<CreateItem> getItemsForSketch(boolean forStartCreate, Sketch sketch) {
        switch (sketch.getKind()) {
            case ID_CARD:
                return buildItemList(forStartCreate, sketch,
                        CreateItem.ITEM_EXPIRATION,
                        CreateItem.ITEM_RELATED_LINK);
            case PHYSICAL_VOUCHER:
                return buildItemList(forStartCreate, sketch,
                        CreateItem.ITEM_AMOUNT,
                        CreateItem.ITEM_CHECK_THIRD);
            case VIRTUAL_COIN:
                return buildItemList(forStartCreate, sketch,
                        CreateItem.ITEM_AMOUNT,
                        CreateItem.ITEM_RELATED_LINK);
            case VIRTUAL_TREASURE:
                return buildItemList(forStartCreate, sketch,
                        CreateItem.ITEM_AMOUNT,
                        CreateItem.ITEM_RELATED_LINK,
                        CreateItem.ITEM_CHECK_THIRD);
            case QUESTIONNAIRE:
                return buildItemList(forStartCreate, sketch,
                        CreateItem.ITEM_DEADLINE,
                        CreateItem.ITEM_QUESTIONNAIRE_DISPLAY_RESULT,
                        CreateItem.ITEM_QUESTION);
            default:
        }
        return buildItemList(forStartCreate, sketch);
    }

    /**
     * Example of an edit (forStartCreate false) of a physical voucher by a non-official user:
     * HEAD, KIND, AMOUNT, CHECK_THIRD, EXPIRATION_DATE, LINK, DIRECTIONS, WEB_BTN. A first-create
     * questionnaire instead gives KIND, LINK, DIRECTIONS, DEADLINE, QUESTIONNAIRE_DISPLAY_RESULT,
     * QUESTION, USE_FREE_TIMES, with CHECK_SEARCH placed before LINK for an official user.
     */
    public static ArrayList<CreateItem> buildItemList(boolean forStartCreate, Sketch sketch, CreateItem... kindItems) {
        final ProductKind kind = sketch.getKind();
        // A first create omits ITEM_HEAD. The fixed-size lists are copied into a new ArrayList
        // because the later add calls would fail on them.
        ArrayList<CreateItem> items = new ArrayList<>(forStartCreate ? Collections.singletonList(CreateItem.ITEM_KIND) : Arrays.asList(CreateItem.ITEM_HEAD, CreateItem.ITEM_KIND));
        if (kind != ProductKind.QUESTIONNAIRE || !forStartCreate) {
            items.addAll(Arrays.asList(kindItems));
            // Only these three kinds get an expiration date row, and with no default branch every
            // other kind adds nothing here. When editing, the row is always present; on a first
            // create it appears only if the sketch has expiration switched on.
            switch (kind) {
                case VIRTUAL_TREASURE:
                case UNKNOWN:
                case PHYSICAL_VOUCHER:
                    if (!forStartCreate) {
                        items.add(CreateItem.ITEM_EXPIRATION_DATE);
                    } else if (sketch.isUseExpiration()) {
                        items.add(CreateItem.ITEM_EXPIRATION_DATE);
                    }
            }
            // A missing owner or user counts as not official, so no search row is added.
            Owner owner = ServerHelper.getInstance().getOwner();
            final User user = (owner == null) ? null : owner.getUser();
            if (user != null && user.isOfficial()) {
                items.add(CreateItem.ITEM_CHECK_SEARCH);
            }
            items.addAll(Arrays.asList(CreateItem.ITEM_LINK, CreateItem.ITEM_DIRECTIONS));
        } else {
            // A new questionnaire lists its own items after the link and directions
            final Owner owner = ServerHelper.getInstance().getOwner();
            final User user = (owner == null) ? null : owner.getUser();
            if (user != null && user.isOfficial()) {
                items.add(CreateItem.ITEM_CHECK_SEARCH);
            }
            items.addAll(Arrays.asList(CreateItem.ITEM_LINK, CreateItem.ITEM_DIRECTIONS));
            items.addAll(Arrays.asList(kindItems));
        }

        if (kind != ProductKind.QUESTIONNAIRE) {
            // Questionnaire has no web button
            items.add(CreateItem.ITEM_WEB_BTN);
        }

        // USE_FREE_TIMES is always the last row of a first create, after the web button when there
        // is one.
        if (forStartCreate) {
            items.add(CreateItem.ITEM_USE_FREE_TIMES);
        }

        return items;
    }

    /**
     * Identity comparison is enough because each enum constant exists once, so this gives the same
     * answer as list.contains. An empty list gives false, and a null list throws on the for-each.
     */
    public static boolean containsItem(CreateItem item, List<CreateItem> list) {
        for (CreateItem i : list) {
            if (i == item) {
                return true;
            }
        }
        return false;
    }

    public enum CreateItem {
        ITEM_HEAD(0),
        ITEM_KIND(1),
        ITEM_LINK(2),
        ITEM_DIRECTIONS(3),
        ITEM_WEB_BTN(4),

        ITEM_EXPIRATION(5),
        ITEM_RELATED_LINK(6),

        // Physical voucher, virtual coin and virtual treasure
        ITEM_AMOUNT(7),
        ITEM_CHECK_THIRD(8),

        // Questionnaire
        ITEM_QUESTION(9),
        ITEM_DEADLINE(10),
        ITEM_QUESTIONNAIRE_DISPLAY_RESULT(11),

        // First create use free times
        ITEM_USE_FREE_TIMES(12),

        ITEM_CHECK_SEARCH(13),

        ITEM_EXPIRATION_DATE(14),

        // default
        NONE(-1);

        /**
         * This is the number findByValue matches. For the first fifteen constants it equals the
         * ordinal, while NONE holds -1 rather than its ordinal 15.
         */
        private int value;

        /**
         * Linear scan over all constants: 7 gives ITEM_AMOUNT, while 99, like -1, gives NONE.
         */
        public static CreateItem findByValue(int value) {
            for (CreateItem item : values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            return NONE;
        }

        CreateItem(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * kind matters only for ITEM_DIRECTIONS, where a questionnaire gets its own description
         * label. NONE takes the default branch.
         */
        public String getTitle(ProductKind kind) {
            switch (this) {
                case ITEM_LINK:
                    return StringResourcesKt.getLocalizedString(R.string.hint_link);
                case ITEM_DIRECTIONS:
                    if (kind == ProductKind.QUESTIONNAIRE) {
                        return StringResourcesKt.getLocalizedString(R.string.questionnaire_showcase_description);
                    } else {
                        return StringResourcesKt.getLocalizedString(R.string.showcase_description);
                    }
                case ITEM_KIND:
                    return StringResourcesKt.getLocalizedString(R.string.product_kind);
                case ITEM_WEB_BTN:
                    return StringResourcesKt.getLocalizedString(R.string.see_in_browser);
                case ITEM_EXPIRATION:
                    return StringResourcesKt.getLocalizedString(R.string.expiration);
                case ITEM_EXPIRATION_DATE:
                    return StringResourcesKt.getLocalizedString(R.string.hint_expiration);
                case ITEM_RELATED_LINK:
                    return StringResourcesKt.getLocalizedString(R.string.related_web);
                case ITEM_AMOUNT:
                    return StringResourcesKt.getLocalizedString(R.string.amount);
                case ITEM_CHECK_THIRD:
                    return StringResourcesKt.getLocalizedString(R.string.use_third_platform);
                case ITEM_QUESTION:
                    return StringResourcesKt.getLocalizedString(R.string.questionnaire_editor_question);
                case ITEM_DEADLINE:
                    return StringResourcesKt.getLocalizedString(R.string.deadline);
                case ITEM_QUESTIONNAIRE_DISPLAY_RESULT:
                    return StringResourcesKt.getLocalizedString(R.string.questionnaire_show_while_finished);
                case ITEM_USE_FREE_TIMES:
                    return StringResourcesKt.getLocalizedString(R.string.hint_confirm_first_create_use_free_times);
                case ITEM_CHECK_SEARCH:
                    return StringResourcesKt.getLocalizedString(R.string.use_search_engine_internal);
                case ITEM_HEAD:
                    return StringResourcesKt.getLocalizedString(R.string.content);
                default:
                    return StringResourcesKt.getLocalizedString(R.string.empty);
            }
        }
    }
}

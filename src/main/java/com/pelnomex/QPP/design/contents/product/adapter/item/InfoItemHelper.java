/*
 * Chooses which info rows a product detail list shows and in what order, and supplies each row's
 * localized title. createAdapter picks extra rows from the product's kind, its self-made flag and
 * its display possession status, then usually passes them to buildInfoItems. That method wraps
 * them with default rows, kind-specific expiry rows, the link, the directions, questionnaire rows
 * and annotations, and drops the amount row when it has nothing to show. The resulting InfoItem
 * list becomes the adapter's items, and InfoItemViewHolder maps rows back from their integer value
 * through findByValue.
 */
package com.pelnomex.QPP.design.contents.product.adapter.item;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.ProductRules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class InfoItemHelper {

    /**
     * Copies the presenter, product and shared view pool onto a new adapter before filling its
     * items; the product must be non-null because its kind is read at once.
     */
    public static InfoItemAdapter createAdapter(MemberPresenter presenter, Product product, RecyclerView.RecycledViewPool viewPool) {
        InfoItemAdapter adapter = new InfoItemAdapter();
        adapter.memberPresenter = presenter;
        adapter.product = product;
        adapter.viewPool = viewPool;

        List<InfoItem> infoItems = null;
        ProductKind kind = product.getKind();
        ProductSubKind subKind = product.getSubKind();
        PossessStatus possessStatus = product.getDisplayStatus();

        // A status not handled by a kind falls through to the next kind.
        switch (kind) {
            case SYSTEM_COIN: {
                infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT);
                break;
            }
            case ID_CARD: {
                product.getIdentifyCard();
                if (product.isSelfMade()) {
                    // The CUSTOM_SPECIAL_CARD_V2 lists here and below are built directly,
                    // bypassing buildInfoItems, so they get no link, expiry, annotation or amount
                    // handling.
                    if (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                        infoItems = new ArrayList<>(Arrays.asList(InfoItem.ITEM_DIRECTIONS, InfoItem.ITEM_KIND
                            , InfoItem.ITEM_CREATOR));
                    } else {
                        infoItems = buildInfoItems(product, InfoItem.ITEM_CREATE_TIME, InfoItem.ITEM_EXPIRATION, InfoItem.ITEM_CIRCULATION);
                    }
                    break;
                } else if (possessStatus == PossessStatus.COLLECTION) {
                    if (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                        infoItems = new ArrayList<>(Arrays.asList(InfoItem.ITEM_DIRECTIONS, InfoItem.ITEM_KIND
                                , InfoItem.ITEM_SENDER, InfoItem.ITEM_CREATOR, InfoItem.ITEM_ACTIVE_TIME));
                    } else if (product.isSpecialCard()) {
                        infoItems = buildInfoItems(product, InfoItem.ITEM_SENDER);
                    } else if (product.getIdentifyCard().getPublisher() != null) {
                        // For a collected card that is not special, the sender row appears only
                        // when the card has a publisher.
                        infoItems = buildInfoItems(product, InfoItem.ITEM_SENDER, InfoItem.ITEM_ACTIVE_TIME);
                    } else {
                        infoItems = buildInfoItems(product, InfoItem.ITEM_ACTIVE_TIME);
                    }
                    break;
                } else if (possessStatus == PossessStatus.NONE) {
                    if (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                        infoItems = new ArrayList<>(Arrays.asList(InfoItem.ITEM_DIRECTIONS, InfoItem.ITEM_KIND
                                , InfoItem.ITEM_CREATOR));
                    } else {
                        infoItems = buildInfoItems(product);
                    }
                    break;
                }
            }
            // As an example of the fall-through, a non-self-made ID card with AUTHORIZE status
            // matches none of the checks above and lands here, where it gets the amount and
            // creation-time rows.
            case DIGIT_VOUCHER:
            case PHYSICAL_VOUCHER: {
                // A bought OR_CODE_OR_SPECIAL_CARD voucher gets only the defaults here; for
                // physical vouchers, buildInfoItems then replaces them with the ticket rows.
                if (!product.isSelfMade() && product.getSubKind() == ProductSubKind.OR_CODE_OR_SPECIAL_CARD) {
                    infoItems = buildInfoItems(product);
                    break;
                }
                if (product.isSelfMade()) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT, InfoItem.ITEM_CREATE_TIME);
                    break;
                } else if (possessStatus == PossessStatus.AUTHORIZE) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT, InfoItem.ITEM_CREATE_TIME);
                    break;
                } else if (possessStatus == PossessStatus.COLLECTION) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT);
                    break;
                } else if (possessStatus == PossessStatus.NONE) {
                    infoItems = buildInfoItems(product);
                    break;
                }
            }
            case HIDDEN_VOUCHER: {
                if (product.isSelfMade()) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT, InfoItem.ITEM_CREATE_TIME);
                    break;
                } else if (possessStatus == PossessStatus.COLLECTION) {
                    // Collected hidden vouchers show either a QR code row or a serial row,
                    // depending on the subtype.
                    infoItems = buildInfoItems(product, product.getSubKind() == ProductSubKind.OR_CODE_OR_SPECIAL_CARD
                            ? InfoItem.ITEM_QRCODE : InfoItem.ITEM_SERIAL);
                    break;
                } else if (possessStatus == PossessStatus.NONE) {
                    infoItems = buildInfoItems(product);
                    break;
                }
            }
            case VIRTUAL_COIN:
            case VIRTUAL_TREASURE:
            case VIRTUAL_TREASURE_WITH_TAG: {
                if (product.isSelfMade()) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT, InfoItem.ITEM_CREATE_TIME);
                    break;
                } else if (possessStatus == PossessStatus.COLLECTION) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT);
                    break;
                } else if (possessStatus == PossessStatus.NONE) {
                    infoItems = buildInfoItems(product);
                    break;
                }
            }
            case DIGIT_PRODUCT: {
                if (product.isSelfMade()) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_CREATE_TIME, InfoItem.ITEM_AMOUNT);
                    break;
                } else if (possessStatus == PossessStatus.COLLECTION) {
                    infoItems = buildInfoItems(product, InfoItem.ITEM_AMOUNT);
                    break;
                } else if (possessStatus == PossessStatus.NONE) {
                    infoItems = buildInfoItems(product);
                    break;
                }
            }
            // Questionnaires end here with only the creation-time row added, as does any status
            // that fell through every check above.
            case QUESTIONNAIRE: {
                infoItems = buildInfoItems(product, InfoItem.ITEM_CREATE_TIME);
                break;
            }
            // Kinds not listed here show an empty list.
            default: {
                infoItems = new ArrayList<>();
            }
        }

        adapter.setItems(infoItems);

        return adapter;
    }

    /**
     * Builds the row list: defaults first, then the given elements in order, then the
     * kind-specific and trailing rows. For example, a collected virtual coin with a remaining
     * amount of 5 and no link yields KIND, CREATOR, AMOUNT, DIRECTIONS.
     */
    public static ArrayList<InfoItem> buildInfoItems(Product product, InfoItem... elements) {
        ProductKind kind = product.getKind();
        ProductSubKind subKind = product.getSubKind();
        PossessStatus possessStatus = product.getDisplayStatus();
        Questionnaire questionnaire = product.getQuestionnaire();
        product.getTagType();

        // Add default items.
        ArrayList<InfoItem> infoItems = kind == ProductKind.QUESTIONNAIRE
                ? new ArrayList<>(Arrays.asList(InfoItem.ITEM_DEAD_LINE, InfoItem.ITEM_KIND, InfoItem.ITEM_CREATOR))
                : new ArrayList<>(Arrays.asList(InfoItem.ITEM_KIND, InfoItem.ITEM_CREATOR));

        infoItems.addAll(Arrays.asList(elements));

        switch (kind) {
            case DIGIT_PRODUCT: {
                if (product.isUseExpirationDate()) {
                    infoItems.add(InfoItem.ITEM_EXPIRE_TIME);
                }
                break;
            }
            case PHYSICAL_VOUCHER: {
                // A bought OR_CODE_OR_SPECIAL_CARD physical voucher replaces the whole list with
                // the ticket rows, discarding the defaults and the passed elements; the expire row
                // is included only when the product uses an expiration date.
                if (!product.isSelfMade() && subKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD) {
                    if (product.isUseExpirationDate()) {
                        infoItems = new ArrayList<>(Arrays.asList(InfoItem.ITEM_ACTION_NAME, InfoItem.ITEM_CREATOR,
                                InfoItem.ITEM_KIND, InfoItem.ITEM_TICKET_STATE, InfoItem.ITEM_EXPIRE_TIME,
                                InfoItem.ITEM_TICKET_NUM, InfoItem.ITEM_TICKET_INFO));
                    } else {
                        infoItems = new ArrayList<>(Arrays.asList(InfoItem.ITEM_ACTION_NAME, InfoItem.ITEM_CREATOR,
                                InfoItem.ITEM_KIND, InfoItem.ITEM_TICKET_STATE,InfoItem.ITEM_TICKET_NUM,
                                InfoItem.ITEM_TICKET_INFO));
                    }
                    // Any other physical voucher falls through into the virtual-treasure case
                    // below and gets the same optional expire row.
                    break;
                }
            }
            case VIRTUAL_TREASURE:
            case VIRTUAL_TREASURE_WITH_TAG: {
                if (product.isUseExpirationDate()) {
                    infoItems.add(InfoItem.ITEM_EXPIRE_TIME);
                }
                break;
            }
            case ID_CARD: {
                if (product.getIdentifyCard().hasExpireTime()) {
                    infoItems.add(InfoItem.ITEM_EXPIRE_TIME);
                }
                break;
            }
        }

        // The link row needs a non-empty display link other than "-" and a product that is not a
        // special card.
        if (!TextUtils.isEmpty(product.getDisplayLink()) && !product.getDisplayLink().equals("-")
                && !product.isSpecialCard()) {
            infoItems.add(InfoItem.ITEM_LINK);
        }

        // Every list gets exactly one description row, using the questionnaire variant for
        // questionnaires.
        InfoItem infoItem = kind == ProductKind.QUESTIONNAIRE ? InfoItem.ITEM_QA_DESCRIPTION : InfoItem.ITEM_DIRECTIONS;
        infoItems.add(infoItem);

        // This is read for every kind, so getQuestionnaire must return non-null here even for
        // products that are not questionnaires.
        Questionnaire.VoteState voteState = questionnaire.getVoteState();
        // Question rows appear only while there are topics, the vote has not expired and the data
        // state is not NONE. For example, three topics add QA_TITLE followed by three
        // ITEM_QUESTION entries.
        if (kind == ProductKind.QUESTIONNAIRE && questionnaire.getTopics().size() > 0
                && (voteState != Questionnaire.VoteState.EXPIRED)
                && questionnaire.getDataState() != DataState.NONE)
        {
            infoItems.add(InfoItem.ITEM_QA_TITLE);
            List<Topic> topics = questionnaire.getTopics();
            for (Topic topic : topics) {
                // The entries are identical, so this list does not store which topic each row
                // shows.
                infoItems.add(InfoItem.ITEM_QUESTION);
            }
        }


        if (kind == ProductKind.ID_CARD) {
            if (possessStatus == PossessStatus.COLLECTION
                    && !TextUtils.isEmpty(product.getIdentifyCard().getAnnotations())) {
                infoItems.add(InfoItem.ITEM_ANNOTATIONS);
            }
        }

        // The amount row is kept when the product has a physical tag or a nonzero remaining
        // amount; otherwise its first occurrence is removed. For example, a collected coin with a
        // remaining amount of 0 and no tag ends up without it.
        boolean skip = ProductRules.hasPhysicalTag(product) || product.getRemainAmount() != 0;
        if (!skip) {
            infoItems.remove(InfoItem.ITEM_AMOUNT);
        }


        return infoItems;
    }


    /**
     * Each row's number is separate from its ordinal; NONE uses -1 and is the result of failed
     * lookups.
     */
    public enum InfoItem {

        ITEM_KIND(0),
        ITEM_CREATOR(1),
        ITEM_LINK(2),
        ITEM_DIRECTIONS(3),
        ITEM_SENDER(4),
        ITEM_ACTIVE_TIME(5),
        ITEM_EXPIRE_TIME(6),
        ITEM_AMOUNT(7),
        ITEM_QRCODE(8),
        ITEM_SERIAL(9),
        ITEM_CIRCULATION(10),
        ITEM_CREATE_TIME(11),
        ITEM_EXPIRATION(12),
        ITEM_DEAD_LINE(13),
        ITEM_QA_DESCRIPTION(14),
        ITEM_QA_TITLE(15),
        ITEM_QUESTION(16),
        ITEM_QUESTION_OPTION(17),
        ITEM_ANNOTATIONS(18),
        ITEM_ACTION_NAME(19),
        ITEM_TICKET_NUM(20),
        ITEM_TICKET_INFO(21),
        ITEM_TICKET_STATE(22),
        NONE(-1);

        private int value;

        InfoItem(int value) {
            this.value = value;
        }

        /**
         * Scans all values in order; an unmatched number returns NONE rather than null.
         */
        public static InfoItem findByValue(int value) {
            for (InfoItem item : values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }

        /**
         * Builds the row title from string resources; only the questionnaire title row depends on
         * the product.
         */
        public String getTitle(Product product) {
            switch (this) {
                case ITEM_KIND:
                    return getLocalizedString(R.string.product_kind);
                case ITEM_CREATOR:
                    return getLocalizedString(R.string.brand);
                case ITEM_LINK:
                    return getLocalizedString(R.string.website);
                case ITEM_DIRECTIONS:
                    return getLocalizedString(R.string.directions_for_use);
                case ITEM_QA_DESCRIPTION:
                    return getLocalizedString(R.string.description);
                case ITEM_CIRCULATION:
                    return getLocalizedString(R.string.count_circulation);
                case ITEM_CREATE_TIME:
                    return getLocalizedString(R.string.production_time);
                case ITEM_EXPIRATION:
                    return getLocalizedString(R.string.expiration_date);
                case ITEM_ACTIVE_TIME:
                    return getLocalizedString(R.string.activation_date);
                case ITEM_EXPIRE_TIME:
                    return getLocalizedString(R.string.expire_time);
                // The amount, QR code and serial rows share one title.
                case ITEM_AMOUNT:
                case ITEM_QRCODE:
                case ITEM_SERIAL:
                    return getLocalizedString(R.string.amount_in_tail);
                case ITEM_SENDER:
                    return getLocalizedString(R.string.sender);
                case ITEM_DEAD_LINE:
                    return getLocalizedString(R.string.deadline);
                case ITEM_ANNOTATIONS:
                    return getLocalizedString(R.string._00054);
                case ITEM_ACTION_NAME:
                    return getLocalizedString(R.string.experience);
                case ITEM_QA_TITLE:
                    Questionnaire questionnaire = product.getQuestionnaire();
                    Questionnaire.VoteState voteState = questionnaire.getVoteState();
                    // The first title is used while the viewer can still vote, meaning the product
                    // is not self-made, not yet voted on, and neither ended nor expired; every
                    // other case uses the questionnaire-details title.
                    return !product.isSelfMade() && !questionnaire.isVoted()
                            && voteState != Questionnaire.VoteState.ENDED
                            && voteState != Questionnaire.VoteState.EXPIRED
                            ? getLocalizedString(R.string._01140)
                            : getLocalizedString(R.string.questionnaire_det);
                case ITEM_TICKET_NUM:
                    return getLocalizedString(R.string.e_ticket_number_tail);
                case ITEM_TICKET_INFO:
                    return  getLocalizedString(R.string.e_ticket_info_in_tail);
                case ITEM_TICKET_STATE:
                    return getLocalizedString(R.string.e_ticket_state_in_tail);
                // Question rows, option rows and NONE share the fallback title.
                case ITEM_QUESTION:
                case ITEM_QUESTION_OPTION:
                default:
                    return getLocalizedString(R.string._00923);
            }
        }
    }
}

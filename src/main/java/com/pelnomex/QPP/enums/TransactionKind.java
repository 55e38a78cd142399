/*
 * Classifies transactions into display kinds and supplies each kind's presentation: amount header
 * text, list and detail icons, popup and detail labels, a color attribute and tip text.
 * findKindByServerType derives a kind from a server Transaction's type string, the actors' UIDs
 * and its parsed system tag. findKindByValue restores a kind from a stored integer. The remaining
 * methods are plain switches over the kind. Several of them return 0 for kinds they do not cover,
 * so callers must treat 0 as no resource.
 */
package com.pelnomex.QPP.enums;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.RetrievalTag;
import com.pelnomex.QPP.apis.beans.SystemTag;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.Arrays;
import java.util.List;

import json.JsonParser;

public enum TransactionKind {
    /**
     * UNKNOWN and ALL use negative codes, so they cannot collide with the classified kinds 0 to
     * 16. Neither ALL nor FUEL_COST is ever returned by findKindByServerType. ALL serves only as a
     * filter choice.
     */
    UNKNOWN(-2), ALL(-1),
    CREATE(0), FUEL_COST(1), TRANSFER_OUT(2), TRANSFER_IN(3), DISCARDED(4),
    USED(5), ORDER_LAUNCHED(6), ORDER_REMOVED(7), ORDER_TRANSFER_IN(8), ORDER_TRANSFER_OUT(9),
    VOTE(10), NFT_ISSUER(11),
    TRANSFER_OUT_RETRIEVAL(12), RETRIEVAL(13),
    MARKET_LAUNCH(14), MARKET_REMOVE(15), MARKET_EXCHANGE(16);

    /**
     * Integer code read by findKindByValue and getValue. Codes must stay unique, or the lookup
     * returns whichever matching constant comes first.
     */
    final int value;

    TransactionKind(int value){
        this.value = value;
    }

    /**
     * Decides by transaction type string first, and only the two trade-cargo types look further at
     * actors and the system tag. Unknown type strings yield UNKNOWN. getType() must be non-null,
     * since a switch on a null String throws NullPointerException.
     */
    public static TransactionKind findKindByServerType(Transaction transaction){
        switch (transaction.getType()){
            case "qpp_cut_ticket":{
                return TransactionKind.USED;
            }

            case "qpp_put_sell":{
                return TransactionKind.ORDER_LAUNCHED;
            }

            case "qpp_buy_sell":{
                // The same server record reads differently to each party. The current user as
                // actor A sees ORDER_TRANSFER_OUT, and anyone else sees ORDER_TRANSFER_IN.
                return ProductRules.isOwnUser(transaction.getActorAUid()) ? ORDER_TRANSFER_OUT : TransactionKind.ORDER_TRANSFER_IN;
            }

            case "qpp_market_trade":{
                return TransactionKind.MARKET_EXCHANGE;
            }

            case "qpp_cancel_sell":{
                return TransactionKind.ORDER_REMOVED;
            }

            case "qpp_create_cargo":{
                return TransactionKind.CREATE;
            }

            // The plain and prefixed names are handled identically. Checks run in a fixed order:
            // discard recipient, then the vote, NFT issuer, retrieval and market tags, then the
            // actor fallback. Reordering would change results for records that match several
            // checks. For example, with actor B 969 (DISCARD) and a VOTED tag, the result is
            // DISCARDED.
            case "trade_cargo":
            case "qpp_trade_cargo":{
                // Actor UIDs are matched against the special accounts in UserKind, and ordinary
                // users come back as NORMAL. Both lookups and the tag parse happen before any
                // check, so getSystemTag() is parsed even for discards.
                UserKind transferOut = UserKind.findTypeByValue(transaction.getActorAUid());
                UserKind transferIn = UserKind.findTypeByValue(transaction.getActorBUid());
                SystemTag systemTag = SystemTag.parse(transaction.getSystemTag());
                SystemTagKind systemTagType = systemTag.getType();

                // A transfer into the discard account is DISCARDED whatever the system tag says,
                // because this test precedes all tag checks.
                if(transferIn == UserKind.DISCARD){
                    return TransactionKind.DISCARDED;
                }

                // A vote tag yields VOTE only when the current user is recipient B. Otherwise no
                // later tag check can match a VOTED tag, so the result comes from the actor
                // fallback as TRANSFER_OUT or TRANSFER_IN.
                if(systemTagType == SystemTagKind.VOTED){
                    if(ProductRules.isOwnUser(transaction.getActorBUid())) {
                        return TransactionKind.VOTE;
                    }
                }

                if(systemTagType == SystemTagKind.NFT_ISSUER){
                    // getNftIssuer() is dereferenced, so NFT-tagged records must carry an issuer.
                    // The issuer sees NFT_ISSUER, and every other user sees TRANSFER_IN regardless
                    // of which actor they are.
                    if(ProductRules.isOwnUser(transaction.getNftIssuer().getUid())) {
                        return TransactionKind.NFT_ISSUER;
                    }else{
                        return TransactionKind.TRANSFER_IN;
                    }
                }

                if(systemTagType == SystemTagKind.RETRIEVAL){
                    // The tag content is parsed as JSON into a RetrievalTag. A null result, or a
                    // status with no case below, skips to the actor check at the end of this
                    // block.
                    RetrievalTag retrieval = JsonParser.parse(RetrievalTag.class, systemTag.getContent());

                    if(retrieval != null) {
                        // A known retrieval status overrides the actors. ACCEPTED shows as
                        // TRANSFER_IN, WAIT_ACCEPT as TRANSFER_OUT_RETRIEVAL, and RETRIEVED,
                        // RETRIEVED_BY_SYSTEM and REFUSED all show as RETRIEVAL.
                        switch (retrieval.getStatus()){
                            case ACCEPTED:{
                                return TRANSFER_IN;
                            }
                            case WAIT_ACCEPT:{
                                return TRANSFER_OUT_RETRIEVAL;
                            }
                            case RETRIEVED:
                            case RETRIEVED_BY_SYSTEM:
                            case REFUSED:{
                                return TransactionKind.RETRIEVAL;
                            }
                        }
                    }

                    if(ProductRules.isOwnUser(transaction.getActorAUid())){
                        return TRANSFER_OUT;
                    }else{
                        return TRANSFER_IN;
                    }
                }

                // Market direction comes from the actor UIDs. Actor B 988 (MARKET) is a listing,
                // and actor A 988 is a removal. A market tag where neither side is the market
                // account falls back to ORDER_LAUNCHED, not to the actor check.
                if(systemTagType == SystemTagKind.MARKET){
                    if(transferIn == UserKind.MARKET){
                        return MARKET_LAUNCH;
                    }else if(transferOut == UserKind.MARKET){
                        return MARKET_REMOVE;
                    }
                    return ORDER_LAUNCHED;
                }

                // Fallback for untagged transfers or tags matched by no check above. The current
                // user as sender A sees TRANSFER_OUT, and anyone else sees TRANSFER_IN.
                if(ProductRules.isOwnUser(transaction.getActorAUid())) {
                    return TransactionKind.TRANSFER_OUT;
                } else {
                    return TransactionKind.TRANSFER_IN;
                }
            }

            default:{
                return TransactionKind.UNKNOWN;
            }

        }
    }

    /**
     * Linear search. Codes not in the table, such as 17, return UNKNOWN (-2), and -1 returns ALL.
     */
    public static TransactionKind findKindByValue(int value){
        for (TransactionKind mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return UNKNOWN;
    }

    /**
     * Filter options with ALL first, in the order given here. No market or order kind is included.
     * Returns a new fixed-size list on each call.
     */
    public static List<TransactionKind> getBookPopupShow(){
        return Arrays.asList(ALL, CREATE, TRANSFER_OUT, TRANSFER_OUT_RETRIEVAL, RETRIEVAL, TRANSFER_IN, DISCARDED,
                USED, VOTE, NFT_ISSUER);
    }

    public int getValue(){
        return value;
    }

    // 交易數量欄位標題
    public String getDisplayAmountHeader(){
        // Every kind gets a header string, so this never returns an empty resource. ALL and
        // UNKNOWN use the generic amount label, and VOTE shares the transfer-in header.
        switch (this){
            case CREATE:{
                return StringResourcesKt.getLocalizedString(R.string.create_amount);
            }

            case VOTE:
            case TRANSFER_IN:{
                return StringResourcesKt.getLocalizedString(R.string.transfer_in_amount);
            }

            case TRANSFER_OUT:
            case TRANSFER_OUT_RETRIEVAL:{
                return StringResourcesKt.getLocalizedString(R.string.transaction_transfer_out_amount);
            }
            case RETRIEVAL:{
                return StringResourcesKt.getLocalizedString(R.string.accept_retrieval_amount);
            }
            case ORDER_TRANSFER_IN:{
                return StringResourcesKt.getLocalizedString(R.string.order_transfer_in_amount);
            }
            case ORDER_TRANSFER_OUT:{
                return StringResourcesKt.getLocalizedString(R.string.order_transfer_out_amount);
            }
            case ORDER_REMOVED:
            case MARKET_REMOVE:{
                return StringResourcesKt.getLocalizedString(R.string.amount_removed);
            }
            case MARKET_LAUNCH:
            case ORDER_LAUNCHED:{
                return StringResourcesKt.getLocalizedString(R.string.put_amount);
            }
            case NFT_ISSUER:{
                return StringResourcesKt.getLocalizedString(R.string.nft_total_amount);
            }
            case USED:{
                return StringResourcesKt.getLocalizedString(R.string.use_amount);
            }
            case MARKET_EXCHANGE:{
                return StringResourcesKt.getLocalizedString(R.string.exchange_amount);
            }
            case FUEL_COST:{
                return StringResourcesKt.getLocalizedString(R.string.fee);
            }
            case DISCARDED:{
                return StringResourcesKt.getLocalizedString(R.string.discard_amount);
            }

            default:{
                return StringResourcesKt.getLocalizedString(R.string.amount);
            }
        }
    }

    /**
     * Drawable id for list rows. Market and order kinds share icons (launch with order launch,
     * removal with order removal). FUEL_COST and UNKNOWN return 0, which is not a valid resource
     * id.
     */
    public int getSmallIcon(){
        switch (this){
            case ALL:{
                return R.drawable.all;
            }
            case CREATE:{
                return R.drawable.icon_create_transaction;
            }
            case TRANSFER_OUT:
            case TRANSFER_OUT_RETRIEVAL:{
                return R.drawable.icon_transfer_out_transaction;
            }
            case RETRIEVAL:{
                return R.drawable.icon_transfer_in_retrieval_transaction;
            }
            case TRANSFER_IN:{
                return R.drawable.icon_transfer_in_transaction;
            }
            case DISCARDED:{
                return R.drawable.icon_discard_transaction;
            }
            case USED:{
                return R.drawable.icon_used_transaction;
            }
            case VOTE:{
                return R.drawable.icon_vote_transaction;
            }
            case NFT_ISSUER:{
                return R.drawable.icon_nft_issuer_transaction;
            }

            // 市集
            case MARKET_LAUNCH:
            case ORDER_LAUNCHED:{
                return R.drawable.icon_market_put;
            }
            case MARKET_REMOVE:
            case ORDER_REMOVED:{
                return R.drawable.icon_market_remove;
            }
            case MARKET_EXCHANGE:{
                return R.drawable.icon_market_exchange;
            }
            case ORDER_TRANSFER_IN:{
                return R.drawable.icon_market_order_transfer_in;
            }
            case ORDER_TRANSFER_OUT:{
                return R.drawable.icon_market_order_transfer_out;
            }

            default:{
                return 0;
            }
        }
    }
    // 交易紀錄顯示
    public int getDetailPageIcon(){
        // Same grouping as getSmallIcon but with the detail-page drawables. Here too FUEL_COST and
        // UNKNOWN return 0, so adding a kind needs a case in both switches.
        switch (this){
            case ALL:{
                return R.drawable.all;
            }
            case CREATE:{
                return R.drawable.icon_transaction_create;
            }
            case TRANSFER_OUT:
            case TRANSFER_OUT_RETRIEVAL:{
                return R.drawable.icon_transaction_transfer_out;
            }
            case RETRIEVAL:{
                return R.drawable.icon_transaction_transfer_in_retrieval;
            }
            case TRANSFER_IN:{
                return R.drawable.icon_transaction_transfer_in;
            }
            case DISCARDED:{
                return R.drawable.icon_transaction_discard;
            }
            case USED:{
                return R.drawable.icon_transaction_use;
            }
            case VOTE:{
                return R.drawable.icon_transaction_vote;
            }
            case NFT_ISSUER:{
                return R.drawable.icon_transaction_nft_issuer;
            }
            // 市集
            case MARKET_LAUNCH:
            case ORDER_LAUNCHED:{
                return R.drawable.icon_market_transaction_put;
            }
            case MARKET_REMOVE:
            case ORDER_REMOVED:{
                return R.drawable.icon_market_transaction_remove;
            }
            case MARKET_EXCHANGE:{
                return R.drawable.icon_market_transaction_exchange;
            }
            case ORDER_TRANSFER_IN:{
                return R.drawable.icon_market_transaction_order_transfer_in;
            }
            case ORDER_TRANSFER_OUT:{
                return R.drawable.icon_market_transaction_order_transfer_out;
            }

            default:{
                return 0;
            }
        }
    }

    /**
     * String ids for the filter popup. Every kind in getBookPopupShow is covered, plus the three
     * MARKET kinds. FUEL_COST, UNKNOWN and all four ORDER kinds return 0.
     */
    public int getTransactionPopupStringRes(){
        switch (this){
            case ALL:{
                return R.string.all_transaction;
            }

            case TRANSFER_IN:{
                return R.string.transfer_in;
            }

            case TRANSFER_OUT:{
                return R.string.transfer_out;
            }
            case TRANSFER_OUT_RETRIEVAL:{
                return R.string.transfer_out_retrieval;
            }
            case RETRIEVAL:{
                return R.string.accept_retrieval;
            }

            case CREATE:{
                return R.string.create;
            }

            case DISCARDED:{
                return R.string.discard;
            }

            case USED:{
                return R.string.used;
            }

            case VOTE:{
                return R.string.vote;
            }
            case NFT_ISSUER:{
                return R.string.nft_issuer;
            }

            case MARKET_LAUNCH:{
                return R.string.market_put;
            }
            case MARKET_REMOVE:{
                return R.string.market_remove;
            }
            case MARKET_EXCHANGE:{
                return R.string.market_exchange;
            }

            default:{
                return 0;
            }
        }
    }

    /**
     * Label id for the detail page. The order transfer kinds reuse their amount-header strings.
     * ALL, FUEL_COST and UNKNOWN return 0.
     */
    public int getDetailDisplayName(@NonNull Product product){
        switch (this){
            case CREATE:{
                return R.string.create;
            }
            case TRANSFER_OUT_RETRIEVAL:{
                return R.string.transfer_out_retrieval;
            }
            case TRANSFER_OUT:{
                return R.string.transfer_out;
            }
            case RETRIEVAL:{
                return R.string.accept_retrieval;
            }
            case TRANSFER_IN:{
                return R.string.transfer_in;
            }
            case DISCARDED:{
                return R.string.discard;
            }
            case ORDER_TRANSFER_IN:{
                return R.string.order_transfer_in_amount;
            }
            case ORDER_TRANSFER_OUT:{
                return R.string.order_transfer_out_amount;
            }
            case USED:{
                // product is read only here. A USED record shows as scanned when its tag is a
                // serial or QR-code hidden voucher, and as used for any other tag type, including
                // NONE and PHYSICAL_VOUCHER.
                TagType type = product.getTagType(false);
                switch (type){
                    case HIDDEN_VOUCHER_SERIAL:
                    case HIDDEN_VOUCHER_QR_CODE:{
                        return R.string.scanned;
                    }

                    default:
                        return R.string.used;
                }
            }
            case VOTE:{
                return R.string.vote;
            }
            case NFT_ISSUER:{
                return R.string.nft_issuer;
            }
            case ORDER_LAUNCHED:{
                return R.string.order_launched;
            }
            case MARKET_LAUNCH:{
                return R.string.market_put;
            }
            case ORDER_REMOVED:{
                return R.string.order_removed;
            }
            case MARKET_REMOVE:{
                return R.string.market_remove;
            }
            case MARKET_EXCHANGE:{
                return R.string.market_exchange;
            }
            default:{
                return 0;
            }
        }
    }

    /**
     * Returns a theme attribute id (R.attr), not a color value, so callers must resolve it against
     * the current theme before use. DISCARDED shares the removal attribute, and VOTE shares
     * USED's. FUEL_COST and UNKNOWN return 0.
     */
    public int getColor(){
        switch (this){
            case ALL:{
                return R.attr.big_title;
            }
            case CREATE:
            case MARKET_LAUNCH:
            case ORDER_LAUNCHED:{
                return R.attr.yellow_orange;
            }

            case TRANSFER_OUT_RETRIEVAL:
            case TRANSFER_OUT:
            case ORDER_TRANSFER_OUT:{
                return R.attr.transfer_out;
            }

            case RETRIEVAL:{
                return R.attr.retrieval_text;
            }

            case TRANSFER_IN:
            case ORDER_TRANSFER_IN:{
                return R.attr.receive;
            }
            case DISCARDED:{
                return R.attr.orderRemoved;
            }
            case ORDER_REMOVED:
            case MARKET_REMOVE:{
                return R.attr.orderRemoved;
            }
            case USED:{
                return R.attr.used;
            }
            case VOTE:{
                return R.attr.used;
            }
            case NFT_ISSUER:{
                return R.attr.nftIssuer;
            }
            case MARKET_EXCHANGE:{
                return R.attr._91969e;
            }

            default:{
                return 0;
            }
        }
    }

    /**
     * Tip text id per kind. The four ORDER kinds, FUEL_COST, ALL and UNKNOWN have no tip and
     * return 0.
     */
    public int getDisplayTipRes(){
        switch (this){
            case CREATE:{
                return R.string.transaction_create_description;
            }

            case DISCARDED:{
                return R.string.transaction_discard_description;
            }

            case USED:{
                return R.string.transaction_used_description;
            }

            case TRANSFER_IN:{
                return R.string.transaction_transfer_in_description;
            }

            case TRANSFER_OUT_RETRIEVAL:{
                return R.string.transaction_transfer_out_retrieval_description;
            }
            case TRANSFER_OUT:{
                return R.string.transaction_transfer_out_description;
            }
            case RETRIEVAL:{
                return R.string.transaction_retrieval_description;
            }
            case MARKET_LAUNCH:{
                return R.string.transaction_market_put_description;
            }
            case MARKET_REMOVE:{
                return R.string.transaction_market_remove_description;
            }
            case MARKET_EXCHANGE:{
                return R.string.transaction_market_exchange_description;
            }

            case VOTE:{
                return R.string.transaction_vote_description;
            }
            case NFT_ISSUER:{
                return R.string.transaction_nft_description;
            }
            default:{
                return 0;
            }
        }
    }
}

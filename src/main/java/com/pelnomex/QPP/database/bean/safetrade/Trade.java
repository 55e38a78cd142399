/*
 * Realm-stored record of a trade, built from a RetrievalData response and keyed by midHeight.
 * Sender, receiver and product are Ignore fields that are not persisted. Callers fill them later
 * through the setters, and isMatch and the amount display methods fall back when product is
 * missing. Lists made by create are sorted newest first. The display group label is fixed at
 * creation from the start time.
 */
package com.pelnomex.QPP.database.bean.safetrade;

import android.text.TextUtils;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;


import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class Trade extends RealmObject {
    /**
     * Primary key, so saving two trades with the same midHeight keeps a single row.
     */
    @Getter
    @PrimaryKey
    private long midHeight;
    @Getter private long senderHeight;
    @Getter private long senderUid;
    @Getter @Ignore private User sender;
    @Getter private long receiverHeight;
    @Getter private long receiverUid;
    @Getter @Ignore private User receiver;
    @Getter private long pid;
    @Getter @Ignore private Product product;
    private long amount;
    /**
     * Raw status code, turned into an AcceptStatus by getAcceptStatus.
     */
    private int status;
    @Getter private long startTimeMills;
    private long endTimeMills;
    private String groupName;
    /**
     * Kept in step with tags. Both lists go together into Tag.createTradeTags when building
     * vouchers.
     */
    private RealmList<String> keys;
    private RealmList<String> tags;

    public static List<Trade> create(List<RetrievalData> retrievalDatas) {
        ArrayList<Trade> trades = new ArrayList<>();
        for (RetrievalData retrievalData : retrievalDatas) {
            trades.add(create(retrievalData));
        }
        // Sorts by start time, descending, so the most recent trade comes first.
        trades.sort(Comparator.comparing(Trade::getStartTimeMills).reversed());
        return trades;
    }

    public static Trade create(RetrievalData data) {
        Trade trade = new Trade();
        trade.midHeight = data.getMidHeight();
        trade.senderHeight = data.getSenderHeight();
        trade.senderUid = data.getSenderUid();
        trade.receiverHeight = data.getReceiverHeight();
        trade.receiverUid = data.getReceiverUid();
        trade.pid = data.getPid();
        trade.amount = data.getAmount();
        trade.status = data.getStatus();
        trade.startTimeMills = data.getStartTimeMills();
        trade.endTimeMills = data.getEndTimeMills();
        trade.keys = new RealmList<>();
        trade.keys.addAll(data.getKeys());
        trade.tags = new RealmList<>();
        trade.tags.addAll(data.getTags());
        //to get display time
        trade.groupName = DateTimeUtils.format(trade.getStartTimeMills(), -1, MiscUtils.getLocale());
        return trade;
    }

    /**
     * Rebuilds tags from the stored pid, keys and tags with the caller's state, then parses each
     * into a voucher of the given type.
     */
    public static List<Voucher> parseToVouchers(Trade trade, TagType type, TagState state) {
        return Voucher.parse(Tag.createTradeTags(trade.pid, trade.keys, trade.tags, state), type);
    }

    public boolean isMatch(String match) {
        // Returns false when product is unset or match is empty. An integer string is compared
        // with the product id, so "42" matches only id 42. Other text is a case-sensitive
        // substring test on the product name.
        return product != null && !TextUtils.isEmpty(match) && (NumberFormatUtils.isIntegerString(match) ?
           product.getId() == Long.parseLong(match) :
           product.getName().contains(match)
        );
    }

    public AcceptStatus getAcceptStatus() {
        return AcceptStatus.findTypeByValue(status);
    }

    public boolean isEnableRevoke() {
        long startTime = getStartTimeMills();
        // The result is the absolute value of DateTimeUtils.getDifference between now and the
        // start time, with unit argument 6. Revoking is allowed once that value reaches 7,
        // whichever order the two times fall in.
        long difference = Math.abs(DateTimeUtils.getDifference(System.currentTimeMillis(), 6, startTime));
        return difference >= 7;
    }
    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setSenderHeight(long senderHeight) {
        this.senderHeight = senderHeight;
    }

    public void setReceiverHeight(long receiverHeight) {
        this.receiverHeight = receiverHeight;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public long getReceiveAmount() {
        return this.amount;
    }

    public String getDisplayAmount() {
        return this.product != null ? this.product.getDisplayAmount(this.amount) : "0";
    }

    public String getDisplayAmountDetail() {
        if (product != null) {
            // The system kind is looked up by pid, not by the product's kind. Only the default
            // branch consults product.getKind().
            SystemProductKind kind = SystemProductKind.findKindByValue(pid);
            switch (kind) {
                case CROSS_BORDER_FUE_COST: {
                    // The amount is scaled by 6 decimal places. For example, 1500000 gives
                    // 1.500000, which strips to "1.5", and 10000000 gives "10". A zero amount is
                    // replaced by an unscaled zero, so it prints as "0".
                    BigDecimal decimal = NumberFormatUtils.toScaledDecimal(6, amount);
                    return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                            : decimal.stripTrailingZeros()).toPlainString();
                }
                case QPP_COIN:
                case CREATE:
                case LAUNCHED:
                case TRANSFER:
                case PUSH_NOTIFY:
                case NFT:
                    return NumberFormatUtils.formatLongWithSeparators(amount);
                // Coin-like products are scaled by their own float position and printed with every
                // decimal. Any other kind prints the raw amount with separators.
                default: {
                    ProductKind productKind = product.getKind();
                    switch (productKind) {
                        case VIRTUAL_COIN:
                        case SYSTEM_COIN:
                            return NumberFormatUtils.formatDecimalUnlimited(
                                    NumberFormatUtils.toScaledDecimal(product.getFloatPosition(), amount));
                        default:
                            return NumberFormatUtils.formatLongWithSeparators(amount);
                    }
                }
            }
        }
        // Shown when product has not been set.
        return "0";
    }

    public String getDisplayStartTime() {
        return MiscUtils.formatAmount(startTimeMills);
    }

    public String getDisplayEndTime() {
        return MiscUtils.formatAmount(endTimeMills);
    }

    public String getDisplayGroupTime() {
        return groupName;
    }

}

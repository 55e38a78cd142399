/*
 * Describes the revocation of a trade for one product and target user, carrying an amount, an
 * annotation, a reason, a code and a list of keys, all fixed by create. receiptSn, the decline
 * flag and the voucher list start at 0, false and empty and are filled later through setters.
 * getDisplayAmount and isVoucher both derive their answer from the held product.
 */
package com.pelnomex.QPP.beans.comprehensive;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SDKRevokeTradeNotice implements Serializable {
    private boolean isDecline;
    private Product product;
    private User user;
    private long receiptSn;
    private long amount;
    private String annotation;
    private String reason;
    private long code;
    private List<String> keys = new ArrayList<>();
    private int serialNum;
    private List<Voucher> vouchers = new ArrayList<>();

    public static SDKRevokeTradeNotice create(Product product, User user, long amount, String annotation, String reason,
                                              long code, List<String> keys, int serialNum) {
        SDKRevokeTradeNotice notice = new SDKRevokeTradeNotice();
        notice.product = product;
        notice.user = user;
        notice.amount = amount;
        notice.annotation = annotation;
        notice.reason = reason;
        notice.code = code;
        // The caller's list is stored as it is, discarding the empty list from the field
        // initializer; passing null leaves keys null.
        notice.keys = keys;
        notice.serialNum = serialNum;
        return notice;
    }

    public long getAmount() {
        return amount;
    }

    public String getAnnotation() {
        return annotation;
    }

    public long getCode() {
        return code;
    }

    /**
     * Falls back to BigDecimal zero, printed as "0", when no product is held. Otherwise the raw
     * long amount is converted by NumberFormatUtils.toScaledDecimal with the product's float
     * position before it is placed into the PType_Template string resource.
     */
    public String getDisplayAmount() {
        BigDecimal amount = new BigDecimal(0);
        if (product != null) {
            amount = NumberFormatUtils.toScaledDecimal(product.getFloatPosition(), this.amount);
        }
        return StringResourcesKt.getFormattedString(R.string.PType_Template, amount.toString());
    }

    public List<String> getKeys() {
        return keys;
    }

    public long getPid() {
        return product.getId();
    }

    public Product getProduct() {
        return product;
    }

    public String getReason() {
        return reason;
    }

    public long getReceiptSn() {
        return receiptSn;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public User getTarget() {
        return user;
    }

    public long getTargetUid() {
        return user.getId();
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public boolean isDecline() {
        return isDecline;
    }

    /**
     * Reports whether ProductRules.hasPhysicalTag accepts the held product; the vouchers list
     * plays no part.
     */
    public boolean isVoucher() {
        return ProductRules.hasPhysicalTag(product);
    }

    public void setDecline(boolean decline) {
        isDecline = decline;
    }

    public void setReceiptSn(long receiptSn) {
        this.receiptSn = receiptSn;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}

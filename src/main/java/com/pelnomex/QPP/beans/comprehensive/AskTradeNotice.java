/*
 * Carries one trade request between parts of the app: create fills the product, target user,
 * amount, token and serial number, while the receipt serial and the decline and canceler flags
 * keep their defaults (0 and false) until their setters are called. getPid and getTargetUid read
 * through to the held Product and User, so both must be non-null before either is called.
 */
package com.pelnomex.QPP.beans.comprehensive;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import java.io.Serializable;

public class AskTradeNotice implements Serializable {
    private boolean isDecline;
    private boolean isCanceler;
    private Product product;
    private User user;
    private long receiptSn;
    private long token;
    private long amount;
    private int serialNum;

    /**
     * Writes the fields of a fresh instance directly; receiptSn is not a parameter and must be
     * supplied later through setReceiptSn.
     */
    public static AskTradeNotice create(Product product, User user, long amount, long token, int serialNum) {
        AskTradeNotice notice = new AskTradeNotice();
        notice.product = product;
        notice.user = user;
        notice.token = token;
        notice.amount = amount;
        notice.serialNum = serialNum;
        return notice;
    }

    public long getAmount() {
        return amount;
    }

    public long getPid() {
        return product.getId();
    }

    public Product getProduct() {
        return product;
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

    public long getToken() {
        return token;
    }

    public boolean isCanceler() {
        return isCanceler;
    }

    public boolean isDecline() {
        return isDecline;
    }

    public void setCanceler(boolean canceler) {
        isCanceler = canceler;
    }

    public void setDecline(boolean decline) {
        isDecline = decline;
    }

    public void setReceiptSn(long receiptSn) {
        this.receiptSn = receiptSn;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }
}

/*
 * Holds the data for issuing tickets to one user for one product. create sets the product, user
 * and token, the serial number stays 0 until setSerialNum, and the voucher list starts empty until
 * setVouchers fills it. getVoucherKeys derives the key list from whichever vouchers are held when
 * it is called.
 */
package com.pelnomex.QPP.beans.comprehensive;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 出票通知
 */
public class PunchTicketNotice implements Serializable {
    private boolean isCanceler;
    private long token;
    private Product product;
    private User user;
    private int serialNum;
    private List<Voucher> vouchers = new ArrayList<>();

    public static PunchTicketNotice create(Product product, User user, long token) {
        PunchTicketNotice notice = new PunchTicketNotice();
        notice.product = product;
        notice.user = user;
        notice.token = token;
        return notice;
    }

    public long getPid() {
        return product.getId();
    }

    public Product getProduct() {
        return product;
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

    /**
     * Builds a fresh list on each call, in voucher order, so changing the result does not touch
     * the vouchers; with no vouchers it returns an empty list.
     */
    public List<String> getVoucherKeys() {
        List<String> keys = new ArrayList<>();
        for(Voucher voucher : vouchers) {
            keys.add(voucher.getKey());
        }
        return keys;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public boolean isCanceler() {
        return isCanceler;
    }

    public void setCanceler(boolean canceler) {
        isCanceler = canceler;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show up here.
     */
    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}

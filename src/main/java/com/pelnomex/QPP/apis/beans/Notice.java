/*
 * Keeps one notification in serializable form, copied field by field from a
 * NoticeSelectResponseAdapter message plus a serial number chosen by the caller. A non-empty key
 * marks the notice as NFT-related.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.apis.convers.NoticeSelectResponseAdapter;

import java.io.Serializable;

public class Notice implements Serializable {
    /**
     * create assigns every string field from the message, so the "" initializers below only matter
     * for instances not built here. A null title, content or link reaches its getter unchanged.
     */
    public static Notice create(int sn, NoticeSelectResponseAdapter.Message message) {
        Notice notice = new Notice();
        notice.sn = sn;
        notice.type = message.type;
        notice.timestamp = message.timestamp;
        notice.title = message.title;
        notice.content = message.content;
        notice.commodityId = message.commodityId;
        notice.accountId = message.accountId;
        notice.receiptIndex = message.receiptIndex;
        notice.link = message.link;
        notice.key = message.nft_Key;
        return notice;
    }

    private int sn;
    private int type;
    private long timestamp;
    private String link = "";
    private String title = "";
    private String content = "";
    private long commodityId;
    private long accountId;
    private long receiptIndex;
    private String key = "";

    public int getSn() {
        return sn;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLink() {
        return this.link;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getReceiptIndex() {
        return receiptIndex;
    }

    /**
     * Turns a null key into "", so callers get a non-null string even when nft_Key was null.
     */
    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public boolean isNft() {
        return !TextUtils.isEmpty(key);
    }
}

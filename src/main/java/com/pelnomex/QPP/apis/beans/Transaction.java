/*
 * Holds one transaction between actors A and B, each with an item id, quantity, keys and tags,
 * along with a fee, a type, a time and three tag strings. Getters turn null strings into "" and
 * build a fresh Actor for either side on each call. equals and hashCode cover every field except
 * isDisappear. The NFT issuer comes from the hidden tag's JSON, or from actor B's uid when that
 * yields nothing.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;

public class Transaction implements Serializable {

    /**
     * Builds a placeholder known only by its serial number. Lists and strings are set to empty
     * values rather than null, and time, items, actors and fee stay 0.
     */
    public static Transaction createDisappear(long sn) {
        Transaction transaction = new Transaction();
        transaction.sn = sn;
        transaction.isDisappear = true;
        transaction.type = "";
        transaction.keys = new ArrayList<>();
        transaction.tags = new ArrayList<>();
        transaction.keysB = new ArrayList<>();
        transaction.tagsB = new ArrayList<>();
        transaction.remark = "";
        transaction.hiddenTag = "";
        transaction.systemTag = "";
        return transaction;
    }

    /**
     * Not part of equals or hashCode, so a placeholder and a real transaction with identical
     * fields are equal.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isDisappear;
    private long sn;
    private String type;
    private long time;

    private long actorA_ItemId;
    private long actorA_ItemQty;

    private long actorB_ItemId;
    private long actorB_ItemQty;

    private long actorA;
    private long actorB;

    private List<String> keys;
    private List<String> tags;
    private List<String> keysB;
    private List<String> tagsB;

    private long feeItemId;
    private long fee;

    private String remark;

    private String hiddenTag;

    private String systemTag;

    public long getSn() {
        return sn;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public long getTime() {
        return time;
    }

    /**
     * The Actor receives references to this transaction's keys and tags lists, not copies, so a
     * change through either side shows in both.
     */
    public Actor getActorA() {
        Actor actor = new Actor();
        actor.uid = actorA;
        actor.pid = actorA_ItemId;
        actor.qty = actorA_ItemQty;
        actor.keys = keys;
        actor.tags = tags;
        return actor;
    }

    public long getActorAUid() {
        return actorA;
    }

    public Actor getActorB() {
        Actor actor = new Actor();
        actor.uid = actorB;
        actor.pid = actorB_ItemId;
        actor.qty = actorB_ItemQty;
        actor.keys = keysB;
        actor.tags = tagsB;
        return actor;
    }

    public long getActorBUid() {
        return actorB;
    }

    public Actor[] getActors() {
        return new Actor[]{getActorA(), getActorB()};
    }

    public long getFeeItemId() {
        return feeItemId;
    }

    public long getFee() {
        return fee;
    }

    public boolean isDisappear() {
        return isDisappear;
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "" : remark;
    }

    public String getHiddenTag() {
        return TextUtils.isEmpty(hiddenTag) ? "" : hiddenTag;
    }

    public NftIssuerData getNftIssuer() {
        // Example: with an empty hiddenTag, or one NftIssuerData.parse cannot read, the result is
        // a new NftIssuerData whose uid is actorB.
        NftIssuerData data = !TextUtils.isEmpty(hiddenTag) ? NftIssuerData.parse(hiddenTag) : null;
        if (null == data) {
            data = NftIssuerData.create(actorB);
        }
        return data;
    }

    public String getSystemTag() {
        return TextUtils.isEmpty(systemTag) ? "" : systemTag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Transaction)) return false;

        Transaction t = (Transaction) obj;
        // Compares raw fields, not getter results, so a null type and an empty type are unequal
        // even though getType returns "" for both.
        boolean isEqual = sn == t.sn
                && time == t.time
                && Objects.equals(type, t.type)
                && actorA_ItemId == t.actorA_ItemId
                && actorA_ItemQty == t.actorA_ItemQty
                && actorB_ItemId == t.actorB_ItemId
                && actorB_ItemQty == t.actorB_ItemQty
                && actorA == t.actorA
                && actorB == t.actorB
                && Objects.equals(keys, t.keys)
                && Objects.equals(tags, t.tags)
                && Objects.equals(keysB, t.keysB)
                && Objects.equals(tagsB, t.tagsB)
                && feeItemId == t.feeItemId
                && fee == t.fee
                && Objects.equals(remark, t.remark)
                && Objects.equals(hiddenTag, t.hiddenTag)
                && Objects.equals(systemTag, t.systemTag);

        return isEqual;
    }

    @Override
    public int hashCode() {
        int hashCode = Objects.hash(
                sn,
                type,
                time ,
                actorA_ItemId,
                actorA_ItemQty,
                actorB_ItemId,
                actorB_ItemQty,
                actorA,
                actorB,
                keys,
                tags,
                keysB,
                tagsB,
                feeItemId,
                fee,
                remark,
                hiddenTag,
                systemTag);
        return hashCode;
    }
}

/*
 * Realm-stored record of a user's vote on one product, keyed by that product's id. It keeps the
 * receipt serial and the chosen option indexes copied out of a MyVoteData response.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.apis.beans.MyVoteData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class VoteRecord extends RealmObject {
    @Getter
    @PrimaryKey
    private long id;
    @Getter
    private long receiptSn;
    private RealmList<Integer> chooses;

    public static VoteRecord create(long id) {
        VoteRecord record = new VoteRecord();
        record.id = id;
        return record;
    }

    /**
     * The record id comes from the response's pid. Votes are copied into a new RealmList, so later
     * changes to the source list are not seen here.
     */
    public static VoteRecord create(MyVoteData data) {
        VoteRecord record = create(data.getPid());
        record.receiptSn = data.getReceiptSn();
        record.chooses = new RealmList<>();
        record.chooses.addAll(data.getVotes());
        return record;
    }

    public List<Integer> getChooses() {
        return chooses;
    }

    /**
     * Replaces the list instead of editing it in place, so the caller's list is never held.
     */
    public void setChooses(List<Integer> chooses) {
        this.chooses = new RealmList<>();
        this.chooses.addAll(chooses);
    }
}

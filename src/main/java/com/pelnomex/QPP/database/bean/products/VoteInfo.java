/*
 * Realm-stored vote option whose primary key joins a caller prefix and a serial number. The flags
 * marked Ignore live only in memory and are not persisted.
 */
package com.pelnomex.QPP.database.bean.products;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class VoteInfo extends RealmObject {
    /**
     * Built by create as prefix, underscore, serial, so duplicate prefix and serial pairs collide
     * on the primary key.
     */
    @PrimaryKey
    private String vid;
    @Getter @Setter private int voteNum;
    private int serialNum;
    @Getter private String name;
    /**
     * Set only by setName and never reset here, so it records any rename since the object was
     * built.
     */
    @Ignore private boolean isModified;
    @Ignore @Setter private boolean isVoted;

    /**
     * For example, prefix "p" with serialNum 3 gives vid "p_3".
     */
    public static VoteInfo create(String prefix, int serialNum, String name) {
        VoteInfo voteInfo = new VoteInfo();
        voteInfo.vid = prefix + "_" + serialNum;
        voteInfo.serialNum = serialNum;
        voteInfo.name = name;
        return voteInfo;
    }

    /**
     * Each option's serial is its list index, so names ["A","B"] with prefix "p" give vids "p_0"
     * and "p_1". Empty names give an empty list.
     */
    public static List<VoteInfo> create(String prefix, List<String> names) {
        ArrayList<VoteInfo> votes = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            votes.add(create(prefix, i, names.get(i)));
        }
        return votes;
    }

    /**
     * Marks the option as modified even when the new name equals the old one.
     */
    public void setName(String name) {
        this.name = name;
        isModified = true;
    }

    public boolean isModified() {
        return isModified;
    }

    public boolean isVoted() {
        return isVoted;
    }
}

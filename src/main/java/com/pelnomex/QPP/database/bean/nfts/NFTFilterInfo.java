/*
 * Caches a single filter JSON payload in Realm under a fixed primary key, so saving again
 * overwrites the same row. Callers use `isNeedSync` with a server timestamp to decide whether to
 * refetch, then store the new JSON and timestamp with the setters.
 */
package com.pelnomex.QPP.database.bean.nfts;

import android.text.TextUtils;

import io.realm.RealmObject;

import io.realm.annotations.PrimaryKey;

public class NFTFilterInfo extends RealmObject {
    @PrimaryKey
    private String id;
    private long timeStampMills;
    private String json;

    public NFTFilterInfo() {
        this.id = "NFTFilterInfo";
        this.json = "";
    }

    public String getJson() {
        return json;
    }

    public boolean isNeedSync(long timeStampMills) {
        // True when the stored time is older or nothing is cached. For example, stored 100 and
        // given 200 gives true, and stored 200 with empty JSON also gives true.
        return this.timeStampMills < timeStampMills || TextUtils.isEmpty(json);
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTimeStampMills(long timeStampMills) {
        this.timeStampMills = timeStampMills;
    }
}

/*
 * Realm record of a saved search query, keyed by the query text itself and stamped with its
 * creation time in milliseconds. The type column is deprecated and never set by create, so records
 * made that way read back type value 0 through getType. originQuery is @Ignore and carried only on
 * the in-memory object.
 */
package com.pelnomex.QPP.database.bean.market;

import com.pelnomex.QPP.enums.MarketType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Suggestion extends RealmObject {

    @PrimaryKey
    private String query;
    private long writeTimeMills;
    @Deprecated
    private int type;
    @Ignore
    private String originQuery;

    public Suggestion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Write time is taken now, so recreating the same query yields the same key with a newer time.
     */
    public static Suggestion create(String query) {
        final Suggestion suggestion = new Suggestion();
        suggestion.realmSet$query(query);
        suggestion.realmSet$writeTimeMills(System.currentTimeMillis());
        return suggestion;
    }

    public String getQuery() {
        return realmGet$query();
    }

    public MarketType getType() {
        return MarketType.findTypeByValue(realmGet$type());
    }

    public String getOriginQuery() {
        return originQuery;
    }

    public void setOriginQuery(String originQuery) {
        this.originQuery = originQuery;
    }

    public String realmGet$query() {
        return query;
    }

    public int realmGet$type() {
        return type;
    }

    public long realmGet$writeTimeMills() {
        return writeTimeMills;
    }

    public void realmSet$query(String query) {
        this.query = query;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$writeTimeMills(long writeTimeMills) {
        this.writeTimeMills = writeTimeMills;
    }
}

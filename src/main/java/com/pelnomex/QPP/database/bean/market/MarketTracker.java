/*
 * Persists a tracking record for each user id in Realm: a tracked flag, an update state and a
 * status change time. The list factory turns each MarketFollower into a tracker marked as tracked,
 * and every new tracker starts in UpdateState.NORMAL.
 */
package com.pelnomex.QPP.database.bean.market;

import com.pelnomex.QPP.apis.beans.MarketFollower;
import com.pelnomex.QPP.enums.UpdateState;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class MarketTracker extends RealmObject {

    /**
     * Produces one tracker per follower in input order, each with isTracked true. Empty input
     * gives an empty list. Repeated uids give trackers that share the same primary key.
     */
    public static List<MarketTracker> create(List<MarketFollower> followers) {
        List<MarketTracker> trackers = new ArrayList<>();
        for (MarketFollower follower : followers) {
            MarketTracker tracker = MarketTracker.create(follower.getUid());
            tracker.setTracked(true);
            trackers.add(tracker);
        }
        return trackers;
    }

    /**
     * Every instance, including those from create, starts in NORMAL.
     */
    public MarketTracker() {
        this.setUpdateState(UpdateState.NORMAL);
    }

    public static MarketTracker create(long uid) {
        MarketTracker tracker = new MarketTracker();
        tracker.setUid(uid);
        return tracker;
    }


    @PrimaryKey
    private long id;

    private boolean isTracked;

    private int updateState;

    private long statusChangedTimeMills;

    public long getUid() {
        return realmGet$id();
    }

    private void setUid(long uid) {
        realmSet$id(uid);
    }

    public boolean isTracked() {
        return realmGet$isTracked();
    }

    public void setTracked(boolean tracked) {
        realmSet$isTracked(tracked);
    }

    /**
     * The enum is stored as its int value and converted back by findTypeByValue in getUpdateState.
     */
    public void setUpdateState(UpdateState state) {
        realmSet$updateState(state.getValue());
    }

    public UpdateState getUpdateState() {
        return UpdateState.findTypeByValue(realmGet$updateState());
    }

    public void setStatusChangedTimeMills(long timeMills) {
        realmSet$statusChangedTimeMills(timeMills);
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public boolean realmGet$isTracked() {
        return isTracked;
    }

    public void realmSet$isTracked(boolean tracked) {
        this.isTracked = tracked;
    }

    public int realmGet$updateState() {
        return updateState;
    }

    public void realmSet$updateState(int updateState) {
        this.updateState = updateState;
    }

    public long realmGet$statusChangedTimeMills() {
        return statusChangedTimeMills;
    }

    public void realmSet$statusChangedTimeMills(long timeMills) {
        this.statusChangedTimeMills = timeMills;
    }
}

/*
 * Realm record pairing a product id, its primary key, with a millisecond timestamp, so each
 * product id has at most one stored entry.
 */
package com.pelnomex.QPP.database.bean.products;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RecentProduct extends RealmObject {
    @PrimaryKey
    private long pid;
    private long timeMills;

    public static RecentProduct create(long productId, long timeMills) {
        RecentProduct recentProduct = new RecentProduct();
        recentProduct.pid = productId;
        recentProduct.timeMills = timeMills;
        return recentProduct;
    }

    public RecentProduct() {}

    public long getPid() {
        return pid;
    }
}

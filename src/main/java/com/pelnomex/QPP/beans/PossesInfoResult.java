/*
 * Carries the outcome of a possession sync: the possession records to store, unknown product IDs,
 * IDs to sync, and changed system product IDs, all passed in through create.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.database.bean.products.PossessInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PossesInfoResult implements Serializable {
    private List<PossessInfo> possessInfoList;
    private List<Long> unKnownProducts;
    private List<Long> syncIDS = new ArrayList<>();
    private List<Long> systemProducts;

    /**
     * Stores the given lists as passed, without copying, and any of them may be null. A null
     * syncIDS replaces the default empty list.
     */
    public static PossesInfoResult create(List<PossessInfo> list, List<Long> unKnownProducts, List<Long> syncIDS, List<Long> systemProducts) {
        PossesInfoResult result = new PossesInfoResult();
        result.possessInfoList = list;
        result.unKnownProducts = unKnownProducts;
        result.syncIDS = syncIDS;
        result.systemProducts = systemProducts;
        return result;
    }

    public List<PossessInfo> getPossessInfoList() {
        return possessInfoList;
    }

    public List<Long> getSyncIDS() {
        return syncIDS;
    }

    public List<Long> getSystemProducts() {
        return systemProducts;
    }

    public List<Long> getUnKnownProducts() {
        return unKnownProducts;
    }

    /**
     * Only a non-null, non-empty possession list signals that an update is needed.
     */
    public boolean isNeedUpdate() {
        return this.possessInfoList != null && possessInfoList.size() > 0;
    }

    /**
     * Applies the same rule to systemProducts: null and empty both mean nothing changed.
     */
    public boolean isSystemProductChanged() {
        return this.systemProducts != null && this.systemProducts.size() > 0;
    }
}

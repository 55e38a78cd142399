/*
 * Pairs an item id with a timestamp and with the kind of item data the timestamp refers to: info,
 * extra info, description, intro link or custom card metadata. The create overloads turn the three
 * timestamp responses into instances, each tagged with its kind. isNeedUpdate then loads the
 * product from DataBase and hands the timestamp to the Product check that matches the kind.
 */
package com.pelnomex.QPP.apis.beans;

import com.pelnomex.QPP.apis.response.item.ItemDescriptionTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkTimestampResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.TimestampKind;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemTimestamp implements Serializable {

    @SerializedName(value = "itemId")
    private long id;
    /**
     * Starts as INFO when built by the no-argument constructor; the create overloads overwrite it.
     */
    @Expose(serialize = false, deserialize = false)
    private TimestampKind kind = TimestampKind.INFO;
    @SerializedName("timestamp")
    private long timeMills;

    public ItemTimestamp() {
    }

    public static ItemTimestamp create(long pid, ItemIntroLinkTimestampResponse timestamp) {
        return create(pid, timestamp.getTimestamp(), TimestampKind.LINK_INTRO);
    }

    public static ItemTimestamp create(long pid, ItemDescriptionTimestampResponse timestamp) {
        return create(pid, timestamp.getTimestamp(), TimestampKind.DESCRIPTION);
    }

    /**
     * The extra-data response supplies getUpdateTime instead of getTimestamp.
     */
    public static ItemTimestamp create(long pid, ItemExtraDataTimestampResponse timestamp) {
        return create(pid, timestamp.getUpdateTime(), TimestampKind.EXTRA_INFO);
    }

    public static ItemTimestamp create(long pid, long timeMills, TimestampKind kind) {
        ItemTimestamp itemTimestamp = new ItemTimestamp();
        itemTimestamp.id = pid;
        itemTimestamp.timeMills = timeMills;
        itemTimestamp.kind = kind;
        return itemTimestamp;
    }

    public long getId() {
        return id;
    }

    public TimestampKind getKind() {
        return kind;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public boolean isNeedUpdate() {
        // Queries the database on every call, one lookup per timestamp checked.
        Product product = DataBase.edit().getProductWithDetails(id);
        if (product != null) {
            switch (kind) {
                case INFO:
                    return product.isNeedUpdate(timeMills);
                case EXTRA_INFO:
                    return product.isExtraInfoChanged(timeMills);
                case DESCRIPTION:
                    return product.isDescriptionChanged(timeMills);
                case LINK_INTRO:
                    return product.isLinkInfoChanged(timeMills);
                // This kind ignores timeMills and only asks whether card metadata is needed.
                case CUSTOM_CARD_META_DATA:
                    return product.isNeedCustomCardMetaData();
            }
        }
        // Reached when no product is stored for the id, or when kind matches no case. In both
        // cases the item counts as needing an update.
        return true;
    }
}

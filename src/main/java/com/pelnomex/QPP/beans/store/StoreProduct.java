/*
 * Holds one store item: catalog fields that Gson reads from JSON names such as Price and
 * MaxPurchaseQty, plus client-side state such as the remaining amount, purchase token, key and
 * store price. Items can also come from a PacketBuffer, which fills only the key and remaining
 * amount. mergeAmountData copies those amounts onto freshly parsed catalog items by matching the
 * key, or the id when no key is set. Display helpers turn the icon code into a drawable and format
 * either the store price or the integer price.
 */
package com.pelnomex.QPP.beans.store;

import androidx.annotation.DrawableRes;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import io.realm.annotations.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreProduct implements Serializable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Price")
    private int price;
    @SerializedName("Icon")
    private int icon;
    @SerializedName("Bonus")
    private String bonus;
    @SerializedName("MaxPurchaseQty")
    private int maxPurchaseAmount;
    @SerializedName("Sequence")
    private int sortIndex;
    @SerializedName("StartTimestamp")
    private long startTimeMills;
    @SerializedName("EndTimestamp")
    private long endTimeMills;
    /**
     * Expose with both flags false only has an effect on a Gson built with
     * excludeFieldsWithoutExposeAnnotation; a default Gson ignores Expose.
     */
    @Expose(serialize = false, deserialize = false)
    private String purchaseToken = "";
    @Expose(serialize = false, deserialize = false)
    private long remainAmount;
    /**
     * Ignore is a Realm annotation; Gson does not honour it, so Gson still reads and writes this
     * field.
     */
    @Ignore
    private String key;
    @Ignore
    private double storePrice = 0;

    /**
     * Stores the key into id rather than key; matchKey still finds it, because key stays null
     * here.
     */
    public static StoreProduct create(String key, long remainAmount) {
        StoreProduct storeProduct = new StoreProduct();
        storeProduct.id = key;
        storeProduct.remainAmount = remainAmount;
        return storeProduct;
    }

    public static List<String> getKeys(List<StoreProduct> storeProducts) {
        List<String> keys = new ArrayList<>();
        for (StoreProduct product : storeProducts) {
            keys.add(product.getKey());
        }
        return keys;
    }

    /**
     * For each new product, copies remainAmount from the first original product with an equal
     * match key; new products with no match keep their own amount. Example: an original with key A
     * and amount 3 plus a new product with id A leaves the new one with amount 3.
     */
    public static void mergeAmountData(List<StoreProduct> storeProducts, List<StoreProduct> newStoreProducts) {
        for (StoreProduct newProduct : newStoreProducts) {
            String newKey = matchKey(newProduct);
            for (StoreProduct oringinProduct : storeProducts) {
                if (newKey != null && newKey.equals(matchKey(oringinProduct))) {
                    newProduct.setRemainAmount(oringinProduct.getRemainAmount());
                    break;
                }
            }
        }
    }

    /**
     * key takes priority when set, so items from parserSimpleData or setKey match by key, and
     * Gson-parsed items match by id.
     */
    private static String matchKey(StoreProduct product) {
        return product.key != null ? product.key : product.id;
    }

    /**
     * Reads an int count, then a string key and a long amount for each item, in that order; the
     * reads must follow the sender's byte layout. A count of 0 or less yields an empty list.
     */
    public static List<StoreProduct> parserSimpleData(PacketBuffer packetBuffer) {
        List<StoreProduct> storeProducts = new ArrayList<>();
        int size = packetBuffer.readInt();
        for (int i = 0; i < size; i++) {
            StoreProduct storeProduct = new StoreProduct();
            storeProduct.setKey(packetBuffer.readString());
            storeProduct.setRemainAmount(packetBuffer.readLong());

            storeProducts.add(storeProduct);
        }
        return storeProducts;
    }

    public String getBonus() {
        return bonus;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Icon codes 1 to 6 map to drawables; any other code returns 0, so there is no resource to
     * show.
     */
    @DrawableRes
    public int getDisplayIconResource() {
        switch (icon) {
            case 1:
                return R.drawable.pic_shopping_item_create;
            case 2:
                return R.drawable.pic_shopping_item_trade;
            case 3:
                return R.drawable.pic_shopping_item_exchange;
            case 4:
                return R.drawable.pic_shopping_gift_03;
            case 5:
                return R.drawable.pic_shopping_gift_02;
            case 6:
                return R.drawable.pic_shopping_gift_01;
        }
        return 0;
    }

    /**
     * A store price of 0 falls back to the integer price, which MessageFormat formats with locale
     * grouping (price 1200 shows "＄ 1,200"). Otherwise the price is rounded half up to at most two
     * decimals: 12.5 gives "12.5" and 4.999 gives "5".
     */
    public String getDisplayPrice() {
        String formatter = "";
        if (storePrice != 0) {
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            formatter = df.format(storePrice);
            if (formatter.endsWith(".00"))
                formatter = formatter.substring(0, formatter.length() - 3);
        }

        return MessageFormat.format("＄ {0}", storePrice == 0 ? price : formatter);
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getMaxPurchaseAmount() {
        return maxPurchaseAmount;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getRemainAmount() {
        return remainAmount;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * A maximum of 0 never limits. Otherwise the limit applies once remainAmount reaches the
     * maximum: a maximum of 5 with a remaining amount of 5 returns true.
     */
    public boolean isActionLimit() {
        if (maxPurchaseAmount == 0) return false;
        else return remainAmount >= maxPurchaseAmount;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setRemainAmount(long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }
}

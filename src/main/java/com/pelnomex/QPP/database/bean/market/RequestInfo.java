/*
 * Realm record of one item requested in a market trade: seller uid, product id and amount. create
 * fans a MarketTrade out into one record per request item, keyed by the trade's sn and the item's
 * pid. The Product and the checked flag are not persisted; the display getters and getState read
 * the product attached with setProduct, so it must be attached before the display getters are
 * called.
 */
package com.pelnomex.QPP.database.bean.market;

import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.RequestCommodityState;
import com.pelnomex.QPP.utils.ProductRules;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class RequestInfo extends RealmObject {

    /**
     * The global unique identifier of RequestInfo
     * id = field of sn + underline + field of pid2
     */
    @PrimaryKey
    private String id;
    /**
     * Selection flag held only in memory, so it is lost whenever the object is read back from
     * Realm.
     */
    @Ignore
    private boolean isChecked;


    // ================table create items===================
    private long sellerUid;
    private long pid;
    private long amount;

    @Ignore
    private Product product;

    public RequestInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static RequestInfo create(MarketTrade marketTrade, MarketTrade.RequestItem requestItem) {
        final RequestInfo requestInfo = new RequestInfo();
        // With sn "A7" and pid 42 the key is "A7_42"; the same pid twice in one trade maps to one
        // key.
        requestInfo.realmSet$id(marketTrade.getSn() + "_" + requestItem.getPid());
        requestInfo.realmSet$pid(requestItem.getPid());
        requestInfo.realmSet$amount(requestItem.getAmount());
        requestInfo.realmSet$sellerUid(marketTrade.getSellerID());
        return requestInfo;
    }

    /**
     * Keeps request item order; every record takes its seller uid from the trade.
     */
    public static List<RequestInfo> create(MarketTrade marketTrade) {
        final ArrayList<RequestInfo> requestInfos = new ArrayList<>();
        for (MarketTrade.RequestItem requestItem : marketTrade.getRequestItems()) {
            requestInfos.add(create(marketTrade, requestItem));
        }
        return requestInfos;
    }


    public Product getProduct() {
        return product;
    }

    public long getPid() {
        return realmGet$pid();
    }

    public String getDisplayID() {
        return String.valueOf(getPid());
    }

    public String getDisplayName() {
        return product.getName();
    }

    public long getAmount() {
        return realmGet$amount();
    }

    public String getDisplayAmount() {
        return product.getDisplayAmount(getAmount());
    }

    /**
     * Hidden vouchers take their icon from the sub kind; all other kinds use the kind's drawable.
     */
    public int getDisplayIconResource() {
        final ProductKind productKind = product.getKind();
        final ProductSubKind productSubKind = product.getSubKind();
        if (productKind == ProductKind.HIDDEN_VOUCHER) {
            return productSubKind.getIconRes();
        }
        return productKind.getDrawableRes();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * No attached product yields NONE, so a record without a product counts as transferable.
     */
    public RequestCommodityState getState() {
        return RequestInfo.findRequestCommodityState(this.product, realmGet$sellerUid());
    }

    public boolean isEnableTransferOut() {
        return getState() == RequestCommodityState.NONE;
    }


    /**
     * Decides transfer state from the creator match, ProductRules.hasTagType and the self-made
     * flag. Digit products created by the seller depend only on their digit extras, which must
     * then be non-null. Every other case gives CAN_NOT_TRANSFER_SELF_PRODUCT only when the tag
     * rule holds and the product is self-made, else NONE.
     */
    public static RequestCommodityState findRequestCommodityState(Product product, long sellerUid) {
        if (product != null) {
            boolean isFromSeller = product.getCreatorID() == sellerUid;
            boolean isCannotTransfer = ProductRules.hasTagType(product);
            ProductKind productKind = product.getKind();
            switch (productKind) {
                case DIGIT_PRODUCT:
                    DigitExtras digitExtras = product.getDigitExtras();
                    // Example: creator 100 and seller uid 100, with extras not transferable to the
                    // creator, gives CAN_NOT_TRANSFER_TO_SELLER.
                    if (isFromSeller) {
                        if (digitExtras.isTransferableToCreator()) {
                            return RequestCommodityState.NONE;
                        }
                        return RequestCommodityState.CAN_NOT_TRANSFER_TO_SELLER;
                    } else {
                        if (isCannotTransfer) {
                            if (product.isSelfMade()) {
                                return RequestCommodityState.CAN_NOT_TRANSFER_SELF_PRODUCT;
                            } else {
                                return RequestCommodityState.NONE;
                            }
                        } else {
                            return RequestCommodityState.NONE;
                        }
                    }
            }

            // Reached by every kind except DIGIT_PRODUCT, since the switch handles no other case.
            if (isCannotTransfer) {
                if (product.isSelfMade()) {
                    return RequestCommodityState.CAN_NOT_TRANSFER_SELF_PRODUCT;
                } else {
                    return RequestCommodityState.NONE;
                }
            } else {
                return RequestCommodityState.NONE;
            }
        }
        return RequestCommodityState.NONE;
    }

    public String realmGet$id() {
        return this.id;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public long realmGet$sellerUid() {
        return this.sellerUid;
    }

    public void realmSet$sellerUid(long value) {
        this.sellerUid = value;
    }

    public long realmGet$pid() {
        return this.pid;
    }

    public void realmSet$pid(long value) {
        this.pid = value;
    }

    public long realmGet$amount() {
        return this.amount;
    }

    public void realmSet$amount(long value) {
        this.amount = value;
    }
}

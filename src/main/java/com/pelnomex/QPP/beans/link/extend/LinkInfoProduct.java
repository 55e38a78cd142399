/*
 * Product link read from "commodityID", "sharer" and "present", with the Product itself attached
 * later through setProduct. Its notification payload carries the type, the sharer code as Sharer
 * and the product id as CommodityId.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 产品连结讯息类别
 */
public class LinkInfoProduct extends AppLinkInfo {

    /**
     * 商品id
     */
    private long pid;

    /**
     * 分享者邀请码
     */
    private String sharer;

    @SerializedName("present")
    private boolean isDisplay;
    @Expose(serialize = false, deserialize = false)
    private Product product;

    public long getPid() {
        return this.pid;
    }

    public String getSharerInviteCode() {
        return this.sharer;
    }

    /**
     * Always false until setProduct has been called. After that it is true only for ID_CARD
     * products whose sub-kind is one of the two custom special card variants.
     */
    public boolean isCustomSpecialCard() {
        if (product != null) {
            ProductKind kind = product.getKind();
            ProductSubKind subKind = product.getSubKind();
            return kind == ProductKind.ID_CARD
                    && (subKind == ProductSubKind.CUSTOM_SPECIAL_CARD
                    || subKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2);
        }
        return false;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public LinkInfoProduct(Map<String, String> attrs) {
        super(attrs);
        this.pid = NumberFormatUtils.parseLongOrZero(attrs.get("commodityID"));
        // Kept undecoded, exactly as it appeared in the query.
        this.sharer = attrs.get("sharer");
        String isDispay = attrs.get("present");
        // Boolean.parseBoolean is true only for "true" in any letter case; a missing or different
        // value gives false.
        isDisplay = Boolean.parseBoolean(isDispay);
    }

    @Override
    public String getNotifyExternalLinkJson() {
        return NotifyExternalLinkInfo.create(getType(), sharer, pid).toJson();
    }

    public Product getProduct() {
        return this.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}

/*
 * Vendor showing link that is built either from the query map or, through parse, from JSON using
 * the names vendorID, vendorTag, vendorDescription and vendorLimit. Its notification payload
 * copies the type, vendor id and tag into a NotifyExternalLinkInfo. The Product is attached later
 * and never serialized.
 */
package com.pelnomex.QPP.beans.link.extend;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.utils.MiscUtils;

import java.util.Map;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkInfoVendorShowing extends AppLinkInfo {

    @Expose(serialize = false, deserialize = false)
    private Product product;

    @Expose
    @SerializedName("vendorID")
    private String vid;

    @Expose
    @SerializedName("vendorTag")
    private String tag;

    @Expose
    @SerializedName("vendorDescription")
    private String description;

    @Expose
    @SerializedName("vendorLimit")
    private int size;

    public LinkInfoVendorShowing(Map<String, String> attrs) {
        super(attrs);
        vid = attrs.get("vendorID");
        // Only the description is URL-decoded; the id and tag are kept as received.
        description = MiscUtils.decodeUrl(attrs.get("vendorDescription"));
        tag = attrs.get("vendorTag");
    }

    public static LinkInfoVendorShowing parse(String json) {
        // Null or empty JSON gives null rather than an object.
        if (!TextUtils.isEmpty(json)) {
            return JsonParser.fromJson(LinkInfoVendorShowing.class, json);
        }
        return null;
    }

    public String getVendorId() {
        return vid;
    }

    public String getVendorTag() {
        // A null or empty tag becomes "", so the notification payload always gets a tag string.
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }
        return "";
    }

    public String getDescription() {
        return description;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public String getNotifyExternalLinkJson() {
        return NotifyExternalLinkInfo.create(this).toJson();
    }
}

/*
 * Link that shows a product using a vendor's token. The product id comes from "commodityID", the
 * vendor id from "vendorID" and the token from "qppToken", all fixed at construction. The Product
 * and the QR-code flag are runtime state that callers set afterwards. They start as null and false
 * and are left out of Gson output by their @Expose settings.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

import com.google.gson.annotations.Expose;

/**
 * 通過商户的token，顯示吧台顯示
 */
public class LinkInfoShowProductWithToken extends AppLinkInfo {


    /**
     * 商品id
     */
    private final long pid;
    /**
     * 商戶的id
     */
    private final long vendorID;
    /**
     * 商戶的token
     */
    private final String token;

    @Expose(serialize = false, deserialize = false)
    private Product product;

    /**
     * 是否生成二維碼
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isDisplayQrcode;


    public LinkInfoShowProductWithToken(Map<String, String> attrs) {
        super(attrs);
        this.pid = NumberFormatUtils.parseLongOrZero(attrs.get("commodityID"));
        this.vendorID = NumberFormatUtils.parseLongOrZero(attrs.get("vendorID"));
        // Stored without decoding.
        this.token = attrs.get("qppToken");
    }

    public long getPid() {
        return pid;
    }

    public Product getProduct() {
        return product;
    }

    public String getToken() {
        return token;
    }

    public long getVendorID() {
        return vendorID;
    }

    public boolean isDisplayQrcode(){
        return this.isDisplayQrcode;
    }

    public void setProduct(Product product) {
        this.product = product;
    }


    public void setDisplayQrcode(boolean isDisplayQrcode) {
        this.isDisplayQrcode = isDisplayQrcode;
    }
}

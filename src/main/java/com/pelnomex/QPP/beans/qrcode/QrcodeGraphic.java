/*
 * Wraps one object to be shown as a QR code, along with a kind chosen from its runtime type:
 * product, NFT, barter info or user. The typed getters downcast the stored object and return null
 * when the type does not match. getQrcodeValue and getSaveFileName switch on the kind to build the
 * encoded share URL and a save name. The USER_INFO and NONE kinds fall through both switches and
 * produce empty strings.
 */
package com.pelnomex.QPP.beans.qrcode;

import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;

import java.io.Serializable;

public class QrcodeGraphic implements Serializable {

    /**
     * Its type matches kind, except that USER_MARKET also holds a User.
     */
    private Object data;
    private GraphicKind kind = GraphicKind.NONE;
    private boolean isDisplayWithToken;

    /**
     * The instanceof checks run in order. An object of none of these types, or null, gets NONE and
     * later yields empty values.
     */
    public static QrcodeGraphic create(Object data) {
        GraphicKind kind = GraphicKind.NONE;
        if (data instanceof Product) {
            kind = GraphicKind.PRODUCT;
        } else if (data instanceof NFT) {
            kind = GraphicKind.NFT;
        } else if (data instanceof BarterInfo) {
            kind = GraphicKind.MARKET_ORDER;
        } else if (data instanceof User) {
            kind = GraphicKind.USER_INFO;
        }

        QrcodeGraphic qrcodeGraphic = new QrcodeGraphic();
        qrcodeGraphic.data = data;
        qrcodeGraphic.kind = kind;

        return qrcodeGraphic;
    }

    /**
     * Delegates to the generic factory and then relabels a user as USER_MARKET, so the market
     * share URL and file name are used.
     */
    public static QrcodeGraphic create(User user, boolean isFromMarket) {
        QrcodeGraphic qrcodeGraphic = create(user);
        if (isFromMarket) {
            qrcodeGraphic.kind = GraphicKind.USER_MARKET;
        }

        return qrcodeGraphic;
    }

    public BarterInfo getBarterInfo() {
        BarterInfo barterInfo = null;
        if (data instanceof BarterInfo) {
            barterInfo = (BarterInfo) this.data;
        }

        return barterInfo;
    }

    public GraphicKind getKind() {
        return kind;
    }

    public NFT getNft() {
        NFT nft = null;
        if (data instanceof NFT) {
            nft = (NFT) this.data;
        }
        return nft;
    }

    public Product getProduct() {
        Product product = null;
        if (data instanceof Product) {
            product = (Product) this.data;
        }
        return product;
    }

    /**
     * Each case reads the object through its matching getter, which is non-null here because
     * create set the kind from that same object's type.
     */
    public String getQrcodeValue() {
        String value = "";
        switch (kind) {
            case PRODUCT:
                Product product = getProduct();
                // Only products have a token variant of the share URL; the display-with-token flag
                // is ignored for other kinds.
                value = isDisplayWithToken ? product.getShareInfoUrlWithToken() : product.getShareInfoUrl();
                break;
            case NFT:
                value = getNft().getShareInfoUrl();
                break;
            case MARKET_ORDER:
                value = getBarterInfo().getShareUrl();
                break;
            case USER_MARKET:
                value = getUser().getMarketShareUrl();
                break;
        }

        return value;
    }

    public String getSaveFileName() {
        String fileName = "";
        switch (kind) {
            case PRODUCT:
                Product product = getProduct();
                ProductKind productKind = product.getKind();
                // Gives names like "QPP_<analytics name>_QRCode_<id>_<millis>". The millisecond
                // suffix keeps repeated saves of the same item from sharing a name.
                fileName = String.format("QPP_%1$s_QRCode_", productKind.getAnalyticsName()) + product.getId() + "_" + System.currentTimeMillis();
                break;
            case NFT:
                fileName = "QPP_Nft_QRCode_" + getNft().getKey() + "_" + System.currentTimeMillis();
                break;
            case MARKET_ORDER:
                fileName = "QPP_MARKET_ORDER_QRCode_" + getBarterInfo().getSn() + "_" + System.currentTimeMillis();
                break;
            case USER_MARKET:
                fileName = "QPP_USER_MARKET_QRCode_" + getUser().getId() + "_" + System.currentTimeMillis();
        }
        return fileName;
    }

    public User getUser() {
        User user = null;
        if (data instanceof User) {
            user = (User) this.data;
        }

        return user;
    }

    public boolean isDisplayWithToken() {
        return isDisplayWithToken;
    }

    public void setDisplayWithToken(boolean displayWithToken) {
        isDisplayWithToken = displayWithToken;
    }

    public enum GraphicKind {
        NONE, PRODUCT, NFT, USER_INFO, USER_MARKET, MARKET_ORDER
    }
}

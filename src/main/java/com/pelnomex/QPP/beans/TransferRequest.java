/*
 * Models an incoming transfer request built from a parsed link: who is asking, for which product,
 * and how much. It also carries tags, a description and, for the second link format, a universal
 * link and extra parameters. An amount of -1 means the link gave none, and getAmount then derives
 * one from the product's kind and remaining amount. Vouchers chosen for the transfer are kept in a
 * replaceable list and in a cache map that callers update directly.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequestV2;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferRequest implements Serializable {
    private User user;
    private Product product;
    private long amount;
    private String vendorTag;
    private String hiddenTag;

    private String description;
    /**
     * Stays empty, and appUniversalLink stays null, unless create receives the second link format.
     */
    private String extraParams = "";
    private String appUniversalLink;
    private boolean isCloseApp;
    private boolean isVersion2;
    private List<Voucher> vouchers = new ArrayList<>();
    /**
     * Returned by reference from its getter, so callers read and write selections directly; this
     * class never fills it itself.
     */
    private HashMap<Integer, Voucher> selectedVoucherCache = new HashMap<>();

    /**
     * Copies the fields shared by both link formats. Only a LinkInfoTransferRequestV2 also sets
     * isVersion2, the universal link and extraParams.
     */
    public static TransferRequest create(Product product, User requestUser, LinkInfoTransferRequest linkInfoTransferRequest) {
        TransferRequest request = new TransferRequest();
        request.user = requestUser;
        request.product = product;
        request.amount = linkInfoTransferRequest.getAmount();
        request.description = linkInfoTransferRequest.getDescription();
        request.vendorTag = linkInfoTransferRequest.getVendorTag();
        request.hiddenTag = linkInfoTransferRequest.getHiddenTag();
        request.isCloseApp = linkInfoTransferRequest.isCloseApp();

        if (linkInfoTransferRequest instanceof LinkInfoTransferRequestV2) {
            LinkInfoTransferRequestV2 transferRequestV2 = (LinkInfoTransferRequestV2) linkInfoTransferRequest;
            request.isVersion2 = true;
            request.appUniversalLink = transferRequestV2.getAppUniversalLink();
            request.extraParams = transferRequestV2.getExtraParams();
        }
        return request;
    }

    /**
     * An amount that was set is returned unchanged; product must be non-null when the amount is
     * -1. The -1 case is resolved by product kind. Digital products without a tag type, and hidden
     * vouchers of UNKNOWN subkind, use the product's remaining amount. Other digital products and
     * hidden vouchers, and every physical voucher, keep -1. All remaining kinds use the remaining
     * amount.
     */
    public long getAmount() {
        long result = amount;

        if (amount == -1) {
            ProductKind kind = product.getKind();
            switch (kind) {
                case DIGIT_PRODUCT:
                    DigitExtras digitExtras = product.getDigitExtras();
                    // A digital product counts as tagged only if it has extras whose tag type is
                    // not NONE; tagged products keep the requested -1.
                    boolean isHaveTag = digitExtras != null && digitExtras.getTagType() != TagType.NONE;
                    if (!isHaveTag) {
                        result = product.getRemainAmount();
                    }
                    break;
                case HIDDEN_VOUCHER:
                    if (product.getSubKind() == ProductSubKind.UNKNOWN) {
                        result = product.getRemainAmount();
                    }
                    break;
                case PHYSICAL_VOUCHER:
                    break;
                default:
                    result = product.getRemainAmount();
                    break;
            }


        }

        return result;
    }

    public String getAppUniversalLink() {
        return appUniversalLink;
    }


    public long getCode() {
        return 0;
    }

    /**
     * Unlike getAmount, this accepts any negative amount and ignores tags and subkinds. For
     * example, a tagged digital product with amount -1 still defaults to its remaining amount. A
     * physical voucher or a missing product gives 0.
     */
    public long getDefaultAmount() {
        long result = 0;
        if (product != null) {
            if (amount < 0) {
                if (product.getKind() != ProductKind.PHYSICAL_VOUCHER) {
                    result = product.getRemainAmount();
                }
            }

        }

        return result;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Empty when there is no product. Otherwise getAmount is formatted using the product's defined
     * decimal position, so a -1 is formatted too when no fallback applies.
     */
    public String getDisplayAmount() {
        String result = "";

        if (product != null) {
            long amount = getAmount();
            result = NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), amount);
        }

        return result;
    }

    public String getDisplayAmountWithTitle() {
        String result = "";

        if (product != null) {
            result = StringResourcesKt.getLocalizedString(R.string.Quantity) + ": ";
            long amount = getAmount();
            result = result + NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), amount);
        }

        return result;
    }

    /**
     * Unlike the other display getters, this one does not check product and needs it to be
     * non-null.
     */
    public String getDisplayDefaultAmount() {
        long amount = getDefaultAmount();
        return NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), amount);
    }

    public String getExtraParams() {
        return extraParams;
    }

    public String getHiddenTag() {
        return hiddenTag;
    }

    public long getPid() {
        long result = 0;
        if (this.product != null) {
            result = product.getId();
        }
        return result;
    }

    public Product getProduct() {
        return product;
    }

    public HashMap<Integer, Voucher> getSelectedVoucherCache() {
        return selectedVoucherCache;
    }

    /**
     * Gives one key per voucher, in list order; a null voucher list yields an empty list.
     */
    public List<String> getTagKeys() {
        List<String> keys = new ArrayList<>();
        if (vouchers != null) {
            for (Voucher item : vouchers) {
                keys.add(item.getKey());
            }
        }
        return keys;
    }

    public TagsInfo getTagsInfo() {
        TagsInfo result = null;
        if (product != null) {
            result = product.getTagsInfo();
        }
        return result;
    }

    public long getUid() {
        long result = 0;
        if (this.user != null) {
            result = this.user.getId();
        }
        return result;
    }

    public User getUser() {
        return user;
    }

    public String getVendorTag() {
        return vendorTag;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }


    /**
     * Only a positive amount counts, so both the unset value -1 and an explicit 0 return false.
     */
    public boolean hasRequestAmount() {
        return this.amount > 0;
    }

    public boolean isCloseApp() {
        return isCloseApp;
    }

    /**
     * True only when the product has tag info with at least 50 usable entries. Returns false when
     * there is no product or no tag info.
     */
    public boolean isEnableLoaded() {
        boolean result = false;
        Product product = getProduct();

        if (product != null) {
            TagsInfo tagsInfo = product.getTagsInfo();
            if (tagsInfo != null && tagsInfo.getUsableSize() >= 50) {
                result = true;
            }
        }
        return result;
    }

    public boolean isVersion2() {
        return isVersion2;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCloseApp(boolean isCloseApp) {
        this.isCloseApp = isCloseApp;
    }


    /**
     * Accepts null, which getTagKeys tolerates.
     */
    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}

/*
 * Holds the inputs of one outgoing transfer, either an NFT or a product, together with the
 * recipient Target, the amount, the tag content and the fee options. It derives what the trade
 * request needs from those fields. A TradeInfo starts from one of the create factories and is then
 * filled in through setters. getAmount, getTagKeys and getTradeModeValue read the fields each time
 * they are called, so they always reflect the latest values that were set. Voucher-based amounts
 * come from the product's usable vouchers, which setVouchers replaces.
 */
package com.pelnomex.QPP.beans.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.TradeMode;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易資料
 */
public class TradeInfo implements Serializable {

    /**
     * A non-null value makes isNftTrade true. getAmount, getCreator, getPhoto, getProductID,
     * getTagKeys and getTradeModeValue check that before they look at product.
     */
    private NFT nft;
    private Product product;

    /**
     * The raw amount from setAmount. getAmount returns it only for a product that is not an ID
     * card and is not a voucher tag type owned by someone else.
     */
    private long amount;
    /**
     * Text that getTagKeys repeats amount times for self-made or authorized tagged products, or
     * uses once as an ID card's ID.
     */
    private String content = "";

    private boolean isUseFreeCharge = false;
    /**
     * The recipient. setKind, setPhone and setPublicID write through to this object instead of
     * keeping their own fields.
     */
    private Target target = Target.getDefault();

    /**
     * Copied by TradeResult.create, so the result carries the same value as the trade.
     */
    private String fromWhere = "";

    /**
     * Read from the stored setting each time an instance is built. setUseRetrieval overrides it
     * for this trade only, and getTradeModeValue ignores it for NFT trades.
     */
    private boolean isUseRetrieval = DataBase.edit().getSetting().isUseRetrieval();

    /**
     * 身份證商品照片
     */
    private byte[] idCardPhoto;

    /**
     * NFT trades and ID cards always count as 1, and a trade with no product counts as 0. A
     * voucher tag type made by someone else counts its usable vouchers instead of the stored
     * amount. Example: setAmount(5) on a hidden voucher bought from another creator that holds 3
     * usable vouchers returns 3.
     */
    public long getAmount() {
        if (isNftTrade()) return 1;

        if (product != null) {
            ProductKind kind = product.getKind();
            boolean isCreateByMe = product.isSelfMade();
            TagType tagType = product.getTagType(false);
            switch (tagType) {
                case HIDDEN_VOUCHER_QR_CODE:
                case HIDDEN_VOUCHER_SERIAL:
                case PHYSICAL_VOUCHER:
                    if (!isCreateByMe) {
                        return getVouchers().size();
                    }
                    break;
            }
            if (kind == ProductKind.ID_CARD) {
                return 1;
            }
            return amount;
        }
        return 0;
    }

    public String getContent() {
        return content;
    }

    public User getCreator() {
        if (isNftTrade()) {
            return nft.getPublisher();
        }

        return product != null ? product.getCreator() : null;
    }

    /**
     * Returns -1 when there is no creator, unlike getTargetUid, which uses 0 for a missing user.
     */
    public long getCreatorID() {
        User creator = getCreator();
        return creator != null ? creator.getId() : -1;
    }

    public long getFreeTransferAmount() {
        Product transfer = ProductUtils.findSystemProduct(SystemProductKind.TRANSFER);
        return transfer != null ? transfer.getRemainAmount() : 0;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public byte[] getIdCardPhoto() {
        return idCardPhoto;
    }

    /**
     * The list holds the creator's ID, which may be -1, when isTradeToTarget rejects that ID as a
     * recipient. Otherwise the list is empty.
     */
    public List<Long> getIgnoreTarget() {
        ArrayList<Long> ignoreTarget = new ArrayList<>();
        long creatorID = getCreatorID();
        if (!isTradeToTarget(creatorID)) {
            ignoreTarget.add(creatorID);
        }
        return ignoreTarget;
    }

    public Target.Kind getKind() {
        return target.getKind();
    }

    public NFT getNft() {
        return nft;
    }

    public String getPhone() {
        return target.getPhone();
    }

    /**
     * Only products whose system kind is NORMAL give a photo. Other system products return null.
     */
    public Photo getPhoto() {
        if (isNftTrade()) {
            return nft.getPhoto();
        } else if (product != null) {
            SystemProductKind systemProductKind = product.getSystemProductKind();
            if (systemProductKind == SystemProductKind.NORMAL) { // 一般產品
                return product.getPhoto();
            }
        }
        return null;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * An NFT trade reports the NFT system product kind value in place of a real product ID.
     */
    public long getProductID() {
        if (isNftTrade()) {
            return SystemProductKind.NFT.getValue();
        } else {
            return product.getId();
        }
    }

    public String getPublicId() {
        return target.getPublicId();
    }

    /**
     * Builds one key per item being sent. NFT trades send their single key. Self-made or
     * authorized products repeat content amount times. Products owned in any other way send the
     * keys of their usable vouchers.
     */
    public List<String> getTagKeys() {
        ArrayList<String> resultKeys = new ArrayList<>();

        if (isNftTrade()) {
            resultKeys.add(nft.getKey());
            return resultKeys;
        }

        TagsInfo tagsInfo = product.getTagsInfo();

        PossessStatus status = product.getStatus();
        ProductKind kind = product.getKind();
        switch (kind) {
            // A digit product with a tag type other than NONE falls through into the voucher
            // handling below. A digit product without a tag adds no keys.
            case DIGIT_PRODUCT:
                if (product.getDigitExtras().getTagType() == TagType.NONE) {
                    break;
                }
            case HIDDEN_VOUCHER:
            case PHYSICAL_VOUCHER:
                if (status == PossessStatus.SELF_MADE || status == PossessStatus.AUTHORIZE) {
                    for (int i = 0; i < amount; i++) {
                        resultKeys.add(content);
                    }
                } else {
                    List<Voucher> vouchersByState = tagsInfo.getVouchersByState(TagState.USABLE);
                    for (Voucher voucher : vouchersByState) {
                        resultKeys.add(voucher.getKey());
                    }
                }
                break;
            case ID_CARD:
                resultKeys.add(content); // 身份證就固定部ID
                break;
            // Only self-made or authorized treasures add keys. In any other status the list stays
            // empty.
            case VIRTUAL_TREASURE_WITH_TAG:
                if (status == PossessStatus.SELF_MADE || status == PossessStatus.AUTHORIZE) {
                    for (int i = 0; i < amount; i++) {
                        resultKeys.add(content);
                    }
                }
                break;
        }
        return resultKeys;
    }

    public Target getTarget() {
        return target;
    }

    /**
     * Returns 0 when the target has no user attached.
     */
    public long getTargetUid() {
        User user = target.getUser();
        return user != null ? user.getId() : 0L;
    }

    /**
     * Combines flags with bitwise OR. Example: a product trade with both options on yields
     * USE_FREE_CHARGE | USE_RETRIEVAL. An NFT trade with the same settings yields only
     * USE_FREE_CHARGE.
     */
    public int getTradeModeValue() {
        int modeValue = TradeMode.NONE.getValue();
        // NFT只能選擇是否使用免手續費
        if (isNftTrade()) {
            if (isUseFreeCharge)
                modeValue = TradeMode.USE_FREE_CHARGE.getValue();
            return modeValue;
        }

        if (isUseFreeCharge) {
            modeValue |= TradeMode.USE_FREE_CHARGE.getValue();
        }
        if (isUseRetrieval) {
            modeValue |= TradeMode.USE_RETRIEVAL.getValue();
        }
        return modeValue;
    }

    /**
     * Reads the product's USABLE vouchers, which setVouchers writes. It needs a non-null product.
     */
    public List<Voucher> getVouchers() {
        return product.getTagsInfo().getVouchersByState(TagState.USABLE);
    }

    public boolean isNftTrade() {
        return nft != null;
    }

    public boolean isTradeByAuthorize() {
        return product != null && product.getStatus() == PossessStatus.AUTHORIZE;
    }

    public boolean isTradeOnlyFavorite() {
        return DataBase.edit().getSetting().getSecuritySetting().isTransferOnlyFavorite();
    }

    /**
     * Parses the target phone as a long. create(User) stores the user's ID there, so that ID is
     * what gets checked.
     */
    public boolean isTradeToTarget() {
        if (target != null) {
            return isTradeToTarget(NumberFormatUtils.parseLongOrZero(target.getPhone()));
        }
        return false;
    }

    public boolean isUseFreeCharge() {
        return isUseFreeCharge;
    }

    public boolean isUseRetrieval() {
        return isUseRetrieval;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setIdCardPhoto(byte[] idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public void setKind(Target.Kind kind) {
        target.setKind(kind);
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public void setPhone(String phone) {
        target.setPhone(phone);
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setPublicID(String publicId) {
        target.setPublicID(publicId);
    }

    public void setUseFreeCharge(boolean useFreeCharge) {
        isUseFreeCharge = useFreeCharge;
    }

    public void setUseRetrieval(boolean useRetrieval) {
        isUseRetrieval = useRetrieval;
    }

    /**
     * Replaces the product's USABLE vouchers, which changes what getVouchers, getAmount and
     * getTagKeys report afterwards.
     */
    public void setVouchers(List<Voucher> vouchers) {
        TagsInfo tagsInfo = product.getTagsInfo();
        tagsInfo.putVouchers(TagState.USABLE, vouchers);
    }

    /**
     * Product rules take precedence over NFT rules. Virtual coins always pass. Digit products pass
     * when they are transferable to their creator or the ID differs. Other products and NFTs pass
     * only when the ID differs from the creator or publisher. With neither set, the result is
     * false.
     */
    public boolean isTradeToTarget(long creatorID) {
        if (product != null) {
            long targetID = product.getCreatorID();
            ProductKind productKind = product.getKind();
            switch (productKind) {
                case DIGIT_PRODUCT:
                    return product.getDigitExtras().isTransferableToCreator() || targetID != creatorID;
                case VIRTUAL_COIN:
                    return true;
                default:
                    return targetID != creatorID;
            }
        } else if (nft != null) {
            return nft.getPublisherID() != creatorID;
        }
        return false;
    }

    /**
     * Stores the user's ID as the phone string and also attaches the User to the target.
     */
    public static TradeInfo create(User targetUser) {
        TradeInfo tradeInfo = new TradeInfo();
        tradeInfo.setPhone(String.valueOf(targetUser.getId()));
        tradeInfo.getTarget().setUser(targetUser);
        return tradeInfo;
    }

    public static TradeInfo create(Product product) {
        TradeInfo tradeInfo = new TradeInfo();
        tradeInfo.setProduct(product);
        return tradeInfo;
    }

    /**
     * 創建 TradeInfo 物件，且信息只有NFT
     */
    public static TradeInfo create(NFT nft) {
        TradeInfo tradeInfo = new TradeInfo();
        tradeInfo.nft = nft;
        return tradeInfo;
    }
}

/*
 * Persists one market barter listing in Realm and derives what the UI shows for it. create copies
 * a MarketTrade into a new unmanaged object: it hashes the creator uid to build the photo path,
 * then fills the request and tag lists; parse passes a whole batch of trades to DataBase instead.
 * The @Ignore fields (product, vouchers, nft, user, state) are not stored, so callers attach them
 * after loading. Most display and rule methods branch on isNft() and then read the attached nft,
 * product or user. Persisted fields are read and written through the realmGet$/realmSet$ pairs.
 */
package com.pelnomex.QPP.database.bean.market;

import android.text.TextUtils;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.enums.BarterStatus;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.utils.KeyCryptoUtils;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import config.AppConfig;

public class BarterInfo extends RealmObject {
    @PrimaryKey
    private long sn;
    private String name;
    private long sellerPublicID;
    private long amount;
    /**
     * Passed together with amount to NumberFormatUtils.toScaledDecimal for VIRTUAL_COIN listings;
     * other kinds ignore it.
     */
    private int floatPosition;
    /**
     * Stored as a raw int and mapped back by ProductSubKind.findTypeByValue in getSubKind.
     */
    private int subKind;
    private long pid;
    /**
     * Stored as a raw int; getKind maps it through ProductKind.findTypeByValue.
     */
    private int kind;
    private long startTimeMills;
    private long sellerId;
    private long creatorId;
    private long updateTimeMills;
    /**
     * Raw status value; getStatus converts it with BarterStatus.findTypeByValue.
     */
    private int status;
    /**
     * create and update rebuild this list wholesale from the trade; it is never edited entry by
     * entry here.
     */
    private RealmList<RequestInfo> requestInfos;
    /**
     * A non-empty key is enough for isNft() to return true.
     */
    private String nftKey;
    private String nftTag;
    /**
     * Built from pid and the hashed creator uid; getPhoto falls back to it whenever no NFT photo
     * is available.
     */
    private ImageTimestamp photoTimeStamp;
    private RealmList<Tag> tags;
    private String hashCreatorUid;
    /**
     * Not stored; getDisplayAmount, isEnablePurchase and getType depend on it being attached.
     */
    @Ignore
    private Product product;
    @Ignore
    private List<Voucher> vouchers;

    /**
     * Not stored; the constructor sets it to NONE, and isPreLoad reports whether it is PRE_LOAD.
     */
    @Ignore
    private DataState state;

    /**
     * Kind, subKind and updateTimeMills come from the trade's category, sub-category and update
     * timestamp. The result is unmanaged until the caller saves it.
     */
    public static BarterInfo create(MarketTrade trade) {
        BarterInfo barterInfo = new BarterInfo();
        barterInfo.setSn(trade.getSn());
        barterInfo.setName(trade.getName());
        barterInfo.setNftKey(trade.getNftKey());
        barterInfo.setNftTag(trade.getNftTag());
        barterInfo.setSellerId(trade.getSellerID());
        barterInfo.setSellerPublicID(trade.getSellerPublicID());
        barterInfo.setPid(trade.getPid());
        barterInfo.setCreatorId(trade.getCreatorUid());
        barterInfo.setKind(trade.getCategory());
        barterInfo.setSubKind(trade.getSubCategory());
        barterInfo.setAmount(trade.getAmount());
        barterInfo.setFloatPosition(trade.getFloatPosition());
        barterInfo.setStartTimeMills(trade.getStartTimeMills());
        barterInfo.setUpdateTimeMills(trade.getUpdateTimestamp());
        barterInfo.setStatus(trade.getStatus());
        barterInfo.setRequestInfos(new RealmList<>());
        barterInfo.getRequestInfos().addAll(RequestInfo.create(trade));

        // The hash has to exist before the photo path is built, because the path is derived from
        // it.
        String hashCreatorUid = KeyCryptoUtils.hashUserId(trade.getCreatorUid());
        barterInfo.setHashCreatorUid(hashCreatorUid);

        ImageTimestamp photoUrl = ImageTimestamp.create(PhotoPathUtils.photoPath(trade.getPid(), hashCreatorUid));

        barterInfo.setPhotoTimeStamp(photoUrl);

        /* create tags */
        barterInfo.setTags(new RealmList<>());
        // Reads pid back from barterInfo, so setPid must run earlier. Every tag created here is
        // USABLE.
        barterInfo.getTags().addAll(Tag.createMarketTradeTags(barterInfo.getPid(), trade.getKeys(), trade.getTags(), TagState.USABLE));
        return barterInfo;
    }

    /**
     * Delegates to the database layer, which returns existing rows for known trades or creates new
     * ones.
     */
    public static List<BarterInfo> parse(List<MarketTrade> trades) {
        return DataBase.edit().getOrCreateBarterInfosByMarketTrades(trades);
    }

    /**
     * Realm needs this public no-argument constructor; each new instance starts with state NONE.
     */
    public BarterInfo() {
        state = DataState.NONE;
    }

    /**
     * Replaces only the request list. Name, amount, status and updateTimeMills keep their old
     * values. Returns this so calls can be chained.
     */
    public BarterInfo update(MarketTrade trade) {
        this.setRequestInfos(new RealmList<>());
        this.getRequestInfos().addAll(RequestInfo.create(trade));
        return this;
    }

    public long getSn() {
        return realmGet$sn();
    }

    private void setSn(long sn) {
        realmSet$sn(sn);
    }

    private void setName(String name) {
        realmSet$name(name);
    }

    public long getPid() {
        return realmGet$pid();
    }

    private void setPid(long pid) {
        realmSet$pid(pid);
    }

    public long getSellerPublicID() {
        return realmGet$sellerPublicID();
    }

    private void setSellerPublicID(long publicID) {
        realmSet$sellerPublicID(publicID);
    }

    private void setKind(int type) {
        realmSet$kind(type);
    }

    private void setSubKind(int type) {
        realmSet$subKind(type);
    }

    private void setStartTimeMills(long timeMills) {
        realmSet$startTimeMills(timeMills);
    }

    private void setSellerId(long uid) {
        realmSet$sellerId(uid);
    }

    private void setUpdateTimeMills(long timeMills) {
        realmSet$updateTimeMills(timeMills);
    }

    private void setAmount(long amount) {
        realmSet$amount(amount);
    }

    private void setFloatPosition(int scale) {
        realmSet$floatPosition(scale);
    }

    private void setStatus(int type) {
        realmSet$status(type);
    }

    public BarterStatus getStatus() {
        return BarterStatus.findTypeByValue(realmGet$status());
    }

    private void setRequestInfos(RealmList<RequestInfo> list) {
        realmSet$requestInfos(list);
    }

    private RealmList<RequestInfo> getRequestInfos() {
        return realmGet$requestInfos();
    }

    public void setSeller(User seller) {
        this.user = seller;
    }

    public User getSeller() {
        return user;
    }

    public ProductKind getKind() {
        return ProductKind.findTypeByValue(realmGet$kind());
    }

    public ProductSubKind getSubKind() {
        return ProductSubKind.findTypeByValue(realmGet$subKind());
    }

    public String getNftKey() {
        return realmGet$nftKey();
    }

    private void setNftKey(String key) {
        realmSet$nftKey(key);
    }

    /**
     * Turns both null and "" into "" so callers never receive null.
     */
    public String getNftTag() {
        if (TextUtils.isEmpty(realmGet$nftTag()))
            return "";
        return realmGet$nftTag();
    }

    private void setNftTag(String nftTag) {
        realmSet$nftTag(nftTag);
    }

    /**
     * A listing counts as NFT either when it has a key or when ProductRules classes its pid as an
     * NFT kind, so an NFT listing may have no key.
     */
    public boolean isNft() {
        return !TextUtils.isEmpty(realmGet$nftKey()) || ProductRules.isNftKind(realmGet$pid());
    }

    private void setCreatorId(long term) {
        realmSet$creatorId(term);
    }

    /**
     * For NFT listings this reads the attached nft's publisher ID, so setNft must be called first;
     * otherwise it returns the stored creatorId.
     */
    public long getCreatorId() {
        if (this.isNft()) {
            return this.nft.getPublisherID();
        }
        return realmGet$creatorId();
    }

    /**
     * Returns the live Realm list when it exists; otherwise a fresh empty ArrayList that is not
     * stored.
     */
    public List<RequestInfo> getRequestInfoList() {
        if (getRequestInfos() != null)
            return getRequestInfos();
        return new ArrayList<>();
    }

    /**
     * Keys are request pids in list order. For a duplicated pid the map keeps the last entry,
     * placed where that pid first appeared.
     */
    public HashMap<Long, RequestInfo> getRequestInfoMaps() {
        HashMap<Long, RequestInfo> requestInfoHashMap = new LinkedHashMap<>();
        if (getRequestInfos() != null) {
            for (RequestInfo requestInfo : getRequestInfos()) {
                requestInfoHashMap.put(requestInfo.getPid(), requestInfo);
            }
        }
        return requestInfoHashMap;
    }

    /**
     * The listing's own pid comes first unless it is an NFT, followed by each request pid in
     * order. For example, pid 10 with requests 20 and 30 gives [10, 20, 30]; as an NFT it gives
     * [20, 30].
     */
    public Long[] getAllProducts() {
        List<Long> products = new ArrayList<>();
        if (!this.isNft()) {
            products.add(this.getPid());
        }
        if (this.getRequestInfos() != null)
            products.addAll(ArrayUtils.toArrayList(this.getRequestInfos()
                    .stream()
                    .map(RequestInfo::getPid).toArray(Long[]::new)));
        return Iterables.toArray(products, Long.class);
    }


    public long getAmount() {
        return realmGet$amount();
    }

    /**
     * An NFT always shows "1". Any other listing formats through the attached product, so
     * setProduct must be called first.
     */
    public String getDisplayAmount() {
        if (this.isNft())
            return String.valueOf(1);

        return product.getDisplayAmount(realmGet$amount());
    }

    /**
     * VIRTUAL_COIN amounts are scaled by floatPosition and printed with no digit limit. Other
     * non-NFT kinds print the raw long with separators.
     */
    public String getDisplayAmountFullNumber() {
        if (this.isNft())
            return String.valueOf(1);

        if (getKind() == ProductKind.VIRTUAL_COIN) {
            int floatPosition = realmGet$floatPosition();
            long amount = realmGet$amount();
            BigDecimal floatAmount = NumberFormatUtils.toScaledDecimal(floatPosition, amount);
            return NumberFormatUtils.formatDecimalUnlimited(floatAmount);
        }
        return NumberFormatUtils.formatLongWithSeparators(realmGet$amount());
    }


    /**
     * An NFT shows the token ID parsed from nftKey; any other listing shows its pid.
     */
    public String getDisplayID() {
        if (this.isNft())
            return NFT.parseTokenID(realmGet$nftKey());
        return String.valueOf(getPid());
    }

    /**
     * The attached NFT name is used only when the listing is an NFT and nft is set; in every other
     * case the stored name is used.
     */
    public String getDisplayName() {
        if (this.isNft()) {
            if (this.nft != null) {
                return this.nft.getName();
            }
        }
        return realmGet$name();
    }

    /**
     * An official seller shows getDisplayName, any other seller getDisplayNameForContact. With no
     * seller attached the result is "".
     */
    public String getDisplaySellerName() {
        if (user != null) {
            if (isOfficial())
                return user.getDisplayName();
            return user.getDisplayNameForContact();
        }
        return "";
    }

    public String getDisplayStartTime() {
        return MiscUtils.formatAmount(realmGet$startTimeMills());
    }

    /**
     * NFT listings use the stamp icon. HIDDEN_VOUCHER takes its icon from the sub-kind; every
     * other kind uses the kind's drawable.
     */
    public int getDisplayIconResource() {
        if (this.isNft())
            return R.drawable.icon_vector_tab_stamp;

        ProductKind kind = this.getKind();
        ProductSubKind subKind = this.getSubKind();
        if (kind == ProductKind.HIDDEN_VOUCHER) {
            return subKind.getIconRes();
        }
        return kind.getDrawableRes();
    }

    /**
     * Falls back the same way as getDisplayName: the NFT photo only when nft is attached,
     * otherwise the stored timestamped photo.
     */
    public Photo getPhoto() {
        if (this.isNft()) {
            if (this.nft != null) {
                return this.nft.getPhoto();
            }
        }
        return realmGet$photoTimeStamp().getPhoto();
    }

    /**
     * True only if purchase is allowed and at least one request can be transferred out; an empty
     * request list gives false.
     */
    public boolean isExchangeable() {
        if (isEnablePurchase()) {
            for (RequestInfo request : getRequestInfos()) {
                if (request.isEnableTransferOut())
                    return true;
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Decides by the attached product's own kind, not by the stored kind field. With no product
     * attached the answer is false.
     */
    public boolean isEnablePurchase() {
        /**
         * 是否可以继续购买
         */

        if (isNft())
            return true;
        if (this.product == null) {
            return false;
        }

        switch (this.product.getKind()) {
            // A digital product set as transferable to its creator can always be bought. Otherwise
            // the creator cannot buy their own item.
            case DIGIT_PRODUCT:
                /**
                 *  数码产品：设置了可转让给创建者时可以购买；
                 *  否则自己发行的商品，自己不能购买
                 */
                if (this.product.getDigitExtras().isTransferableToCreator())
                    return true;

                return !this.product.isSelfMade();

            case VIRTUAL_TREASURE:
            case VIRTUAL_COIN:
                /**
                 * 虚拟宝物与虚拟货币可以继续购买
                 */
                return true;

            case VIRTUAL_TREASURE_WITH_TAG:
            case PHYSICAL_VOUCHER:
            case HIDDEN_VOUCHER:
                /**
                 *  自己发行的商品，自己不能再次购买
                 */
                return !this.product.isSelfMade();

            // Any kind not listed above cannot be bought.
            default:
                return false;
        }
    }

    /**
     * With no seller attached the listing is not official.
     */
    public boolean isOfficial() {
        if (user != null)
            return user.isOfficial();
        return false;
    }

    public Product getProduct() {
        return product;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * A stored update time older than the given one always forces an update. Otherwise NFTs never
     * need one, and the other kinds need one only if they are of a tag-carrying kind with zero
     * tags. For example, stored 1000 with current 2000 gives true; stored 2000 with current 2000
     * gives true for a DIGIT_PRODUCT with no tags and false for a VIRTUAL_COIN.
     */
    public boolean isNeedUpdate(long currentUpdateTime) {
        if (realmGet$updateTimeMills() < currentUpdateTime)
            return true;

        if (this.isNft()) return false;
        /* these kinds need their tags loaded */
        ProductKind kind = this.getKind();
        boolean isNeedTags = kind == ProductKind.DIGIT_PRODUCT
                || kind == ProductKind.HIDDEN_VOUCHER
                || kind == ProductKind.PHYSICAL_VOUCHER;
        return this.getTags().size() == 0 && isNeedTags;
    }

    public void setDataState(DataState state) {
        this.state = state;
    }


    public boolean isPreLoad() {
        return this.state == DataState.PRE_LOAD;
    }

    /**
     * Fills the configured share format with the MARKET_ORDER_INFO link value, "orderID=" plus sn,
     * and the current language code.
     */
    public String getShareUrl() {
        return StringResourcesKt.format(AppConfig.getShareUrlFormat(),
                AppLink.MARKET_ORDER_INFO.getValue(),
                "orderID=" + getSn(), MiscUtils.getLanguageCode());
    }

    public NFT getNft() {
        return nft;
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public DataState getState() {
        return state;
    }

    /**
     * NFT takes precedence over product; NONE means neither is known.
     */
    public MarketType getType() {
        if (this.isNft()) return MarketType.NFT;
        if (this.product != null) return MarketType.PRODUCT;
        return MarketType.NONE;
    }

    public long getSellerId() {
        return realmGet$sellerId();
    }

    private void setTags(RealmList<Tag> tags) {
        realmSet$tags(tags);
    }

    public List<Tag> getTags() {
        return realmGet$tags();
    }

    private void setHashCreatorUid(String hashCreatorUid) {
        realmSet$hashCreatorUid(hashCreatorUid);
    }

    private void setPhotoTimeStamp(ImageTimestamp photo) {
        realmSet$photoTimeStamp(photo);
    }

    /**
     * Not stored; getCreatorId, getDisplayName and getPhoto read it for NFT listings.
     */
    @Ignore
    private NFT nft;

    /**
     * Not stored; the seller attached through setSeller, used for the name and official checks.
     */
    @Ignore
    private User user;

    /**
     * The raw field accessors below are what every persisted getter and setter above calls.
     */
    public long realmGet$sn() {
        return sn;
    }

    public void realmSet$sn(long sn) {
        this.sn = sn;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public long realmGet$pid() {
        return pid;
    }

    public void realmSet$pid(long pid) {
        this.pid = pid;
    }

    public long realmGet$sellerPublicID() {
        return this.sellerPublicID;
    }

    public void realmSet$sellerPublicID(long publicID) {
        this.sellerPublicID = publicID;
    }

    public int realmGet$kind() {
        return kind;
    }

    public void realmSet$kind(int type) {
        this.kind = type;
    }

    public long realmGet$startTimeMills() {
        return startTimeMills;
    }

    public void realmSet$startTimeMills(long timeMills) {
        this.startTimeMills = timeMills;
    }

    public long realmGet$sellerId() {
        return sellerId;
    }

    public void realmSet$sellerId(long uid) {
        this.sellerId = uid;
    }

    public long realmGet$updateTimeMills() {
        return updateTimeMills;
    }

    public void realmSet$updateTimeMills(long timeMills) {
        this.updateTimeMills = timeMills;
    }

    public long realmGet$amount() {
        return amount;
    }

    public void realmSet$amount(long amount) {
        this.amount = amount;
    }

    public int realmGet$floatPosition() {
        return this.floatPosition;
    }

    public void realmSet$floatPosition(int floatPosition) {
        this.floatPosition = floatPosition;
    }

    public int realmGet$status() {
        return status;
    }

    public void realmSet$status(int type) {
        this.status = type;
    }

    public RealmList realmGet$requestInfos() {
        return requestInfos;
    }

    public void realmSet$requestInfos(RealmList list) {
        requestInfos = list;
    }

    public String realmGet$nftKey() {
        return nftKey;
    }

    public void realmSet$nftKey(String nftKey) {
        this.nftKey = nftKey;
    }

    public String realmGet$nftTag() {
        return nftTag;
    }

    public void realmSet$nftTag(String nftTag) {
        this.nftTag = nftTag;
    }

    public ImageTimestamp realmGet$photoTimeStamp() {
        return this.photoTimeStamp;
    }

    public void realmSet$photoTimeStamp(ImageTimestamp photo) {
        this.photoTimeStamp = photo;
    }

    public RealmList realmGet$tags() {
        return this.tags;
    }

    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    public String realmGet$hashCreatorUid() {
        return this.hashCreatorUid;
    }

    public void realmSet$hashCreatorUid(String uid) {
        this.hashCreatorUid = uid;
    }

    public long realmGet$creatorId() {
        return this.creatorId;
    }

    public void realmSet$creatorId(long uid) {
        this.creatorId = uid;
    }

    public int realmGet$subKind() {
        return this.subKind;
    }

    public void realmSet$subKind(int type) {
        this.subKind = type;
    }

    /** Array factory for BarterInfoLongArrayFactory. */
    public static Long[] newLongArray(int size) {
        // The array starts filled with nulls, and a negative size throws
        // NegativeArraySizeException.
        return new Long[size];
    }
}

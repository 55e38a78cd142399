/*
 * Models a catalogue item as a Realm-persisted record and derives the text, amounts, tag types and
 * permissions that screens show for it. Records are built from server ItemData or from a
 * SystemProductKind through the static create methods, refreshed in place with update, and looked
 * up or stored through DataBase. Persisted columns hold raw server values such as kind codes,
 * amount scale and timestamps. @Ignore fields carry per-screen state such as the held amount,
 * possession status and share token, which callers set before asking for display values. Most
 * display methods branch first on the SystemProductKind found from id, then on ProductKind, then
 * on TagType, and TagType depends on status, so setStatus and setRemainAmount should be called
 * before reading them.
 */
package com.pelnomex.QPP.database.bean.products;

import android.text.TextUtils;


import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.DiscardType;
import com.pelnomex.QPP.enums.Expiration;
import com.pelnomex.QPP.enums.OpenType;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.TradeRestriction;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.enums.UserKind;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.utils.KeyCryptoUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import config.AppConfig;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class Product extends RealmObject {

    /**
     * Also compared against SystemProductKind values, so an id that matches a system kind moves
     * many display methods onto fixed strings and fixed scales.
     */
    @PrimaryKey
    private long id;
    private long creatorId;
    private long createAmount;
    private long createTimeMills;
    /**
     * Raw ProductKind and ProductSubKind codes; getKind and getSubKind map them back through
     * findTypeByValue on every call.
     */
    private int kind;
    private int subKind;
    /**
     * For kinds other than questionnaires and ID cards, getExpirationDate passes this to
     * ExpirationDate.create. getIdCardExpiration maps it to an Expiration. isUseExpirationDate
     * treats any value above zero as set.
     */
    private long expiration;
    private boolean isCollectable;
    /**
     * Scale handed to NumberFormatUtils.toScaledDecimal when raw amounts of non-system products
     * become decimals; getDefineFloatPosition reports the scale actually used.
     */
    private int floatPosition;
    private ImageTimestamp photoTimeStamp;
    private ImageTimestamp wallPaperTimeStamp;
    private ImageTimestamp identifyTimeStamp;
    private long possessionSyncTimeMills;
    private TagsInfo tagsInfo;
    private String name;
    private boolean isForbidden;
    /**
     * Boxed code read by TradeRestriction.from; when it maps to NONE, getTradeRestriction falls
     * back to isForbidden.
     */
    private Byte tradeRestriction;
    /**
     * Hash of creatorId from KeyCryptoUtils.hashUserId, used to build the photo, wallpaper and
     * identity card paths in the factories.
     */
    private String hashCreatorUid;
    private boolean isFavorite;
    private ExtraInfo extraInfo;
    private DescriptionInfo descriptionInfo;
    private LinkInfo linkInfo;
    private OpenButtonInfo openButtonInfo;
    private boolean isSearchable;
    private long updateTimeMills;
    private long writeToCacheTimeMills;
    private long writeToFavorTimeMills;
    /**
     * Stored as UpdateState.getValue and read back with findTypeByValue.
     */
    private int updateState;

    @Ignore
    private Token token;
    @Ignore
    private long exchangeAmount;
    @Ignore
    private long remainAmount;
    @Ignore
    private boolean isRead = true;
    @Ignore
    private byte[] photo;
    /**
     * Defaults to NONE. getTagType(true), isSelfMade and getIdentifyPhoto read it, so voucher tag
     * types stay NONE until a caller sets COLLECTION.
     */
    @Ignore
    private PossessStatus status = PossessStatus.NONE;
    @Ignore
    private DataState state = DataState.NONE;
    @Ignore
    private boolean isDisplaying;
    @Ignore
    private boolean isChecked;

    @Ignore
    private User creator;



    /**
     * Realm needs a public no-argument constructor. These defaults keep name non-null, make new
     * products searchable and give tradeRestriction and updateState their neutral codes before any
     * server data is copied in.
     */
    public Product() {
        name = "";
        isSearchable = true;
        tradeRestriction = TradeRestriction.NONE.getValue();
        updateState = UpdateState.NORMAL.getValue();
    }

    public static List<Product> parse(List<ItemData> data) {
        return parse(false, data);
    }

    /**
     * Delegates to DataBase.edit().getOrCreateProducts and passes the display flag unchanged; the
     * overload without a flag passes false.
     */
    public static List<Product> parse(boolean display, List<ItemData> data) {
        return DataBase.edit().getOrCreateProducts(display, data);
    }

    /**
     * Builds an unmanaged product from server data. Scalar fields are copied first, then the
     * per-id detail objects are created, then the creator hash and image timestamps are derived
     * from the copied id and creatorId.
     */
    public static Product create(ItemData data) {
        Product product = new Product();
        product.id = data.getId();
        product.kind = data.getCategory();
        product.creatorId = data.getCreatorId();
        product.createAmount = data.getCreateQuantity();
        product.createTimeMills = data.getCreateTimeMills();
        product.floatPosition = data.getFloatPosition();
        product.isSearchable = data.isSearchable();
        product.isForbidden = data.isForbidden();
        product.tradeRestriction = data.getTradeRestrictionValue();
        product.name = data.getName();
        product.isCollectable = data.isCollectable();
        product.expiration = data.getExpiration();
        product.subKind = data.getSubcategory();
        product.updateTimeMills = data.getUpdateTimestamp();
        product.setExtraInfo(ExtraInfo.create(data.getId()));
        product.setDescription(DescriptionInfo.create(data.getId()));
        product.setLinkInfo(LinkInfo.create(data.getId()));
        // TagsInfo.create receives the product itself, so it runs after the scalar fields are set
        // and sees the final id and kind.
        product.setTagsInfo(TagsInfo.create(product));
        product.openButtonInfo = OpenButtonInfo.create(data.getId(),
                data.getOpenAppButtonNameCode());
        // Hashed after creatorId is assigned; hashing before that point would hash the default 0.
        String hashCreatorUid = KeyCryptoUtils.hashUserId(product.getCreatorID());
        Owner owner = ServerHelper.getInstance().getOwner();
        // With no logged-in owner the viewer hash is empty, which changes only the identity card
        // path below.
        String hashUid = owner != null ? owner.getHashUid() : "";
        product.hashCreatorUid = hashCreatorUid;
        long productId = product.getId();
        String photoPath = PhotoPathUtils.photoPath(productId, hashCreatorUid);
        product.photoTimeStamp = ImageTimestamp.create(photoPath);
        product.wallPaperTimeStamp = ImageTimestamp.create(PhotoPathUtils.wallpaperPath(productId, hashCreatorUid));
        // The identity card path also takes the viewer's hash uid, so it differs per logged-in
        // user. The photo and wallpaper paths depend only on the product id and the creator hash.
        product.identifyTimeStamp = ImageTimestamp.create(PhotoPathUtils.identityCardPath(productId, hashCreatorUid, hashUid));
        return product;
    }

    /**
     * Builds a local product for a built-in system kind. The id is the kind's value, kind is
     * SYSTEM_COIN and the open button uses OPEN_APP, with the same detail objects and image
     * timestamps as the ItemData factory.
     */
    public static Product create(SystemProductKind systemProductKind) {
        long productId = systemProductKind.getValue();
        Product product = new Product();
        product.id = productId;
        product.name = systemProductKind.getName();
        product.kind = ProductKind.SYSTEM_COIN.getValue();
        product.openButtonInfo = OpenButtonInfo.create(productId, OpenType.OPEN_APP.getCode());
        product.setExtraInfo(ExtraInfo.create(productId));
        product.setDescription(DescriptionInfo.create(productId));
        product.setLinkInfo(LinkInfo.create(productId));
        product.setTagsInfo(TagsInfo.create(product));
        // creatorId is never assigned in this factory, so the hash and the image paths are derived
        // from creator id 0.
        String hashCreatorUid = KeyCryptoUtils.hashUserId(product.getCreatorID());
        Owner owner = ServerHelper.getInstance().getOwner();
        String hashUid = owner != null ? owner.getHashUid() : "";
        product.hashCreatorUid = hashCreatorUid;
        product.photoTimeStamp = ImageTimestamp.create(PhotoPathUtils.photoPath(product.getId(), hashCreatorUid));
        product.wallPaperTimeStamp = ImageTimestamp.create(PhotoPathUtils.wallpaperPath(product.getId(), hashCreatorUid));
        product.identifyTimeStamp = ImageTimestamp.create(PhotoPathUtils.identityCardPath(product.getId(), hashCreatorUid, hashUid));
        return product;
    }

    /**
     * Overwrites the scalar server fields in place and returns true in every case. Detail objects,
     * image timestamps and hashCreatorUid are left as they were, so a changed creatorId does not
     * change the stored image paths.
     */
    public boolean update(ItemData data) {
        kind = data.getCategory();
        creatorId = data.getCreatorId();
        createAmount = data.getCreateQuantity();
        createTimeMills = data.getCreateTimeMills();
        floatPosition = data.getFloatPosition();
        isForbidden = data.isForbidden();
        tradeRestriction = data.getTradeRestrictionValue();
        name = data.getName();
        isCollectable = data.isCollectable();
        expiration = data.getExpiration();
        subKind = data.getSubcategory();
        updateTimeMills = data.getUpdateTimestamp();
        isSearchable = data.isSearchable();
        return true;
    }

    public long getId() {
        return id;
    }

    public long getCreatorID() {
        return creatorId;
    }

    public long getCreateAmount() {
        return createAmount;
    }

    public long getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public ProductKind getKind() {
        return ProductKind.findTypeByValue(kind);
    }

    public long getExpirationTimeMills() {
        return expiration;
    }

    /**
     * Starts from the text of getExpirationDate, then branches on kind. Questionnaires show it as
     * is, and self-made ID cards show the Expiration display name instead. Other ID cards show it
     * as is. Any other kind gets a second line with the localized outCome text once the date has
     * passed.
     */
    public String getDisplayExpirationDate() {
        ExpirationDate expirationValue = getExpirationDate();
        String displayDateText = expirationValue.getDisplayExpirationDate();

        ProductKind productKind = getKind();
        switch (productKind) {
            case QUESTIONNAIRE:
                break;
            case ID_CARD:
                if (isSelfMade()) {
                    Expiration expiration = getIdCardExpiration();
                    return expiration.getDisplayName();
                }
                break;
            default:
                if (expirationValue.isOverExpiration()) {
                    return new StringBuilder().append(displayDateText).append("\n").append(StringResourcesKt.getLocalizedString( R.string.outCome)).toString();
                }
        }
        return displayDateText;
    }

    public Expiration getIdCardExpiration() {
        return Expiration.findTypeByValue(expiration);
    }

    /**
     * Picks the expiry source by kind: a questionnaire's own date from extraInfo, an ID card's
     * date from its IdentifyCard in tagsInfo, or the raw expiration field otherwise. The first two
     * need extraInfo, or tagsInfo and its card, to be attached.
     */
    public ExpirationDate getExpirationDate() {
        ProductKind productKind = getKind();
        ExpirationDate expirationValue;
        switch (productKind) {
            case QUESTIONNAIRE:
                expirationValue = getQuestionnaire().getExpirationDate();
                break;
            case ID_CARD:
                expirationValue = getIdentifyCard().getExpirationDate();
                break;
            default:
                expirationValue = ExpirationDate.create(expiration);
        }
        return expirationValue;
    }

    public boolean isCollectable() {
        return isCollectable;
    }

    public boolean isForbidden() {
        return isForbidden;
    }

    public String getName() {
        return name;
    }

    public PossessStatus getStatus() {
        return status;
    }

    /**
     * Reports NONE while nothing is held, whatever status was set; a product with status
     * COLLECTION and remainAmount 0 shows as NONE.
     */
    public PossessStatus getDisplayStatus() {
        if (remainAmount == 0) {
            return PossessStatus.NONE;
        } else {
            return status;
        }
    }

    public void setStatus(PossessStatus status) {
        this.status = status;
    }

    public ProductSubKind getSubKind() {
        return ProductSubKind.findTypeByValue(subKind);
    }

    /**
     * Chooses how a voucher is presented from the counts of USABLE and OPENED tags. It goes
     * through getTagType(), which reports voucher types only while status is COLLECTION.
     */
    public VoucherUseType getVoucherUseType() {
        switch (getTagType()) {
            case PHYSICAL_VOUCHER:
                TagsInfo tagsInfo = this.tagsInfo;
                // Physical vouchers: two or more usable tags ask the user to choose, exactly one
                // shows its QR code, and zero breaks out to the final NONE.
                long usableTotalVoucherSize = tagsInfo.getVoucherTotalSize(TagState.USABLE);
                if (usableTotalVoucherSize > 0) {
                    if (usableTotalVoucherSize > 1) {
                        return VoucherUseType.DISPLAY_AFTER_CHOOSE;
                    } else {
                        return VoucherUseType.DISPLAY_QRCODE;
                    }
                }
                break;
            case HIDDEN_VOUCHER_QR_CODE:
            case HIDDEN_VOUCHER_SERIAL:
                tagsInfo = this.tagsInfo;
                // Hidden vouchers: with one usable tag and no opened tags the user is asked first,
                // in QR or serial form by tag type. An opened tag alongside it, or several usable
                // tags, leads to choosing; usable 1 and opened 2 gives DISPLAY_AFTER_CHOOSE.
                boolean isQRFormat = getTagType() == TagType.HIDDEN_VOUCHER_QR_CODE;
                usableTotalVoucherSize = tagsInfo.getVoucherTotalSize(TagState.USABLE);
                long hasOpenedTotalVoucherSize = tagsInfo.getVoucherTotalSize(TagState.OPENED);
                if (usableTotalVoucherSize > 0) {
                    if (usableTotalVoucherSize == 1) {
                        if (hasOpenedTotalVoucherSize > 0) {
                            return VoucherUseType.DISPLAY_AFTER_CHOOSE;
                        }
                        if (isQRFormat) {
                            return VoucherUseType.DISPLAY_QRCODE_AFTER_ASK;
                        } else {
                            return VoucherUseType.DISPLAY_SERIAL_AFTER_ASK;
                        }
                    } else {
                        return VoucherUseType.DISPLAY_AFTER_CHOOSE;
                    }
                } else if (hasOpenedTotalVoucherSize > 0) {
                    if (hasOpenedTotalVoucherSize == 1) {
                        if (isQRFormat) {
                            return VoucherUseType.DISPLAY_QRCODE;
                        } else {
                            return VoucherUseType.DISPLAY_SERIAL;
                        }
                    } else {
                        return VoucherUseType.DISPLAY_AFTER_CHOOSE;
                    }
                }
            // A hidden voucher with neither usable nor opened tags falls through into this default
            // and gets NONE.
            default:
                return VoucherUseType.NONE;
        }

        return VoucherUseType.NONE;
    }

    public TagsInfo getTagsInfo() {
        return tagsInfo;
    }

    /**
     * NONE when no TagsInfo is attached.
     */
    public DataState getTagsInfoDataState() {
        if (tagsInfo != null) {
            return tagsInfo.getDataState();
        }
        return DataState.NONE;
    }

    public void setTagsInfo(TagsInfo info) {
        tagsInfo = info;
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    public void setSearchable(boolean searchable) {
        isSearchable = searchable;
    }

    public OpenButtonInfo getOpenButtonInfo() {
        return openButtonInfo;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo info) {
        extraInfo = info;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(LinkInfo info) {
        linkInfo = info;
    }

    public Photo getPhoto() {
        return photoTimeStamp.getPhoto();
    }

    /**
     * With isAsk true, voucher tag types are reported only while status is COLLECTION; with isAsk
     * false they follow from kind and sub-kind alone. Digital products take the tag type from
     * their DigitExtras either way, or NONE when those are absent, and every other kind gives
     * NONE.
     */
    public TagType getTagType(boolean isAsk) {
        ProductKind productKind = getKind();
        switch (productKind) {
            case PHYSICAL_VOUCHER:
                if (isAsk) {
                    if (status == PossessStatus.COLLECTION) {
                        return TagType.PHYSICAL_VOUCHER;
                    }
                } else {
                    return TagType.PHYSICAL_VOUCHER;
                }
                break;
            case HIDDEN_VOUCHER:
                ProductSubKind productSubKind = getSubKind();
                if (isAsk) {
                    if (status == PossessStatus.COLLECTION) {
                        // The OR_CODE_OR_SPECIAL_CARD sub-kind selects the QR form; any other
                        // sub-kind is treated as serial.
                        if (productSubKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD) {
                            return TagType.HIDDEN_VOUCHER_QR_CODE;
                        } else {
                            return TagType.HIDDEN_VOUCHER_SERIAL;
                        }
                    }
                } else {
                    if (productSubKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD) {
                        return TagType.HIDDEN_VOUCHER_QR_CODE;
                    } else {
                        return TagType.HIDDEN_VOUCHER_SERIAL;
                    }
                }
                break;
            case DIGIT_PRODUCT:
                DigitExtras extras = extraInfo.getDigitExtras();
                if (extras != null) {
                    return extras.getTagType();
                } else {
                    return TagType.NONE;
                }
        }
        return TagType.NONE;
    }

    /**
     * Default form used by most display and permission checks, so their results depend on status.
     */
    public TagType getTagType() {
        return getTagType(true);
    }

    public void setPossessionSyncTimeMills(long syncTimeMills) {
        possessionSyncTimeMills = syncTimeMills;
    }

    public void setWriteToFavorTimeMills(long time) {
        writeToFavorTimeMills = time;
    }

    public int getFloatPosition() {
        return floatPosition;
    }

    /**
     * A missing detail object counts as changed; otherwise the detail object decides from the
     * given timestamp. The link and description checks below follow the same rule.
     */
    public boolean isExtraInfoChanged(long lastUpdateTimeMills) {
        return (extraInfo == null || extraInfo.isNeedUpdate(lastUpdateTimeMills));
    }

    public boolean isLinkInfoChanged(long lastUpdateTimeMills) {
        return (linkInfo == null || linkInfo.isNeedUpdate(lastUpdateTimeMills));
    }

    public boolean isDescriptionChanged(long lastUpdateTimeMills) {
        return (descriptionInfo == null || descriptionInfo.isNeedUpdate(lastUpdateTimeMills));
    }

    public byte[] getUploadPhoto() {
        return photo;
    }

    public void setUploadPhoto(byte[] photo) {
        this.photo = photo;
    }

    /**
     * Returns the stored copy with details when DataBase has a row for this id, else this
     * instance. The result may be a different object, so callers should use the return value.
     */
    public Product ensureProductIsNew() {
        Product productInDB = DataBase.edit().getProductWithDetails(this.id);
        if (productInDB != null) {
            return productInDB;
        } else {
            return this;
        }
    }

    public ImageTimestamp getPhotoTimeStamp() {
        return photoTimeStamp;
    }

    public ImageTimestamp getWallPaperTimeStamp() {
        return wallPaperTimeStamp;
    }

    /**
     * Only special and custom special ID cards have a wallpaper; other products get an empty Photo
     * rather than null.
     */
    public Photo getWallpaper() {
        if (isSpecialCard() || isCustomSpecialCard()) {
            return wallPaperTimeStamp.getPhoto();
        } else {
            return new Photo();
        }
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public IdentifyCard getIdentifyCard() {
        return tagsInfo.getIdentifyCard();
    }

    public ImageTimestamp getIdentifyTimeStamp() {
        return identifyTimeStamp;
    }

    /**
     * The identity photo is given only for collected products; other statuses get an empty Photo.
     */
    public Photo getIdentifyPhoto() {
        Photo photo;
        if (status == PossessStatus.COLLECTION) {
            photo = identifyTimeStamp.getPhoto();
            // Sets the rotation on the Photo obtained from the timestamp before handing it out.
            photo.rotation = -90.0F;
        } else {
            photo = new Photo();
        }
        return photo;
    }

    /**
     * Builds a comma-separated code from the logged-in owner's user id, that user's name passed
     * through encodeBase64IfNeeded, and the identify card id, with a trailing comma. An owner must
     * be logged in. For user id 7, an encoded name N and card id 42 the text is I:7,N,42, and with
     * no card it is empty.
     */
    public String getIdentifyQRCode() {
        IdentifyCard card = getIdentifyCard();
        if (card != null) {
            User user = ServerHelper.getInstance().getOwner().getUser();
            StringBuilder builder = new StringBuilder("I:");
            String productIdText = String.valueOf(card.getId());
            String creatorId = String.valueOf(user.getId());
            String nickName = CryptUtils.encodeBase64IfNeeded(user.getName());
            return builder.append(creatorId).append(",").append(nickName).append(",").append(productIdText).append(",").toString();
        } else {
            return "";
        }
    }

    public boolean isCustomSpecialCard() {
        ProductKind productKind = getKind();
        ProductSubKind productSubKind = getSubKind();
        return productKind == ProductKind.ID_CARD && (productSubKind == ProductSubKind.CUSTOM_SPECIAL_CARD
                || productSubKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2);
    }

    /**
     * Checks only the sub-kind, not the kind, and only CUSTOM_SPECIAL_CARD, not
     * CUSTOM_SPECIAL_CARD_V2.
     */
    public boolean isNeedCustomCardMetaData() {
        return getSubKind() == ProductSubKind.CUSTOM_SPECIAL_CARD;
    }

    public boolean isSpecialCard() {
        ProductKind productKind = getKind();
        ProductSubKind productSubKind = getSubKind();
        return productKind == ProductKind.ID_CARD && productSubKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD;
    }

    /**
     * True for physical vouchers with the OR_CODE_OR_SPECIAL_CARD sub-kind. Also true for digital
     * products with that sub-kind whose DigitExtras tag type is PHYSICAL_VOUCHER; getTagType()
     * does not check status for digital products.
     */
    public boolean isFunOneTicket() {
        ProductKind productKind = getKind();
        ProductSubKind productSubKind = getSubKind();
        return (productKind == ProductKind.PHYSICAL_VOUCHER && productSubKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD)
                || (productKind == ProductKind.DIGIT_PRODUCT && productSubKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD &&
                getTagType() == TagType.PHYSICAL_VOUCHER);
    }

    public String getHashCreatorUid() {
        return hashCreatorUid;
    }

    /**
     * True when the possession status is SELF_MADE or when the creator id equals the current user
     * id from ServerHelper.
     */
    public boolean isSelfMade() {
        return this.status == PossessStatus.SELF_MADE || this.creatorId == ServerHelper.getInstance().getUserId();
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public long getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(long exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public DescriptionInfo getDescription() {
        return descriptionInfo;
    }

    public void setDescription(DescriptionInfo info) {
        descriptionInfo = info;
    }

    public DigitExtras getDigitExtras() {
        return extraInfo.getDigitExtras();
    }

    public Questionnaire getQuestionnaire() {
        return extraInfo.getQuestionnaire();
    }

    /**
     * Returns the first topic's total vote count as text, or a dash when the viewer may not see it
     * yet.
     */
    public String getDisplayQuestionTotalVoteNum() {
        Questionnaire questionnaire = getQuestionnaire();
        Questionnaire.QuestionnaireType type = questionnaire.getType();
        List<Topic> topics = questionnaire.getTopics();
        Questionnaire.VoteState voteState = questionnaire.getVoteState();
        // Other users only see the vote count once the questionnaire type allows it.
        if (!isSelfMade()) {
            // For other users, an expired questionnaire or one with no topics shows a dash before
            // the type is even checked.
            if (voteState == Questionnaire.VoteState.EXPIRED || topics == null || topics.size() <= 0) {
                return "-";
            }
            switch (type) {
                case BEFORE_VOTE:
                    break;
                case AFTER_VOTE:
                    if (!questionnaire.isVoted() && voteState != Questionnaire.VoteState.ENDED) {
                        return "-";
                    }
                    break;
                case END_VOTE:
                    if (voteState != Questionnaire.VoteState.ENDED) {
                        return "-";
                    }
                    break;
                default:
                    return "-";
            }
        }
        // Only the creator can reach this point with no topics, and then sees 0 rather than a
        // dash.
        if (topics == null || topics.size() == 0) {
            return "0";
        }
        return String.valueOf(topics.get(0).getTotalVoteNum());
    }

    public String getDisplayLink() {
        return linkInfo != null ? linkInfo.getDefaultText() : "";
    }

    /**
     * Built-in system kinds, looked up from id, get fixed localized descriptions. Everything else
     * uses the description's default text, or an empty string when none is attached.
     */
    public String getDisplayDescription() {
        SystemProductKind systemProductKind = getSystemProductKind();
        switch (systemProductKind) {
            case QPP_COIN:
                return StringResourcesKt.getLocalizedString( R.string.received_qpp_coin_description);
            case CREATE:
                return StringResourcesKt.getLocalizedString( R.string.do_create_transaction);
            case LAUNCHED:
                return StringResourcesKt.getLocalizedString( R.string.launch_product);
            case TRANSFER:
                return StringResourcesKt.getLocalizedString( R.string.product_transfer_success_prompt);
            case CROSS_BORDER_FUE_COST: {
                return StringResourcesKt.getLocalizedString( R.string.transaction_fuel_fee_tip);
            }
            default: {
                return descriptionInfo != null ? descriptionInfo.getDefaultText() : "";
            }
        }
    }

    /**
     * Formats a raw count by product id. Integer system kinds get separator formatting with no
     * scale, and CROSS_BORDER_FUE_COST uses scale 6 in plain notation. All other products use
     * floatPosition with compact formatting.
     */
    public String getDisplayAmount(long count) {
        SystemProductKind systemProductKind = SystemProductKind.findKindByValue(id);
        int floatPosition = this.floatPosition;
        BigDecimal displayNumber;

        switch (systemProductKind) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                return NumberFormatUtils.formatLongWithSeparators(count);
            case CROSS_BORDER_FUE_COST:
                displayNumber = NumberFormatUtils.toScaledDecimal(6, count);
                // Zero becomes an unscaled zero so the output is plain 0. Other values drop
                // trailing zeros, and toPlainString keeps them out of exponent form, so a scaled
                // 1.500000 prints as 1.5.
                return (displayNumber.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : displayNumber.stripTrailingZeros())
                        .toPlainString();
            default:
                displayNumber = NumberFormatUtils.toScaledDecimal(floatPosition, count);
        }
        return NumberFormatUtils.formatCompact(displayNumber);
    }

    /**
     * Like getDisplayAmount on remainAmount, except for a non-creator holding a physical-tag
     * product of a voucher tag type: there the count shown is the number of usable tags instead of
     * the held amount.
     */
    public String getDisplayAmountWithVoucherCondition() {
        SystemProductKind systemProductKind = SystemProductKind.findKindByValue(id);
        BigDecimal displayValue;
        switch (systemProductKind) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                return NumberFormatUtils.formatLongWithSeparators(remainAmount);
            case CROSS_BORDER_FUE_COST:
                displayValue = NumberFormatUtils.toScaledDecimal(6, remainAmount);
                return (displayValue.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : displayValue.stripTrailingZeros())
                        .toPlainString();
            default:
                long useSize = remainAmount;
                // ProductRules.hasPhysicalTag gates the swap, and getTagType() narrows it to the
                // three voucher tag types.
                if (ProductRules.hasPhysicalTag(this)) {
                    switch (getTagType()) {
                        case PHYSICAL_VOUCHER:
                        case HIDDEN_VOUCHER_SERIAL:
                        case HIDDEN_VOUCHER_QR_CODE:
                            if (!isSelfMade()) {
                                useSize = getTagsInfo().getUsableSize();
                            }
                            break;
                        default:
                            break;
                    }
                }
                displayValue = NumberFormatUtils.toScaledDecimal(floatPosition, useSize);
                return NumberFormatUtils.formatCompact(displayValue);
        }
    }

    public String getDisplayRemainAmount() {
        return getDisplayAmount(remainAmount);
    }

    /**
     * Full, uncompacted form. System kinds are handled as in getDisplayAmount, and coin kinds are
     * scaled by floatPosition and printed with formatDecimalUnlimited. All other kinds print as
     * whole numbers with separators and no scaling.
     */
    public String getDisplayRemainAmountFullNumber() {
        SystemProductKind productId = SystemProductKind.findKindByValue(id);
        BigDecimal displayValue;
        switch (productId) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                return NumberFormatUtils.formatLongWithSeparators(remainAmount);
            case CROSS_BORDER_FUE_COST:
                displayValue = NumberFormatUtils.toScaledDecimal(6, remainAmount);
                displayValue = displayValue.signum() == 0 ? new BigDecimal(java.math.BigInteger.ZERO, 0) : displayValue.stripTrailingZeros();
                return displayValue.toPlainString();
            default:
                com.pelnomex.QPP.enums.ProductKind displayType = getKind();
                switch (displayType) {
                    case VIRTUAL_COIN:
                    case SYSTEM_COIN:
                        displayValue = NumberFormatUtils.toScaledDecimal(floatPosition, remainAmount);
                        return NumberFormatUtils.formatDecimalUnlimited(displayValue);
                    default:
                        return NumberFormatUtils.formatLongWithSeparators(remainAmount);
                }
        }
    }

    /**
     * Integer system kinds return the raw count as a decimal. CROSS_BORDER_FUE_COST replaces the
     * scale with 6 and falls through into the default case, which scales by whichever value was
     * chosen.
     */
    public BigDecimal getRemainAmountDecimal() {
        SystemProductKind productId = SystemProductKind.findKindByValue(id);
        int floatPosition = this.floatPosition;
        BigDecimal displayValue;
        switch (productId) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                return new BigDecimal(remainAmount);
            case CROSS_BORDER_FUE_COST:
                floatPosition = 6;
            default:
                displayValue = NumberFormatUtils.toScaledDecimal(floatPosition, remainAmount);
        }
        return displayValue;
    }

    /**
     * Same scaling rules as getRemainAmountDecimal, applied to exchangeAmount.
     */
    public BigDecimal getExchangeAmountDecimal() {
        SystemProductKind productId = SystemProductKind.findKindByValue(id);
        int floatPosition = this.floatPosition;
        BigDecimal displayValue;
        switch (productId) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                return new BigDecimal(exchangeAmount);
            case CROSS_BORDER_FUE_COST:
                floatPosition = 6;
            default:
                displayValue = NumberFormatUtils.toScaledDecimal(floatPosition, exchangeAmount);
        }
        return displayValue;
    }

    /**
     * Transaction rows for create, launch and transfer get localized titles, the cross-border fee
     * uses its kind's name, and other rows use the product name.
     */
    public String getDisplayTransactionInfoName() {
        SystemProductKind productId = getSystemProductKind();
        switch (productId) {
            case CREATE:
                return StringResourcesKt.getLocalizedString( R.string.product_create_title);
            case LAUNCHED:
                return StringResourcesKt.getLocalizedString( R.string.launched_title);
            case TRANSFER:
                return StringResourcesKt.getLocalizedString( R.string.product_transfer_title);
            case CROSS_BORDER_FUE_COST:
                return productId.getName();
            default:
                return this.name;
        }
    }

    /**
     * For voucher tag types the creator sees the full remain amount and other holders see
     * per-state tag totals. Products with no tag or a RANDOM tag show the full amount. Digital
     * products among them show a load prompt while their DigitExtras data is NONE or FAILED. Any
     * other tag type gives an empty string.
     */
    public String getDisplayTagsInfo() {
        ProductKind kind = getKind();
        TagType tagType = getTagType();
        switch (tagType) {
            case PHYSICAL_VOUCHER:
            case HIDDEN_VOUCHER_QR_CODE:
            case HIDDEN_VOUCHER_SERIAL:
                if (isSelfMade()) {
                    return getDisplayRemainAmountFullNumber();
                } else {
                    List<TagState> stateList = tagType.getDisplayTagStateList();
                    TagsInfo mTagsInfo = getTagsInfo();
                    String tagsInfo = "";
                    // Joins the totals in the order of getDisplayTagStateList, skipping REVOKED
                    // entries along with their separator, and adds a line break after each
                    // non-final entry except USED. For states USABLE, REVOKED, USED with totals a
                    // and c, the text is a, a line break, then c.
                    for (int i = 0; i < stateList.size(); i++) {
                        TagState tagState = stateList.get(i);
                        if (tagState != TagState.REVOKED) {
                            tagsInfo = new StringBuilder().append(tagsInfo)
                                    .append(mTagsInfo.getDisplayTotalSize(tagState)).toString();
                            if (i < stateList.size() - 1) {
                                String separator = tagState != TagState.USED ? "\n" : "";
                                tagsInfo = new StringBuilder().append(tagsInfo)
                                        .append(separator).toString();
                            }
                        }
                    }
                    return tagsInfo;
                }
            case RANDOM:
            case NONE:
                if (kind == ProductKind.DIGIT_PRODUCT) {
                    DigitExtras digitExtras = getDigitExtras();
                    DataState dataState = digitExtras.getDataState();

                    switch (dataState) {
                        case NONE:
                        case FAILED:
                            return StringResourcesKt.getLocalizedString( R.string.no_problem_load_erc20);
                        default:
                            return getDisplayRemainAmountFullNumber();
                    }
                }

                return getDisplayRemainAmountFullNumber();
            default:
                return "";
        }
    }

    /**
     * Hidden vouchers take their icon from the sub-kind; all other kinds take it from the kind.
     */
    public int getDisplayIconResForInfo() {
        ProductKind kind = getKind();
        switch (kind) {
            case HIDDEN_VOUCHER:
                return getSubKind().getIconRes();
            default:
                return kind.getDrawableRes();
        }
    }

    /**
     * Hidden vouchers are named by sub-kind, system coins by a localized coin label, and other
     * kinds by their display name.
     */
    public String getDisplayKindValueForInfo() {
        ProductKind kind = getKind();
        switch (kind) {
            case HIDDEN_VOUCHER:
                return getSubKind().getName();
            case SYSTEM_COIN:
                return StringResourcesKt.getLocalizedString( R.string.qpp_coin);
            default:
                return kind.getDisplayName();
        }
    }

    /**
     * System coins show the kind's display name; everything else shows the numeric id.
     */
    public String getDisplayKindValueForInventory() {
        ProductKind kind = getKind();
        switch (kind) {
            case SYSTEM_COIN:
                return kind.getDisplayName();
            default:
                return String.valueOf(id);
        }
    }

    /**
     * A creator id that maps to the SYSTEM user kind shows that kind's name. System product ids
     * and official creators show the creator's name, which needs creator to be set. Otherwise the
     * raw creator id is shown.
     */
    public String getDisplaySubNameForInventory() {
        if (UserKind.findTypeByValue(creatorId) == UserKind.SYSTEM) {
            return UserKind.findTypeByValue(creatorId).getName();
        } else {
            if (ProductRules.isSystemProductKindValue(id) || this.isOfficial()) {
                return creator.getName();
            }
        }
        return String.valueOf(creatorId);
    }

    /**
     * Compares exchangeAmount with what can be given: remainAmount normally, the usable tag count
     * for a non-creator holding a physical-tag product, and 0 for the creator of such a product.
     * Remain 5, usable 2 and exchange 3 gives false.
     */
    public boolean isEnoughExchange() {
        long useSize = remainAmount;
        if (ProductRules.hasPhysicalTag(this)) {
            if (!isSelfMade()) {
                useSize = tagsInfo.getUsableSize();
            } else {
                useSize = 0;
            }
        }
        return useSize >= exchangeAmount;
    }

    /**
     * A create time of 0 or below shows a dash.
     */
    public String getDisplayCreateTime() {
        if (createTimeMills > 0) {
            return MiscUtils.formatAmount(createTimeMills);
        } else {
            return "-";
        }
    }

    /**
     * Nothing held means nothing to discard; otherwise the discard mode depends on kind, tag type
     * and whether the holder created the product.
     */
    public DiscardType getDiscardType() {
        ProductKind kind = getKind();
        if (remainAmount <= 0) {
            return DiscardType.NONE;
        }
        switch (kind) {
            case DIGIT_PRODUCT:
                DigitExtras digitExtras = extraInfo.getDigitExtras();
                TagType tagType = digitExtras.getTagType();
                // Digital products with a real tag type, held by a non-creator, allow choosing
                // which to discard unless exactly one is held. Tagless, RANDOM or self-made ones
                // discard everything.
                if (tagType != TagType.NONE && tagType != TagType.RANDOM && !isSelfMade()) {
                    return remainAmount == 1 ? DiscardType.DISCARD_ALL : DiscardType.DISCARD_BY_SELECT;
                }
                return DiscardType.DISCARD_ALL;
            case QUESTIONNAIRE:
                Questionnaire questionnaire = extraInfo.getQuestionnaire();
                // An invalid questionnaire disables discarding, and one still running or with no
                // vote state yet gets its own in-process mode.
                if (!questionnaire.isValidate()) {
                    return DiscardType.DISABLE;
                }
                switch (questionnaire.getVoteState()) {
                    case IN_PROGRESS:
                    case NONE:
                        return DiscardType.QUESTIONNAIRE_IN_PROCESS;
                    default:
                        return DiscardType.DISCARD_ALL;
                }
            case PHYSICAL_VOUCHER:
            case HIDDEN_VOUCHER:
                return isSelfMade() ? DiscardType.DISCARD_ALL :
                        (remainAmount == 1 ? DiscardType.DISCARD_ALL : DiscardType.DISCARD_BY_SELECT);
            case ID_CARD:
            case VIRTUAL_TREASURE:
            case VIRTUAL_COIN:
            case DIGIT_VOUCHER:
            case VIRTUAL_TREASURE_WITH_TAG:
                return DiscardType.DISCARD_ALL;
            default:
                return DiscardType.NONE;
        }
    }

    public boolean isDisplayWithToken() {
        return token != null;
    }

    /**
     * Builds the share link from AppConfig's format with the product-with-token link, the query
     * parameters and the language code. qppToken is added only when a non-empty token is set. The
     * token field is read into ti before the local string named token is declared, because from
     * that declaration on the name refers to the local.
     */
    public String getShareInfoUrlWithToken() {
        String ti =  token != null ? token.getToken() : "";
        String requestUrl = AppLink.SHOW_PRODUCT_WITH_TOKEN.getValue();
        final String user = "vendorID=" + this.getCreatorID();
        final String product = "&commodityID=" + this.getId();
        String token = TextUtils.isEmpty(ti) ? "" :
                "&qppToken=" + ti;
        return StringResourcesKt.format(AppConfig.getShareUrlFormat(), requestUrl,
                user + product + token, MiscUtils.getLanguageCode());
    }

    /**
     * Same format as the token link, but with the product info link and only the vendorID and
     * commodityID parameters.
     */
    public String getShareInfoUrl() {
        String shareUrl = AppLink.PRODUCT_INFO.getValue();
        String params = "vendorID=" + getCreatorID() + "&commodityID=" + getId();
        return StringResourcesKt.format(AppConfig.getShareUrlFormat(), shareUrl, params, MiscUtils.getLanguageCode());
    }

    /**
     * Falls back to a fresh ExternalLink for this id when no LinkInfo is attached.
     */
    public ExternalLink getExternalLink() {
        if (linkInfo != null) {
            return linkInfo.getExternalLink();
        } else {
            return ExternalLink.create(id);
        }

    }

    /**
     * Needs a refresh when the stored update time is before currentTime or when the creator is
     * missing or unknown; updateTimeMills 1000 with currentTime 2000 gives true.
     */
    public boolean isNeedUpdate(long currentTime) {
        return updateTimeMills < currentTime || (creator == null || creator.isUnknown());
    }

    /**
     * A stored NONE restriction is resolved from isForbidden into FORBIDDEN or TRADE_ALLOWED, so
     * this method never returns NONE.
     */
    public TradeRestriction getTradeRestriction() {
        TradeRestriction result = TradeRestriction.from(tradeRestriction);
        if (result == TradeRestriction.NONE) {
            if (isForbidden) {
                result = TradeRestriction.FORBIDDEN;
            } else {
                result = TradeRestriction.TRADE_ALLOWED;
            }
        }
        return result;
    }

    public UpdateState getUpdateState() {
        return UpdateState.findTypeByValue(updateState);
    }

    public void setUpdateState(UpdateState state) {
        updateState = state.getValue();
    }

    public boolean isPreLoad() {
        return state == DataState.PRE_LOAD;
    }

    public void setDataState(DataState state) {
        this.state = state;
    }

    public DataState getDataState() {
        return state;
    }

    /**
     * A product counts as valid once it has a positive create time.
     */
    public boolean isValidate() {
        return createTimeMills > 0;
    }

    public boolean isCache() {
        return writeToCacheTimeMills > 0;
    }

    /**
     * Stores the current time when marked and 0 when unmarked, so isCache only tests for a nonzero
     * timestamp.
     */
    public void setCache(boolean isCache) {
        writeToCacheTimeMills = isCache ? System.currentTimeMillis() : 0;
    }

    public boolean isDisplaying() {
        return isDisplaying;
    }

    public void setDisplaying(boolean displaying) {
        isDisplaying = displaying;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    /**
     * ID cards return false whatever the expiration field holds, since getIdCardExpiration reads
     * that field as an Expiration code for them; other kinds use it when it is above zero.
     */
    public boolean isUseExpirationDate() {
        ProductKind kind = getKind();
        switch (kind) {
            case ID_CARD:
                return false;
            default: {
                boolean useExpiration = expiration > 0;
                return useExpiration;
            }
        }
    }

    /**
     * Reports the scale the amount methods apply: 0 for integer system kinds, 6 for
     * CROSS_BORDER_FUE_COST, and floatPosition otherwise.
     */
    public int getDefineFloatPosition() {
        SystemProductKind systemProductKind = SystemProductKind.findKindByValue(id);
        int floatPosition;
        switch (systemProductKind) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                floatPosition = 0;
                break;
            case CROSS_BORDER_FUE_COST:
                floatPosition = 6;
                break;
            default:
                floatPosition = this.floatPosition;
        }
        return floatPosition;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * False when no creator has been set.
     */
    public boolean isOfficial() {
        User creator = getCreator();
        return creator != null ? creator.isOfficial() : false;
    }

    public SystemProductKind getSystemProductKind() {
        return SystemProductKind.findKindByValue(id);
    }

    /**
     * Launching needs the product not to be forbidden, and digital products must also have
     * launching enabled in DigitExtras. There must also be something to offer: usable tags for a
     * non-creator of a voucher type, otherwise remainAmount above zero. Tag types other than the
     * voucher types, NONE and RANDOM return false.
     */
    public boolean isCanLaunch() {
        boolean hasSellAuthorization = !this.isForbidden;

        com.pelnomex.QPP.enums.ProductKind mProductType = getKind();
        com.pelnomex.QPP.enums.TagType tagType = getTagType();
        if (mProductType == com.pelnomex.QPP.enums.ProductKind.DIGIT_PRODUCT) {
            DigitExtras digitExtras = getDigitExtras();
            hasSellAuthorization = !this.isForbidden && digitExtras.isEnableLaunched();
        }
        switch (tagType) {
            case PHYSICAL_VOUCHER:
            case HIDDEN_VOUCHER_SERIAL:
            case HIDDEN_VOUCHER_QR_CODE:
                long mUseSize = this.isSelfMade() ?
                        this.getRemainAmount() : this.getTagsInfo().getUsableSize();
                return mUseSize > 0 && hasSellAuthorization;
            case NONE:
            case RANDOM:
                if (mProductType == com.pelnomex.QPP.enums.ProductKind.DIGIT_PRODUCT) {
                    DigitExtras digitExtras = getDigitExtras();
                    com.pelnomex.QPP.enums.DataState dataState = digitExtras.getDataState();

                    // Digital products whose DigitExtras data is NONE or FAILED cannot be
                    // launched, whatever amount is held.
                    switch (dataState) {
                        case NONE:
                        case FAILED:
                            return false;
                        default:
                            return remainAmount > 0 && hasSellAuthorization;
                    }
                }
                return this.getRemainAmount() > 0 && hasSellAuthorization;
        }
        return false;
    }

}

/*
 * Holds one notification as a Realm record and turns it into the title, body text, picture and
 * time shown for it. create(Notice) copies a server Notice into a new unmanaged instance and
 * tidies its content, while the list overload hands a whole batch to
 * DataBase.edit().getOrCreateNotifications. ensureNotificationIsNew then swaps an instance for the
 * stored row with the same id, when one exists. The user, product, nft and isSpecific fields are
 * not persisted, so callers fill them through the setters before asking for display text or a
 * photo. Type, system product kind and user kind are decoded from stored numbers on every call
 * rather than cached.
 */
package com.pelnomex.QPP.database.bean.notify;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.NotifyType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.UserKind;
import com.pelnomex.QPP.utils.MiscUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.regex.Pattern;

public class Notification extends RealmObject {

    /**
     * Profile of the other party. Realm ignores this field, so it only holds what setUser
     * supplied, and display text for user-related types dereferences it without a null check.
     */
    @Ignore
    private User user;      // Transient

    @PrimaryKey
    private long id;        // 通知ID

    private long timeMills; // 时间戳

    private int type;       // 通知类型

    private String title;   // 标题

    private String content;  // 内容

    /**
     * Read two ways: as a product id in display text, and as a SystemProductKind code by
     * getSystemProductKind and getPhoto.
     */
    private long productID; // 商品ID

    private String link;

    /**
     * Also decoded as a UserKind by isQPPSystem.
     */
    private long userID;    // 其它用户ID

    /**
     * Left false by create(Notice) and changed only through setRead.
     */
    private boolean isRead;

    @Ignore
    private boolean isSpecific; // Transient

    @Ignore
    private Product product; // Transient

    @Ignore
    private NFT nft; // Transient

    private long receiptSn; // 流水凭证

    /**
     * A non-empty key is what makes isNft return true.
     */
    private String key;  // the nft's key

    private boolean isDeleted; // 是否已删除

    /**
     * A Realm proxy subclass gets its object context injected here before any accessor runs; a
     * plain instance skips this.
     */
    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static List<Notification> create(List<Notice> noticeList) {
        return DataBase.edit().getOrCreateNotifications(noticeList);
    }

    /**
     * Collapses each run of two or more newlines into one and trims the ends, so "a\n\n\nb\n"
     * becomes "a\nb". It expects non-null content, since the matcher is built on it directly.
     */
    private static String parserContent(String content) {

        return Pattern.compile("[\n]{2,}").matcher(content).replaceAll("\n").trim();

    }

    /**
     * Builds an unmanaged copy of the notice. isRead and isDeleted keep their false defaults, and
     * the transient fields stay unset until the caller fills them.
     */
    public static Notification create(Notice notice) {
        Notification notification = new Notification();

        // The notice serial number becomes the primary key, so the same notice always maps to the
        // same stored row.
        notification.realmSet$id(notice.getSn());

        notification.realmSet$type(notice.getType());

        notification.realmSet$timeMills(notice.getTimestamp());

        notification.realmSet$receiptSn(notice.getReceiptIndex());

        notification.realmSet$title(notice.getTitle());

        String content = notice.getContent();

        // 排除多余的换行文本
        content = parserContent(content);

        notification.realmSet$content(content);

        notification.realmSet$productID(notice.getCommodityId());

        notification.realmSet$userID(notice.getAccountId());

        notification.realmSet$link(notice.getLink());

        notification.realmSet$key(notice.getKey());

        return notification;
    }

    /**
     * Looks up the stored row with this id and returns it when found, which keeps its saved read
     * and deleted flags. Otherwise it returns this unsaved instance.
     */
    public Notification ensureNotificationIsNew() {
        Notification notification = DataBase.edit().getNotification(getId());
        if (notification != null) {
            return notification;
        }

        return this;
    }

    public String getContent() {
        return realmGet$content();
    }

    /**
     * Picks a localized format per NotifyType and fills it from stored ids plus the transient
     * user, product and nft. For example, NEW_ITEM formats userID, the user's display name,
     * productID and the product name, so both user and product must be set first.
     */
    public String getDisplayContent() {

        switch (getType()) {

            case SYSTEM_MSG:
                return realmGet$content();
            // Needs user set, because its display name is read directly.
            case INVITATION:
                return String.format(getLocalizedString(R.string.NotificationManager_SpecificContent_Format_0060),
                        realmGet$userID(), user.getDisplayNameNew());
            case PUSH_NOTIFICATION:
                return realmGet$content();
            case ACCEPT_ITEM:
                return getLocalizedString(R.string.NotificationManager_AF_0001);
            case NEW_ITEM:
                return String.format(getLocalizedString(R.string.Notification_SOLD_DETAIL),
                        realmGet$userID(), user.getDisplayNameNew(),
                        realmGet$productID(), product.getName());
            case REVOKE_ITEM:
                return String.format(getLocalizedString(R.string.Notification_RETRIEVED_DETAIL),
                        realmGet$productID(), product.getName());
            case ADJUST_ITEM:
                return String.format(getLocalizedString(R.string.NotificationAsyncHolder_AdjustAssest_Format_0007),
                        realmGet$productID(), product.getName());
            case REDUCE_ITEM_BY_AUTH:
                return String.format(getLocalizedString(R.string.NotificationAsyncHolder_ALLOWANCE_DETAIL),
                        realmGet$userID(), user.getDisplayNameNew(),
                        realmGet$productID(), product.getName());
            // System items are distinguished by the kind encoded in productID. Most kinds share
            // one format and differ only in the inserted label.
            case SYSTEM_ITEM:
                switch (getSystemProductKind()) {
                    case QPP_COIN:
                        return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_USC_0001),
                                getLocalizedString(R.string.map_assets_qpp));
                    case CREATE:
                        return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_USC_0001),
                                getLocalizedString(R.string.NotificationAsyncHolder_Create_USC_0001));
                    case LAUNCHED:
                        return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_USC_0001),
                                getLocalizedString(R.string.NotificationAsyncHolder_Launched_USC_0001));
                    case TRANSFER:
                        return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_USC_0001),
                                getLocalizedString(R.string.NotificationAsyncHolder_Transfer_USC_0001));
                    case CROSS_BORDER_FUE_COST:
                        return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_Gas_0001),
                                getLocalizedString(R.string.NonAssetManager_FEE));
                    // Push-notify system items show no body text.
                    case PUSH_NOTIFY:
                        return "";
                    case NFT:
                        return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_Gas_0001),
                                nft != null ? nft.getName() : "unknown");
                }
                // System kinds not listed above fall through to the shared format with an empty
                // label.
                return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_USC_0001), "");
            // A missing nft shows as "unknown" rather than failing, unlike the user lookup on the
            // same line.
            case NEW_NFT_ITEM:
                return String.format(getLocalizedString(R.string.nft_new_public_notice),
                        realmGet$userID(), user.getDisplayNameNew(),
                        nft != null ? nft.getName() : "unknown");
            case IMPORT_NFT_ITEM:
                return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_Gas_0001),
                        nft != null ? nft.getName() : "unknown");
            case IMPORT_GAS:
                return String.format(getLocalizedString(R.string.NotificationAsyncHolder_Buy_Gas_0001),
                        getLocalizedString(R.string.NonAssetManager_FEE));

            // For QPP_COIN the asset id slot is blank and the coin label replaces the product
            // name. Other kinds show the map_assets_id label joined to productID, for example a
            // prefix followed by "42". The counterpart id here comes from the User object, not
            // from the stored userID.
            case COUNTERPART_ACCEPTED_ITEM:
                if (getSystemProductKind() == SystemProductKind.QPP_COIN) {
                    return String.format(getLocalizedString(R.string.NotificationManager_ApproveSend_AlertMessage_Format),
                            "", getLocalizedString(R.string.map_assets_qpp), getUser().getId(), getUser().getDisplayNameNew());
                }
                return String.format(getLocalizedString(R.string.NotificationManager_ApproveSend_AlertMessage_Format),
                        getLocalizedString(R.string.map_assets_id) + getProductID(), product.getName(), getUser().getId(), getUser().getDisplayNameNew());
            case RETRIEVE_ITEM:
                if (getSystemProductKind() == SystemProductKind.QPP_COIN) {
                    return String.format(getLocalizedString(R.string.NotificationManager_Retrieve_AlertMessage_Format),
                            "", getLocalizedString(R.string.map_assets_qpp));
                }
                return String.format(getLocalizedString(R.string.NotificationManager_Retrieve_AlertMessage_Format),
                        getLocalizedString(R.string.map_assets_id) + getProductID(), product.getName());
            case COUNTERPART_REJECTED_ITEM:
                if (getSystemProductKind() == SystemProductKind.QPP_COIN) {
                    return String.format(getLocalizedString(R.string.NotificationManager_ApproveRecieve_AlertMessage_Format),
                            "", getLocalizedString(R.string.map_assets_qpp), getUser().getId(), getUser().getDisplayNameNew());
                }
                return String.format(getLocalizedString(R.string.NotificationManager_ApproveRecieve_AlertMessage_Format),
                        getLocalizedString(R.string.map_assets_id) + getProductID(), product.getName(), getUser().getId(), getUser().getDisplayNameNew());
            case MARKET_SELL:
                return String.format(getLocalizedString(R.string.marketplace_notification_sell),
                        realmGet$productID(), product.getName());
        }

        // Types with no case above get an empty body.
        return "";
    }

    public String getDisplayTime() {
        return MiscUtils.formatAmount(realmGet$timeMills());
    }

    /**
     * Titles mostly come from fixed localized strings. Only SYSTEM_MSG and PUSH_NOTIFICATION use
     * the stored title, and RETRIEVE_ITEM and COUNTERPART_REJECTED_ITEM share one title.
     */
    public String getDisplayTitle() {

        switch (getType()) {
            case SYSTEM_MSG:
                return realmGet$title();
            case INVITATION:
                return getLocalizedString(R.string.AddFriendViewController_MenuItem_Title_0004);
            case PUSH_NOTIFICATION:
                return realmGet$title();
            case ACCEPT_ITEM:
                return getLocalizedString(R.string.NotificationManager_AF_0002);
            case NEW_ITEM:
                return getLocalizedString(R.string.setting_notification_sold);
            case REVOKE_ITEM:
                return getLocalizedString(R.string.setting_notification_retrieved);
            case ADJUST_ITEM:
                return getLocalizedString(R.string.NotificationAsyncHolder_AdjustAssest_0001);
            case REDUCE_ITEM_BY_AUTH:
                return getLocalizedString(R.string.NotificationAsyncHolder_ALLOWANCE_0001);
            case SYSTEM_ITEM:
                return getLocalizedString(R.string.NotificationAsyncHolder_AdjustTokenAssest_0001);
            case NEW_NFT_ITEM:
            case IMPORT_NFT_ITEM:
                return getLocalizedString(R.string.nft_purchase_notice);
            case IMPORT_GAS:
                return getLocalizedString(R.string.BuyQPP_NavTitle_0001);
            case COUNTERPART_ACCEPTED_ITEM:
                return getLocalizedString(R.string.NotificationManager_ApproveSend_AlertTitle);
            case RETRIEVE_ITEM:
            case COUNTERPART_REJECTED_ITEM:
                return getLocalizedString(R.string.NotificationManager_Retrieve_AlertTitle);
            case MARKET_SELL:
                return getLocalizedString(R.string.marketplace_notification_s);
        }

        // Unlisted types get an empty title.
        return "";
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * Never returns null: a null or empty stored link comes back as "".
     */
    public String getLink() {
        return !TextUtils.isEmpty(realmGet$link()) ? realmGet$link() : "";
    }

    public NFT getNft() {
        return nft;
    }

    public String getNftKey() {
        return realmGet$key();
    }

    /**
     * A loaded nft photo wins. Otherwise the product photo is used only when a product is loaded
     * and productID decodes to NORMAL; every other case falls back to the drawable chosen by
     * getSystemItemPic.
     */
    public Photo getPhoto() {
        if (nft != null)
            return nft.getPhoto();

        return product != null && SystemProductKind.findKindByValue(realmGet$productID()) == SystemProductKind.NORMAL
                ? product.getPhoto() : Photo.fromResource(getSystemItemPic());
    }

    public Product getProduct() {
        return product;
    }

    public long getProductID() {
        return realmGet$productID();
    }

    public long getReceiptSerialNumber() {
        return realmGet$receiptSn();
    }

    /**
     * Only four system kinds have their own icon. Every other kind, NORMAL included, gets the
     * purchase icon.
     */
    public int getSystemItemPic() {
        switch (getSystemProductKind()) {
            case QPP_COIN:
                return R.drawable.em_survey_claim_;
            case CREATE:
                return R.drawable.ispsymbolicons_details_off;
            case LAUNCHED:
                return R.drawable.ispsymbolicons_arrowup_off;
            case TRANSFER:
                return R.drawable.ispbasicicons_transfer_off;
            default:
                return R.drawable.ispsymbolicons_purchase_off;
        }
    }

    /**
     * Decodes productID on each call; no kind is stored.
     */
    public SystemProductKind getSystemProductKind() {
        return SystemProductKind.findKindByValue(realmGet$productID());
    }

    public NotifyType getType() {
        return NotifyType.findTypeByValue(realmGet$type());
    }

    public User getUser() {
        return user;
    }

    public long getUserID() {
        return realmGet$userID();
    }

    /**
     * Only the four text-style types report no product picture. Every other type, including one
     * added later without a case here, reports true.
     */
    public boolean hasProductPic() {

        switch (getType()) {
            case SYSTEM_MSG:
            case INVITATION:
            case PUSH_NOTIFICATION:
            case ACCEPT_ITEM:

                return false;
        }

        return true;
    }

    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    public boolean isLinkUseful() {
        return !TextUtils.isEmpty(realmGet$link());
    }

    public boolean isNft() {
        return !TextUtils.isEmpty(realmGet$key());
    }

    /**
     * True only when userID decodes to the SYSTEM or NFT_SYSTEM user kind.
     */
    public boolean isQPPSystem() {
        UserKind userKind = UserKind.findTypeByValue(realmGet$userID());
        switch (userKind) {
            case SYSTEM:
            case NFT_SYSTEM:
                return true;
        }
        return false;
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public boolean isSpecific() {
        return isSpecific;
    }

    /**
     * The public getters and setters read and write through these realmGet$/realmSet$ pairs rather
     * than the fields, so a managed proxy subclass can supply its own storage.
     */
    public String realmGet$content() {
        return content;
    }

    public long realmGet$id() {
        return id;
    }

    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    public boolean realmGet$isRead() {
        return isRead;
    }

    public String realmGet$key() {
        return key;
    }

    public String realmGet$link() {
        return link;
    }

    public long realmGet$productID() {
        return productID;
    }

    public long realmGet$receiptSn() {
        return receiptSn;
    }

    public long realmGet$timeMills() {
        return timeMills;
    }

    public String realmGet$title() {
        return title;
    }

    public int realmGet$type() {
        return type;
    }

    public long realmGet$userID() {
        return userID;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public void realmSet$productID(long productID) {
        this.productID = productID;
    }

    public void realmSet$receiptSn(long receiptSn) {
        this.receiptSn = receiptSn;
    }

    public void realmSet$timeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public void realmSet$userID(long userID) {
        this.userID = userID;
    }

    /**
     * These setters write persisted flags through realmSet$. The transient setters below assign
     * fields directly, and Realm does not store those values.
     */
    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public void setSpecific(boolean specific) {
        isSpecific = specific;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

/*
 * Stores one actionable function of an item as a Realm record keyed by "itemId_id". The record
 * carries a function type code, app package, fallback and web URLs, extra parameters and a label
 * code. Factories build it from an AcquireLink or a list of Function values, copying the same
 * fields each time. Stored ints are decoded through nested enums that match on ordinal and map to
 * a permission scope, an icon and a localized label. getLink turns the two open-type functions
 * into an ExternalLink. Authorization and enable flags are per-instance and not stored.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.AcquireLink;
import com.pelnomex.QPP.apis.beans.Function;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Element extends RealmObject {

    /**
     * Stored as its ordinal in the type field, so reordering or inserting constants would change
     * the meaning of records already saved.
     */
    public enum Type {
        NONE,
        VIRTUAL_ITEM_OPEN_WEB,
        VIRTUAL_ITEM_OPEN_APP,
        VIRTUAL_ITEM_RANDOM,
        VIRTUAL_ITEM_EXCHANGE,
        USE_WITH_TAG,
        USE_WITHOUT_TAG,
        USE_HIDDEN_VOUCHER_SERIAL,
        USE_HIDDEN_VOUCHER_QR_CODE,
        USE_INITIATIVE,
        SCAN,
        QUICK_EXCHANGE;

        /**
         * Scans the constants for a matching ordinal; e.g. 10 gives SCAN, while 12 or -1 give
         * NONE.
         */
        public static Type findTypeByValue(int value) {
            for (Type type : Type.values()) {
                if (type.ordinal() == value) {
                    return type;
                }
            }

            return NONE;
        }

        /**
         * SCAN is the only creator-side function, and every other constant except NONE is
         * receiver-side. NONE is the one value that reaches the default and gets ALL.
         */
        public PermissionType getPermissionType() {
            PermissionType type;

            switch (this) {
                case SCAN:
                    type = PermissionType.CREATOR;
                    break;
                case VIRTUAL_ITEM_OPEN_APP:
                case VIRTUAL_ITEM_OPEN_WEB:
                case VIRTUAL_ITEM_RANDOM:
                case VIRTUAL_ITEM_EXCHANGE:
                case USE_INITIATIVE:
                case USE_WITH_TAG:
                case USE_WITHOUT_TAG:
                case USE_HIDDEN_VOUCHER_SERIAL:
                case USE_HIDDEN_VOUCHER_QR_CODE:
                case QUICK_EXCHANGE:
                    type = PermissionType.RECEIVER;
                    break;
                default:
                    type = PermissionType.ALL;
            }

            return type;
        }

        /**
         * Every constant except NONE has its own app icon; NONE falls back to the platform's
         * clear/cancel menu icon.
         */
        public int getDrawableId() {
            int drawableId;

            switch (this) {
                case VIRTUAL_ITEM_OPEN_WEB:
                    drawableId = R.drawable.ic_function_open_web;
                    break;
                case VIRTUAL_ITEM_OPEN_APP:
                    drawableId = R.drawable.ic_function_open_app;
                    break;
                case VIRTUAL_ITEM_RANDOM:
                case VIRTUAL_ITEM_EXCHANGE:
                    drawableId = R.drawable.ic_function_qr_code;
                    break;
                case USE_WITH_TAG:
                case USE_WITHOUT_TAG:
                    drawableId = R.drawable.ic_function_use;
                    break;
                case SCAN:
                    drawableId = R.drawable.ic_function_scan;
                    break;
                case USE_INITIATIVE:
                    drawableId = R.drawable.ic_function_initiative;
                    break;
                case USE_HIDDEN_VOUCHER_QR_CODE:
                    drawableId = R.drawable.ic_qr_code;
                    break;
                case USE_HIDDEN_VOUCHER_SERIAL:
                    drawableId = R.drawable.ic_serial;
                    break;
                case QUICK_EXCHANGE:
                    drawableId = R.drawable.ic_thunderbolt;
                    break;
                default:
                    drawableId = android.R.drawable.ic_menu_close_clear_cancel;
            }

            return drawableId;
        }
    }

    /**
     * Matched by ordinal through getValue; any unmatched value decodes to NONE.
     */
    public enum PermissionType {
        NONE,
        CREATOR,
        RECEIVER,
        ALL;

        public static PermissionType findTypeByValue(int value) {
            for (PermissionType type : PermissionType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return NONE;
        }

        public int getValue() {
            return ordinal();
        }
    }

    /**
     * Label code stored as its ordinal in textType; unknown values decode to NONE, and reordering
     * the constants would relabel saved records.
     */
    public enum TextType {
        NONE,
        VIRTUAL_TREASURE_EXCHANGE,
        EXCHANGE,
        USE,
        FULL_FILL_CONTRACT,
        DEPOSIT,
        DISPLAY,
        SHOPPING,
        QUERY,
        BARTER,
        GO_TO,
        OPEN,
        REVIEW,
        OPEN_APP,
        QUICK_EXCHANGE,
        BUY_POINTS,
        USE_COUPON;

        public static TextType findTypeByValue(int value) {
            for (TextType type : TextType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return NONE;
        }

        /**
         * Each constant except NONE maps to a localized string resource, and NONE maps to "". The
         * names do not always match the resource: REVIEW uses leaving_review.
         */
        public String getDisplayValue() {
            String displayValue;

            switch (this) {
                case VIRTUAL_TREASURE_EXCHANGE:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.virtual_treasure_exchange);
                    break;
                case EXCHANGE:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.exchange);
                    break;
                case USE:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.use);
                    break;
                case FULL_FILL_CONTRACT:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.full_fill_contract);
                    break;
                case DEPOSIT:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.deposit);
                    break;
                case DISPLAY:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.display);
                    break;
                case SHOPPING:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.shopping);
                    break;
                case QUERY:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.query);
                    break;
                case BARTER:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.barter);
                    break;
                case GO_TO:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.go_to);
                    break;
                case OPEN:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.open);
                    break;
                case REVIEW:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.leaving_review);
                    break;
                case OPEN_APP:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.open_app);
                    break;
                case QUICK_EXCHANGE:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.quick_exchange);
                    break;
                case BUY_POINTS:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.buy_points);
                    break;
                case USE_COUPON:
                    displayValue = StringResourcesKt.getLocalizedString(R.string.use_coupon);
                    break;
                default:
                    displayValue = "";
            }

            return displayValue;
        }

        public int getValue() {
            return ordinal();
        }
    }

    /**
     * Realm ignores both flags, so they are never stored; each instance starts false and they hold
     * only what setAuthorized and setEnable put on that Java object.
     */
    @Ignore
    private boolean isAuthorized;

    @Ignore
    private boolean isEnable;

    /**
     * Built as item id, underscore, element id; e.g. item 42 and id "a7" give "42_a7". Two
     * elements of the same item with the same id therefore share one key.
     */
    @PrimaryKey
    private String primaryKey; // "pid_id"
    private String id;
    private long pid;
    private int type;
    private String packageName;
    private String directUrl;
    private String webUrl;
    private int textType;
    private String extraParams;

    public Element() {
        // managed proxies need their object context before any accessor runs
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies the link into a new unmanaged Element: function becomes type, android becomes
     * packageName, androidFallback becomes directUrl, web becomes webUrl, parameters becomes
     * extraParams and text becomes textType.
     */
    public static Element create(long itemId, AcquireLink link) {
        Element element = new Element();
        element.realmSet$primaryKey(itemId + "_" + link.getId());
        element.realmSet$id(link.getId());
        element.realmSet$pid(itemId);
        element.realmSet$type(link.getFunction());
        element.realmSet$packageName(link.getAndroid());
        element.realmSet$directUrl(link.getAndroidFallback());
        element.realmSet$webUrl(link.getWeb());
        element.realmSet$extraParams(link.getParameters());
        element.realmSet$textType(link.getText());

        return element;
    }

    /**
     * Performs the same field-for-field copy as the AcquireLink variant, for a single Function; it
     * is reached only through the list factory below.
     */
    private static Element create(long itemId, Function func) {
        Element element = new Element();
        element.realmSet$primaryKey(itemId + "_" + func.getId());
        element.realmSet$id(func.getId());
        element.realmSet$pid(itemId);
        element.realmSet$type(func.getFunction());
        element.realmSet$packageName(func.getAndroid());
        element.realmSet$directUrl(func.getAndroidFallback());
        element.realmSet$webUrl(func.getWeb());
        element.realmSet$extraParams(func.getParameters());
        element.realmSet$textType(func.getText());

        return element;
    }

    /**
     * A null function list gives an empty RealmList rather than null. Otherwise the list holds one
     * element per function, in order, each keyed under the same item id.
     */
    public static RealmList<Element> create(long itemId, List<Function> functions) {
        RealmList<Element> elements = new RealmList<>();

        if (functions != null) {
            for (Function func : functions) {
                elements.add(create(itemId, func));
            }
        }

        return elements;
    }

    public TextType getTextType() {
        return TextType.findTypeByValue(realmGet$textType());
    }

    public long getProductId() {
        return realmGet$pid();
    }

    public String getId() {
        return realmGet$id();
    }

    public Type getType() {
        return Type.findTypeByValue(realmGet$type());
    }

    public String getExtraParams() {
        return realmGet$extraParams();
    }

    public String getPackageName() {
        return realmGet$packageName();
    }

    public String getDirectUrl() {
        return realmGet$directUrl();
    }

    public String getWebUrl() {
        return realmGet$webUrl();
    }

    /**
     * Only VIRTUAL_ITEM_OPEN_APP (APP link) and VIRTUAL_ITEM_OPEN_WEB (WEBSITE link) produce a
     * link; every other type returns null, so callers must check for null.
     */
    public ExternalLink getLink() {
        ExternalLink link;
        Type type = getType();

        switch (type) {
            case VIRTUAL_ITEM_OPEN_APP:
            case VIRTUAL_ITEM_OPEN_WEB:
                ExternalLink.LinkType linkType = type == Type.VIRTUAL_ITEM_OPEN_APP ? ExternalLink.LinkType.APP
                        : ExternalLink.LinkType.WEBSITE;

                link = ExternalLink.create(this, linkType);
                break;
            default:
                link = null;
        }

        return link;
    }

    /**
     * Decodes the stored type first, so an unknown code gives NONE and thus ALL.
     */
    public PermissionType getPermissionType() {
        return getType().getPermissionType();
    }

    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * The getters above read through these realmGet$ accessors rather than the fields, so that a
     * managed RealmObjectProxy's versions are used.
     */
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long realmGet$pid() {
        return pid;
    }

    public void realmSet$pid(long pid) {
        this.pid = pid;
    }

    public int realmGet$textType() {
        return textType;
    }

    public void realmSet$textType(int textType) {
        this.textType = textType;
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public String realmGet$extraParams() {
        return extraParams;
    }

    public void realmSet$extraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String realmGet$packageName() {
        return packageName;
    }

    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    public String realmGet$directUrl() {
        return directUrl;
    }

    public void realmSet$directUrl(String canonicalUrl) {
        this.directUrl = canonicalUrl;
    }

    public String realmGet$webUrl() {
        return webUrl;
    }

    public void realmSet$webUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}

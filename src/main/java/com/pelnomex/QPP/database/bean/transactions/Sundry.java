/*
 * Persists one side of a transaction (the sending or receiving party) as a Realm object: product
 * id, user id and its hash, quantity and a list of tags, keyed by transaction serial number,
 * product id and role. `create` picks which actor of a `Transaction` fills that role, depending on
 * the transaction kind and on whether actor A is the current user. The `@Ignore` fields (product,
 * user, NFT, vouchers, identity card) are not stored and must be attached through their setters
 * after loading. The display getters branch on the `SystemProductKind` found from the pid and
 * otherwise fall back to the attached product. Until that product or NFT is set, they return
 * placeholders such as "0", "unKnown", an empty `Photo` or `TagType.NONE`.
 */
package com.pelnomex.QPP.database.bean.transactions;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.Actor;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.KeyCryptoUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Sundry extends RealmObject {

    public enum Player {
        SENDER,
        RECEIVER;
    }

    /**
     * Realm proxies need their object context injected before any field access; a plain unmanaged
     * instance skips this.
     */
    public Sundry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * For a market exchange, SENDER maps to actor A when `isOwnUser` says A is the current user
     * and to actor B otherwise; RECEIVER takes the other actor. Every other kind maps SENDER to A
     * and RECEIVER to B.
     */
    public static Sundry create(Transaction transaction, Player player, TransactionKind kind) {
        Actor actor = null;
        switch (kind) {
            case MARKET_EXCHANGE:
                if (ProductRules.isOwnUser(transaction.getActorAUid())) {
                    switch (player) {
                        case SENDER:
                            actor = transaction.getActorA();
                            break;
                        case RECEIVER:
                            actor = transaction.getActorB();
                            break;
                    }
                } else {
                    switch (player) {
                        case SENDER:
                            actor = transaction.getActorB();
                            break;
                        case RECEIVER:
                            actor = transaction.getActorA();
                            break;
                    }
                }
                break;
            default:
                if (player == Player.SENDER) {
                    actor = transaction.getActorA();
                } else {
                    actor = transaction.getActorB();
                }
        }


        long supPid = actor.pid;
        long supUid = actor.uid;

        Sundry sundry = new Sundry();
        // The primary key joins serial number, pid and role, so both sides of one transaction get
        // distinct rows even with the same pid. For example, serial 123, pid 5, SENDER gives
        // "123_5_SENDER".
        sundry.realmSet$key(transaction.getSn() + "_" + supPid + "_" + player.name());
        sundry.realmSet$pid(supPid);
        sundry.realmSet$uid(supUid);
        sundry.realmSet$hashUid(KeyCryptoUtils.hashUserId(supUid));
        sundry.realmSet$amount(actor.qty);
        // `setTags` installs a fresh `RealmList`, so the `addAll` on the next line fills a list
        // owned by this object.
        sundry.setTags(new RealmList<Tag>());
        sundry.getTags().addAll(Tag.createReceiptTags(supPid, actor.keys, actor.tags));
        return sundry;
    }

    @PrimaryKey
    private String key;

    private long pid; //产品ID
    private long uid; //用户ID

    private String hashUid; //用户ID的Hash值

    private long amount; //数量

    private RealmList<Tag> tags;

    /**
     * Returns null when there is no tag list or `pos` is at or past its end; only the upper bound
     * is checked, so `pos` must be non-negative.
     */
    public Tag findTagByPosition(int pos) {
        if (realmGet$tags() != null && pos < realmGet$tags().size()) {
            return (Tag) realmGet$tags().get(pos);
        }
        return null;
    }

    @Ignore
    private Product product; //产品

    @Ignore
    private User user; //用户

    //Only NFT
    @Ignore
    private NFT nft;

    @Ignore
    private List<Voucher> vouchers; //兑换券

    @Ignore
    private IdentifyCard identifyCard; //身份证


    public long getAmount() {
        return realmGet$amount();
    }

    /**
     * System kinds other than the cross-border fee get a short thousands-abbreviated count; the
     * fee is formatted with scale 6; every other pid needs the attached product's decimal position
     * and returns "0" without it.
     */
    public String getDisplayAmount() {
        SystemProductKind kind = SystemProductKind.findKindByValue(getPid());
        switch (kind) {
            case CREATE:
            case NFT:
            case LAUNCHED:
            case PUSH_NOTIFY:
            case TRANSFER:
            case QPP_COIN:
                //按千位缩写显示，如 1.5k、2M
                long count = getAmount();
                char[] units = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
                double number = count;
                // The exponent picks the unit, one per three digits. For 1500, log10 is about
                // 3.18, so the exponent is 3 and the unit index 1, giving 1500/1000 = "1.5k". For
                // 1234567 the exponent is 6, giving "1.2M" because rounding is DOWN.
                int exponent = (int) Math.floor(Math.log10(number));
                int unitIndex = exponent / 3;
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                // A count of 0 makes log10 negative infinity and a negative count makes it NaN, so
                // both fail the exponent test and are formatted plainly. The largest long has
                // exponent 18 and unit index 6 ('E'), so the index stays inside `units`.
                if (exponent >= 3 && unitIndex < 7) {
                    decimalFormat.applyPattern("###.#");
                    return decimalFormat.format(number / Math.pow(10.0, unitIndex * 3)) + units[unitIndex];
                }
                return decimalFormat.format(count);
            case CROSS_BORDER_FUE_COST:
                BigDecimal value = NumberFormatUtils.toScaledDecimal(6, getAmount());
                // A zero value is replaced by a scale-0 zero so it prints "0" rather than a run of
                // decimal zeros. Nonzero values drop trailing zeros, and `toPlainString` keeps the
                // result out of exponent notation.
                if (value.signum() == 0) {
                    value = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    value = value.stripTrailingZeros();
                }
                return value.toPlainString();
        }
        if (product != null) {
            BigDecimal value = NumberFormatUtils.toScaledDecimal(product.getFloatPosition(), getAmount());
            return NumberFormatUtils.formatCompact(value);
        }
        return "0";
    }

    public String getHashUid() {
        return realmGet$hashUid();
    }

    public IdentifyCard getIdentifyCard() {
        return identifyCard;
    }

    /**
     * Same branching as `getDisplayAmount`, but the count kinds get the full number with
     * separators instead of a k/M abbreviation, and product amounts use the unlimited-decimal
     * formatter instead of the compact one.
     */
    public String getInfoDisplayAmount() {
        SystemProductKind kind = SystemProductKind.findKindByValue(getPid());
        switch (kind) {
            case CREATE:
            case NFT:
            case LAUNCHED:
            case PUSH_NOTIFY:
            case TRANSFER:
            case QPP_COIN:
                return NumberFormatUtils.formatLongWithSeparators(getAmount());
            case CROSS_BORDER_FUE_COST:
                BigDecimal value = NumberFormatUtils.toScaledDecimal(6, getAmount());
                if (value.signum() == 0) {
                    value = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    value = value.stripTrailingZeros();
                }
                return value.toPlainString();
        }
        if (product != null) {
            BigDecimal value = NumberFormatUtils.toScaledDecimal(product.getFloatPosition(), getAmount());
            return NumberFormatUtils.formatDecimalUnlimited(value);
        }
        return "0";
    }

    /**
     * Fixed system kinds use localized resource names. NFT pids need an attached NFT and all other
     * pids an attached product; otherwise the fallback "unKnown" is returned.
     */
    public String getName() {
        SystemProductKind kind = SystemProductKind.findKindByValue(getPid());
        switch (kind) {
            case CROSS_BORDER_FUE_COST:
                return StringResourcesKt.getLocalizedString(R.string.name_of_cross_border_fee_cost);
            case CREATE:
                return StringResourcesKt.getLocalizedString(R.string.name_of_create);
            case LAUNCHED:
                return StringResourcesKt.getLocalizedString(R.string.name_of_launched);
            case PUSH_NOTIFY:
                return StringResourcesKt.getLocalizedString(R.string.name_of_push_notify);
            case TRANSFER:
                return StringResourcesKt.getLocalizedString(R.string.name_of_transfer);
            case NFT:
                if (nft != null) {
                    return nft.getName();
                }
                break;
            default:
                if (product != null) {
                    return product.getName();
                }
                break;
        }

        return "unKnown";
    }

    public NFT getNft() {
        return nft;
    }

    /**
     * Never returns null: a missing NFT, product or photo yields a new empty `Photo`, which
     * `getPhotoUrl` depends on.
     */
    public Photo getPhoto() {
        Photo photo = null;
        SystemProductKind kind = SystemProductKind.findKindByValue(getPid());
        switch (kind) {
            case NFT:
                if (nft != null) {
                    photo = nft.getPhoto();
                }
                break;
            default:
                if (product != null) {
                    photo = product.getPhoto();
                }
                break;
        }
        return photo != null ? photo : new Photo();
    }

    public String getPhotoUrl() {
        return getPhoto().getString();
    }

    public long getPid() {
        return realmGet$pid();
    }

    public Product getProduct() {
        return product;
    }

    public ProductKind getProductKind() {
        if (product != null) {
            return product.getKind();
        }
        return ProductKind.UNKNOWN;
    }

    /**
     * Derived only from the attached product. Digital products take the tag type from their digit
     * extras, hidden vouchers choose QR-code versus serial by sub-kind, and physical vouchers have
     * a fixed type. No product or any other kind gives NONE.
     */
    public TagType getTagType() {
        if (product != null) {
            ExtraInfo extraInfo = product.getExtraInfo();

            ProductKind productKind = product.getKind();
            switch (productKind) {
                case DIGIT_PRODUCT:
                    DigitExtras digitExtras = extraInfo.getDigitExtras();
                    if (digitExtras != null) {
                        return digitExtras.getTagType();
                    }
                    break;
                case HIDDEN_VOUCHER:
                    ProductSubKind subKind = product.getSubKind();
                    if (subKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD) {
                        return TagType.HIDDEN_VOUCHER_QR_CODE;
                    } else {
                        return TagType.HIDDEN_VOUCHER_SERIAL;
                    }
                case PHYSICAL_VOUCHER:
                    return TagType.PHYSICAL_VOUCHER;
            }
        }
        return TagType.NONE;
    }

    public RealmList<Tag> getTags() {
        return realmGet$tags();
    }

    public long getUid() {
        return realmGet$uid();
    }

    public User getUser() {
        return user;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public boolean isNFT() {
        return ProductRules.isNftKind(getPid());
    }

    /**
     * NFT pids count as valid without a product; any other pid needs `setProduct` to have been
     * called.
     */
    public boolean isValidate() {
        if (isNFT()) {
            return true;
        }

        return product != null;
    }

    public void setIdentifyCard(IdentifyCard identifyCard) {
        this.identifyCard = identifyCard;
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Copies the entries into a new `RealmList`, so later adds or removes on the passed list do
     * not change this object's tags.
     */
    public void setTags(List<Tag> tags) {
        realmSet$tags(new RealmList<Tag>());
        realmGet$tags().addAll(tags);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public String realmGet$key() {
        return key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public long realmGet$pid() {
        return pid;
    }

    public void realmSet$pid(long pid) {
        this.pid = pid;
    }

    public long realmGet$uid() {
        return uid;
    }

    public void realmSet$uid(long uid) {
        this.uid = uid;
    }

    public String realmGet$hashUid() {
        return hashUid;
    }

    public void realmSet$hashUid(String hashUid) {
        this.hashUid = hashUid;
    }

    public long realmGet$amount() {
        return amount;
    }

    public void realmSet$amount(long amount) {
        this.amount = amount;
    }

    public RealmList realmGet$tags() {
        return tags;
    }

    public void realmSet$tags(RealmList realmList) {
        this.tags = realmList;
    }
}

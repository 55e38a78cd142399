/*
 * Turns a server Transaction into a Realm-stored receipt and serves the list and detail screens
 * that show it. The static create methods copy the transaction's scalar fields, resolve a
 * TransactionKind and build one Sundry for the sender and one for the receiver. Most getters pick
 * one of those two by Sundry.Player and delegate to it. Fields marked @Ignore are not persisted
 * and start at their defaults until a caller sets them: the group name, system tag, block chain
 * info and the height subtracted from the displayed serial number.
 */
package com.pelnomex.QPP.database.bean.transactions;

import android.util.Log;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.apis.beans.SystemTag;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.SystemTagKind;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.MiscUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收据 可以看成一个转账的交易记录
 */

public class Receipt extends RealmObject implements Serializable {

    /**
     * Builds one receipt per transaction, in input order; a null list gives an empty list rather
     * than null.
     */
    public static List<Receipt> create(List<Transaction> transactions) {
        List<Receipt> receiptList = new ArrayList<>();
        if (transactions != null) {
            for (Transaction data : transactions) {
                receiptList.add(Receipt.create(data));
            }
        }
        return receiptList;
    }

    /**
     * The kind is resolved first because both Sundry.create calls need it. Any exception inside
     * the try is logged and the receipt is still returned with whatever fields were set before the
     * throw, so sundryA and sundryB may be null.
     */
    public static Receipt create(Transaction transaction) {
        Receipt result = new Receipt();
        try {
            TransactionKind kind = TransactionKind.findKindByServerType(transaction);
            result.isDisappear = transaction.isDisappear();
            result.serialNumber = transaction.getSn();
            result.timeMills = transaction.getTime();
            // s_kind keeps the raw server type string, while kind stores only the enum's int
            // value, which getKind maps back.
            result.s_kind = transaction.getType();
            result.kind = kind.getValue();
            result.fee = transaction.getFee();
            result.feeItemId = transaction.getFeeItemId();
            result.annotations = transaction.getRemark();
            //解析player信息
            Sundry sender = Sundry.create(transaction, Sundry.Player.SENDER, kind);
            Sundry receiver = Sundry.create(transaction, Sundry.Player.RECEIVER, kind);
            result.sundryA = sender;
            result.sundryB = receiver;
            //给隐藏标签赋值
            result.hiddenTagValue = transaction.getHiddenTag();
            //给系统标签赋值
            result.systemTagValue = transaction.getSystemTag();

        } catch (Exception e) {
            Log.e(Receipt.class.getSimpleName(), e.toString());
        }

        return result;
    }

    /**
     * Not persisted by Realm; empty until setGroupName marks this receipt as a group header.
     */
    @Ignore
    private String groupName = "";//如果被分组后的交易作为组头才有值 显示为日期
    private boolean isDisappear;// 是否消失
    /**
     * Primary key, so receipts with the same transaction serial number map to one Realm row.
     */
    @PrimaryKey
    private long serialNumber;  //记录对应的交易流水号 交易编号
    private long timeMills; //交易时间
    private String s_kind;//交易类型字符串
    private int kind;//交易类型值
    private long fee; //交易手续费
    private long feeItemId;//交易手续费产品
    private String annotations;//备注
    private Sundry sundryA; //交易发起方信息
    private Sundry sundryB; //交易接收方信息
    @Ignore
    private SystemTag systemTag;//显示在 title 的  systemTag 的值
    private String hiddenTagValue;//隐藏标签的值，有的不一定有值
    private String systemTagValue;//系统标签的值
    /**
     * Not filled by create; only setIdentifyPhotoTimeStamp sets it.
     */
    private ImageTimestamp identifyPhotoTimeStamp;//签章照的版本戳
    @Ignore
    private BlockChain chain;//区块链信息
    /**
     * Not persisted and 0 by default, in which case getDisplaySerialNumber shows the raw serial
     * number.
     */
    @Ignore
    private long lastDeleteTransactionHeight;


    @Deprecated
    private RealmList<Tag> tags; // 交易的 标签内容

    @Deprecated
    /*
     * 如果规则变了 标签变了 下面方法需要根据变化 做相应处理
     */
    // 传入标签前需要先判读 TransactionKind 是否传入正确
    private Tag findTag(int tagPosition) {
        // Returns null when there is no tag list or the position is at or past its size.
        if (tags != null && tagPosition < tags.size()) {
            return tags.get(tagPosition);
        }
        return null;
    }



    /**
     * For SENDER the receipt-level tag list is tried first and sundryA only when that gives null;
     * RECEIVER looks only at sundryB. Any other role gives null.
     */
    public Tag findTagByPosition(int tagPosition, Sundry.Player player) {
        switch (player) {
            case SENDER: {
                Tag tag = findTag(tagPosition);
                return tag == null && sundryA != null ? sundryA.findTagByPosition(tagPosition) : tag;
            }
            case RECEIVER: {
                return sundryB != null ? sundryB.findTagByPosition(tagPosition) : null;
            }
            default:
                return null;
        }
    }

    // 获取指定玩家的凭证
    public List<Voucher> getVouchers(Sundry.Player player) {
        // Returns an empty list instead of null when the side is missing or the role is unmatched.
        switch (player) {
            case SENDER: {
                return sundryA != null ? sundryA.getVouchers() : new ArrayList<Voucher>();
            }
            case RECEIVER: {
                return sundryB != null ? sundryB.getVouchers() : new ArrayList<Voucher>();
            }
            default:
                return new ArrayList<>();
        }
    }

    /**
     * A SENDER lookup with no sundryA falls through to the RECEIVER case; "unKnown" is returned
     * only when neither side yields a name.
     */
    public String getName(Sundry.Player player) {
        switch (player) {
            case SENDER:
                if (sundryA != null) {
                    return sundryA.getName();
                }
                // 发起方为空时继续取接收方的名字
            case RECEIVER:
                if (sundryB != null) {
                    return sundryB.getName();
                }
                break;
            default:
                break;
        }
        return "unKnown";
    }


    // 是否有NFT
    public boolean isNFT() {
        return sundryA != null && sundryA.isNFT();
    }

    // 是否通过验证
    public boolean isValidate() {
        // True when either side reports validated; the receiver is asked only when the sender is
        // not.
        return sundryA.isValidate() || sundryB.isValidate();
    }

    // NFTKey 在发起方A中查找
    public String getNftKey() {
        return getNftKeyByPlayer(Sundry.Player.SENDER);
    }

    // 获取指定玩家的NFTKey
    public String getNftKeyByPlayer(Sundry.Player player) {
        // The NFT key is read from the tag at position 0 for that role; an empty string, not null,
        // means no such tag.
        Tag nftKey = findTagByPosition(0, player);
        return nftKey != null ? nftKey.getKey() : "";
    }

    public NFT getNFT() {
        return sundryA != null ? sundryA.getNft() : null;
    }

    // 获取产品 指定玩家的
    public Product getProductByPlayer(Sundry.Player player) {
        switch (player) {
            case SENDER:
                return sundryA != null ? sundryA.getProduct() : null;
            case RECEIVER:
                return sundryB != null ? sundryB.getProduct() : null;
            default:
                return null;
        }
    }

    public boolean isDisappear() {
        return isDisappear;
    }

    public Sundry getSundryByPlayer(Sundry.Player player) {
        switch (player) {
            case SENDER:
                return sundryA;
            case RECEIVER:
                return sundryB;
            default:
                return null;
        }
    }

    public Sundry getSundryA() {
        return getSundryByPlayer(Sundry.Player.SENDER);
    }

    public Sundry getSundryB() {
        return getSundryByPlayer(Sundry.Player.RECEIVER);
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public long getFee() {
        return fee;
    }

    public long getAmount() {
        return sundryA.getAmount();
    }


    public SystemProductKind getFeetSystemProductKind() {
        // Resolves the fee's product kind from feeItemId the same way getSystemProductKind
        // resolves the sender's pid.
        return SystemProductKind.findKindByValue(feeItemId);

    }

    public String getDisplaySerialNumber() {
        // Example: serialNumber 120 with lastDeleteTransactionHeight 100 shows "20".
        return String.valueOf(serialNumber- lastDeleteTransactionHeight);
    }
    public String getAnnotations() {
        return annotations;
    }

    // 托管玩家关联的产品种类
    public ProductKind getProductKind() {
        return sundryA != null ? sundryA.getProductKind() : ProductKind.UNKNOWN;
    }

    public SystemProductKind getSystemProductKind() {
        // 系统产品种类 等于 合约产品pid
        return sundryA != null ? SystemProductKind.findKindByValue(sundryA.getPid()) : SystemProductKind.NORMAL;
    }


    // 获取签章照的url
    public String getIdentifyPhotoUrl() {
        // getIdentifyPhoto never returns null, so this works even without a stamp.
        return getIdentifyPhoto().getString();
    }

    //获取签章照
    public Photo getIdentifyPhoto() {
        if (identifyPhotoTimeStamp != null) {
            Photo photo = identifyPhotoTimeStamp.getPhoto();
            // The rotation is set on each call, but only for photos that come from the stamp; the
            // empty fallback Photo keeps its default rotation.
            photo.rotation = -90;
            return photo;
        }
        return new Photo();

    }

    //获取签章照的版本戳
    public ImageTimestamp getIdentifyPhotoTimeStamp() {
        return identifyPhotoTimeStamp;
    }

    public void setIdentifyPhotoTimeStamp(ImageTimestamp identifyPhotoTimeStamp) {
        this.identifyPhotoTimeStamp = identifyPhotoTimeStamp;
    }

    // 取发起方产品的数字扩展信息
    public DigitExtras getDigitExtras() {
        Product product = getProduct();
        return product != null ? product.getDigitExtras() : null;
    }

    // 取发起方的产品
    public Product getProduct() {
        return getProductByPlayer(Sundry.Player.SENDER);
    }

    // 取发起方产品的问卷
    public Questionnaire getQuestionnaire() {
        Product product = getProduct();
        return product != null ? product.getQuestionnaire() : null;
    }

    public SystemTag getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(SystemTag systemTag) {
        this.systemTag = systemTag;
    }

    public String getSystemTagValue() {
        return systemTagValue;
    }

    /**
     * 获取发起方的身份卡
     */
    public IdentifyCard getIdentifyCard() {
        return sundryA != null ? sundryA.getIdentifyCard() : null;
    }

    /**
     * 取隐藏标签值
     */
    public String getHiddenTagValue() {
        return hiddenTagValue;
    }

    public BlockChain getBlockChain() {
        return chain;
    }

    public void setBlockChain(BlockChain chain) {
        this.chain = chain;
    }

    /**
     * 获取列表中显示的金额文字
     * 显示规则是 交易kind.getDisplayAmountHeader + 发起方的显示数值
     */
    public String getDisplayAmountForList() {
        // Example: a header "H" and a sender display amount "5" give "H: 5"; with no sender the
        // text is "H:0".
        TransactionKind kind = getKind();
        if (sundryA != null) {
            return kind.getDisplayAmountHeader() + ": " + sundryA.getDisplayAmount();
        } else {
            return kind.getDisplayAmountHeader() + ":0";
        }

    }


    /**
     * 获取详情中显示的交易时间
     */
    public String getDisplayTimeForDetail() {
        return MiscUtils.formatAmount(getTimeMills());
    }

    /**
     * 获取显示的交易时间，不需要秒  eg 04:57
     */
    public String getDisplayTime() {
        // 24-hour hours and minutes, so seconds and the date are left out.
        return DateTimeUtils.format(getTimeMills(), "HH:mm");
    }

    /**
     * 获取分组时用的显示的时间，显示的是时间的日
     */
    public String getDisplayGroupTime() {
        // Uses the locale from MiscUtils.getLocale, so the group heading follows the app's locale.
        return DateTimeUtils.format(timeMills, -1, MiscUtils.getLocale());
    }

    public TransactionKind getKind() {
        return TransactionKind.findKindByValue(kind);
    }

    /**
     * 异常状态下，交易类型与交易信息无法具体分析显示时返回true
     */
    public boolean isDataConfusion() {
        // A receipt is confused when its kind is UNKNOWN, or when a MARKET system tag is paired
        // with a kind other than launch, remove or exchange. Example: a MARKET tag with
        // MARKET_LAUNCH gives false. systemTag is not persisted, so until setSystemTag is called
        // only an UNKNOWN kind returns true.
        TransactionKind kind = getKind();
        switch (kind) {
            case UNKNOWN:
                return true;
            default:
                if (systemTag != null) {
                    SystemTagKind type = systemTag.getType();
                    switch (type) {
                        case MARKET: {
                            return kind != TransactionKind.MARKET_LAUNCH && kind != TransactionKind.MARKET_REMOVE && kind != TransactionKind.MARKET_EXCHANGE;
                        }
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
        }
    }


    public String getGroupName() {
        return groupName;
    }

    /**
     * A non-empty group name marks this receipt as the header of a date group.
     */
    public void setGroupName(String string) {
        this.groupName = string;
    }

    /**
     * Must be set before getDisplaySerialNumber is called for the offset to apply; it is not
     * persisted.
     */
    public void setLastDeleteTransactionHeight(long lastDeleteTransactionHeight) {
        this.lastDeleteTransactionHeight = lastDeleteTransactionHeight;
    }
}

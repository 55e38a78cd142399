/*
 * Persists one completed exchange transaction in Realm, keyed by its serial number.
 * create(ExchangeTransaction) copies the ids, amount, NFT key and time, then builds tags for the
 * pid; the list overload hands the whole batch to DataBase. Buyer, seller, product, nft and
 * vouchers are @Ignore fields that callers attach after loading, and getDisplayAmount reads the
 * attached product.
 */
package com.pelnomex.QPP.database.bean.market;

import android.util.Log;

import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.utils.MiscUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class BarterReceipt extends RealmObject {
    @PrimaryKey
    private long serialNumber;
    private long buyerUid;
    private long sellerUid;
    private long pid;
    private long amount;
    private String nftKey;
    private long timeMills;
    /**
     * Stored tags for the pid; getTags substitutes an empty list when this is null.
     */
    private RealmList<Tag> tags;

    /**
     * Not stored; without it getDisplayAmount returns "unknown".
     */
    @Ignore
    private Product product;

    @Ignore
    private User buyer;

    @Ignore
    private User seller;

    @Ignore
    private NFT nft;

    @Ignore
    private List<Voucher> vouchers;

    /**
     * The database layer builds and returns the receipts for the batch.
     */
    public static List<BarterReceipt> create(List<ExchangeTransaction> transactions) {

        return DataBase.edit().createBarterReceipts(transactions);
    }

    /**
     * Any exception during copying is logged and swallowed, so the receipt comes back with only
     * the fields set before the failure.
     */
    public static BarterReceipt create(ExchangeTransaction transaction) {
        BarterReceipt receipt = new BarterReceipt();
        try {
            receipt.setSerialNumber(transaction.getSn());
            receipt.setPid(transaction.getPid());
            receipt.setNftKey(transaction.getNftKey());
            receipt.setAmount(transaction.getAmount());
            receipt.setBuyerUid(transaction.getBuyerUid());
            receipt.setSellerUid(transaction.getSellerUid());
            receipt.setTimeMills(transaction.getTimeMills());
            /* create tags */
            receipt.setTags(new RealmList<>());
            // Uses receipt.getPid(), so setPid has to run first; all created tags are USABLE.
            receipt.getTags().addAll(Tag.createBarterReceiptTags(receipt.getPid(), transaction.getKeys(), transaction.getTags(), TagState.USABLE));
        } catch (Exception e) {
            Log.e("BarterReceipt", e.toString());
        }

        return receipt;
    }

    /**
     * Realm needs this public no-argument constructor; no defaults are set.
     */
    public BarterReceipt() {

    }

    private void setSerialNumber(long serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    private void setBuyerUid(long buyerUid) {
        realmSet$buyerUid(buyerUid);
    }


    private void setSellerUid(long sellerUid) {
        realmSet$sellerUid(sellerUid);
    }


    private void setNftKey(String nftKey) {
        realmSet$nftKey(nftKey);
    }

    public long getPid() {
        return realmGet$pid();
    }

    private void setPid(long pid) {
        realmSet$pid(pid);
    }

    private void setAmount(long amount) {
        realmSet$amount(amount);
    }

    private void setTimeMills(long timeMills) {
        realmSet$timeMills(timeMills);
    }

    public User getBuyer() {
        return buyer;

    }

    public void setBuyer(User buyer) {
        this.buyer = buyer;
    }

    public User getSeller() {
        return seller;
    }

    public void setSeller(User seller) {
        this.seller = seller;
    }

    public Product getProduct() {
        return product;
    }

    public NFT getNft() {
        return nft;
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Formats timeMills through MiscUtils.formatAmount, the same helper BarterInfo uses for its
     * start time.
     */
    public String getDisplayTime() {
        return MiscUtils.formatAmount(realmGet$timeMills());
    }

    /**
     * Needs an attached product to format the amount; without one it returns the literal
     * "unknown".
     */
    public String getDisplayAmount() {
        if (this.product != null) {
            return this.product.getDisplayAmount(realmGet$amount());
        }
        return "unknown";
    }

    public void setTags(RealmList<Tag> tags) {
        realmSet$tags(tags);
    }

    /**
     * When no list is stored this returns a new empty RealmList that is not saved, so adding to it
     * does not change the receipt.
     */
    public RealmList<Tag> getTags() {
        if (realmGet$tags() != null)
            return realmGet$tags();
        else
            return new RealmList<>();

    }

    /**
     * Raw field accessors used by the typed setters and getters above.
     */
    public long realmGet$serialNumber() {
        return serialNumber;
    }

    public void realmSet$serialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long realmGet$buyerUid() {
        return buyerUid;
    }

    public void realmSet$buyerUid(long buyerUid) {
        this.buyerUid = buyerUid;
    }

    public long realmGet$sellerUid() {
        return sellerUid;
    }

    public void realmSet$sellerUid(long sellerUid) {
        this.sellerUid = sellerUid;
    }

    public long realmGet$pid() {
        return pid;
    }

    public void realmSet$pid(long pid) {
        this.pid = pid;
    }

    public long realmGet$timeMills() {
        return timeMills;
    }

    public void realmSet$timeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public long realmGet$amount() {
        return amount;
    }

    public void realmSet$amount(long amount) {
        this.amount = amount;
    }

    public String realmGet$nftKey() {
        return nftKey;
    }

    public void realmSet$nftKey(String nftKey) {
        this.nftKey = nftKey;
    }

    public RealmList realmGet$tags() {
        return tags;
    }

    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }
}

/*
 * Gathers what an exchange of a product needs: the product, the candidate users, the chosen target
 * uid, a default and a chosen amount, a function id and item keys. One factory starts from a
 * product and an optional Element, taking the product's creator as target and deriving the default
 * amount from the element's extra parameters. The other starts from an NFT, fixing the amount to 1
 * and making the publisher the only user and the target. Option.create and QuickExchangeInfo.parse
 * copy the amount and target at the moment they run, so setExchangeAmount and setExchangeTarget
 * must be called before them.
 */
package com.pelnomex.QPP.beans.exchange;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.Function;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.SystemProductKind;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonParser;

public class ExchangeAuthorityResult implements Serializable {
    private long uid;
    private boolean isQuickly;
    private Product product;
    private List<User> users;
    private long defaultAmount;
    private long amount;
    private String functionID;
    private List<String> keys = new ArrayList<>();
    private NFT nft;

    public static long getUid(ExchangeAuthorityResult result) {
        return result.uid;
    }

    /**
     * Leaves users and the exchange amount unset and keys empty. Without an element, or when its
     * extra params do not parse, functionID stays null and defaultAmount stays 0. Example: with 10
     * remaining, a param amount of 25 gives 10, 3 gives 3 and -1 gives 10.
     */
    public static ExchangeAuthorityResult create(Product product, boolean isQuickly, Element element) {
        ExchangeAuthorityResult result = new ExchangeAuthorityResult();
        result.product = product;
        result.uid = product.getCreatorID();
        result.isQuickly = isQuickly;
        if (element != null) {
            result.functionID = element.getId();
            final Function.ExtraParams param = JsonParser.fromJson(Function.ExtraParams.class, element.getExtraParams());
            if (param != null) {
                final long remain = product.getRemainAmount();
                final long amount = param.getAmount();
                // a negative amount means the whole remaining amount
                if (amount < 0) result.defaultAmount = remain;
                else result.defaultAmount = Math.min(amount, remain);
            }
        }
        return result;
    }

    /**
     * The singleton collections are copied into ArrayLists so the lists can be changed later; the
     * product is whatever the database returns for the NFT system kind.
     */
    public static ExchangeAuthorityResult create(NFT nft) {
        ExchangeAuthorityResult result = new ExchangeAuthorityResult();
        result.nft = nft;
        result.product = DataBase.edit().getProductWithDetails(SystemProductKind.NFT.getValue());
        result.users = new ArrayList<>(Collections.singletonList(nft.getPublisher()));
        result.uid = nft.getPublisherID();
        result.amount = 1;
        result.isQuickly = false;
        result.functionID = "";
        result.keys = new ArrayList<>(Collections.singleton(nft.getKey()));
        return result;
    }

    /**
     * Returns null when no user list has been set or when the position is past its end.
     */
    public User getAuthorityUserByPosition(int position) {
        if (users == null || position >= users.size()) return null;
        return users.get(position);
    }

    public List<User> getAuthorityUsers() {
        return users;
    }

    public long getDefaultAmount() {
        return defaultAmount;
    }

    public long getExchangeAmount() {
        return amount;
    }

    /**
     * Returns the first non-null user whose id equals the current target uid, or null when none
     * matches, so the result follows setExchangeTarget.
     */
    public User getExchangeTarget() {
        return Iterables.tryFind(users, new Predicate<User>() {
            @Override
            public boolean apply(User input) {
                return input != null && input.getId() == getUid(ExchangeAuthorityResult.this);
            }
        }).orNull();
    }

    public long getExchangeTargetUid() {
        return uid;
    }

    /**
     * Maps a null or empty id to "", so a product without an element yields an empty string just
     * as the NFT path does.
     */
    public String getFunctionID() {
        if (TextUtils.isEmpty(functionID)) return "";
        return functionID;
    }

    public List<String> getKeys() {
        return keys;
    }

    public NFT getNft() {
        return nft;
    }

    public String getNftKey() {
        if (nft != null) return nft.getKey();
        return "";
    }

    public long getPid() {
        if (product != null) return product.getId();
        return 0L;
    }

    public Product getProduct() {
        return product;
    }

    public long getRemainAmount() {
        if (product != null) return product.getRemainAmount();
        return 0L;
    }

    public boolean isMulti() {
        return users.size() > 1;
    }

    public boolean isQuickly() {
        return isQuickly;
    }

    public void setAuthorityUsers(List<User> users) {
        this.users = users;
    }

    public void setExchangeAmount(long amount) {
        this.amount = amount;
    }

    public void setExchangeTarget(long targetUid) {
        this.uid = targetUid;
    }
}

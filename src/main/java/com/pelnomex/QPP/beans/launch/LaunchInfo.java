/*
 * Gathers what is needed to list a commodity, either an NFT or a Product kept in one Object field,
 * with a listing amount, serial number, content text and the products wanted in exchange. Most
 * getters branch on getType, which derives the market type from the commodity's runtime class, so
 * NFT- and Product-specific answers come from the same instance. Vouchers are not stored here:
 * they live in the product's tags info under the USABLE state and are read, replaced and removed
 * through it. Instances come from create for a new listing or parse for an existing barter.
 */
package com.pelnomex.QPP.beans.launch;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;

public class LaunchInfo implements Serializable {
    private boolean isUseFreeCharge = false;

    // 货品
    private Object commodity;
    //刊登数量
    private long amount;

    private long serialNum;
    private String content;

    //兑换货品
    private List<Product> exchangeProducts = new ArrayList<>();

    /**
     * Any other commodity, including null since instanceof is false for null, throws
     * IllegalArgumentException.
     */
    public static LaunchInfo create(Object commodity){
        LaunchInfo info = new LaunchInfo();

        if(commodity instanceof NFT || commodity instanceof Product){
            info.commodity = commodity;
        } else {
            throw new IllegalArgumentException("only nft or product");
        }

        return info;
    }

    /**
     * Copies commodity, amount and serial number from the barter, resets content to empty and
     * takes the requested products in the collection's order, without the three-item limit of
     * addExchangeProduct. setVouchers must run after commodity is set, because it writes only when
     * the commodity is a Product.
     */
    public static LaunchInfo parse(BarterInfo barterInfo){
        LaunchInfo info = new LaunchInfo();
        Collection<RequestInfo> requestInfoList = barterInfo.getRequestInfoList();

        Product product = barterInfo.getProduct();
        info.commodity = barterInfo.isNft() ? barterInfo.getNft() : product;
        info.amount = barterInfo.getAmount();
        info.serialNum = barterInfo.getSn();
        info.content = "";

        List<Product> products = requestInfoList.stream()
                .map(RequestInfo::getProduct)
                .collect(Collectors.toList());

        info.exchangeProducts = products;
        info.setVouchers(barterInfo.getVouchers());

        return info;
    }

    /**
     * At most three exchange products are kept; once three are present, further calls return false
     * and add nothing.
     */
    public boolean addExchangeProduct(Product product){
        if(this.exchangeProducts.size() < 3){
            return this.exchangeProducts.add(product);
        } else {
            return false;
        }
    }

    /**
     * An NFT counts as 1. For a voucher-tag product that is not self-made, the count is the number
     * of usable vouchers, so a product with 4 usable vouchers gives 4 whatever setAmount stored;
     * self-made voucher products and all other products use the stored amount, and no commodity
     * gives 0.
     */
    public long getAmount() {
        if(commodity instanceof NFT){
            return 1;
        } else
        if(commodity instanceof Product){
            Product p = (Product)commodity;
            switch (p.getTagType()){
                case HIDDEN_VOUCHER_SERIAL:
                case PHYSICAL_VOUCHER:
                case HIDDEN_VOUCHER_QR_CODE:
                    return isSelfMade() ? amount : getVouchers().size();
                default:
                    return amount;
            }

        } else {
            return 0;
        }
    }

    public String getContent() {
        return content;
    }

    public String getDisplayAmount(){
        if(commodity instanceof NFT){
            return NumberFormatUtils.formatLongWithSeparators(getAmount());

        } else
        if(commodity instanceof Product){

            // The amount is passed with the product's float position to toScaledDecimal before
            // formatting, whereas NFTs use a plain separator format.
            long launchAmount = getAmount();
            return NumberFormatUtils.formatDecimalUnlimited(NumberFormatUtils
                    .toScaledDecimal(((Product)commodity).getFloatPosition(), launchAmount));

        } else {
            return "";
        }
    }

    public String getDisplayId(){
        // NONE is not a case here, so it falls through to the empty string; getDisplayName below
        // works the same way.
        switch (getType()){
            case PRODUCT:
                return String.valueOf(getProduct().getId());

            case NFT:
                return getNft().getTokenID();
        }

        return "";
    }

    public String getDisplayName(){
        switch (getType()){
            case PRODUCT:
                return getProduct().getName();

            case NFT:
                return getNft().getName();
        }

        return "";
    }

    /**
     * A negative or out-of-range index gives null instead of throwing.
     */
    public Product getExchangeProduct(final int index) {
        if(index >= 0 && exchangeProducts != null && exchangeProducts.size() > index){
            return exchangeProducts.get(index);
        } else {
            return null;
        }
    }

    public int getExchangeProductSize(){
        if(exchangeProducts != null) {
            return exchangeProducts.size();
        }
        return 0;
    }

    public List<Product> getExchangeProducts() {
        return exchangeProducts;
    }

    /**
     * Puts the listed product's id first, if the commodity is a Product, then every exchange
     * product's id: product 10 with exchanges 20 and 30 gives [10, 20, 30], while an NFT listing
     * gives only the exchange ids.
     */
    public long[] getFilterProducts(){
        List<Product> result = new ArrayList<>();

        switch (getType()){
            case PRODUCT:
                Product product = getProduct();
                if(product != null){
                    result.add(product);
                }
                break;
        }

        if(exchangeProducts != null){
            result.addAll(exchangeProducts);
        }

        Long[] items = result.stream()
                .map(Product::getId)
                .toArray(Long[]::new);

        // Unboxes the Long ids into the long array the callers receive.
        return ArrayUtils.toPrimitive(items);
    }

    /**
     * Reads the remaining amount of the LAUNCHED system product, independent of this instance's
     * fields; getQppCoin does the same for QPP_COIN.
     */
    public long getFreeLaunchSize() {
        return ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED).getRemainAmount();
    }

    public NFT getNft(){
        if(commodity instanceof NFT){
            return (NFT) commodity;
        }

        return null;
    }

    /**
     * A product listing reports its product id, an NFT listing the value of the NFT system product
     * kind, anything else 0.
     */
    public long getPid() {
        switch (getType()){
            case PRODUCT:
                Product product = getProduct();
                if(product != null){
                    return product.getId();
                }
                break;

            case NFT:
                return SystemProductKind.NFT.getValue();
        }

        return 0;
    }

    public Product getProduct(){
        if(commodity instanceof Product){
            return (Product)commodity;
        }

        return null;
    }

    public long getQppCoin(){
        return ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN).getRemainAmount();
    }

    public long getSerialNum() {
        return serialNum;
    }

    /**
     * For a product with a physical tag, a self-made product repeats content once per unit of
     * amount, so amount 3 gives three copies, while other products give each usable voucher's key;
     * an NFT gives its own key, and other cases give an empty list.
     */
    public List<String> getTagKeys() {
        List<String> result = new ArrayList<>();

        switch (getType()){
            case PRODUCT:

                if(ProductRules.hasPhysicalTag(getProduct())){
                    if (isSelfMade()) {
                        // Uses the stored amount field directly, which is what getAmount also
                        // returns for self-made products.
                        for (int i = 0; i < amount; i++) {
                            result.add(this.content);
                        }
                    } else {
                        String[] vouchers = getVouchers().stream()
                                .map(Voucher::getKey)
                                .toArray(String[]::new);

                        result.addAll(Arrays.asList(vouchers));
                    }
                }
                break;

            case NFT:
                NFT nft = getNft();
                if(nft != null){
                    result.add(nft.getKey());
                }
                break;
        }

        return result;
    }

    public MarketType getType() {
        if(commodity instanceof NFT){
            return MarketType.NFT;
        } else
        if(commodity instanceof Product){
            return MarketType.PRODUCT;
        } else  {
            return MarketType.NONE;
        }
    }

    /**
     * Non-product commodities get a new empty list, so callers can count or stream the result
     * without a null check.
     */
    public List<Voucher> getVouchers(){
        Product product = getProduct();
        if(product != null){
            return product.getTagsInfo().getVouchersByState(TagState.USABLE);
        } else {
            return new ArrayList<>();
        }
    }

    public boolean isSelfMade() {

        switch (getType()){
            case PRODUCT:
                Product product = getProduct();
                if(product != null){
                    return product.isSelfMade();
                }
                break;
        }

        return false;
    }

    public boolean isUseFreeCharge() {
        return isUseFreeCharge;
    }

    /**
     * Removes every non-null exchange product whose id equals the given product's id and returns
     * true if any was removed; the argument must not be null when a non-null entry is present.
     */
    public boolean removeExchangeProduct(final Product product){
        return Iterables.removeIf(exchangeProducts, new Predicate<Product>() {
            @Override
            public boolean apply(Product input) {
                return input != null && input.getId() == product.getId();
            }
        });
    }

    /**
     * Only a Product commodity has vouchers, so for an NFT this and setVouchers do nothing.
     */
    public void removeVoucher(Voucher voucher){
        Product product = getProduct();
        if(product != null){
            product.getTagsInfo().removeVoucher(TagState.USABLE, voucher);
        }
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUseFreeCharge(boolean useFreeCharge) {
        isUseFreeCharge = useFreeCharge;
    }

    public void setVouchers(List<Voucher> vouchers){
        Product product = getProduct();
        if(product != null){
            product.getTagsInfo().putVouchers(TagState.USABLE, vouchers);
        }
    }

}

/*
 * Collects the outcome of a barter check: the barter info, the result products, the products still
 * unchecked, and a list of candidate barter products in which the checked flag marks the
 * selection. addAlreadyCheckProducts moves products from the unchecked list into results, and
 * isUnCheckedFinish reports when that list is empty. Selection runs through setBarterProductList,
 * setBarterProduct and getBarterProduct, and setVouchers attaches vouchers to whichever candidate
 * is selected.
 */
package com.pelnomex.QPP.beans.market;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckBarterResult implements Serializable {
    private BarterInfo barterInfo;
    private List<Product> results;
    private List<Product> barterProducts = new ArrayList<>();
    private ArrayList<Product> unCheckedProducts = new ArrayList<>();

    /**
     * Keeps the caller's list objects, not copies, so addAlreadyCheckProducts later changes those
     * same lists.
     */
    public static CheckBarterResult create(BarterInfo barterInfo, List<Product> results, ArrayList<Product> unCheckedProducts){
        CheckBarterResult checkBarterResult = new CheckBarterResult();
        checkBarterResult.barterInfo = barterInfo;
        checkBarterResult.results = results;
        checkBarterResult.unCheckedProducts = unCheckedProducts;
        return checkBarterResult;
    }

    /**
     * results must be non-null and modifiable, and removal matches by equals. Example: unchecked
     * [A, B, C] with list [A] leaves unchecked [B, C] and appends A to results.
     */
    public void addAlreadyCheckProducts(List<Product> list){
        results.addAll(list);
        if (unCheckedProducts != null) unCheckedProducts.removeAll(list);
    }

    public BarterInfo getBarterInfo() {
        return barterInfo;
    }

    public Product getBarterProduct() {
        // Returns the first candidate with its checked flag set, skipping null entries, or null
        // when none is checked or no list was set.
        Optional<Product> barterProduct = Iterables.tryFind(barterProducts, new Predicate() {
            @Override
            public boolean apply(Object o) {
                final Product product = (Product) o;
                return product !=null && product.isChecked();
            }
        });
        return barterProduct.orNull();
    }

    public List<Product> getBarterProductList() {
        return barterProducts;
    }

    public long getBarterSn() {
        return barterInfo != null ? barterInfo.getSn(): 0;
    }

    public List<Product> getResults() {
        return results;
    }

    public ArrayList<Product> getUnCheckedProducts() {
        return unCheckedProducts;
    }


    public boolean isEmpty() {
        return results == null || results.size() == 0;
    }

    public boolean isEnoughExchange(){
        boolean isEnough = false;
        for (Product product: results){
            if (product.isEnoughExchange()){
                isEnough = true;
                break;
            }
        }

        return isEnough;
    }

    public boolean isUnCheckedFinish(){
        return unCheckedProducts.size() == 0;
    }

    public void setBarterProduct(Product barterProduct) {
        // Checks each candidate whose id matches and unchecks all the others.
        for (Product product: barterProducts) product.setChecked(product.getId() == barterProduct.getId());
    }

    public void setBarterProductList(List<Product> barterProductList) {
        barterProducts = barterProductList;

        // A single candidate is selected up front, so getBarterProduct returns it without a
        // setBarterProduct call.
        if (barterProductList.size() == 1) barterProductList.get(0).setChecked(true);
    }

    public void setVouchers(List<Voucher> vouchers){
        final Product barterProduct = getBarterProduct();
        if (barterProduct != null){
            barterProduct.getTagsInfo().putVouchers(TagState.USABLE, vouchers);
        }
    }
}

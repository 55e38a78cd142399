package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.ArrayList;
import java.util.List;

public final class AlreadyCheckedProductsMapper implements Function
{

    public AlreadyCheckedProductsMapper(TransferableProductsMapper searchStep, SearchProductsResult result)
    {
        this.searchStep = searchStep;
        this.result = result;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List<Product> uncheckedProducts = (List<Product>) obj;

        // A fresh list is built by Collections2.filter over the input and DigitProductFilter; that same list
        // is both recorded on the search result and returned.
        ArrayList<Product> checkedProducts = new ArrayList<>(new ArrayList(com.google.common.collect.Collections2.filter(uncheckedProducts, new DigitProductFilter(this))));


        this.result.addAlreadyCheckProducts(checkedProducts);

        return checkedProducts;
    }

    public final TransferableProductsMapper searchStep;
    public final SearchProductsResult result;
}

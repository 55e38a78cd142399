/*
 * Parses the item list from an item-select response into products and writes or updates them in
 * the database. The write is skipped when parsing yields no products, so it fits a doOnNext side
 * effect.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.item.ItemSelectResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ItemListWriter implements Consumer<ItemSelectResponse> {

    @Override
    public void accept(ItemSelectResponse itemSelectResponse) throws Exception {
        List<Product> apiProducts = Product.parse(itemSelectResponse.getItemList());

        if (apiProducts.size() > 0) {
            DataBase.edit()
                    .writeOrUpdateProducts(apiProducts);
        }
    }

}

/*
 * After a searchable-flag update response, writes the product's current searchable flag under its
 * id in the database. This happens only when the response validates; an invalid response changes
 * nothing and throws nothing.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.item.UpdateItemSearchableResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.products.Product;

public final class ProductSearchableConsumer implements Consumer {
    public final Product product;

    public ProductSearchableConsumer(Product product) {
        this.product = product;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        UpdateItemSearchableResponse response = (UpdateItemSearchableResponse) obj;
        if (response.isValidate()) {
            DataBaseManager manager = DataBase.edit();
            Product p = this.product;
            // The value written comes from the product object held here, not from the response.
            manager.writeOrUpdateProductSearchable(p.getId(), p.isSearchable());
        }
    }
}

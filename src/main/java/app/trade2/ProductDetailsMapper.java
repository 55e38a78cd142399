/*
 * Maps by mode. Mode 0 is an error fallback that returns the stored Product with its state set to
 * LOADED. Any other mode ignores the incoming User and loads the product with its details from the
 * database, using the stored id.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DataState;

public final class ProductDetailsMapper implements Function {
    public final int mode;
    public final Object target;
    
    public ProductDetailsMapper(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) obj;
                // on failure the original product is still emitted, marked as loaded
                Product product = (Product) this.target;
                product.setDataState(DataState.LOADED);
                return product;
            default:
                User user = (User) obj;
                // The target must be a Long in this branch; the User argument only triggers the
                // lookup.
                return DataBase.edit().getProductWithDetails((Long) this.target);
        }
    }
}

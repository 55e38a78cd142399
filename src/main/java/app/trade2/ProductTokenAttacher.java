/*
 * Mapper that sets the received Token on the held Product and returns that same product. A token
 * result thus maps back to the product it belongs to.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.database.bean.products.Product;


public final class ProductTokenAttacher implements Function<Object, Object> {

    public final Product product;

    public ProductTokenAttacher(Product product) {
        this.product = product;
    }

    @Override
    public Object apply(Object object) throws Exception {
        Token token = (Token) object;
        product.setToken(token);
        return product;
    }
}

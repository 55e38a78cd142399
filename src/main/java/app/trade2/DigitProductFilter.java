/*
 * Guava predicate that keeps every product that is not a digit product. It keeps a digit product
 * only when ProductRules allows the user from the parent's search step to operate it.
 */
package app.trade2;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.ProductRules;

public final class DigitProductFilter implements Predicate<Product> {
    public final AlreadyCheckedProductsMapper parent;

    public DigitProductFilter(AlreadyCheckedProductsMapper parent) {
        this.parent = parent;
    }

    @Override
    public final boolean apply(Product product) {
        return product.getKind() != ProductKind.DIGIT_PRODUCT || ProductRules.canUserOperate(product, parent.searchStep.userId);
    }
}

/*
 * Keeps every product that is not a digital product, and keeps a digital product only when
 * ProductRules allows it to be launched.
 */
package app.trade;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.ProductRules;

public final class DigitProductFilter implements Predicate {
    @Override
    public final boolean apply(Object o) {
        return ((Product)o).getKind() != ProductKind.DIGIT_PRODUCT ? true : ProductRules.canLaunchProduct(((Product)o));
    }
}

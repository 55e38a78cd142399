package app.trade2;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.ProductRules;

/**
 * Accepts or rejects a product according to the scanner state and user id held by the listener of
 * the given SearchModeCheckedProductsMapper; states not handled below accept every product.
 */
public class ProductPredicate implements Predicate {
    public final SearchModeCheckedProductsMapper filterState;

    public ProductPredicate(SearchModeCheckedProductsMapper state){
        this.filterState = state;
    }

    @Override
    public boolean apply(Object o) {
        Product product = (Product) o;
        switch (filterState.listener.scannerState)
        {
            case TRANSFER_COMMODITY:
                // In transfer mode only digital products are checked for whether the user may
                // operate them; other kinds reach the break and are accepted.
                if (product.getKind() == ProductKind.DIGIT_PRODUCT)
                    return ProductRules.canUserOperate(product, filterState.listener.userId);
                break;
            case PUNCH_TICKET:
                // Punch-ticket mode keeps only products whose tag type is a physical voucher.
                if (product.getDigitExtras().getTagType() != TagType.PHYSICAL_VOUCHER)
                    return false;
                break;
            case DISPLAY_COMMODITY:
                return ProductRules.isNotRestrictedKind(product);
            default:
                break;
        }

        return true;
    }
}

/*
 * Map step that passes a product on only when its kind allows transfer. Otherwise it fails the
 * stream with DexException -62.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.functions.Function;

public final class ProductTransferValidator implements Function {

    @Override
    public final Object apply(Object o) throws Exception {
        Product product = (Product) o;
        final boolean isTransferable;
        switch (product.getKind()) {
            case DIGIT_PRODUCT: {
                // A digit product passes when transfer to the creator is allowed or it is not
                // self-made. For example, isSelfMade true with isTransferableToCreator false gives
                // false and throws.
                isTransferable = product.getDigitExtras().isTransferableToCreator() || !product.isSelfMade();
                break;
            }
            case HIDDEN_VOUCHER:
            case PHYSICAL_VOUCHER:
            case VIRTUAL_TREASURE_WITH_TAG: {
                isTransferable = !product.isSelfMade();
                break;
            }
            case VIRTUAL_COIN:
            case VIRTUAL_TREASURE: {
                isTransferable = true;
                break;
            }
            // Any kind not listed above is rejected.
            default: {
                isTransferable = false;
            }
        }

        if (isTransferable) {
            return product;
        } else {
            throw new DexException(-62);
        }
    }
}

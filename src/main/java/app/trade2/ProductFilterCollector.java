/*
 * Map step that passes every product through unchanged. Along the way it adds to a shared list the
 * products that have usable tags or are of the digital-product kind.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.ProductKind;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class ProductFilterCollector implements Function {

    public final ArrayList filtered;

    public ProductFilterCollector(ArrayList filtered) {
        this.filtered = filtered;
    }

    @Override
    public final Object apply(Object target) throws Exception {
        Product p = (Product) target;
        TagsInfo tagsInfo = p.getTagsInfo();
        // Digital products are kept even with no usable tags; for example, a product with usable
        // size 0 is kept only if its kind is DIGIT_PRODUCT.
        boolean isNft = tagsInfo.getKind() == ProductKind.DIGIT_PRODUCT;
        if (tagsInfo.getUsableSize() > 0 || isNft) {
            filtered.add(p);
        }
        return p;
    }
}

/*
 * Attaches an incoming value to one held from construction and returns the holder. Mode 0 sets
 * incoming TagsInfo on the held Product. Any other mode sets the incoming Product on the held
 * TradeInfo.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

public final class ProductBindingMapper implements Function {

    @Override
    public final Object apply(Object object) {
        switch (switchingField) {
            case 0:
                final TagsInfo tags = (TagsInfo) object;
                final Product product = (Product) field;

                product.setTagsInfo(tags);
                return product;
            default:
                Product product2 = (Product) object;
                TradeInfo tradeInfo = (TradeInfo) field;
                tradeInfo.setProduct(product2);
                return tradeInfo;
        }
    }

    /**
     * The type of o must match the mode, a Product for 0 and a TradeInfo otherwise, or apply fails
     * with ClassCastException.
     */
    public ProductBindingMapper(Object o, int id) {
        switchingField = id;
        field = o;
    }

    public final int switchingField;
    public final Object field;
}

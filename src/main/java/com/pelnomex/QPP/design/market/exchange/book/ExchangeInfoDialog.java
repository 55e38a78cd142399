/*
 * Wraps a Product in the ProductInfoItem base; the constructor is its only code.
 */
package com.pelnomex.QPP.design.market.exchange.book;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.exchange.book.ProductInfoItem;

public final class ExchangeInfoDialog extends ProductInfoItem {
    public ExchangeInfoDialog(Product product) {
        super(product);
    }
}

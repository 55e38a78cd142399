/*
 * Drops the product it receives and returns the QrCode held by its QrProductMapper, so the stream
 * yields that code once the product is fetched.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.Product;

public final class ProductMapper implements Function {
	
	public final QrProductMapper source;
	
	public ProductMapper(QrProductMapper source) {
		this.source = source;
	}
	
	@Override
	public final Object apply(Object p0) throws Exception {
		Product product = (Product) p0;
		return source.qrCode;
	}
}

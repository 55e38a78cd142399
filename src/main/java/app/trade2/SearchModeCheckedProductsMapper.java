/*
 * Keeps the products that a ProductPredicate bound to this mapper accepts, adds them to the result
 * as already checked and returns the same list.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.SearchProductsResult;

import java.util.ArrayList;
import java.util.List;

public final class SearchModeCheckedProductsMapper implements Function {
	
	public final SpecifyProductsSearchHandler listener;
	
	public final SearchProductsResult result;
	
	public SearchModeCheckedProductsMapper(final SpecifyProductsSearchHandler listener, final SearchProductsResult result) {
		this.listener = listener;
		this.result = result;
	}
	
	@Override
	public final Object apply(final Object obj) throws Exception {
		final List products = (List) obj;
		// Collections2.filter returns a live view over the input, so it is copied into a list
		// before it is stored.
		final ArrayList arrayList =
				new ArrayList<>(new ArrayList(com.google.common.collect.Collections2.filter(products, new ProductPredicate(this))));
		result.addAlreadyCheckProducts(arrayList);
		return arrayList;
	}
}

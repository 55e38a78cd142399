/*
 * Ignores the fetched items and returns the favorite products read from the local database,
 * wrapped as a ProductList of type FAVORITES.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.database.DataBase;

import java.util.List;

public final class FavoriteProductsMapper implements Function {
	
	@Override
	public final Object apply(Object p0) throws Exception {
		List items = (List) p0;
		return ProductList.create(DataBase.edit().getFavoriteProducts(), SearchList.ResultType.FAVORITES);
	}
}

/*
 * Turns a favorites list response into a product list. A response that passes isValidate has its
 * item ids fetched through ProductLoader.fetchItemsByIds, and FavoriteProductsMapper then builds
 * the result. An invalid response fails the stream with ApiException.
 */
package app.trade;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.favorites.FavoriteItemListSelectResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import app.trade2.ProductLoader;

import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.List;

public final class FavoriteListMapper implements Function {
	
	public final SyncPresenter trade;

	public FavoriteListMapper(SyncPresenter trade) {
		this.trade = trade;
	}

	@Override
	public final Object apply(Object p0) throws Exception {
		FavoriteItemListSelectResponse response = (FavoriteItemListSelectResponse) p0;
		// Checked first, so no fetch is started for an invalid response.
		if (response.isValidate()) {
			List<Long> itemIds = response.getItemIds();
			Flowable flowable = ProductLoader.fetchItemsByIds(itemIds, true);
			FavoriteProductsMapper mapper = new FavoriteProductsMapper();
			return new FlowableMap<>(flowable, mapper);
		}
		throw new ApiException(ApiException.ErrorCode.查無資料);
	}
}

/*
 * Map step that parses a valid trending-keyword response into TextValue items and turns an invalid
 * one into an ApiException.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.beans.TextValue;
import com.pelnomex.QPP.apis.response.market.QueryMarketTrendingKeywordResponse;
import com.pelnomex.QPP.exceptions.ApiException;

public final class TrendingKeywordMapper implements Function {

	@Override
	public final Object apply(Object object) throws Exception {
		QueryMarketTrendingKeywordResponse response = (QueryMarketTrendingKeywordResponse) object;
		if (response.isValidate()) {
			return TextValue.parse(response.getTrendingKeywordList());
		} else {
			// Throwing inside an RxJava map step delivers the ApiException downstream as onError.
			throw new ApiException(ApiException.ErrorCode.查無資料);
		}
	}
}

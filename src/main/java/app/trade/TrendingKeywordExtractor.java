/*
 * Turns a market trending keyword response into its keyword list, or fails when the response is
 * invalid.
 */
package app.trade;

import com.pelnomex.QPP.apis.beans.NftTextValue;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.apis.response.market.QueryMarketNFTTrendingKeywordResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.List;

/**
 * Extracts trending keyword list from nft market trending response.
 */
public final class TrendingKeywordExtractor implements Function<QueryMarketNFTTrendingKeywordResponse, List<NftTextValue>> {

    @Override
    public List<NftTextValue> apply(@NonNull QueryMarketNFTTrendingKeywordResponse response) throws Exception {
        // An invalid response throws ApiException with the ErrorCode constant shown, which the
        // surrounding RxJava chain delivers as an error instead of a list.
        if (!response.isValidate()) {
            throw new ApiException(ApiException.ErrorCode.查無資料);
        }
        return response.getTrendingKeywordList();
    }
}

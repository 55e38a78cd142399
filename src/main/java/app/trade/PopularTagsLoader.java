/*
 * Supplies the popular tags for one market type from cached tag info, and calls the market API
 * only when the cache says it needs syncing. PRODUCT and NFT each call their own keyword endpoint
 * with the cached language and map the reply to a keyword list. PopularTagsMapper then turns that
 * list into tags and saves them, and on error ChatInfoMapper builds a fallback from the cached
 * info.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.QueryMarketTrendingKeywordBody;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.MarketType;


import java.util.List;

public final class PopularTagsLoader implements Function<PopularTagInfo, Flowable<List<PopularTag>>> {

    public final MarketType type;

    public PopularTagsLoader(MarketType type) {
        this.type = type;
    }

    @Override
    public Flowable<List<PopularTag>> apply(PopularTagInfo cachedInfo) throws Exception {
        final Language language = cachedInfo.getLanguage();
        if (cachedInfo.isNeedSync()) {
            Flowable request = null;
            // A type matching neither case leaves request null, so the cached tags are returned,
            // as when no sync is needed.
            switch (this.type) {
                case PRODUCT:
                    request = DexRetrofit.asApi(MarketApi.class).queryMarketTrendingKeyword(QueryMarketTrendingKeywordBody.create(language)).map(new TrendingKeywordMapper());
                    break;
                case NFT:
                    request = DexRetrofit.asApi(MarketApi.class).queryMarketNftKeyword(QueryMarketTrendingKeywordBody.create(language)).map(new TrendingKeywordExtractor());
                    break;
            }
            if (request != null) {
                return request.map(new PopularTagsMapper(this, cachedInfo))
                        .onErrorReturn(new ChatInfoMapper(cachedInfo, 1));
            }
        }
        return Flowable.just(cachedInfo.getPopularTags());
    }
}

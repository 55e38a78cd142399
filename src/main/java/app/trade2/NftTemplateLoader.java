/*
 * Takes the server's template timestamp and returns one of two Flowables. If the stored filter
 * info needs syncing, it is a network fetch of the NFT template mapped through an NftFilterUpdater
 * built with that info and timestamp. Otherwise it is the template parsed from the JSON cached in
 * the database.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse;
import com.pelnomex.QPP.apis.response.market.NftTemplateTimeStampResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;

public final class NftTemplateLoader implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        long timestamp = ((NftTemplateTimeStampResponse) obj).getTimestamp();
        DataBaseManager edit = DataBase.edit();
        NFTFilterInfo orCreateNftFilterInfo = edit.getOrCreateNftFilterInfo();
        // The cached JSON is read before the sync check but is used only on the no-sync path.
        obj = orCreateNftFilterInfo.getJson();
        if (orCreateNftFilterInfo.isNeedSync(timestamp)) {
            final Flowable nftTemplate = DexRetrofit.asApi(MarketApi.class).getNftTemplate(new Object());
            final NftFilterUpdater onNext = new NftFilterUpdater(orCreateNftFilterInfo, timestamp);
            nftTemplate.getClass();
            return new FlowableMap<>(nftTemplate, onNext);
        }
        return Flowable.just(GetNFTTemplateResponse.parse((String) obj));
    }
}

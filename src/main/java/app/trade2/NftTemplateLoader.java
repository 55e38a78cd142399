package app.trade2;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse;
import com.pelnomex.QPP.apis.response.market.NftTemplateTimeStampResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;

/**
 * Returns the NFT template. It is downloaded only when the stored filter info needs syncing for
 * the server timestamp; otherwise the cached JSON is parsed.
 */
public final class NftTemplateLoader implements gb.o_2 {
    @Override
    public final Object apply_2(Object obj) throws Exception {
        long timestamp = ((NftTemplateTimeStampResponse) obj).getTimestamp();
        DataBaseManager edit = DataBase.edit();
        NFTFilterInfo orCreateNftFilterInfo = edit.getOrCreateNftFilterInfo();
        // The cached JSON is read before the check, so the cached path makes no network request.
        obj = orCreateNftFilterInfo.getJson();
        if (orCreateNftFilterInfo.isNeedSync(timestamp)) {
            final db.e_2 nftTemplate = DexRetrofit.asApi(MarketApi.class).getNftTemplate(new Object());
            final NftFilterUpdater onNext = new NftFilterUpdater(orCreateNftFilterInfo, timestamp);
            nftTemplate.getClass();
            return new io.reactivex.internal.operators.flowable.o_2<>(nftTemplate, onNext);
        }
        return db.e_2.h(GetNFTTemplateResponse.parse((String) obj));
    }
}

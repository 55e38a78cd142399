/*
 * Stores a fetched NFT template as the cached filter JSON, stamps it with the given time, and
 * passes the response on unchanged.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;

import io.reactivex.functions.Function;

public final class NftFilterUpdater implements Function<GetNFTTemplateResponse, GetNFTTemplateResponse> {
	public final NFTFilterInfo nftFilterInfo;
	public final long timestampMills;

	public NftFilterUpdater(NFTFilterInfo filterInfo, long timestamp) {
		this.nftFilterInfo = filterInfo;
		this.timestampMills = timestamp;
	}

	@Override
	public GetNFTTemplateResponse apply(GetNFTTemplateResponse response) throws Exception {
		// An exception thrown inside an Rx map function becomes an onError signal, so an invalid
		// response is never cached.
		if (!response.isValidate()) {
			throw new IllegalArgumentException("getNftFilterSelector failed");
		}

		String data = response.getSourceJsonData();
		// The filter info held by this instance is changed in place before it is written, so
		// callers holding it see the new JSON.
		NFTFilterInfo filterInfo = this.nftFilterInfo;
		filterInfo.setJson(data);
		filterInfo.setTimeStampMills(this.timestampMills);
		DataBase.edit().writeOrUpdateNftFilterInfo(filterInfo);
		return response;
	}
}

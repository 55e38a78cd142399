package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.List;

public final class NftResolver implements Function {
	
	public final NftLookup nftSource;
	
	public final UnknownNFT unknownNft;
	
	public NftResolver(final NftLookup nftSource, final UnknownNFT arg) {
		this.nftSource = nftSource;
		this.unknownNft = arg;
	}
	
	/**
	 * A non-empty list means the NFT is stored locally, so it is loaded by the string key in
	 * nftSource.value. Otherwise it is parsed from the unknown NFT.
	 */
	@Override
	public final Object apply(final Object obj) throws Exception {
		boolean hasData = ((List) obj).size() > 0;
		return hasData ? DataBase.edit().getNFTWithDetails((String) nftSource.value) : NFT.parse(unknownNft, null);
	}
	
}

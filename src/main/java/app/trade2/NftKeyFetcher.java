/*
 * Turns an incoming value into a Flowable that opens an NFT by key. The key used is the one held
 * since construction, not the mapped input. It is checked with ProductRules.isValidUrl and
 * rejected with DexException(-47) if it fails. The NFT is then loaded from the database and its
 * ownership queried through ProductLoader. Each resulting Token is mapped to an OpenResult.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductRules;

public final class NftKeyFetcher implements Function
{
  public final ProductPresenter presenter;
  public final String key;

  public NftKeyFetcher(ProductPresenter productPresenter, String nftKey)
  {
    this.presenter = productPresenter;
    this.key = nftKey;
  }

  @Override
  public final Object apply(Object o) throws Exception
  {
    String key = (String) o;
    String keyFinal = this.key;
    boolean validate = ProductRules.isValidUrl(keyFinal);
    if (!validate) {
      throw new DexException(-47);
    }
    
    NFT nft = DataBase.edit().getNFT(keyFinal);

    String nftKey = nft.getKey();
    long owner = SystemProductKind.NFT.getValue();
    long nftPubID = nft.getPublisherID();

    this.presenter.getClass();
    Flowable queryStep = ProductLoader.queryOwnership(nftPubID, owner, nftKey);
    NftOpenResultMapper resultMapper = new NftOpenResultMapper(this, nftKey);
    return new FlowableMap(queryStep, resultMapper);
  }
}

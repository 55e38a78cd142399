/*
 * Maps a Token from an ownership query to an OpenResult. The result combines the fetcher's key,
 * the token string and the key read from the stored NFT.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.Token;

public final class NftOpenResultMapper implements Function
{
  public final NftKeyFetcher presenter;
  public final String key;

  public NftOpenResultMapper(NftKeyFetcher presenter, String key)
  {
    this.presenter = presenter;
    this.key = key;
  }

  @Override
  public final Object apply(Object object) throws Exception
  {
    String finalKey = this.key;

    Token tk = (Token) object;
    return OpenResult.create(this.presenter.key, tk.getToken(), finalKey);
  }
}

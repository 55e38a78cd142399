/*
 * Stores each emitted NftFilter in the shared NftFilterHolder singleton, replacing the filter held
 * there before.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import app.state.NftFilterHolder;
import com.pelnomex.QPP.beans.filter.NftFilter;

public class FilterStoreConsumer implements Consumer {
    @Override
    public void accept(Object o) throws Exception
    {
        NftFilter filter = (NftFilter)o;
        NftFilterHolder.getInstance().nftFilter = filter;
    }
}

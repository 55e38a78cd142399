package app.trade2;

import app.state.NftFilterHolder;
import com.pelnomex.QPP.beans.filter.NftFilter;

public class FilterStoreConsumer implements gb.g_2 {
    @Override
    public void accept(Object o) throws Exception
    {
        NftFilter filter = (NftFilter)o;
        // Replaces the shared filter, so the last emitted filter wins.
        NftFilterHolder.getInstance().nftFilter = filter;
    }
}

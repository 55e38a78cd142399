package app.trade2;

import com.pelnomex.QPP.beans.filter.NftFilter;

import java.util.ArrayList;

public final class NftFilterErrorMapper implements gb.o_2 {

    @Override
    public final Object apply_2(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        return NftFilter.create(new ArrayList());
    }
}

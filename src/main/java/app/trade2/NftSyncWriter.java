/*
 * A side-effect step in a stream: it casts each emitted value to a List and writes or updates it
 * in the database as synced NFTs.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.database.DataBase;


import java.util.List;

public final class NftSyncWriter implements Consumer {

    @Override
    public final void accept(Object o) throws Exception {
        List list = (List) o;
        DataBase.edit().writeOrUpdateSyncNFTs(list);
    }
}

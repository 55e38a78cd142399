/*
 * Writes the collected users to the database and then stores them in the search cache as a SEARCH
 * result list.
 */
package app.trade2;

import io.reactivex.functions.Action;

import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;

import java.util.ArrayList;

/**
 * 將搜尋到的會員寫入DB並設定至快取
 */
public final class SearchUserCacheWriter implements Action {

    public final ArrayList users;
    public final SearchUserCache cache;

    public SearchUserCacheWriter(SearchUserCache cache, ArrayList users) {
        this.users = users;
        this.cache = cache;
    }

    @Override
    public final void run() throws Exception {
        final DataBaseManager dbManager = DataBase.edit();
        // The database write comes first, so the cache is set only when the write returns
        // normally; if it throws, the cache keeps its old result.
        dbManager.writeOrUpdateUsers(users);
        UserList list = UserList
                .create(users, SearchList.ResultType.SEARCH);
        cache.setResult(list);
    }
}

/*
 * Looks up stored users that match a query among the ids held in a SearchPublicationCache, emits
 * the list once, and completes.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

public final class UserQuerySource implements FlowableOnSubscribe<List<User>>
{
    public UserQuerySource(final SearchPublicationCache cache, final String query) {
        this.cache = cache;
        this.query = query;
    }

    @Override
    public final void subscribe(final FlowableEmitter<List<User>> emitter) throws Exception {
        final SearchPublicationCache cache = this.cache;
        final String query = this.query;
        // The query is saved on the shared cache before the lookup and then read back through
        // getQuery. It is used alongside the cache's ids, such as those PublicationIdsSource
        // stores after its socket reply.
        cache.setQuery(query);
        final List<User> users = DataBase.edit().getUserListWithQuery(cache.getIds(), cache.getQuery());
        emitter.onNext(users);
        emitter.onComplete();
    }

    public final SearchPublicationCache cache;
    public final String query;
}

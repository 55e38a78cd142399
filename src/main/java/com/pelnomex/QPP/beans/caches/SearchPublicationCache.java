/*
 * Search cache over users tied to one pid. It keeps an id list that callers can replace or shrink
 * one id at a time.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.UserList;

import java.util.ArrayList;
import java.util.List;

public class SearchPublicationCache extends SearchCache<UserList, String> {

    private long pid;
    private List<Long> ids = new ArrayList<>();

    public SearchPublicationCache() {
    }

    public static SearchPublicationCache create(long pid) {
        SearchPublicationCache self = new SearchPublicationCache();
        self.pid = pid;
        return self;
    }

    public List<Long> getIds() {
        return ids;
    }

    /**
     * The long is boxed, so this removes the first matching value, not the element at that index.
     */
    public void removeId(long id) {
        this.ids.remove(id);
    }

    public long getPid() {
        return pid;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

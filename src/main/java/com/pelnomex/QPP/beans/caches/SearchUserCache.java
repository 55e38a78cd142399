/*
 * User search cache keyed by a string query, with nothing beyond the base.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.UserList;

public class SearchUserCache extends SearchCache<UserList, String> {
}

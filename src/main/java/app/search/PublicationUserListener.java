/*
 * View callback that receives search publication data through DataView and, separately, the list
 * of users a search found.
 */
package app.search;

import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

import app.callback.DataView;

public interface PublicationUserListener extends DataView<SearchPublicationCache>{

    void onUsersFound(List<User> users);

}

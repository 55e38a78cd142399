/*
 * Combines a map of user ID to public ID with a user list. Each user whose ID is a key in the map
 * gets that public ID, and users not in the map keep their current one. The whole list is then
 * saved to the database and returned.
 */
package app.trade2;

import io.reactivex.functions.BiFunction;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PublicIdMerger implements BiFunction 
{
  @Override
  public final Object apply(Object publicIdObj, Object userListObj) throws Exception
  {
    LinkedHashMap publicIdMap = (LinkedHashMap) publicIdObj;
    List userList = (List) userListObj;

    for (Iterator<User> it = userList.iterator(); it.hasNext();) {
      User user = it.next();
      long uid = user.getId();
      if (publicIdMap.containsKey(uid)) {
        user.setPublicID((Long) publicIdMap.get(uid));
      }
    }

    DataBase.edit().writeOrUpdateUsers(userList);
    return userList;
  }
}

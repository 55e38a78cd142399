/*
 * Raw Function adapter that casts its input to User and returns getId(); input of other types
 * throws ClassCastException.
 */
package com.pelnomex.QPP.database;

import com.pelnomex.QPP.database.bean.user.User;

import java.util.function.Function;

public final class UserIdFunction implements Function {
   @Override
   public final Object apply(Object user) {
      return ((User)user).getId();
   }
}

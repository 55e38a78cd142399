/*
 * Raw Function adapter that casts each key to String and returns
 * DataBaseManager.emptyListForMessages for it.
 */
package com.pelnomex.QPP.database;

import java.util.function.Function;

public final class EmptyMessageListFunction implements Function {
   @Override
   public final Object apply(Object key) {
      return DataBaseManager.emptyListForMessages((String)key);
   }
}

/*
 * IntFunction adapter that passes the requested size to
 * DataBaseManager.createExpirationProductArray and returns its result.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class ExpirationProductArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return DataBaseManager.createExpirationProductArray(size);
   }
}

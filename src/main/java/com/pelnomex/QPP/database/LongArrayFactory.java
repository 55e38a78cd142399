/*
 * IntFunction adapter returning DataBaseManager.createLongArray for the requested size.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class LongArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return DataBaseManager.createLongArray(size);
   }
}

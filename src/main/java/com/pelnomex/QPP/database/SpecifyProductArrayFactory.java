/*
 * IntFunction adapter that passes the requested size to DataBaseManager.createSpecifyProductArray
 * and returns its result.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class SpecifyProductArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return DataBaseManager.createSpecifyProductArray(size);
   }
}

/*
 * IntFunction adapter that passes the requested size to
 * DataBaseManager.longArrayForSpecifyAllProducts and returns its result unchanged.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class SpecifyAllProductsArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return DataBaseManager.longArrayForSpecifyAllProducts(size);
   }
}

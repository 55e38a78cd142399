/*
 * IntFunction adapter that passes the requested size to DataBaseManager.stringArrayForNftList and
 * returns its result.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class NftListStringArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return DataBaseManager.stringArrayForNftList(size);
   }
}

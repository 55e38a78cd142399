/*
 * Raw Function adapter that casts its input to PossessInfo and returns getProductID(); other input
 * types throw ClassCastException.
 */
package com.pelnomex.QPP.database;

import com.pelnomex.QPP.database.bean.products.PossessInfo;

import java.util.function.Function;

public final class PossessInfoProductIdFunction implements Function {
   @Override
   public final Object apply(Object possessInfo) {
      return ((PossessInfo)possessInfo).getProductID();
   }
}

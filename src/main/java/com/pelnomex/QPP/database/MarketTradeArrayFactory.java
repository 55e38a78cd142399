/*
 * IntFunction adapter that passes the requested size to DataBaseManager.longArrayForMarketTrade
 * and returns its result.
 */
package com.pelnomex.QPP.database;

import java.util.function.IntFunction;

public final class MarketTradeArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      return DataBaseManager.longArrayForMarketTrade(size);
   }
}

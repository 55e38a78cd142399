/*
 * Raw Function adapter that casts its input to MarketTracker and returns getUid(); input of any
 * other type throws ClassCastException.
 */
package com.pelnomex.QPP.database;

import com.pelnomex.QPP.database.bean.market.MarketTracker;

import java.util.function.Function;

public final class MarketTrackerUidFunction implements Function {
   @Override
   public final Object apply(Object tracker) {
      return ((MarketTracker)tracker).getUid();
   }
}

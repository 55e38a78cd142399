package com.pelnomex.QPP.apis.beans;

import java.util.function.Function;

public final class RequestItemValueMapper implements Function {
   @Override
   public final Object apply(Object item) {
      // Maps a MarketTrade.RequestItem to its getPid value; any other input throws
      // ClassCastException.
      return ((MarketTrade.RequestItem) item).getPid();
   }
}

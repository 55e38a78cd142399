/*
 * Raw Function adapter that casts its input to NFT and returns getTokenID(); non-NFT input throws
 * ClassCastException.
 */
package com.pelnomex.QPP.database;

import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.function.Function;

public final class NftTokenIdFunction implements Function {
   @Override
   public final Object apply(Object nft) {
      return ((NFT)nft).getTokenID();
   }
}

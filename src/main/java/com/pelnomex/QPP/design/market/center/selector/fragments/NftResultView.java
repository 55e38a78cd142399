/*
 * Fixes DataView to NftResult for the NFT selector page's results.
 */
package com.pelnomex.QPP.design.market.center.selector.fragments;

import com.pelnomex.QPP.beans.nfts.NftResult;

import app.callback.DataView;

public interface NftResultView extends DataView<NftResult>
{
}

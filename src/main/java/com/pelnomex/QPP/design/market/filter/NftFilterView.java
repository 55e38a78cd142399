/*
 * Defines the view callback through which the presenter hands the NFT filter to the screen.
 */
package com.pelnomex.QPP.design.market.filter;

import app.callbacks.BaseCallback;

import com.pelnomex.QPP.beans.filter.NftFilter;

public interface NftFilterView extends BaseCallback {
    void showFilter(NftFilter filter);
}

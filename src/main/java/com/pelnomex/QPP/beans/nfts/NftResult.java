/*
 * Holds the NFT list matching a query and the product used to pay fees. It formats that product's
 * remaining amount into the insufficient-fee message.
 */
package com.pelnomex.QPP.beans.nfts;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.util.List;

public class NftResult implements Serializable {
    private List<NFT> nftList;
    private String query;
    private Product fueCost;

    public static NftResult create(String query, Product fueCost, List<NFT> nftList){
        final NftResult nftResult = new NftResult();
        nftResult.query = query;
        nftResult.fueCost = fueCost;
        nftResult.nftList = nftList;
        return nftResult;
    }

    public String getDisplayFueCost() {
        // Fills the message with "0" when the fee product has zero remaining and with its
        // full-number display amount otherwise. It uses "0.0" when there is no fee product at all.
        return StringResourcesKt.getFormattedString(R.string.product_insufficient_fee, fueCost != null ? (fueCost.getRemainAmount() == 0 ? "0": fueCost.getDisplayRemainAmountFullNumber()): "0.0");
    }

    public List<NFT> getNftList() {
        return nftList;
    }

    public boolean isEmpty() {
        return nftList == null || nftList.size() == 0;
    }

}

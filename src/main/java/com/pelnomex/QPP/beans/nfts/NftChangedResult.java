/*
 * Carries a batch of NFTs with a flag that tells whether the batch was deleted or otherwise
 * changed. create stores the list reference exactly as it is given.
 */
package com.pelnomex.QPP.beans.nfts;

import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.io.Serializable;
import java.util.List;

public class NftChangedResult implements Serializable {
    private List<NFT> nfts;
    private boolean isDelete;

    public static NftChangedResult create(List<NFT> nfts, boolean isDelete){
        final NftChangedResult nftChangedResult = new NftChangedResult();
        nftChangedResult.nfts = nfts;
        nftChangedResult.isDelete = isDelete;
        return nftChangedResult;
    }

    public List<NFT> getNfts() {
        return nfts;
    }

    public boolean isDelete() {
        return isDelete;
    }

}

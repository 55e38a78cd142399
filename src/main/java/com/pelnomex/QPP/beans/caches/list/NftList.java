/*
 * Result list of NFTs. create stores the given list and tags it as a SEARCH result.
 */
package com.pelnomex.QPP.beans.caches.list;

import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.List;

public class NftList extends SearchList<NFT> {
    public NftList() {
    }

    public static NftList create(List<NFT> nfts) {
        NftList nftList = new NftList();
        nftList.setDataList(nfts);
        nftList.setResultType(ResultType.SEARCH);
        return nftList;
    }
}

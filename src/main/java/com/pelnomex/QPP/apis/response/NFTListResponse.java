/*
 * Response holding a list of NFT objects, created through the factory with an OK code and read
 * back through getNftList.
 */
package com.pelnomex.QPP.apis.response;

import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.List;

public class NFTListResponse extends ApiResponse{

    private List<NFT> nftList;

    public static NFTListResponse create(final List<NFT> nftList) {
        NFTListResponse response = new NFTListResponse();

        // The list is kept by reference, so getNftList returns the caller's own list.
        response.nftList = nftList;
        response.errorCode = ApiException.ErrorCode.OK;

        return response;
    }

    public List<NFT> getNftList() {
        return nftList;
    }
}

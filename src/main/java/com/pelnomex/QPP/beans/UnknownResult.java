/*
 * Holds three lists of ids found to be unknown (pids, uids and NFT keys) and reports whether any
 * of them still needs syncing. The NFT list can be drained once through pollUnknownNFT.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.beans.receipts.UnknownNFT;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnknownResult implements Serializable {
    private List<Long> pids = new ArrayList<>();
    private List<Long> uids = new ArrayList<>();
    private List<UnknownNFT> nftKeys = new ArrayList<>();

    public UnknownResult() {
    }

    /**
     * Stores the given lists by reference, so polling later also empties the caller's NFT list.
     */
    public static UnknownResult create(List<Long> pids, List<Long> uids, List<UnknownNFT> nftKeys) {
        UnknownResult result = new UnknownResult();
        result.pids = pids;
        result.uids = uids;
        result.nftKeys = nftKeys;
        return result;
    }

    public List<Long> getPids() {
        return pids;
    }

    public List<Long> getUids() {
        return uids;
    }

    public List<UnknownNFT> getUnknownNFT() {
        return nftKeys;
    }

    public boolean isNeedSync() {
        return pids.size() > 0 || uids.size() > 0 || nftKeys.size() > 0;
    }

    /**
     * Copies the NFT keys into a new list, then clears the held list, so a second call returns an
     * empty list. A null list yields an empty result.
     */
    public List<UnknownNFT> pollUnknownNFT() {
        List<UnknownNFT> unknownNFTs = new ArrayList<>();
        if (nftKeys != null) {
            unknownNFTs.addAll(nftKeys);
            nftKeys.clear();
        }
        return unknownNFTs;
    }
}

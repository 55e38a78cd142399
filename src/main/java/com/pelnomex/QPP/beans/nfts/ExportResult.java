/*
 * Records the chain type and transaction hash of a finished export. getUrl asks the chain type to
 * build a link for that hash, so it needs a non-null type.
 */
package com.pelnomex.QPP.beans.nfts;

import com.pelnomex.QPP.enums.ChainType;

import java.io.Serializable;

public class ExportResult implements Serializable {
    private ChainType type;
    private String transactionHash;

    public static ExportResult create(ChainType chainType, String hash){
        final ExportResult exportResult = new ExportResult();
        exportResult.type = chainType;
        exportResult.transactionHash = hash;
        return exportResult;
    }

    public ChainType getChainType() {
        return type;
    }

    public String getUrl(){
        return type.getChainUrlWithHash(transactionHash);
    }
}

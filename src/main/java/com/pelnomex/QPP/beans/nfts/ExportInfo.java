/*
 * Bundles an NFT with the chain deposit info needed to export it and a destination address, which
 * starts empty and is set later through setExportAddress. The chain type, the fee check and the
 * validity check all read depositInfo. Of these three, only isDataInValidate tolerates a null
 * depositInfo, so check it before calling getChainType or isFeeEnough.
 */
package com.pelnomex.QPP.beans.nfts;

import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.enums.DataState;

import java.io.Serializable;

public class ExportInfo implements Serializable {
    private NFT nft;
    private ChainDepositInfo depositInfo;
    private String exportAddress = "";

    public static ExportInfo create(NFT nft, ChainDepositInfo depositInfo){
        final ExportInfo exportInfo = new ExportInfo();
        exportInfo.nft = nft;
        exportInfo.depositInfo = depositInfo;
        return exportInfo;
    }

    public ChainType getChainType(){
        return depositInfo.getType();
    }

    public ChainDepositInfo getDepositInfo() {
        return depositInfo;
    }

    public String getExportAddress() {
        return exportAddress;
    }

    public NFT getNft() {
        return nft;
    }

    public String getNftKey(){
        return nft.getKey();
    }

    /**
     * Reports invalid both when depositInfo is missing and when its state is anything other than
     * LOADED.
     */
    public boolean isDataInValidate(){
        return depositInfo == null || depositInfo.getDataState() != DataState.LOADED;
    }

    public boolean isFeeEnough(){
        return depositInfo.isFeeEnough();
    }

    public void setExportAddress(String exportAddress) {
        this.exportAddress = exportAddress;
    }
}

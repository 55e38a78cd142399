/*
 * Bundles nine NFT model classes into one Realm library module, so a configuration can add the
 * whole set to its schema at once. They include chain, transaction, possession, exchange, deposit
 * and filter records.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.nfts.NftExchangeInfo;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {NFT.class, Section.class, Note.class, BlockChain.class, NftTransactionInfo.class, NftPossessInfo.class, NftExchangeInfo.class, ChainDepositInfo.class, NFTFilterInfo.class}, library = true)
public class NFTModule {
}

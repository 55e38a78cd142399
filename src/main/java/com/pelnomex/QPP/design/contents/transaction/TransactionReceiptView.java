/*
 * Callback contract for a view that shows a Receipt and is told when its BlockChain is ready.
 */
package com.pelnomex.QPP.design.contents.transaction;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.transactions.Receipt;

import app.callback.DataView;

public interface TransactionReceiptView extends DataView<Receipt> {
    void onBlockChainReady(BlockChain chain);
}

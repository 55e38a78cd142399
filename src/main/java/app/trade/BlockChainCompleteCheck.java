/*
 * Consumer for a stream of BlockChain values: it passes complete chains through and throws
 * DexException -99993 for any chain that is not complete.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.exceptions.DexException;

public final class BlockChainCompleteCheck implements Consumer {
    public BlockChainCompleteCheck() { }

    @Override
    public void accept(Object o) throws Exception {
        BlockChain chain = (BlockChain) o;
        if (!chain.isComplete()) {
            throw new DexException(-99993);
        }
    }
}

package app.trade;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Fails the stream with DexException(-99993) when the chain is not complete yet.
 */
public final class BlockChainCompleteCheck implements gb.g_2 {
    public BlockChainCompleteCheck() { }

    @Override
    public void accept(Object o) throws Exception {
        BlockChain chain = (BlockChain) o;
        if (!chain.isComplete()) {
            throw new DexException(-99993);
        }
    }
}

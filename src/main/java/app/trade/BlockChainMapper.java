/*
 * Turns an incoming Flowable into one that flat-maps each item through a RetryMapper built with
 * this mapper and mode 1. The default buffer size serves as both the concurrency limit and the
 * prefetch.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class BlockChainMapper implements Function<Flowable, Object> {

    public final BlockChain chain;

    public BlockChainMapper(BlockChain chain) {
        this.chain = chain;
    }

    @Override
    public Object apply(Flowable flowable) throws Exception {
        return flowable.flatMap(new RetryMapper(this, 1), false, Flowable.bufferSize(), Flowable.bufferSize());
    }
}

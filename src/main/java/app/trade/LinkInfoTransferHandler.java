package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.exceptions.DefineMsgException;

import app.trade2.ProductLoader;

/**
 * Validates the transfer target id, loads its transfer info and flat-maps it
 * through a TradeMessageMapper.
 */
public final class LinkInfoTransferHandler implements Function<LinkInfoTransferRequest, Object> {

    /**
     * Fetches the product of the looked-up id.
     */
    public final BasePresenter2 owner;
    public final boolean enabled;
    public final LinkInfoTransferRequest request;

    public LinkInfoTransferHandler(BasePresenter2 owner, LinkInfoTransferRequest request, boolean enabled) {
        this.owner = owner;
        this.request = request;
        this.enabled = enabled;
    }

    @Override
    public Object apply(@NonNull LinkInfoTransferRequest linkItem) throws Exception {
        // The id comes from the stored request, not from the linkItem argument.
        long targetUserId = request.getPid();
        // Ids of 100000 or less are rejected with code -51 before any fetch is made.
        if (targetUserId <= 100000L) {
            throw new DefineMsgException(-51);
        }
        // An error passes through ErrorMessageConsumer; the product is flat-mapped through
        // TradeMessageMapper using BUFFER_SIZE for both numeric arguments.
        return ((ProductLoader) owner).fetchItemWithStatus(targetUserId)
                .doOnError(new ErrorMessageConsumer(targetUserId))
                .flatMap(new TradeMessageMapper(this, 1), false, Flowable.bufferSize(), Flowable.bufferSize());
    }
}

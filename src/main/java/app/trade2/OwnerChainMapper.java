/*
 * Maps items for a ConnectionModel by index. Index 0 hands an Owner to syncOwnerData and returns
 * its result; any other index turns a processing-chain list into an UnknownResult and observes it.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;

import com.pelnomex.QPP.beans.nfts.ProcessingChain;

import java.util.List;

public final class OwnerChainMapper implements Function {


    public final ConnectionModel owner;
    public final int index;


    public OwnerChainMapper(ConnectionModel presenter, int index) {
        this.index = index;
        this.owner = presenter;
    }


    @Override
    public final Object apply(Object o) {
        switch (index) {
            case 0: {
                Owner result = (Owner) o;
                return owner.syncOwnerData(result);
            }
            default: {
                List<ProcessingChain> list = (List<ProcessingChain>) o;
                UnknownResult result = DataBase.edit().getUnknownResultByProcessingChains(list);
                return new FlowableMap<>(
                        ((ProductPresenter) owner).observeUnknownResult(result),
                        new AccountSyncHandler(list, 1));

            }
        }
    }
}

/*
 * Builds the token request flow for one link. It refuses to start when the owner's delete status
 * is SCHEDULE. Otherwise it creates a Flowable from TokenRequestTask and maps each Token to an
 * OpenResult through OpenResultMapper, which reads this object's request field.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.extend.LinkInfoRequestToken;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.exceptions.DexException;

import app.trade2.TokenRequestTask;
import io.reactivex.functions.Function;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class TokenRequestFunction implements Function {

    public final LinkPresenter presenter;
    public final LinkInfoRequestToken request;

    public TokenRequestFunction(LinkPresenter presenter, LinkInfoRequestToken request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // The check runs on every apply, before the task Flowable exists, so nothing is requested
        // for an account in this state.
        if (DataBase.edit().getOwner().getDeleteInfo().getStatus() == DeleteStatus.SCHEDULE) {
            throw new DexException(-56);
        }
        // BUFFER queues every value the task emits when the subscriber requests fewer than are
        // produced.
        Flowable create = Flowable.create(new TokenRequestTask(0L, 0L, ""), BackpressureStrategy.BUFFER);
        return new FlowableMap<>(create, new OpenResultMapper(this));
    }
}

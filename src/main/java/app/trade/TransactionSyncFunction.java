/*
 * Handles one transaction query response. When it still needs syncing, its transactions are
 * imported into the running process and its unknown results are fetched. Those results are then
 * mapped together with the polled unknown NFTs.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableMap;

import com.pelnomex.QPP.apis.request.transactions.QueryTransactionsBody;
import com.pelnomex.QPP.apis.response.transactions.QueryTransactionsResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.List;

public final class TransactionSyncFunction implements Function {
    public final TransactionSyncStepMapper owner;
    public final TransactionInfo info;
    public final QueryTransactionsBody body;

    public TransactionSyncFunction(TransactionSyncStepMapper owner, TransactionInfo info, QueryTransactionsBody body) {
        this.owner = owner;
        this.info = info;
        this.body = body;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        QueryTransactionsResponse response = (QueryTransactionsResponse)o;
        // A response that no longer needs sync for this info ends the step with DexException(-29).
        if(!response.isNeedSync(this.info)) {
            return Flowable.error(new DexException(-29));
        }

        UnknownResult unknownResult = response.getUnknownResult();
        // The unknown NFT list is taken from the result before the result is handed to
        // fetchUnknownResult.
        List<UnknownNFT> unknownNFTs = unknownResult.pollUnknownNFT();
        TransactionSyncStepMapper mapper = this.owner;
        // Imported against the same body that produced the query, before the unknown result is
        // fetched.
        mapper.process.importData(this.body, response.getTransactions());
        Flowable created = mapper.owner.fetchUnknownResult(unknownResult);
        return new FlowableMap<>(created, new TransactionSyncMapper(this, unknownNFTs));
    }
}

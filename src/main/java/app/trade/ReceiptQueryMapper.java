/*
 * Rejects an empty transaction list with an ApiException carrying ErrorCode 查無資料. Otherwise it
 * loads the receipt for the MarketTradeQueryMapper's serial number.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.List;

public final class ReceiptQueryMapper implements Function {

    public final MarketTradeQueryMapper provider;

    public ReceiptQueryMapper(MarketTradeQueryMapper mapper) {
        provider = mapper;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        final List transactionInfos = (List) obj;
        final int size = transactionInfos.size();

        // Example: a list of size 0 throws, while a list of size 3 returns the receipt without
        // reading the items.
        if (size <= 0) {
            throw new ApiException(ApiException.ErrorCode.查無資料);
        }

        return DataBase.edit().getReceipt(provider.serialNum);
    }

}

/*
 * Carries the transactions returned by a transaction query. Alongside the list it gives a size
 * that treats null as empty, an UnknownResult looked up from the database for those transactions,
 * and a sync check that needs both a valid response and a record that needs syncing.
 */
package com.pelnomex.QPP.apis.response.transactions;

import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryTransactionsResponse extends ApiResponse {

    public List<Transaction> transactions = new ArrayList<>();

    public int getSize() {
        return transactions != null ? transactions.size() : 0;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    @Override
    public boolean isValidate() {
        return super.isValidate();
    }

    public UnknownResult getUnknownResult() {
        return DataBase.edit().getUnknownResultByTransactions(this.transactions);
    }

    public boolean isNeedSync(TransactionInfo transactionInfo) {
        return isValidate() && transactionInfo.isNeedSync();
    }

}

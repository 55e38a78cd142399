/*
 * Fills gaps in a fetched page of transactions. Each serial number in the requested range that is
 * missing from the fetched list is recorded as disappeared and replaced by a placeholder
 * transaction. The merged list is then de-duplicated and sorted with the highest serial first.
 */
package com.pelnomex.QPP.beans;

import android.util.Log;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.apis.request.transactions.QueryTransactionsBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class TransactionProcess implements Serializable {
    private List<Transaction> transactions = new ArrayList<>();
    /**
     * Keeps growing across importData calls because it is never cleared, while transactions is
     * replaced on every call.
     */
    private List<Long> disappearSerial = new ArrayList<>();  // 對應於取出的交易記錄集合 確認是哪些 ID 資料 消失

    public List<Long> getDisappearSerialNumbers() {
        return disappearSerial;
    }

    public List<Transaction> getTransactions() {
        return this.transactions;
    }

    /**
     * The range includes start and excludes end. For start 10, end 13 and fetched serials 10 and
     * 12, serial 11 is logged and added to disappearSerial, and the result is ordered 12, 11, 10.
     * The placeholders are appended to the caller's fetchTransactions list, so that list changes
     * too.
     */
    public void importData(QueryTransactionsBody body, List<Transaction> fetchTransactions) {

        List<Transaction> list = new ArrayList<>();

        long start = body.getStart();
        long end = body.getEnd();
        // Each serial number triggers a linear search of the fetched list, so the cost grows with
        // the range size times the fetched count.
        for (; start < end; start++) {
            final long serialNum = start;
            //判斷交易集合中 是否存在這個 編號
            Transaction transaction = Iterables.tryFind(fetchTransactions, new Predicate<Transaction>() {
                @Override
                public boolean apply(Transaction input) {
                    return input.getSn() == serialNum;
                }
            }).orNull();

            if (transaction == null) {
                disappearSerial.add(start);
                list.add(Transaction.createDisappear(start));
                Log.e("TransactionProcess", "歷程編號 " + start + "   不存在，加入消失行列");
            }
        }

        //如過有消失的資料，合併到原交易集合
        if (list.size() > 0) {
            fetchTransactions.addAll(list);
        }

        //排序
        Set<Transaction> set = new LinkedHashSet<Transaction>(fetchTransactions);
        // The LinkedHashSet first drops duplicates by Transaction's equals and hashCode, keeping
        // the first occurrence. Sorting is by serial number, descending, and is stable for this
        // ordered stream, so equal serials keep their set order.
        List<Transaction> sorted = set.stream().sorted(new Comparator<Transaction>(){
            @Override
            public int compare(Transaction o1, Transaction o2) {
                if(o1.getSn() > o2.getSn()){
                    return  -1;
                }
                if(o1.getSn() < o2.getSn()){
                    return  1;
                }
                return  0;
            }
        }).collect(Collectors.toList());

        this.transactions = new  ArrayList<>(sorted);
    }

}

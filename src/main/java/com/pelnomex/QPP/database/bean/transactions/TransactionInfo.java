/*
 * Holds, per user id, the state of syncing that user's transaction history, persisted with Realm.
 * The stored fields are the total height, newest height, last synced height, last deleted height
 * and a list of serial numbers for entries that disappeared. The `@Ignore` fields carry in-memory
 * session state: the loaded receipts, the query text and kind filter, and a `SyncStatus`.
 * Progress, "need sync" and "need refresh" are all derived from the heights, where the real height
 * is the height minus the last deleted height.
 */
package com.pelnomex.QPP.database.bean.transactions;

import com.pelnomex.QPP.enums.SyncStatus;
import com.pelnomex.QPP.enums.TransactionKind;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class TransactionInfo extends RealmObject {

    @PrimaryKey
    private long uid;

    private long height;

    private boolean isSynced;
    private long lastSynHeight; //最后一次同步的高度

    private long newHeight; //最新的交易高度
    private long lastDeleteHeight; //最后一次删除的高度

    @Ignore
    private long lastLoginSyncHeight;

    @Ignore
    private long lastFindSerialNum;

    @Ignore
    private long queryTotalSize;

    @Ignore
    private String query;

    @Ignore
    private TransactionKind kind;

    @Ignore
    private List<Receipt> receipts;

    @Ignore
    private SyncStatus syncStatus;

    public static TransactionInfo create(long uid) {
        TransactionInfo info = new TransactionInfo();
        info.realmSet$uid(uid);

        return info;
    }

    /**
     * Starts heights at zero, with an empty query, the ALL kind filter, an empty receipt list and
     * START status, so a new record reports no sync needed and no refresh.
     */
    public TransactionInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setHeight(0);
        setLastDeleteHeight(0);
        query = "";
        kind = TransactionKind.ALL;
        receipts = new ArrayList<>();
        syncStatus = SyncStatus.START;
    }

    /**
     * Creates the persisted list on first use; duplicates are kept as given.
     */
    public void addAllDisappears(List<Long> disappears) {
        if(getDisappears() == null) {
            realmSet$disappears(new RealmList<Long>());
        }
        getDisappears().addAll(disappears);
    }

    /**
     * Resets only the query state; heights, disappears and sync status are left unchanged.
     */
    public void clear() {
        if (receipts != null) {
            receipts.clear();
        }
        query = "";
        kind = TransactionKind.ALL;
    }

    public List<Long> getDisappears() {
        return realmGet$disappears();
    }

    public int getDisappearsSize() {
        if (getDisappears() != null) {
            return getDisappears().size();
        }
        return 0;
    }

    public long getHeight() {
        return realmGet$height();
    }

    public TransactionKind getKind() {
        return kind;
    }

    public long getLastDeleteHeight() {
        return realmGet$lastDeleteHeight();
    }

    public long getLastFindSerialNum() {
        return lastFindSerialNum;
    }

    public long getLastLoginSyncHeight() {
        return lastLoginSyncHeight;
    }

    public long getLastSynHeight() {
        return realmGet$lastSynHeight();
    }

    public long getNewHeight() {
        return realmGet$newHeight();
    }

    /**
     * Clamped at zero, so a newest height below the stored height reports no new transactions.
     */
    public long getNewTransactionSize() {
        return Math.max(0, getNewHeight() - getHeight());
    }

    /**
     * Divides synced entries, minus pending disappears, by the real height. For example, height
     * 200, nothing deleted, 50 synced and no disappears gives 50/200*100 = "25.0". Rounding is
     * DOWN, so 99.96 shows "99.9" and "100.0" appears only when capped.
     */
    public String getProgress() {
        int disappearsPos = getDisappearsSize();

        double realHeight = getRealHeight();
        double progress = (getLastSynHeight() - disappearsPos) / realHeight * 100;
        // 0/0 with nothing synced gives NaN, shown as 0; a nonzero numerator over a real height of
        // 0 gives infinity, which the cap below turns into 100.
        if (Double.isNaN(progress)) {
            progress = 0;
        }

        // A finished sync with no disappears is forced to 100 even if the heights would give less.
        if ((isSyncFinish() && disappearsPos == 0) || progress > 100) {
            progress = 100;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String numStr = decimalFormat.format(progress);
        return numStr;
    }

    public String getQuery() {
        return query;
    }

    public long getQueryTotalSize() {
        return queryTotalSize;
    }

    public long getRealHeight() {
        return getHeight() - getLastDeleteHeight();
    }

    public int getReceiptSize() {
        if (receipts != null) {
            return receipts.size();
        }
        return 0;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public long getUid() {
        return realmGet$uid();
    }

    public boolean hasDisappear() {
        return getDisappears() != null && getDisappears().size() > 0;
    }

    /**
     * Enough means at least min(real height, 30) entries are synced. For example, a real height of
     * 10 needs 10, and a real height of 500 needs only 30.
     */
    public boolean isDataBaseEnough() {
        return getLastSynHeight() >= Math.min(getRealHeight(), 30L);
    }

    public boolean isEmpty() {
        return receipts == null || receipts.size() == 0;
    }

    /**
     * Uses the same 30-entry threshold as `isDataBaseEnough`, but counts loaded receipts; it
     * relies on `receipts` being non-null, as the constructor and `setReceipts` leave it.
     */
    public boolean isEnoughToDisplay() {
        return receipts.size() >= Math.min(getRealHeight(), 30L);
    }

    /**
     * The `height > 0` test keeps a never-synced record, still at the zero default, from being
     * reported as needing a refresh.
     */
    public boolean isNeedRefresh() {
        return getNewHeight() > getHeight() && getHeight() > 0;
    }

    /**
     * Sync is needed while the real height is positive and above the last synced height. With no
     * deletions this is simply the stored height.
     */
    public boolean isNeedSync() {
        long realHeight;
        if (getLastDeleteHeight() > 0) {
            realHeight = getRealHeight();
        } else {
            realHeight = getHeight();
        }
        return realHeight > getLastSynHeight() && realHeight > 0;
    }

    public boolean isPreview() {
        return syncStatus == SyncStatus.PRE_VIEW;
    }

    public boolean isStartSync() {
        return syncStatus == SyncStatus.START;
    }

    public boolean isSyncEnoughDataBase() {
        return syncStatus == SyncStatus.SYNCING_ENOUGH_DATA;
    }

    public boolean isSyncFinish() {
        return syncStatus == SyncStatus.FINISH;
    }

    public boolean isSynced() {
        return realmGet$isSynced();
    }

    public boolean isSyncing() {
        return syncStatus == SyncStatus.SYNCING;
    }

    /**
     * The boxed `Long` parameter makes `List.remove(Object)` apply, so the first entry equal to
     * `sn` is removed rather than an entry at that index.
     */
    public void removeDisappear(Long sn) {
        if (getDisappears() != null) {
            getDisappears().remove(sn);
        }
    }

    public void setHeight(long height) {
        realmSet$height(height);
    }

    public void setKind(TransactionKind kind) {
        this.kind = kind;
    }

    public void setLastDeleteHeight(long lastDeleteHeight) {
        realmSet$lastDeleteHeight(lastDeleteHeight);
    }

    public void setLastFindSerialNum(long lastFindSerialNum) {
        this.lastFindSerialNum = lastFindSerialNum;
    }

    public void setLastLoginSyncHeight(long lastLoginSyncHeight) {
        this.lastLoginSyncHeight = lastLoginSyncHeight;
    }

    public void setLastSynHeight(long lastSynHeight) {
        realmSet$lastSynHeight(lastSynHeight);
    }

    public void setNewHeight(long newHeight) {
        realmSet$newHeight(newHeight);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setQueryTotalSize(long queryTotalSize) {
        this.queryTotalSize = queryTotalSize;
    }

    /**
     * Copies the list so later changes by the caller do not affect the stored receipts; a null
     * argument makes the `ArrayList` constructor throw.
     */
    public void setReceipts(List<Receipt> receipts) {
        this.receipts = new ArrayList<>(receipts);
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setSynced(boolean synced) {
        realmSet$isSynced(synced);
    }

    public boolean realmGet$isSynced() {
        return isSynced;
    }

    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public long realmGet$uid() {
        return uid;
    }

    public void realmSet$uid(long uid) {
        this.uid = uid;
    }

    public long realmGet$height() {
        return height;
    }

    public void realmSet$height(long height) {
        this.height = height;
    }

    public long realmGet$lastSynHeight() {
        return lastSynHeight;
    }

    public void realmSet$lastSynHeight(long lastSynHeight) {
        this.lastSynHeight = lastSynHeight;
    }

    public long realmGet$newHeight() {
        return newHeight;
    }

    public void realmSet$newHeight(long newHeight) {
        this.newHeight = newHeight;
    }

    public long realmGet$lastDeleteHeight() {
        return lastDeleteHeight;
    }

    public void realmSet$lastDeleteHeight(long lastDeleteHeight) {
        this.lastDeleteHeight = lastDeleteHeight;
    }

    public RealmList realmGet$disappears() {
        return this.disappears;
    }

    public void realmSet$disappears(RealmList disappears) {
        this.disappears = disappears;
    }

    /**
     * Persisted serial numbers of entries that disappeared; null until `addAllDisappears` first
     * creates it, which is why the readers check for null.
     */
    private RealmList<Long> disappears;
}

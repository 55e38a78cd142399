package bookpage;

import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.TopBarListener;

/**
 * The transaction book: sync progress, loaded and updated transactions, and the total count.
 */
public interface TransactionBookView extends TopBarListener {
    void onInfoLoaded(TransactionInfo info);

    void onInfoUpdated(TransactionInfo info);

    void onSyncStarted();

    void onLoadFailed(DexException exception);

    void showProgress(String progress);

    void onCountChanged(long total);

    void showEmptyState();
}

/*
 * Callbacks for each outcome of an ask trade. A notice that arrives, is accepted or is rejected
 * carries the AskTradeNotice. Errors, denial and cancel errors carry only a DexException.
 */
package app.callback;

import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface AskTradeView extends BaseCallback
{
    void showAskTradeError(DexException digException);

    void showAskTradeNotice(AskTradeNotice askTradeNotice);

    void showAskTradeAccepted(AskTradeNotice askTradeNotice);

    void showAskTradeDenied(DexException digException);

    void showAskTradeRejected(AskTradeNotice askTradeNotice);

    void showCancelError(DexException digException);
}

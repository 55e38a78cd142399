/*
 * Callback for a trade list host to show a dialog for a trade or for a socket error.
 */
package trade.list;

import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

public interface TradeListListener extends BaseCallback {

    void showTradeDialog(Trade trade);

    void showError(SocketException se);

}

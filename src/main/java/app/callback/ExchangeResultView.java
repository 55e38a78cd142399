/*
 * Exchange result callbacks: the ExchangeResult itself, or a SocketException through the
 * network-error call.
 */
package app.callback;

import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

public interface ExchangeResultView extends BaseCallback
{
    void showExchangeNetworkError(SocketException socketException);

    void showExchangeResult(ExchangeResult exchangeResult);
}

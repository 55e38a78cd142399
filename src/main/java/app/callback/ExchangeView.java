/*
 * Delivers exchange details as an ExchangeInfo, or an ExchangeException in its place.
 */
package app.callback;

import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.exceptions.ExchangeException;

import app.callbacks.BaseCallback;

public interface ExchangeView extends BaseCallback
{
    void showExchangeError(ExchangeException exchangeException);

    void showExchangeInfo(ExchangeInfo exchangeInfo);
}

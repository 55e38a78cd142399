/*
 * Lazily created singleton holding exchange, quick-exchange, export and profile info as plain
 * public fields that start null. Double-checked locking on the volatile instance keeps getInstance
 * to one object.
 */
package app.state;

import com.pelnomex.QPP.beans.ProfileInfo;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.beans.nfts.ExportInfo;

public final class TradeStateHolder
{
    public ExchangeInfo exchangeInfo;
    public static volatile TradeStateHolder instance;
    public ExportInfo exportInfo;
    public ProfileInfo profileInfo;
    public QuickExchangeInfo quickExchangeInfo;

    public static TradeStateHolder getInstance()
    {
        if(instance==null)
            synchronized(TradeStateHolder.class)
            {
                if(instance==null) instance=new TradeStateHolder();
            }

        return instance;
    }
}

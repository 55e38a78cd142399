package app.state;

import com.pelnomex.QPP.beans.trade.TradeInfo;

/**
 * Process-wide holder of the trade being set up, handed from screen to screen.
 */
public final class TradeInfoHolder
{
    public static volatile TradeInfoHolder instance;
    public TradeInfo tradeInfo;

    public static TradeInfoHolder getInstance()
    {
        if(instance==null)
            synchronized(TradeInfoHolder.class)
            {
                if(instance==null) instance=new TradeInfoHolder();
            }

        return instance;
    }
}

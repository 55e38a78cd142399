/*
 * Writes a trade list to the database, passing the overwrite flag through, then returns those same
 * trades read back with their details.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;
import io.reactivex.functions.Function;

import java.util.List;

public final class TradeWriter implements Function {
    public final boolean overwrite;

    public TradeWriter(boolean overwrite) {
        this.overwrite = overwrite;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        List trades = (List) o;
        DataBase.edit().writeOrUpdateTrades(trades, overwrite);
        return DataBase.edit().findTradeListWithDetails("", trades);
    }
}

/*
 * Mapping step that parses a raw list into BarterInfo objects, writes or updates them in the
 * database, and passes the parsed list downstream.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

import java.util.List;

public final class BarterInfoSaver implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        List<BarterInfo> parse = BarterInfo.parse((List) obj);
        DataBase.edit().writeOrUpdateBarterInfoList(parse);
        return parse;
    }
}

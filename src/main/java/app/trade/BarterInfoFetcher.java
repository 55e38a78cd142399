/*
 * Turns a failure into the BarterInfo stored locally under serialNum. The incoming Throwable is
 * not inspected. A record that is found is returned in its place, and a missing one becomes an
 * ApiException.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.exceptions.ApiException;

public final class BarterInfoFetcher implements Function {
    
    public final long serialNum;

    public final Object apply(Object p0) throws Exception {
        Throwable error = (Throwable) p0;
        BarterInfo barterInfoBySerialNum = DataBase.edit().getBarterInfoBySerialNum(serialNum);
        if (barterInfoBySerialNum != null) {
            return barterInfoBySerialNum;
        }
        throw new ApiException(ApiException.ErrorCode.查無資料);
    }
    
    public BarterInfoFetcher(long serialNum) {
        this.serialNum = serialNum;
    }
}

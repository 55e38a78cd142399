/*
 * Function that casts its input to BarterInfo and returns LaunchInfo.parse of it; any other input
 * type fails the cast.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

public final class LaunchInfoMapper implements Function {

    public LaunchInfoMapper() { }

    @Override
    public Object apply(Object o) throws Exception {
        BarterInfo info = (BarterInfo) o;
        return LaunchInfo.parse(info);
    }
}

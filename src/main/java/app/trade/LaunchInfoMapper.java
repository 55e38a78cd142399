package app.trade;

import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

/**
 * Turns a barter into its launch info; all the work is done by LaunchInfo.parse.
 */
public final class LaunchInfoMapper implements gb.o_2 {

    public LaunchInfoMapper() { }

    @Override
    public Object apply_2(Object o) throws Exception {
        BarterInfo info = (BarterInfo) o;
        return LaunchInfo.parse(info);
    }
}

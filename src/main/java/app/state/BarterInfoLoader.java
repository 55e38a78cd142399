/*
 * Loads the barter info for one serial number and emits it as a one-entry map keyed by that
 * number, then completes.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class BarterInfoLoader implements FlowableOnSubscribe<HashMap<Long, BarterInfo>> {
    public final long barterSn;

    public BarterInfoLoader(long barterSn) {
        this.barterSn = barterSn;
    }

    @Override
    public final void subscribe(FlowableEmitter<HashMap<Long, BarterInfo>> emitter) throws Exception {
        // Even a null lookup result is stored under the key, so the emitted map is never empty.
        HashMap<Long, BarterInfo> map = new LinkedHashMap<>();
        map.put(this.barterSn, DataBase.edit().getBarterInfoBySerialNum(this.barterSn));
        emitter.onNext(map);
        emitter.onComplete();
    }
}

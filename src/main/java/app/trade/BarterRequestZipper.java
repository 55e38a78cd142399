/*
 * For one barter, fetches every requested product through the owning presenter and zips the fetch
 * streams into one, combined by a BarterInfoMapper built on this object.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableZip;

import java.util.ArrayList;

public final class BarterRequestZipper implements Function<BarterInfo, Object> {
    public final BarterPresenter owner;
    public final long barterId;
    public BarterRequestZipper(BarterPresenter owner, long barterId) {
        this.owner = owner;
        this.barterId = barterId;
    }
    @Override
    public Object apply(BarterInfo barterInfo) throws Exception {
        // One stream per request entry, in the list's order, which is the order in which the
        // zipper receives the products.
        ArrayList<Flowable<Product>> flowableList = new ArrayList<>();
        for (RequestInfo info : barterInfo.getRequestInfoList()) {
            long pid = info.getPid();
            Flowable<Product> fetchFlow = owner.fetchItemWithStatus(pid);
            flowableList.add(fetchFlow);
        }
        BarterInfoMapper mapper = new BarterInfoMapper(this);
        // Zip emits only once every product stream has a value and ends with the shortest one; an
        // empty request list gives a stream that completes with nothing.
        return new FlowableZip<>(null, flowableList, mapper, Flowable.bufferSize(), false);
    }
}

package app.trade;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;

import app.trade2.ProductListLoader;
import app.trade2.ProductPresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.ArrayList;

/**
 * Function from BarterInfo to a Flowable. apply first checks the barter's commodities against the
 * database synchronously. Products the check leaves unchecked are loaded over the network by
 * ProductListLoader only when the returned Flowable is subscribed. That result is then mapped by
 * BarterResultMapper together with the barter and the database check result.
 */
public final class SelfBarterCheckMapper implements Function {

    public final BarterPresenter presenter;

    public SelfBarterCheckMapper(ProductPresenter a) {
        this.presenter = a;
    }

    @Override
    public Object apply(Object o) throws Exception {
        BarterInfo barterInfo = (BarterInfo) o;
        CheckBarterResult result = DataBase.edit().findSelfBarterCommodities(barterInfo);
        ArrayList<Product> unFound = result.getUnCheckedProducts();
        // BUFFER backpressure keeps every emission from the loader until the mapper consumes it.
        Flowable queryNetwork = Flowable.create(new ProductListLoader(presenter, unFound, true), BackpressureStrategy.BUFFER);
        BarterResultMapper resultMapper = new BarterResultMapper(barterInfo, result, 0);
        return new FlowableMap<>(queryNetwork, resultMapper);
    }
}

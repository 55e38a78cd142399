/*
 * Loads inventory products from the local database for the search key and the filter's kinds,
 * emits them, and starts syncs when local data is incomplete or absent.
 */
package app.trade2;

import com.pelnomex.QPP.beans.InventoryResult;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import app.result.ResultHelper;
import app.trade.SyncPresenter;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class InventoryProductSource implements FlowableOnSubscribe<List<Product>> {

    public final ProductPresenter presenter;
    public final String searchKey;
    public final ProductFilter filter;

    public InventoryProductSource(ProductPresenter presenter, String searchKey, ProductFilter filter) {
        this.presenter = presenter;
        this.searchKey = searchKey;
        this.filter = filter;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<Product>> e) throws Exception {
        InventoryResult inventoryResult = DataBase.edit().getInventoryResult(searchKey, filter.getKinds());
        // There are three outcomes: a non-empty result is emitted; an empty but already synced
        // result becomes error -1; an empty unsynced result only requests an inventory sync and
        // emits nothing.
        if (!inventoryResult.isEmpty()) {
            e.onNext(inventoryResult.getProducts());
            // The stream completes only on this data-lost path. Product ids that are unknown
            // locally go to the presenter to sync, and that call is skipped when none are missing.
            if (inventoryResult.isDataLost()) {
                List<Long> pids = DataBase.edit().getUnknownProductsByIDs(inventoryResult.getPids());
                if (pids.size() > 0) {
                    presenter.syncProducts(pids, new ArrayList<>());
                }
                e.onComplete();
            }
        } else if (inventoryResult.isSynced()){
            ResultHelper.emitError(-1, e);
        } else {
            SyncPresenter.requestInventorySync(0L);
        }
    }
}

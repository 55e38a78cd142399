/*
 * Broadcasts a product change through SyncBroadcastManager and then marks the product's data state
 * as LOADED.
 */
package app.trade;

import android.content.Context;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.DataState;

import app.state.SyncBroadcastManager;
import storage.AppContextHolder;
import io.reactivex.functions.Consumer;

public final class ProductLoadedConsumer implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        Product product = (Product)o;
        SyncBroadcastManager manager = SyncBroadcastManager.getInstance();
        Context context = AppContextHolder.context;
        manager.getClass();
        SyncBroadcastManager.sendProductChanged(context, product);
        // The state is set only after the broadcast call returns, not before it.
        product.setDataState(DataState.LOADED);
    }
}

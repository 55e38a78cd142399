/*
 * Handles the reload of one product. When the product arrives, it sends an inventory sync through
 * SyncBroadcastManager for a one-element, unmodifiable list holding the id given at construction.
 * The received product itself is not read.
 */
package app.trade;

import android.content.Context;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;

import storage.AppContextHolder;
import app.state.SyncBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

    public final class SingleProductSubscriber extends SimpleSubscriber<Product> {
        public final long productId;

        public SingleProductSubscriber(long productId) {
            super();
            this.productId = productId;
        }

        @Override
        public final void onSuccess(Product product) {
            SyncBroadcastManager instance = SyncBroadcastManager.getInstance();
            Context context = AppContextHolder.context;
            // The long is boxed into a Long here, so the non-null check that follows always
            // passes.
            Object[] ids = {this.productId};
            ArrayList arrayList = new ArrayList(1);
            Objects.requireNonNull(ids[0]);
            arrayList.add(ids[0]);
            List list = Collections.unmodifiableList(arrayList);
            instance.sendInventorSync(list, context);
        }
    }

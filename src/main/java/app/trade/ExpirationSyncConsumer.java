/*
 * Runs after products are loaded and announces a sync of the ids given at construction. It asks
 * SyncBroadcastManager for an inventory sync of those ids, then sends a local "EXPIRATION_SYNC"
 * broadcast carrying the same ids as a long array. The list passed to accept is not read; only the
 * stored ids matter.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.google.common.collect.Iterables;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import storage.AppContextHolder;
import app.state.SyncBroadcastManager;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

    public final class ExpirationSyncConsumer implements Consumer<List> {
        public final List productIds;

        public ExpirationSyncConsumer(List list) {
            this.productIds = list;
        }

        @Override
        public final void accept(List list) throws Exception {
            SyncBroadcastManager instance = SyncBroadcastManager.getInstance();
            Context context = AppContextHolder.context;
            List list2 = this.productIds;
            instance.sendInventorSync(list2, context);
            SyncBroadcastManager.getInstance();
            Context context2 = AppContextHolder.context;
            // Iterables.toArray needs Long elements, and toPrimitive turns them into a long[]. An
            // empty id list gives an empty array, which is still broadcast.
            long[] jArr = ArrayUtils.toPrimitive((Long[]) Iterables.toArray(list2, Long.class));
            Bundle bundle = new Bundle();
            bundle.putLongArray("product_ids", jArr);
            Intent intent = new Intent("EXPIRATION_SYNC").putExtras(bundle);
            LocalBroadcastManager.getInstance(context2).sendBroadcast(intent);
        }
    }

/*
 * Broadcasts a read badge that was just saved, then re-broadcasts the stored read badges of every
 * other type so listeners receive the full set.
 */
package app.trade;

import android.content.Context;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ReadBadge;

import app.state.SyncBroadcastManager;
import storage.AppContextHolder;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class BadgeSaveConsumer implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        ReadBadge badge = (ReadBadge)o;
        SyncBroadcastManager manager = SyncBroadcastManager.getInstance();
        Context context = AppContextHolder.context;
        // getClass() on the instance throws a NullPointerException if getInstance() returned null,
        // before the static send runs.
        manager.getClass();
        SyncBroadcastManager.sendReadBadge(context, badge);
        Iterator iterator = DataBase.edit().getReadBadges().iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Stored badges sharing the given badge's type are skipped, so that type is broadcast
            // only once, from the argument.
            if(((ReadBadge)item).getType() != badge.getType()) {
                SyncBroadcastManager otherManager = SyncBroadcastManager.getInstance();
                Context otherContext = AppContextHolder.context;
                otherManager.getClass();
                SyncBroadcastManager.sendReadBadge(otherContext, ((ReadBadge)item));
            }
        }
    }
}

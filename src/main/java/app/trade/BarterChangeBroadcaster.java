/*
 * Consumer that sends an app-local broadcast with action BARTER_INFO_CHANGED_SYNC for each item it
 * receives. The broadcast carries the barter serial number passed to the constructor; the item
 * itself is cast but not read.
 */
package app.trade;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.state.SyncBroadcastManager;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import storage.AppContextHolder;

public final class BarterChangeBroadcaster implements Consumer {
    public final long barterSn;

    public BarterChangeBroadcaster(long barterSn) {
        this.barterSn = barterSn;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the upstream item is not a BarterInfo, even though
        // none of its fields are used.
        BarterInfo barterInfo = (BarterInfo) obj;
        SyncBroadcastManager syncBroadcastManager = SyncBroadcastManager.getInstance();
        Context context = AppContextHolder.context;
        syncBroadcastManager.getClass();
        Bundle bundle = new Bundle();
        bundle.putLong("barter_sn", this.barterSn);
        Intent intent = new Intent("BARTER_INFO_CHANGED_SYNC").putExtras(bundle);
        // LocalBroadcastManager delivers only to receivers registered in this app's process, under
        // the application context held by AppContextHolder.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

/*
 * On a successful call, ignores the result and broadcasts an "EXPIRATION_SYNC" intent with an
 * empty extras bundle inside the app, so local receivers can react to the sync.
 */
package app.trade2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import storage.AppContextHolder;
import app.state.SyncBroadcastManager;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;

public final class ExpirationSyncSubscriber extends SimpleSubscriber {
  public ExpirationSyncSubscriber(final String name) {
    super(name);
  }

  @Override
  public final void onSuccess(final Object data) {
    SyncBroadcastManager.getInstance();
    final Context context = AppContextHolder.context;
    final Intent intent = new Intent("EXPIRATION_SYNC");
    intent.putExtras(new Bundle());
    // LocalBroadcastManager delivers only to receivers registered in this process through the same
    // manager.
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}

/*
 * Sends an in-process broadcast with action NFT_INVENTOR_SYNC, carrying the stored key list under
 * nft_keys and the delete flag under nft_is_delete. The incoming response list is ignored, so
 * every call sends the same extras.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.state.SyncBroadcastManager;
import storage.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts an NFT inventory sync event with the given keys and delete flag.
 */
public final class NftInventorySyncBroadcaster implements Consumer<List<String>> {


    public final boolean isDelete;
    public final ArrayList nftKeys;

    public NftInventorySyncBroadcaster(ArrayList nftKeys, boolean isDelete) {
        this.nftKeys = nftKeys;
        this.isDelete = isDelete;
    }

    @Override
    public void accept(List<String> response) throws Exception {
        SyncBroadcastManager.getInstance();
        Context context = AppContextHolder.context;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("nft_keys", this.nftKeys);
        bundle.putBoolean("nft_is_delete", this.isDelete);
        // LocalBroadcastManager, obtained for the shared application context, delivers the intent
        // only to receivers registered with it inside this app's process.
        Intent intent = new Intent("NFT_INVENTOR_SYNC").putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

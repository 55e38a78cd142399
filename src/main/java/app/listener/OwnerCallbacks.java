/*
 * Combines OwnerEventCallbacks and LoadingListener with owner load, clear and error hooks;
 * implementers must supply every inherited method too.
 */
package app.listener;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;

public interface OwnerCallbacks extends OwnerEventCallbacks, LoadingListener {

    void onOwnerLoaded(Owner owner);
    void onOwnerCleared();

    void onOwnerDexError(DexException e);
}

/*
 * Callback contract for owner updates and their DexException failures; implementers supply both
 * hooks.
 */
package app.listener;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

public interface OwnerEventCallbacks {

    void onOwnerUpdated(Owner owner);

    void onOwnerEventDexError(DexException e);
}

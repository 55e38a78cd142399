/*
 * Shows an Owner record, or the DexException passed instead of one.
 */
package app.callback;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface OwnerView extends BaseCallback
{

    void showOwner(Owner owner);

    void showOwnerError(DexException digException);
}

/*
 * Two outcome callbacks for chain deposit info: the info on success, or a DexException on failure.
 */
package app.dex.deposit;

import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface DepositCallback extends BaseCallback {
    void onDepositInfo(ChainDepositInfo info);
    void onDepositError(DexException e);

}

/*
 * Runnable that records in the database that the NFT provision was agreed, by writing true.
 */
package app.account;

import com.pelnomex.QPP.database.DataBase;

public final class AgreeNftProvisionTask implements Runnable {

    @Override
    public final void run() {
        DataBase.edit().writeOrUpdateAgreeNftProvision(true);
    }
}

/*
 * Writes the use-retrieval flag to the database on whichever thread runs it, with no result or
 * error reported back.
 */
package app.account;

import com.pelnomex.QPP.database.DataBase;

public final class UseRetrievalSaver implements Runnable {

    public final boolean useRetrieval;

    public UseRetrievalSaver(boolean useRetrieval) {
        this.useRetrieval = useRetrieval;
    }

    @Override
    public void run() {
        DataBase.edit().writeOrUpdateUseRetrieval(useRetrieval);
    }
}

/*
 * Checks a ChatInfo and throws DexException with code -99994 when its sync has not finished, so
 * the stream it is attached to errors instead of passing the value on.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.exceptions.DexException;


public final class ChatSyncGuard implements Consumer {
    @Override
    public final void accept(Object chatInfo) throws Exception {
        boolean finish = ((ChatInfo) chatInfo).isSyncFinish();
        if (finish == false) {
            throw new DexException(-99994);
        }
    }

}

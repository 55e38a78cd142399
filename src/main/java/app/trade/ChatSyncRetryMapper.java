package app.trade;

import com.pelnomex.QPP.database.bean.chat.ChatInfo;

/**
 * Decides per error whether to retry. Once the chat is marked finished, the original error is
 * passed on instead.
 */
public final class ChatSyncRetryMapper implements gb.o_2 {
    public final ChatInfoSyncMapper owner;

    public ChatSyncRetryMapper(ChatInfoSyncMapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply_2(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // Retry right away while the chat has not finished syncing
        if (!((ChatInfo) this.owner.owner).isSyncFinish()) {
            return db.e_2.p(0L, lb.a_2.b);
        }
        return db.e_2.e(th);
    }
}

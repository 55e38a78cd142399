/*
 * Mapper that picks its behaviour by mode. Mode 0 builds a message sync process from the emitted
 * ChatInfo and returns the chat rooms loaded by the presenter reached through the
 * RecentProductSyncer source. Other modes treat the input as an error and return the popular tags
 * of the PopularTagInfo source in its place.
 */
package app.trade;

import com.pelnomex.QPP.beans.chat.MessageSyncProcess;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import io.reactivex.functions.Function;

public final class ChatInfoMapper implements Function {
    public final int mode;
    public final Object source;

    public ChatInfoMapper(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 0:
                ChatInfo info = (ChatInfo) o;
                ChatRoomLoader presenter = ((RecentProductSyncer) this.source).target;
                MessageSyncProcess.createFromChatInfo(info);
                return presenter.loadChatRooms();
            default:
                Throwable error = (Throwable) o;
                return ((PopularTagInfo) this.source).getPopularTags();
        }
    }
}

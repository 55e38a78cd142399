/*
 * Sets or clears a room's pin time on its RoomSetting, saves the setting to the database, and
 * passes the room on to the next stage in place of the setting.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import io.reactivex.functions.Function;

public final class PinToTopMapper implements Function {
    public final boolean pinToTop;
    public final ChatRoom room;

    public PinToTopMapper(ChatRoom room, boolean pinToTop) {
        this.pinToTop = pinToTop;
        this.room = room;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        RoomSetting setting = (RoomSetting) o;
        // Pinning stores the current epoch milliseconds and unpinning stores 0, so a later pin
        // always holds a larger value than an earlier one.
        long pinTime = pinToTop ? System.currentTimeMillis() : 0;
        setting.setPinToTopTimeMills(pinTime);
        DataBase.edit().writeOrUpdateChatRoomSetting(setting);
        return room;
    }
}

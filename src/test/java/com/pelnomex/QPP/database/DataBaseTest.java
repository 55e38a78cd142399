package com.pelnomex.QPP.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;

import json.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The database as the app uses it: DataBase.edit() over the Realm stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    @Before
    public void open() {
        DataBase.initialize(RuntimeEnvironment.getApplication());
        assertTrue(DataBase.edit().clearAll());
    }

    @Test
    public void ownerAndUsersAreStoredAndReadAsDetachedCopies() {
        Owner owner = new Owner();
        owner.setUser(User.create(101, UserStatus.FAVORITE));
        owner.setStatus(Owner.Status.ON_USING);
        assertTrue(DataBase.edit().writeOrUpdateOwner(owner));

        Owner stored = DataBase.edit().getOwner();
        assertEquals(Owner.Status.ON_USING, stored.getStatus());
        assertEquals(101, stored.getUserID());
        stored.setStatus(Owner.Status.ON_SIGN_IN);
        assertEquals(Owner.Status.ON_USING, DataBase.edit().getOwner().getStatus());

        assertTrue(DataBase.edit().getUserByID(101).isSelf());
        User stranger = DataBase.edit().getUserByID(202);
        assertFalse(stranger.isSelf());
        assertEquals(UserStatus.UNKNOWN, stranger.getStatus());

        assertTrue(DataBase.edit().deleteOwner());
        assertNull(DataBase.edit().getOwner());
    }

    @Test
    public void chatRoomsListPinnedFirstThenLatestChange() {
        writeRoom("old", 1_000, 0);
        writeRoom("new", 3_000, 0);
        writeRoom("pinned", 500, 9_000);

        List<String> ids = new ArrayList<>();
        for (ChatRoom room : DataBase.edit().getChatRoomList().getChatRooms()) {
            ids.add(room.getId());
        }
        assertEquals(List.of("pinned", "new", "old"), ids);
    }

    @Test
    public void notificationsSkipDeletedAndAreMarkedReadTogether() {
        writeNotification(1, 200, false, false);
        writeNotification(2, 100, true, false);
        writeNotification(3, 300, false, true);

        NotificationInfo info = DataBase.edit().getNotificationInfoByPid(0);
        List<Long> ids = new ArrayList<>();
        for (Notification notification : info.getNotifications()) {
            ids.add(notification.getId());
        }
        assertEquals(List.of(1L, 2L), ids);
        assertFalse(info.isAllRead());

        assertTrue(DataBase.edit().writeOrUpdateAllNotificationsRead(info));
        assertTrue(DataBase.edit().getNotificationInfoByPid(0).isAllRead());
    }

    private static void writeRoom(String id, long changedTimeMills, long pinnedTimeMills) {
        ChatRoom room = ChatRoom.createSingle(id, 7);
        room.setLastChangedTimeMills(changedTimeMills);
        room.getSetting().setPinToTopTimeMills(pinnedTimeMills);
        assertTrue(DataBase.edit().writeOrUpdateChatRoom(room));
    }

    private static void writeNotification(long id, long timeMills, boolean read, boolean deleted) {
        String json = "{\"id\":" + id + ",\"timeMills\":" + timeMills + ",\"userID\":5,\"isRead\":" + read
                + ",\"isDeleted\":" + deleted + "}";
        assertTrue(DataBase.edit().writeOrUpdateNotification(JsonParser.gson.fromJson(json, Notification.class)));
    }
}

/*
 * Models one chat room. Its id (primary key), type, member ids, read and change times, state and
 * setting are persisted; loaded messages, players, the other user, unread count and search fields
 * stay in memory. The createSingle factories build two-member NORMAL rooms, and the second also
 * copies read time, pin time and notify flag from a BaseChatRoom. Display helpers derive list text
 * from the in-memory messages, and getSpecifyMsgIndex finds the message named by msgID. Stored
 * ints for type and state are mapped to RoomType and RoomState through their lookup methods.
 */
package com.pelnomex.QPP.database.bean.chat;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.beans.chat.BaseChatRoom;
import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.RealmLong;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.ChatQueryType;
import com.pelnomex.QPP.enums.RoomState;
import com.pelnomex.QPP.enums.RoomType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ChatRoom extends RealmObject {
    /**
     * Static reader of this room's msgID, used by the anonymous predicate in getSpecifyMsgIndex to
     * compare each message against it.
     */
    private static long getMsgIdOf(ChatRoom chatRoom) {
        return chatRoom.msgID;
    }

    /**
     * Builds a room whose members are the current user's id from ServerHelper followed by user.
     * ret serves as both room id and setting key, the type is NORMAL and the change time is set to
     * now.
     */
    public static ChatRoom createSingle(final String ret,
                                        final long user) {
        RealmList<Long> playerIds = new RealmList<>();
        playerIds.add(ServerHelper.getInstance().getUserId());
        playerIds.add(user);
        ChatRoom chatRoom = new ChatRoom();
        chatRoom.realmSet$setting(RoomSetting.create(ret));
        chatRoom.realmSet$id(ret);
        chatRoom.realmSet$type(RoomType.NORMAL.getValue());
        chatRoom.realmSet$playerIds(RealmLong.create(playerIds));
        chatRoom.setLastChangedTimeMills(System.currentTimeMillis());
        //新房間設置為正常
        chatRoom.realmSet$state(RoomState.NORMAL.getValue());
        return chatRoom;
    }

    @PrimaryKey
    private String id;
    private int type;
    /**
     * Member ids wrapped as RealmLong; getPlayerIds() unwraps them and getTargetUid() scans them
     * for an id that is not the current user's.
     */
    private RealmList<RealmLong> playerIds;
    private long lastReadTimeMills;
    private long lastChangedTimeMills;
    private int state;
    private RoomSetting setting;
    @Ignore
    private List<Message> messages;
    @Ignore
    private Message latestMsg;
    @Ignore
    private List<User> players;
    @Ignore
    private User target;
    @Ignore
    private List<Long> unknownUsers;
    @Ignore
    private long unReadSize;
    @Ignore
    private String query;
    /**
     * Id of the message to locate; -1 means none, and getSpecifyMsgIndex() then returns -1.
     */
    @Ignore
    private long msgID;
    @Ignore
    private ChatQueryType queryType;

    public ChatRoom() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new instance starts NORMAL with an empty query, msgID -1 and query type NONE,
        // until the setters change them.
        realmSet$state(RoomState.NORMAL.getValue());
        query = "";
        msgID = -1;
        queryType = ChatQueryType.NONE;
    }

    public String getDisplayLastMessageDate() {
        Message lastMessage = getLastMessage();
        return (lastMessage != null) ?
                lastMessage.getDisplayMsgTimeForList() : "";
    }

    /**
     * With exactly one message that has an empty query, the text depends on that message's type.
     * TEXT gives the MsgInfo content or the stored content, pictures and order info give fixed
     * strings, and any other type gives an empty string. Any other non-empty list, or a single
     * message with a query, gives a count text: 3 messages yields the fixed prefix, 3, then the
     * fixed suffix. No messages gives an empty string.
     */
    public String getDisplayLastMessageText() {
        String ret = "";
        int messageSize = getMessageSize();
        Message message = null;
        boolean isOnlyOneMsg = false;
        if (messageSize == 1) {
            message = getLastMessage();
            isOnlyOneMsg = (message != null) && TextUtils.isEmpty(message.getQuery());
        }

        if (isOnlyOneMsg) {
            switch (message.getType()) {
                case TEXT:
                    MsgInfo msgInfo = message.getMsgInfo();
                    return (msgInfo == null) ? message.getContent() : msgInfo.getContent();
                case MEDIA_PIC:
                    return "某人傳送了圖片";
                case ORDER_INFO:
                    return "某人分享了一條市集訂單資訊";
            }
        } else if (messageSize > 0) {
            return "找到" + messageSize + "則訊息";
        }

        return ret;
    }

    public String getId() {
        return realmGet$id();
    }

    public long getLastChangedTimeMills() {
        return realmGet$lastChangedTimeMills();
    }

    /**
     * Returns the final element of the in-memory list, or null when the list is null or empty.
     */
    public Message getLastMessage() {
        Message ret = null;
        if (messages != null && messages.size() > 0) {
            ret = Iterables.getLast(messages);
        }

        return ret;
    }

    public long getLastReadTimeMills() {
        return realmGet$lastReadTimeMills();
    }

    public Message getLatestMsg() {
        return latestMsg;
    }

    public String realmGet$id() {
        return this.id;
    }

    public long realmGet$lastChangedTimeMills() {
        return this.lastChangedTimeMills;
    }

    public long realmGet$lastReadTimeMills() {
        return this.lastReadTimeMills;
    }

    public RealmList realmGet$playerIds() {
        return this.playerIds;
    }

    public RoomSetting realmGet$setting() {
        return this.setting;
    }

    public int realmGet$state() {
        return this.state;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$id(String value) {
        this.id=value;
    }

    public void realmSet$lastChangedTimeMills(long value) {
        this.lastChangedTimeMills=value;
    }

    public void realmSet$lastReadTimeMills(long value) {
        this.lastReadTimeMills=value;
    }

    public void realmSet$playerIds(RealmList value) {
        this.playerIds=value;
    }

    public void realmSet$setting(RoomSetting value) {
        this.setting=value;
    }

    public void realmSet$state(int value) {
        this.state=value;
    }

    public void realmSet$type(int value) {
        this.type=value;
    }

    public int getMessageSize() {
        return (messages != null) ? messages.size() : 0;
    }

    /**
     * When no list is set, a fresh empty list is returned, so adding to it does not change this
     * room.
     */
    public List<Message> getMessages() {
        return (messages != null) ?
                messages : new ArrayList<>();
    }

    public long getMsgID() {
        return msgID;
    }

    /**
     * Only a NORMAL room with a target gets the target's display name; every other case keeps the
     * fixed placeholder text.
     */
    public String getName() {
        String ret = "尚未定義-多人類型";
        switch (getType()) {
            case NORMAL:
                ret = (target != null) ? target.getDisplayNameNew() : ret;
                break;
        }

        return ret;
    }

    public Photo getPhoto() {
        return target.getPhoto();
    }

    /**
     * Maps each RealmLong to its long value through RealmLongValueMapper into a new list. The cast
     * is needed because the stored list and the mapper are raw types. A null stored list gives an
     * empty list.
     */
    public List<Long> getPlayerIds() {
        return (realmGet$playerIds() != null) ?
                (List<Long>) realmGet$playerIds().stream().map(new RealmLongValueMapper())
                        .collect(Collectors.toList()) : new ArrayList<>();
    }

    public List<User> getPlayers() {
        return players;
    }

    public String getQuery() {
        return query;
    }

    public ChatQueryType getQueryType() {
        return queryType;
    }

    public RoomSetting getSetting() {
        return realmGet$setting();
    }

    /**
     * Returns the position of the first message whose id equals msgID, found with tryFind and then
     * indexOf. For example, msgID 42 over messages with ids 40, 41, 42 gives 2. Returns -1 when
     * msgID is -1, the list is empty, or no id matches.
     */
    public int getSpecifyMsgIndex() {
        int ret = -1;
        if (messages.size() <= 0 || msgID == -1) {
            return ret;
        }

        Optional<Message> targetMsg = Iterables.tryFind(messages, new Predicate<Message>() {
            @Override
            public boolean apply(Message message) {
                return message.getMsgId() == getMsgIdOf(ChatRoom.this);
            }
        });


        ret = targetMsg.isPresent() ? messages.indexOf(targetMsg.orNull()) : -1;

        return ret;
    }

    public RoomState getState() {
        return RoomState.findStateByValue(realmGet$state());
    }

    public User getTarget() {
        return target;
    }

    /**
     * Returns the first member id that differs from the current user's id; members [7, 12] for
     * user 7 give 12. If every member equals the current id, the result is 0.
     */
    public long getTargetUid() {
        long ret = 0;
        long ownUid = ServerHelper.getInstance().getUserId();
        Optional<RealmLong> object = Iterables.tryFind(
                realmGet$playerIds(), new Predicate<RealmLong>() {
                    @Override
                    public boolean apply(RealmLong value) {
                        return value.getValue() != ownUid;
                    }
                });
        if (object.isPresent()) {
            ret = object.get().getValue();
        }

        return ret;
    }

    public RoomType getType() {
        return RoomType.findTypeByValue(realmGet$type());
    }

    public long getUnReadSize() {
        return unReadSize;
    }

    public List<Long> getUnknownUsers() {
        return (unknownUsers != null) ?
                unknownUsers : new ArrayList<>();
    }

    /**
     * Compares the stored int directly with NORMAL's value instead of going through getType().
     */
    public boolean isSingle() {
        return realmGet$type() == RoomType.NORMAL.getValue();
    }

    public void setLastChangedTimeMills(long value) {
        realmSet$lastChangedTimeMills(value);
    }

    public void setLastReadTimeMills(long value) {
        realmSet$lastReadTimeMills(value);
    }

    public void setLatestMsg(Message latestMsg) {
        this.latestMsg = latestMsg;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public void setPlayers(List<User> players) {
        this.players = players;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setQueryType(ChatQueryType queryType) {
        this.queryType = queryType;
    }

    public void setState(RoomState value) {
        realmSet$state(value.getValue());
    }

    public void setTarget(User target) {
        this.target = target;
    }

    public void setUnReadSize(long unReadSize) {
        this.unReadSize = unReadSize;
    }

    public void setUnknownUsers(List<Long> unknownUsers) {
        this.unknownUsers = unknownUsers;
    }

    /**
     * Delegates to the two-argument factory with the source's id and target uid. It then copies
     * the source's last read time and writes its pin time and notify flag into the new room's
     * setting.
     */
    public static ChatRoom createSingle(BaseChatRoom singleChatRoom) {
        ChatRoom ret = createSingle(singleChatRoom.getId(), singleChatRoom.getTargetUid());
        ret.setLastReadTimeMills(singleChatRoom.getLastReadTimeMills());
        RoomSetting setting = ret.getSetting();
        setting.setPinToTopTimeMills(singleChatRoom.getPipToTopTimeMills());
        setting.setAllowNotify(singleChatRoom.isNotifiable());
        return ret;
    }
}

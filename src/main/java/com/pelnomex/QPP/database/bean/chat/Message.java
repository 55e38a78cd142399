/*
 * Represents one chat message. A string key made of room id and message id is persisted, along
 * with id, sender, time, state, type, content, date group name and room id. Parsed MsgInfo, sender
 * user, chat room, read threshold, resend flag and query stay in memory only. Messages come from
 * create(), from createBeforeSend() with a key prefixed Fake_, or from parse() reading a
 * PacketBuffer. Each of these paths sets the key and derives groupName from the time. setPrimaryId
 * keeps the previous key in old_s_id, so isTheSameMessage can still match a message whose key was
 * replaced.
 */
package com.pelnomex.QPP.database.bean.chat;

import android.text.TextUtils;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.utils.DateFormats;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Message extends RealmObject {
    @PrimaryKey
    private String s_id;
    @Ignore
    private String old_s_id;

    /**
     * Message id within its room; combined with roomId it forms s_id.
     */
    private long id;
    private long sendUid;
    private long timeMills;
    private int state;
    private int type;
    private String content;
    private String groupName;
    private String roomId;

    @Ignore
    private MsgInfo msgInfo;
    @Ignore
    private User sender;
    @Ignore
    private long lastChatRoomMsgReadTimeMills;
    @Ignore
    private ChatRoom chatRoom;
    @Ignore
    private boolean isResend;
    @Ignore
    private String query;

    /**
     * New messages default to UN_SEND with an empty group name and an empty previous key;
     * isTheSameMessage skips the previous-key match while that key is empty.
     */
    public Message() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$state(MsgState.UN_SEND.getValue());
        setGroupName("");
        old_s_id = "";
    }

    /**
     * Uses normalMsgID + msgId as the time and NORMAL as the state; 1000 and 5 give a time of
     * 1005.
     */
    public static Message create(String roomId, long msgId, long uid, long normalMsgID, MsgInfo msgInfo) {
        return create(roomId, msgId, uid, normalMsgID + msgId, msgInfo, MsgState.NORMAL);
    }

    /**
     * msgFavoriteId becomes timeMills and content becomes the MsgInfo's display text. The state
     * comes from the last argument. The group name is that time formatted with the shared date
     * formatter.
     */
    public static Message create(String roomId, long msgId, long uid, long msgFavoriteId, MsgInfo msgInfo, MsgState normal) {
        Message ret = new Message();
        ret.realmSet$s_id(createPrimaryID(roomId, msgId));
        ret.realmSet$roomId(roomId);
        ret.realmSet$id(msgId);
        ret.realmSet$content(msgInfo.toDisplayText());
        ret.msgInfo = msgInfo;
        ret.realmSet$sendUid(uid);
        ret.realmSet$type(msgInfo.getType().getValue());
        ret.realmSet$state(normal.getValue());
        ret.setTimeMills(msgFavoriteId);

        Date date = new Date(ret.realmGet$timeMills());
        ret.setGroupName(DateFormats.dateFormatter.get().format(date));
        return ret;
    }

    public static Message createBeforeSend(String roomId, long msgId, long uid, long msgFavoriteId, MsgInfo msgInfo, MsgState state) {
        Message ret = new Message();
        // The prefix keeps this key apart from the plain roomId_msgId key that create() or parse()
        // gives a message with the same ids.
        ret.realmSet$s_id("Fake_"+createPrimaryID(roomId, msgId));
        ret.realmSet$roomId(roomId);
        ret.realmSet$id(msgId);
        ret.realmSet$content(msgInfo.toDisplayText());
        ret.msgInfo = msgInfo;
        ret.realmSet$sendUid(uid);
        ret.realmSet$type(msgInfo.getType().getValue());
        ret.realmSet$state(state.getValue());
        ret.setTimeMills(msgFavoriteId);
        Date date = new Date(ret.realmGet$timeMills());
        ret.setGroupName(DateFormats.dateFormatter.get().format(date));
        return ret;
    }

    /**
     * Joins room id and message id with an underscore; room r1 and id 7 give r1_7.
     */
    public static String createPrimaryID(String roomId, long msgId) {
        return roomId + "_" + msgId;
    }

    /**
     * Reads size messages back to back from one buffer; size 0 gives an empty list.
     */
    public static List<Message> parse(int size, PacketBuffer packetBuffer) {
        List<Message> messages = new ArrayList<>();
        for (int i = 0; i < size; i++)
            messages.add(parse(packetBuffer));

        return messages;
    }

    /**
     * Fields are read in a fixed order: id, room id, sender, time, type byte, content, state byte.
     * This order must match how the buffer was written. The key is built only after room id and id
     * are read.
     */
    public static Message parse(PacketBuffer packetBuffer) {
        Message ret = new Message();
        ret.realmSet$id(packetBuffer.readLong());
        ret.realmSet$roomId(packetBuffer.readString());
        ret.realmSet$sendUid(packetBuffer.readLong());
        ret.setTimeMills(packetBuffer.readLong());
        ret.realmSet$type(packetBuffer.readByte());
        ret.realmSet$content(packetBuffer.readString());
        ret.realmSet$state(packetBuffer.readByte());
        ret.realmSet$s_id(createPrimaryID(ret.getRoomId(), ret.getMsgId()));
        Date date = new Date(ret.realmGet$timeMills());
        ret.setGroupName(DateFormats.dateFormatter.get().format(date));
        return ret;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public String getContent() {
        return realmGet$content();
    }

    /**
     * TEXT returns the MsgInfo content when present, else the stored content. Order and picture
     * types return localized strings, and any other type returns an empty string.
     */
    public String getDisplayLastMessageTips() {
        String noneContent = "";

        MsgType msgType = getType();

        switch (msgType) {
            case TEXT:
                MsgInfo msgInfo = getMsgInfo();
                return (msgInfo == null) ? getContent() : msgInfo.getContent();
            case ORDER_INFO:
                return StringResourcesKt.getLocalizedString(R.string.message_order);
            case MEDIA_PIC:
                return StringResourcesKt.getLocalizedString(R.string.message_photo);
        }

        return noneContent;
    }

    /**
     * Formats with a 12-hour clock and AM/PM marker, unlike the 24-hour form used for today's
     * messages in getDisplayMsgTimeForList.
     */
    public String getDisplayMsgTime() {
        String ret = DateTimeUtils.format(realmGet$timeMills(), "hh:mm a");
        return ret;
    }

    /**
     * Picks a format by age: today gives hour:minute on a 24-hour clock and earlier this year
     * gives month/day. Older times use the DateTimeUtils overload taking -1 and the app locale.
     */
    public String getDisplayMsgTimeForList() {
        long timeStamp = realmGet$timeMills();
        String ret = "";

        if (DateTimeUtils.isToday(timeStamp)) {
            ret = DateTimeUtils.format(timeStamp, "HH:mm");
        } else if (DateTimeUtils.isThisYear(timeStamp)) {
            ret = DateTimeUtils.format(timeStamp, "MM/dd");
        } else {
            Locale locale = MiscUtils.getLocale();
            ret = DateTimeUtils.format(timeStamp, -1, locale);
        }

        return ret;
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public long getMsgId() {
        return realmGet$id();
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public MsgState getMsgState() {
        return MsgState.findTypeByValue(realmGet$state());
    }

    public String getPrimaryId() {
        return realmGet$s_id();
    }

    public String getQuery() {
        return query;
    }

    public String getRoomId() {
        return realmGet$roomId();
    }

    public long getSendUid() {
        return realmGet$sendUid();
    }

    public User getSender() {
        return sender;
    }

    public long getTimeMills() {
        return realmGet$timeMills();
    }

    public MsgType getType() {
        return MsgType.findTypeByValue(realmGet$type());
    }

    public boolean isRead() {
        // The read threshold stays 0 until setLastChatRoomMsgReadTimeMills is called. For example,
        // time 1500 with threshold 2000 counts as read.
        return realmGet$timeMills() <= lastChatRoomMsgReadTimeMills;
    }

    public boolean isResend() {
        return isResend;
    }

    /**
     * Whether sendUid is the current user is decided by ProductRules.isOwnUser.
     */
    public boolean isSelf() {
        return ProductRules.isOwnUser(realmGet$sendUid());
    }

    /**
     * Matches on equal current keys, or on equal previous keys when both are non-empty. A message
     * and its re-keyed copy therefore compare as the same.
     */
    public boolean isTheSameMessage(Message msg) {
        boolean ret = false;
        if (msg.realmGet$s_id().equals(realmGet$s_id())) {
            return true;
        }

        if (!TextUtils.isEmpty(old_s_id) && !TextUtils.isEmpty(msg.old_s_id)
                && msg.old_s_id.equals(old_s_id)) {
            return true;
        }

        return ret;
    }

    public boolean isUnSend() {
        return getMsgState() == MsgState.UN_SEND;
    }

    public String realmGet$content() {
        return this.content;
    }

    public String realmGet$groupName() {
        return this.groupName;
    }

    public long realmGet$id() {
        return this.id;
    }

    public String realmGet$roomId() {
        return this.roomId;
    }

    public String realmGet$s_id() {
        return this.s_id;
    }

    public long realmGet$sendUid() {
        return this.sendUid;
    }

    public int realmGet$state() {
        return this.state;
    }

    public long realmGet$timeMills() {
        return this.timeMills;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$content(String value) {
        this.content=value;
    }

    public void realmSet$groupName(String value) {
        this.groupName=value;
    }

    public void realmSet$id(long value) {
        this.id=value;
    }

    public void realmSet$roomId(String value) {
        this.roomId=value;
    }

    public void realmSet$s_id(String value) {
        this.s_id=value;
    }

    public void realmSet$sendUid(long value) {
        this.sendUid=value;
    }

    public void realmSet$state(int value) {
        this.state=value;
    }

    public void realmSet$timeMills(long value) {
        this.timeMills=value;
    }

    public void realmSet$type(int value) {
        this.type=value;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setGroupName(String value) {
        realmSet$groupName(value);
    }

    public void setLastChatRoomMsgReadTimeMills(long value) {
        this.lastChatRoomMsgReadTimeMills = value;
    }

    public void setMsgId(long value) {
        realmSet$id(value);
    }

    public void setMsgInfo(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    /**
     * Saves the current key before replacing it, so isTheSameMessage can still match on the
     * previous key.
     */
    public void setPrimaryId(String pk) {
        old_s_id = realmGet$s_id();
        realmSet$s_id(pk);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setState(MsgState unSend) {
        realmSet$state(unSend.getValue());
    }

    public void setTimeMills(long value) {
        realmSet$timeMills(value);
    }
}

/*
 * Describes a time window for syncing messages: a start and an end in epoch milliseconds, and a
 * span in days. One factory starts from the chat's last sync time and ends now. The other covers a
 * fixed 60 days back from a given moment.
 */
package com.pelnomex.QPP.beans.chat;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.database.bean.chat.ChatInfo;

import java.util.Calendar;

public class MessageSyncProcess {

    public static MessageSyncProcess createFromChatInfo(ChatInfo chatInfo) {
        long nowTimeMills = System.currentTimeMillis();
        long startTimeMills = chatInfo.getLastSyncMessageTimeMills();
        MessageSyncProcess process = new MessageSyncProcess();
        process.startTimeMills = startTimeMills;
        process.endTimeMills = nowTimeMills;
        // The day span is computed by DateTimeUtils with Calendar.DAY_OF_YEAR, between now and the
        // last sync time.
        process.beforeDays = DateTimeUtils.getDifference(nowTimeMills, Calendar.DAY_OF_YEAR, startTimeMills);
        return process;
    }

    public static MessageSyncProcess createLast60Days(long nowTimeMills) {
        long count = 60;
        // 60 天的毫秒數
        long startTimeMills = nowTimeMills - 5184000000L;

        MessageSyncProcess process = new MessageSyncProcess();
        process.beforeDays = count;
        process.startTimeMills = startTimeMills;
        process.endTimeMills = nowTimeMills;
        return process;
    }

    /**
     * The default of 60 matches createLast60Days, which also sets it explicitly.
     */
    private long beforeDays = 60;
    private long startTimeMills;
    private long endTimeMills;

    private long calculateSize;
    private long totalSize;

}

/*
 * Lists forum actions by integer code and builds the argument bundle for opening a user's personal
 * page.
 */
package com.pelnomex.QPP.enums;

import android.os.Bundle;

import com.pelnomex.QPP.utils.KeyCryptoUtils;

public enum ForumAction {

    SELF_PAGE(0), // 論壇用作個人主頁
    QPP_PAGE(1), // 論壇用作 QPP可配
    TUTORIAL_PAGE(2), // 論壇用作 教學案例
    BACK(3),  // 回原明
    ON_FOCUS(4),  // 聚焦
    CHECK_LOGIN(5),  // 登入確認
    RENEW_TOKEN(6),  // 更新Token
    NOTIFY_KEYBOARD_HEIGHT(7),  // 通知鍵盤高度
    OTHER_PAGE(8)  // 其他

    ;

    private int mValue;
    /**
     * Mutable state on an enum constant: one value per constant, seen by every user of that
     * constant until it is set again.
     */
    private String userHash;

    ForumAction(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns null for a code with no constant, e.g. 9, so callers must check.
     */
    public static ForumAction getForumActionByValue(int value) {
        for (ForumAction t : values()) {
            if (t.getValue() == value)
                return t;
        }
        return null;
    }

    public String getUserHash() {
        return userHash;
    }

    /**
     * Returns this so a lookup and the hash can be chained.
     */
    public ForumAction setUserHash(String userHash) {
        this.userHash = userHash;
        return this;
    }

    public static Bundle getPersonalPageBundle(ForumAction forumAction, long userID) {
        Bundle b = new Bundle();
        b.putInt("forum_action", forumAction.getValue());
        // Hashes the given id here; the constant's userHash field is not used.
        b.putString("forum_other_page_hash", KeyCryptoUtils.hashUserId(userID));
        return b;
    }
}

/*
 * Maps stored relation codes to a user's status. findTypeByValue returns NONE for unmatched codes.
 */
package com.pelnomex.QPP.enums;

/*
    No:0          -> 系統提供 (無法刪除)
    No:1          -> 收藏
    No:2          -> 本人
    No:3          -> 聯絡人
    No:4          -> 收藏聯絡人
 */
public enum UserStatus {
    /**
     * NONE (-1) and UNKNOWN (-2) sit outside the listed 0 to 4 codes. A lookup of -2 returns
     * UNKNOWN, while any other unmatched code, such as 9, returns NONE.
     */
    SYSTEM_PROVIDER(0), FAVORITE(1), SELF(2), CONTACT(3), CONTACT_FAVORITE(4), NONE(-1), UNKNOWN(-2);

    int value;

    UserStatus(int value){
        this.value = value;
    }

    public static UserStatus findTypeByValue(int value){
        for (UserStatus mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return NONE;
    }

    public int getValue(){
        return value;
    }
}

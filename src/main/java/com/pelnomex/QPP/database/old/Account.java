/*
 * Describes the one-table SQLite layout of the older account store and builds rows for it.
 * CREATE_TABLE assembles the table definition from the column-name constants, and OldSQLiteHelper
 * runs it when it first creates the file. The two create methods return ContentValues keyed by the
 * same constants. One builds a full row from an Owner for insert. The other holds only the
 * security code, for an update whose row is picked with SELECT_ACCOUNT_BY_ID.
 */
package com.pelnomex.QPP.database.old;

import android.content.ContentValues;

import com.pelnomex.QPP.database.bean.user.Owner;

public class Account {
    /**
     * The column-name values below are used by the table definition, the ContentValues builders
     * and the raw query in OldSQLiteHelper, so a changed value no longer matches tables already
     * created under the old name.
     */
    public static final String TABLE_NAME = "Account";

    public static final String FIELD_PHONE = "Phone";
    public static final String FIELD_AREA_CODE = "AreaCode";
    public static final String FIELD_IS_PHONE_MASKED = "IsPhoneMasked";
    public static final String FIELD_PRIVATE_KEY = "PrivateKey";
    public static final String FIELD_PUBLIC_KEY = "PublicKey";
    public static final String FIELD_SECURITY_CODE = "SecurityCode";
    public static final String FIELD_SECURITY_CODE_LOCK_TIME = "SecurityCodeLockTime";
    public static final String FIELD_SECURITY_CODE_RETRY_COUNT = "SecurityCodeRetryCount";
    public static final String FIELD_ACCOUNT_ID = "AccountId";
    public static final String FIELD_PUBLIC_ID = "PublicId";
    public static final String FIELD_IS_TRADE_INPUT_SECURITY_CODE = "IsTradeInputSecurityCode";
    public static final String FIELD_DO_NOT_NOTIFY_EXTERNAL_LINK = "DoNotNotifyExternalLink";
    public static final String FIELD_BACKPACK_HEIGHT = "BackpackHeight";
    public static final String FIELD_NFT_BACKPACK_HEIGHT = "NftBackpackHeight";
    public static final String FIELD_DEPOSIT_ADDRESS="DepositAddress";
    public static final String FIELD_IS_NEW_NOTICE="IsNewNotice"; //true:開、false 關
    public static final String FIELD_PERSONAL_INFO_CONTENT="PersonalInfoContent";

    /**
     * IF NOT EXISTS makes running this again a no-op on an existing table; id is an autoincrement
     * primary key that neither builder sets.
     */
    public static String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                    + "( id INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ", " + FIELD_PHONE + " TEXT"
                    + ", " + FIELD_AREA_CODE + " INTEGER"
                    + "," + FIELD_IS_PHONE_MASKED + " BOOLEAN"
                    + "," + FIELD_PRIVATE_KEY + " TEXT" //私鑰
                    + "," + FIELD_PUBLIC_KEY + " TEXT" //公鑰
                    + "," + FIELD_SECURITY_CODE + " TEXT" //加密後的安全碼
                    + "," + FIELD_SECURITY_CODE_LOCK_TIME + " DATETIME" //安全碼鎖定時間
                    + "," + FIELD_SECURITY_CODE_RETRY_COUNT + " INTEGER" //安全碼重試次數
                    + "," + FIELD_ACCOUNT_ID + " TEXT" // 會員ID
                    + "," + FIELD_PUBLIC_ID + " INTEGER" //公開ID
                    + "," + FIELD_IS_TRADE_INPUT_SECURITY_CODE + " BOOLEAN" //交易時是否輸入安全碼
                    + "," + FIELD_DO_NOT_NOTIFY_EXTERNAL_LINK + " BOOLEAN" // 不再提醒外部連結
                    + "," + FIELD_BACKPACK_HEIGHT + " INTEGER" // 背包高度
                    + "," + FIELD_NFT_BACKPACK_HEIGHT + " INTEGER" // nft背包高度
                    + "," + FIELD_DEPOSIT_ADDRESS + " TEXT" // 帳號區塊鏈地址
                    + "," + FIELD_IS_NEW_NOTICE + " BOOLEAN" // 是否接收新通知
                    + "," + FIELD_PERSONAL_INFO_CONTENT + " TEXT" // 個人資訊內容
                    + ");";


    /**
     * Where clause for updates; its single placeholder takes the account id as text, e.g. "42".
     */
    public static final String SELECT_ACCOUNT_BY_ID = FIELD_ACCOUNT_ID + "=?";

    //建立登入資訊
    public static ContentValues create(Owner account) {
        // Fills every column except DepositAddress and PersonalInfoContent, which stay NULL on
        // insert. Lock time, retry count and both backpack heights start at 0 and all four flags
        // start false, so only the phone, area code, keys, security code and ids come from the
        // Owner.
        ContentValues values = new ContentValues();
        values.put(FIELD_PHONE, String.valueOf(account.getPhoneNumber()));
        values.put(FIELD_AREA_CODE, account.getCountryCode());
        values.put(FIELD_IS_PHONE_MASKED, false);
        values.put(FIELD_PRIVATE_KEY, account.getPrivateKey());
        values.put(FIELD_PUBLIC_KEY, account.getPublicKey());
        values.put(FIELD_SECURITY_CODE, account.getEncryptSecurityCode());
        values.put(FIELD_SECURITY_CODE_LOCK_TIME, 0);
        values.put(FIELD_SECURITY_CODE_RETRY_COUNT, 0);
        values.put(FIELD_ACCOUNT_ID, account.getUserID());
        values.put(FIELD_PUBLIC_ID, account.getPublicID());
        values.put(FIELD_IS_TRADE_INPUT_SECURITY_CODE, false);
        values.put(FIELD_DO_NOT_NOTIFY_EXTERNAL_LINK, false);
        values.put(FIELD_BACKPACK_HEIGHT, 0);
        values.put(FIELD_NFT_BACKPACK_HEIGHT, 0);
        values.put(FIELD_IS_NEW_NOTICE, false);
        return values;
    }

    /**
     * Holds just the security code, so an update with these values leaves every other column as it
     * was.
     */
    public static ContentValues create(String newSecurityCode) {
        ContentValues values = new ContentValues();
        values.put(FIELD_SECURITY_CODE, newSecurityCode);
        return values;
    }


}

/*
 * Gives one shared helper for the older SQLite account database, kept as ointrade.db in the app's
 * files directory. getHelper builds the helper once through DataBaseContext, which points the
 * database path at that directory. On every call it reopens the file directly if the kept handle
 * is closed or missing. Reads use that directly opened handle. Inserts and updates instead take a
 * writable database from SQLiteOpenHelper, which creates the Account table on first use, and close
 * it afterwards. delete closes the kept handle and removes the file.
 */
package com.pelnomex.QPP.database.old;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;

import java.io.File;

public class OldSQLiteHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "ointrade.db"; //資料庫名稱
    private static final int DB_VERSION = 1; //資料庫版本

    private static OldSQLiteHelper helper;

    private String path = "";

    /**
     * Handle opened straight from the file by openDataBase, or the one handed to onCreate; null
     * when the file is missing or failed to open.
     */
    private SQLiteDatabase database;

    private static String TAG = "SQLHelper";

    private OldSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Because the context passed in is a DataBaseContext, this resolves to
        // <filesDir>/ointrade.db rather than the default databases folder.
        path = context.getDatabasePath(DB_NAME).getPath();
        checkDataBaseOpen();
    }

    public static OldSQLiteHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (OldSQLiteHelper.class) {
                if (helper == null) {
                    helper = new OldSQLiteHelper(new DataBaseContext(context));
                }
            }
        }
        // Runs on every call, so a handle closed elsewhere, or a file created since, is picked up
        // again.
        helper.checkDataBaseOpen();
        return helper;
    }


    public static class DataBaseContext extends ContextWrapper {

        public DataBaseContext(Context base) {
            super(base);
        }

        @Override
        public File getDatabasePath(String name) {
            // Maps any database name into the files directory, e.g. ointrade.db becomes
            // <filesDir>/ointrade.db.
            String dbDir = getFilesDir().getAbsolutePath();
            String dbPath = dbDir + "/" + name;
            return new File(dbPath);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
            return super.openOrCreateDatabase(name, mode, factory);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        this.database = database;
        //建立資料表
        database.execSQL(Account.CREATE_TABLE);

        Log.e(TAG, "Create TABLE");

    }

    /**
     * Opens read-write without creating anything; it returns null when the file is absent or
     * opening throws, and isOpen treats null as closed.
     */
    private SQLiteDatabase openDataBase(File srcFile) {
        File dstFile = srcFile;
        SQLiteDatabase dstDb = null;
        if (dstFile.exists()) {
            try {
                dstDb = SQLiteDatabase.openDatabase(dstFile.getPath(),
                        null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception e) {

            }
        }
        return dstDb;
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    public boolean isExist() {
        return new File(path).exists();
    }

    public void checkDataBaseOpen() {
        if (!isOpen())
            database = openDataBase(new File(path));
    }

    public Owner getAccount() {
        // Only the first Account row is read, and its columns come back in select order, so index
        // 4 is AccountId and 5 is SecurityCode.
        Owner result = null;
        try {
            // With no opened file, database is null, so this call throws; the catch logs it and
            // null is returned.
            Cursor cursor = database.rawQuery("SELECT "
                            + Account.FIELD_PRIVATE_KEY + ", " + Account.FIELD_PUBLIC_KEY
                            + ", " + Account.FIELD_PHONE + ", " + Account.FIELD_AREA_CODE
                            + ", " + Account.FIELD_ACCOUNT_ID + "," + Account.FIELD_SECURITY_CODE
                            + " FROM " + Account.TABLE_NAME
                    , null);
            if (cursor != null && cursor.moveToFirst()) {
                result = new Owner();
                // AccountId is stored as text and parsed here. A value that does not parse throws
                // after result was created, so the catch below returns an Owner with no fields
                // set.
                long uid = Long.parseLong(cursor.getString(4));
                String securityCode = cursor.getString(5);
                result.setPrivateKey(cursor.getString(0));
                result.setPublicKey(cursor.getString(1));
                result.setEncryptSecurityCode(securityCode);
                // The same uid, e.g. 42, keys the user, contact, transaction, NFT transaction and
                // delete records attached to the Owner.
                result.setUser(User.create(uid, UserStatus.UNKNOWN));
                result.setContact(ContactInfo.create(uid));
                result.setTransactionInfo(TransactionInfo.create(uid));
                result.setNftTransactionInfo(NftTransactionInfo.create(uid));
                result.setDeleteInfo(DeleteInfo.create(uid));
                result.setStatus(Owner.Status.ON_USING);
            }
            cursor.close();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
        return result;
    }

    public void insertAccount(Owner account) {
        synchronized (this) {
            try {
                // This may create the file and run onCreate when the file does not exist yet.
                SQLiteDatabase db = this.getWritableDatabase();
                db.insert(Account.TABLE_NAME, null, Account.create(account));
                Log.e(TAG, "寫入用戶資訊至-線上版資料庫");
                // If onCreate stored this same handle, closing it makes isOpen false, so the next
                // getHelper reopens the file directly.
                db.close();
            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }
        }
    }

    public boolean writeOrUpdateSecurityCode(String newSecurityCode, long accountId) {
        synchronized (this) {
            boolean IS_SUCCESS = false;
            try {
                SQLiteDatabase db = this.getWritableDatabase();
                // The update's row count decides the result, so this returns false when no row
                // matches accountId.
                int rows = db.update(Account.TABLE_NAME, Account.create(newSecurityCode),
                        Account.SELECT_ACCOUNT_BY_ID,
                        new String[]{String.valueOf(accountId)});
                Log.e(TAG, "更新用戶安全碼至-線上版資料庫");
                db.close();
                IS_SUCCESS = rows > 0;
            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }

            return IS_SUCCESS;
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void delete() {
        synchronized (this) {
            // Returns at once when the file is already gone, leaving the kept handle untouched.
            if (!isExist())
                return;
            try {
                // The open handle is closed and cleared, then the file at path is deleted.
                if (database != null) {
                    database.close();
                    database = null;
                }
                // deleteDatabase also removes the journal and related side files. The singleton
                // stays, and with no file checkDataBaseOpen leaves database null until a writable
                // open creates the file again.
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

    }

    /**
     * May return null when no file was opened; this is the helper's own handle, so closing it
     * makes isOpen report false.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

}

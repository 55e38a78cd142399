/*
 * Static entry point that lazily creates one manager and guards access to it. initialize must run
 * first: it stores the application context and asks the manager to set up the database. edit and
 * setOffLine throw IllegalArgumentException until both the stored context and the manager's
 * initialized flag are set.
 */
package com.pelnomex.QPP.database;

import android.content.Context;

public class DataBase {

    private volatile static DataBase dataBase;//数据库单例
    private DataBaseManager dataBaseManager;//数据管理管理类

    private DataBase(DataBaseManager dataBaseManager) {
        this.dataBaseManager = dataBaseManager;
    }

    private DataBaseManager getDataBaseManager() {
        return dataBaseManager;
    }

    private static Context applicationContext;

    /**
     * 初始化数据库
     */
    public static synchronized void initialize(Context context) {
        // The application context is kept rather than the one passed in, so this static field
        // never holds on to a short-lived context such as an activity.
        applicationContext = context.getApplicationContext();
        get().getDataBaseManager().initialized(context);
    }

    /**
     * 获取数据库，
     */
    private static synchronized DataBase get() {
        if (dataBase == null) {//判断单例是否已创建
            synchronized (DataBase.class) {
                if (dataBase == null) {
                    dataBase = new DataBase(new DataBaseManager());
                }
            }
        }
        return dataBase;
    }

    /**
     * 编辑数据库
     */
    public static DataBaseManager edit() {
        checkInitialize();
        return get().getDataBaseManager();
    }

    /**
     * 设置离线模式
     */
    public static void setOffLine(boolean offLine) {
        checkInitialize();
        get().getDataBaseManager().setOffLine(offLine);
    }

    /**
     * 检查初始化
     */
    private static void checkInitialize() {
        if (applicationContext == null || !get().getDataBaseManager().isInitialized())
            throw new IllegalArgumentException("The dataBase has not been initialized!!");
    }
}

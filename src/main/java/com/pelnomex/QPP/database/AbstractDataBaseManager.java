/*
 * Wraps Realm in one-shot operations. initialized builds and installs the default configuration
 * once; every later call opens the default Realm, does its work and closes it in a finally block.
 * Writes run inside one transaction and report success as a boolean. Reads copy results out of
 * Realm so they outlive the closed instance. The data methods rely on the default configuration
 * that initialized installs, so it has to run first.
 */
package com.pelnomex.QPP.database;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pelnomex.QPP.database.migrations.Migration;
import com.pelnomex.QPP.database.modules.BaseDataStateModule;
import com.pelnomex.QPP.database.modules.ChatModule;
import com.pelnomex.QPP.database.modules.MarketModule;
import com.pelnomex.QPP.database.modules.MetaModule;
import com.pelnomex.QPP.database.modules.NFTModule;
import com.pelnomex.QPP.database.modules.ProductModule;
import com.pelnomex.QPP.database.modules.SafeTradeModule;
import com.pelnomex.QPP.database.modules.UserModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

abstract class AbstractDataBaseManager {

    protected final String TAG = "DataBaseManager" ;
    /**
     * Null until initialized finishes; volatile so that the unlocked null checks in initialized
     * and isInitialized see the value another thread wrote under the lock.
     */
    private volatile RealmConfiguration configuration;
    /**
     * One Gson instance, shared by the two Gson-based JSON writes and handed out by getGSon.
     */
    private Gson gson = new Gson();

    public final Gson getGSon() {
        return gson;
    }

    /**
     * Each call returns a Realm instance that the caller must close; every method below does so in
     * its finally block.
     */
    public final Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Double-checked locking: the first check skips the lock once setup is done, and the second
     * stops two threads that both saw null from building twice. A later call, even with a
     * different context, returns at once.
     */
    public final void initialized(Context context) {
        if (configuration != null)
            return;
        synchronized (this) {//获取类的对象锁
            if (configuration == null) {
                // Realm has to be initialised with a context before a configuration can be built.
                Realm.init(context);//初始化 Realm
                // Setting schema version 10 together with the Migration object makes Realm migrate
                // a file with a lower version when it is opened; only classes from the listed
                // modules form this schema.
                RealmConfiguration.Builder editor = new RealmConfiguration.Builder()
                        .name("qpp.realm")
                        .schemaVersion(10)//描述模式版本
                        .modules(new UserModule()
                                , new ProductModule()
                                , new NFTModule()
                                , new MetaModule()
                                , new SafeTradeModule()
                                , new MarketModule()
                                , new ChatModule()
                                ,new BaseDataStateModule())//将当前版本的所有数据模块实例保存
                        .migration(new Migration());//数据库升级迁移

                RealmConfiguration built = editor.build();//生成数据库配置
                Realm.setDefaultConfiguration(built);//设为默认配置
                // Assigned last, so isInitialized turns true only after the default configuration
                // is in place.
                configuration = built;
            }
        }
    }

    public final boolean isInitialized() {
        return configuration != null;
    }

    /**
     * 删除指定bean所有数据
     *
     * @param clazz 要删除的数据
     * @param <T>
     * @return true or false
     */
    public final <T extends RealmObject> boolean deleteAll(@NonNull Class<T> clazz) {
        // Queries every row of the class, then deletes them inside one transaction. Returns true
        // after commit, and false if any step throws, with the stack trace printed rather than
        // logged.
        Realm realm = null;
        try {
            realm = getRealm();
            RealmResults<T> all = realm.where(clazz).findAll();//查询该类的所有对象
            realm.beginTransaction();//开启事务
            //noinspection ResultOfMethodCallIgnored
            all.deleteAllFromRealm();
            realm.commitTransaction();//提交事务
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;//说明删除失败
        } finally {//最后确保realm是否关闭
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * 创建或更新一个单独的bean，依赖于主键。
     *
     * @param clazz 对应的实体类bean
     * @param json
     * @param <T>
     * @return
     */
    public final <T extends RealmObject> boolean insertOrUpdateObjectFromJson(@NonNull Class<T> clazz, @NonNull String json) {
        Realm realm = null;
        try {
            // Gson builds an unmanaged object before any transaction opens, so malformed JSON
            // fails before the database is touched; insertOrUpdate then replaces the row with the
            // same primary key or adds a new one.
            T beam = gson.fromJson(json, clazz);
            realm = getRealm();
            realm.beginTransaction();
            realm.insertOrUpdate(beam);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * 将新数据插入到数据库前，会清除同样的所有数据
     *
     * @param clazz 要删除的数据
     * @param <T>
     * @return true or false
     */
    public final <T extends RealmObject> boolean deleteAndInsertObjectFromJson(@NonNull Class<T> clazz, @NonNull String json) {
        Realm realm = null;
        try {
            T beam = gson.fromJson(json, clazz);
            realm = getRealm();
            realm.beginTransaction();
            // Delete and insert share one transaction, so the table goes straight from its old
            // rows to the new one; for example, a table of three rows ends up holding only the
            // single parsed object.
            realm.delete(clazz);//清除
            realm.insertOrUpdate(beam);//插入
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * 根据 json 创建一个对象
     *
     * @param clazz 对应的实体类bean
     * @param json
     * @param <T>
     * @return true or false
     */
    public final <T extends RealmObject> boolean createObjectFromJson(@NonNull Class<T> clazz, @NonNull String json) {
        Realm realm = null;
        try {
            // Unlike the Gson-based writes, Realm parses the JSON here, so keys must match the
            // entity's field names; a primary key that already exists makes the call throw, and
            // the method returns false.
            realm = getRealm();
            realm.beginTransaction();
            realm.createObjectFromJson(clazz, json);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * 依赖于主键创建或更新集合形式的元素
     *
     * @param clazz 对应的实体类bean
     * @param json
     * @param <T>
     * @return
     */
    public final <T extends RealmObject> boolean createOrUpdateAllFromJson(@NonNull Class<T> clazz, @NonNull String json) {
        Realm realm = null;
        try {
            // Expects a JSON array: each element updates the row with the same primary key or is
            // created when none exists, all in one transaction.
            realm = getRealm();
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(clazz, json);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }



    /**
     * Returns detached copies of every row, so the list stays usable after the Realm closes in
     * finally. An empty table gives an empty list, while any exception gives null.
     */
    public final <T extends RealmModel> List<T> findAllAndCopy(@NonNull Class<T> clazz) {

        Realm realm = null;
        try {
            realm = getRealm();
             RealmResults<T> results = realm.where(clazz).findAll();

            return realm.copyFromRealm(results);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * 获取第一个数据
     *
     * @param clazz 要查询的数据
     * @param <T>
     * @return
     */

    public final <T extends RealmModel> T findFirstAndCopy(@NonNull Class<T> clazz) {
        Realm realm = null;
        // Stays null both when the table is empty and when the query throws, so a caller cannot
        // tell the two cases apart.
        T t = null;
        try {
            realm = getRealm();

            T result = realm.where(clazz).findFirst();
            if(result!=null){
                t = realm.copyFromRealm(result);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return t;
    }

    /**
     * A null argument returns false without opening Realm. A copy of the object is written,
     * replacing any row with the same primary key, and the argument itself stays unmanaged.
     */
    public final <T extends RealmObject> boolean copyToRealmOrUpdate(T object) {
        if (object == null) {
            return false;
        }
        Realm realm = null;
        try {
            realm = getRealm();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(object);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

    }

}

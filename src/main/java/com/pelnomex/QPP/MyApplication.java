/*
 * Sets up process-wide state at start, in an order that later code relies on. onCreate first lets
 * the base class register the lifecycle observer. It then records file and cache paths, opens the
 * database and rebuilds notification channels on API 26 and later. Next it registers six local
 * broadcast receivers, gives Retrofit a base URL from the shunt list, and configures and connects
 * the shared socket manager. Last it starts AppsFlyer and installs an RxJava error handler.
 * getResources runs every Resources object through MiscUtils before returning it, including the
 * one onCreate reads server arrays from.
 */
package com.pelnomex.QPP;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import appcontext.ContextHolder;

import callbacks.AppContextProvider;

import app.network.ServerShuntManager;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.disklrucache.ChannelDefaults;
import com.bumptech.glide.load.engine.bitmap_recycle.ChannelExtras;
import com.google.android.gms.common.ChannelFactory;
import com.google.android.gms.common.ChannelSupport;
import com.pelnomex.QPP.connection.sockets.ServerConfig;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.connection.sockets.SocketManger;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.utils.MiscUtils;
import com.raltarex.retrofit.DexRetrofit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import notifications.NotificationBuilders;
import notifications.NotificationChannelHolder;
import notifications.NotificationChannelSpec;

import io.reactivex.plugins.RxJavaPlugins;

import app.state.FidoSettingNotifier;
import app.state.LanguageNotifier;
import app.state.LoginNotifier;
import app.state.SyncBroadcastManager;
import app.state.ThemeBroadcastManager;
import app.state.ToggleManager;

import storage.AppContextHolder;

public class MyApplication extends ActivityLifeObserverApplication {
    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        // Runs on every call, not once, so resources fetched anywhere in the app get the same
        // adjustment.
        MiscUtils.adjustDisplayMetrics(res);
        return res;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Internal directories are the defaults; each is replaced by its external counterpart only
        // when storage is mounted and that directory is non-null, e.g. getExternalCacheDir
        // returning null keeps the internal cache path.
        AppContextHolder.context = getApplicationContext();
        AppContextHolder.filesDir = getFilesDir().getAbsolutePath();
        AppContextHolder.cacheDir = getCacheDir().getAbsolutePath();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File filesPath = getExternalFilesDir(null);
            File cachePath = getExternalCacheDir();
            File tempPath = getExternalFilesDir("temp");
            if (filesPath != null) {
                AppContextHolder.filesDir = filesPath.getAbsolutePath();
            }
            if (cachePath != null) {
                AppContextHolder.cacheDir = cachePath.getAbsolutePath();
            }
            if (tempPath != null) {
                tempPath.getAbsolutePath();
            }
        }

        // The database must be ready before any activity resumes, since LifecycleObserver reads
        // the lock setting from DataBase on every guarded resume.
        DataBase.initialize(this);
        ContextHolder.context = getApplicationContext();
        ContextHolder.context = getApplicationContext();

        // Two specs whose id and name are the same string; after this block runs on API 26 and
        // later, these two ids are the only channels present.
        ArrayList<NotificationChannelSpec> mDefaultChannelSpecs = new ArrayList<>();
        NotificationChannelSpec localChannel = new NotificationChannelSpec();
        localChannel.channelId = "Local";
        localChannel.channelName = "Local";
        mDefaultChannelSpecs.add(localChannel);
        NotificationChannelSpec remoteChannel = new NotificationChannelSpec();
        remoteChannel.channelId = "Remote";
        remoteChannel.channelName = "Remote";
        mDefaultChannelSpecs.add(remoteChannel);
        //只在API >= 26才能用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //創建通知渠道
            NotificationChannelHolder holder = NotificationBuilders.getInstance(this).channelHolder;
            SharedPreferences preferences = holder.preferences;
            NotificationManager notificationManager = holder.notificationManager;
            if (mDefaultChannelSpecs.size() != 0) {
                // The channels are left alone when every wanted id already exists
                boolean unchanged = false;
                // Only ids are compared, never names. Example: existing Local and Remote give
                // equal sizes and both are found, so nothing changes; existing Local alone gives
                // sizes 1 and 2, and Local with Other misses Remote, so both cases rebuild.
                if (mDefaultChannelSpecs.size() == notificationManager.getNotificationChannels().size()) {
                    unchanged = true;
                    for (NotificationChannelSpec spec : mDefaultChannelSpecs) {
                        boolean found = false;
                        for (NotificationChannel existing : notificationManager.getNotificationChannels()) {
                            if (spec.channelId.equals(existing.getId())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            unchanged = false;
                            break;
                        }
                    }
                }
                if (unchanged) {
                    Log.e("DexNotify", "Channels一樣不變動");
                } else {
                    // Rebuild from scratch: every existing channel is deleted, even ones not in
                    // the spec list, and the stored NOTIFY_CHANNELS entry is removed before new
                    // channels are made.
                    holder.channels = mDefaultChannelSpecs;
                    for (NotificationChannel existing : notificationManager.getNotificationChannels()) {
                        notificationManager.deleteNotificationChannel(existing.getId());
                    }
                    preferences.edit().remove("NOTIFY_CHANNELS").apply();
                    List channels = holder.channels;
                    for (int i = 0; i < channels.size(); i++) {
                        NotificationChannelSpec spec = (NotificationChannelSpec) channels.get(i);
                        ChannelSupport.prepare();
                        NotificationChannel notificationChannel = ChannelFactory.create(spec.channelId,
                                spec.channelName);
                        ChannelDefaults.apply(notificationChannel);
                        ChannelExtras.apply(notificationChannel);
                        // Set after both apply calls, so this is the pattern in effect at
                        // creation. Values alternate wait and vibrate in milliseconds: wait 100,
                        // vibrate 200, wait 300, vibrate 400, and so on, 2800 ms in total.
                        notificationChannel.setVibrationPattern(
                                new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                        notificationManager.createNotificationChannel(notificationChannel);
                        Log.e("DexNotify", "建立channel = " + spec.channelId + " / " + spec.channelName);
                    }
                    // Written only after every channel has been created, so the stored JSON
                    // matches the channels that now exist.
                    preferences.edit().putString("NOTIFY_CHANNELS", holder.serializer.toJson(holder.channels))
                            .apply();
                }
            }
        } else {
            // Below API 26 there are no channels, so the spec list goes unused.
            Log.i("DexNotify", "Build VERSION 小於 26,因此不需要初始化頻道");
        }

        // Registration failures are ignored
        ToggleManager toggleManager = ToggleManager.getInstance();
        try {
            // Each registration has its own try, so one failure does not skip the receivers after
            // it.
            LocalBroadcastManager.getInstance(this).registerReceiver(toggleManager.receiver, toggleManager.filter);
        } catch (Exception e) {
        }
        LoginNotifier loginNotifier = LoginNotifier.getInstance();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(loginNotifier.receiver, loginNotifier.filter);
        } catch (Exception e) {
        }
        ThemeBroadcastManager themeBroadcastManager = ThemeBroadcastManager.getInstance();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(themeBroadcastManager.receiver,
                    themeBroadcastManager.filter);
        } catch (Exception e) {
        }
        LanguageNotifier languageNotifier = LanguageNotifier.getInstance();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(languageNotifier.receiver, languageNotifier.filter);
        } catch (Exception e) {
        }
        FidoSettingNotifier fidoSettingNotifier = FidoSettingNotifier.getInstance();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(fidoSettingNotifier.receiver,
                    fidoSettingNotifier.filter);
        } catch (Exception e) {
        }
        SyncBroadcastManager syncBroadcastManager = SyncBroadcastManager.getInstance();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(syncBroadcastManager.receiver,
                    syncBroadcastManager.filter);
        } catch (Exception e) {
        }

        // The API base URL comes from the shunt list before any request is made.
        ServerShuntManager shuntManager = new ServerShuntManager();
        shuntManager.reset(this);
        DexRetrofit.initialize(shuntManager);

        final ServerConfig serverConfig = new ServerConfig();

        // Every list and both resource arrays are assigned before pickServer and pickHost run on
        // this object.
        serverConfig.available = new ArrayList<>();
        serverConfig.candidates = new ArrayList<>();
        serverConfig.hosts = getResources().getStringArray(R.array.server_hosts);
        serverConfig.ports = getResources().getIntArray(R.array.server_ports);
        serverConfig.pool = new ArrayList<>();

        serverConfig.fixedPort = 0;
        serverConfig.pickServer();
        serverConfig.pickHost();

        // The config is attached before connect; this is the same manager LifecycleObserver shuts
        // down when MainActivity is destroyed in the background.
        SocketManger manager = SocketHelper.getInstance().manager;
        manager.serverConfig = serverConfig;
        manager.connect();

        AppContextProvider.init(this);

        //初始化AppsFlyer
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);

        // Installed last, so only undeliverable RxJava errors raised from here on are printed by
        // StackTraceLogger; errors raised earlier in onCreate get RxJava's default handling.
        RxJavaPlugins.setErrorHandler(new StackTraceLogger());
    }
}

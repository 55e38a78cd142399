/*
 * Static facade over one lazily created SocketManger. It registers listeners, sends packets on
 * RxJava's single scheduler, and swaps the server list. updateServerList rebuilds the server pool
 * under the config lock, picks a server, clears the saved service_num preference, and then marks
 * the manager to reconnect.
 */
package com.pelnomex.QPP.connection.sockets;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.preference.PreferenceHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import storage.AppContextHolder;

/**
 * Socket 能用的對應方法
 */
public final class SocketHelper {

    public SocketManger manager;

    /**
     * A listener that is already registered is not added a second time.
     */
    public static void addListener(SocketListener listener) {
        CopyOnWriteArrayList<SocketListener> listeners = getInstance().manager.listeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Double-checked locking on the volatile instance, so at most one helper and manager pair is
     * built.
     */
    public static SocketHelper getInstance() {
        if (instance == null) {
            synchronized (SocketHelper.class) {
                if (instance == null) {
                    SocketManger manager = new SocketManger();
                    SocketHelper helper = new SocketHelper();
                    helper.manager = manager;
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Sends run on the shared single-thread scheduler, so they happen one at a time off the
     * caller's thread. Connection errors go to ConnectErrorConsumer.
     */
    public static void sendPacket(PacketBuffer providerPacket, OnPacketReceiveListener onReceiveListener) {
        SocketHelper socketHelper = SocketHelper.getInstance();
        SocketManger socketManger = socketHelper.manager;
        Observable.create(new PacketSendSubscriber(socketManger, providerPacket, onReceiveListener))
                .doOnError(new ConnectErrorConsumer(socketManger))
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    /**
     * 更新伺服器初始資訊
     */
    public static void updateServerList(ArrayList<String> servers) {
        SocketHelper helper = getInstance();
        SocketManger manger = helper.manager;
        ServerConfig config = manger.serverConfig;
        synchronized (config) { // the socket's reader thread, beside a connect that picks on the main thread
            // Resets the fixed port and the available list so pickServer chooses only from the new
            // pool.
            config.fixedPort = 0;
            config.available.clear();
            ArrayList<PacketBucket> buckets = new ArrayList<>();
            for (String server : servers) {
                int value = 0;
                try {
                    // A server string that cannot be parsed becomes bucket 0. Example: ["12", "x"]
                    // builds buckets 12 and 0.
                    value = Integer.parseInt(server);
                } catch (Exception e) {
                    // 無法解析時以 0 代替
                }
                PacketBucket bucket = new PacketBucket(value);
                buckets.add(bucket);
            }
            config.pool = buckets;
            config.pickServer();
        }
        PreferenceHelper help = PreferenceHelper.getInstance(AppContextHolder.context);
        SharedPreferences preferences = help.preferences;
        SharedPreferences.Editor edit = preferences.edit();
        // Clears the saved service number, and then sets the state to RE_CONNECT so the manager
        // connects again using the new pool.
        edit.remove("service_num").apply();
        manger.state = SocketManger.State.RE_CONNECT;
    }

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built helper.
     */
    public static volatile SocketHelper instance;
}

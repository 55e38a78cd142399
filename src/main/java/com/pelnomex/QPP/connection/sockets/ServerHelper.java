/*
 * Holds the client session state shared across the process: login status and its wait timer,
 * per-type sync flags, the Owner cached from the database with its private key, and device and
 * product lists. getInstance builds one shared object lazily, using double-checked locking.
 * SocketManger moves the login status through setLoginStatus while it connects, and its heartbeat
 * reads isLoginTimeout. reset clears only the per-session part; sync flags, keys, pendingSync and
 * loginWaitStart keep their values.
 */
package com.pelnomex.QPP.connection.sockets;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.beans.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ServerHelper {
    /**
     * volatile makes a thread that reads a non-null value in getInstance also see the fully
     * constructed object.
     */
    public static volatile ServerHelper instance;
    public String deviceId;
    public PacketBucket session;
    public boolean online;
    public String loginKey;
    public List<Product> products;
    public Owner owner;
    public LoginStatus loginStatus = LoginStatus.NONE;
    /**
     * The entries keep SyncType declaration order. The constructor seeds every type with false, so
     * isSynced stays false until a flag is set to true.
     */
    public final LinkedHashMap<SyncType, Boolean> syncStates = new LinkedHashMap<>();
    public final ArrayList<Long> pendingSync = new ArrayList<>();
    public final ArrayList<Device> devices = new ArrayList<>();
    public boolean loggedIn;
    public long loginWaitStart;
    public String securityCode;
    public String keyPairSeed;
    public String secretKey;
    public String serviceKey;
    public boolean retrieveMyInfo;
    public boolean registering;
    public boolean offline;
    public boolean contactsSynced;

    public enum SyncType {
        INVENTORY,
        NFT_INVENTORY,
        MESSAGES
    }

    public enum LoginStatus {
        NONE,
        WAITING,
        SOCKET_CONNECTED,
        WAIT_LOGIN_PROCESS,
        ONLINE,
        VERSION_UPDATED
    }

    public enum LoginStep {
        CHECK_VERSION,
        ASK_QUESTION,
        ANSWER_QUESTION
    }

    public ServerHelper() {
        this.products = new ArrayList<>();
        HashMap loginSteps = new LinkedHashMap<>();
        loginSteps.put(LoginStep.CHECK_VERSION, Boolean.FALSE);
        loginSteps.put(LoginStep.ASK_QUESTION, Boolean.FALSE);
        loginSteps.put(LoginStep.ANSWER_QUESTION, Boolean.FALSE);
        this.syncStates.put(SyncType.INVENTORY, false);
        this.syncStates.put(SyncType.NFT_INVENTORY, false);
        this.syncStates.put(SyncType.MESSAGES, false);
    }

    /**
     * The first read skips locking once the instance exists. The second read inside the lock stops
     * two threads that both saw null from each building an instance.
     */
    public static ServerHelper getInstance() {
        ServerHelper helper = instance;
        if (helper == null) {
            synchronized (ServerHelper.class) {
                helper = instance;
                if (helper == null) {
                    helper = new ServerHelper();
                    instance = helper;
                }
            }
        }
        return helper;
    }

    public final void reset() {
        products.clear();
        devices.clear();
        owner = null;
        session = null;
        loginStatus = LoginStatus.NONE;
        retrieveMyInfo = false; // a login cut off here (its packets dropped) never ends by itself
        deviceId = "";
        loginKey = "";
        online = false;
    }

    /**
     * Returns 0 when no session is attached, so callers cannot tell that apart from a session
     * whose serverId is 0.
     */
    public final int getSessionIndex() {
        return session != null ? session.serverId : 0;
    }

    public final long getUserId() {
        Owner currentOwner = getOwner();
        return currentOwner != null ? currentOwner.getUserID() : 0;
    }

    public final boolean isSynced(SyncType syncType) {
        // Comparing with Boolean.TRUE treats a missing entry (null) as not synced instead of
        // unboxing null.
        return Boolean.TRUE.equals(syncStates.get(syncType));
    }

    /**
     * This is true only while the status is WAITING, a start time is recorded, and more than 30
     * 000 ms have passed. For example, a wait started at 1 000 ms times out at any check after 31
     * 000 ms. SOCKET_CONNECTED zeroes the start time, which turns the check off.
     */
    public final boolean isLoginTimeout() {
        long currentTime = System.currentTimeMillis();
        return loginStatus == LoginStatus.WAITING &&
               loginWaitStart != 0L &&
               currentTime - loginWaitStart > 30000L;
    }

    public final Owner getOwner() {
        // The database is queried only while nothing is cached, and keyPairSeed is copied at that
        // moment. A null result leaves owner null, so the next call queries again.
        if (owner == null) {
            owner = DataBase.edit().getOwner();
            if (owner != null) {
                keyPairSeed = owner.getPrivateKey();
            }
        }
        return owner;
    }

    /**
     * Clearing the cache forces a reload. If the reload returns null, keyPairSeed keeps its
     * earlier value.
     */
    public final void refreshOwner() {
        owner = null;
        getOwner();
    }

    public final long getUid() {
        return getUserId();
    }

    /** Connects a link that is down; one that is up (or connecting) stays, signed in. */
    public final void reconnect() {
        SocketHelper.getInstance().manager.connect();
    }

    /**
     * WAITING restamps the start time on every call, so each repeated WAITING pushes the 30 s
     * login timeout back. SOCKET_CONNECTED clears the start time.
     */
    public final synchronized void setLoginStatus(LoginStatus status) {
        switch (status) {
            case WAITING:
                loginStatus = status;
                loginWaitStart = System.currentTimeMillis();
                break;
            case SOCKET_CONNECTED:
                loginWaitStart = 0L;
                loginStatus = status;
                break;
            default:
                loginStatus = status;
                break;
        }
    }
}

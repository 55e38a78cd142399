/*
 * Chooses which server bucket and which host:port the connection uses. Server buckets are drawn at
 * random without repeats from an available list, which is refilled from the pool once empty. A
 * fixed port narrows the pool to one bucket. Host candidates are the cross product of hosts and
 * ports, also drawn randomly without repeats until the list is used up and rebuilt.
 */
package com.pelnomex.QPP.connection.sockets;

import java.util.ArrayList;

import app.preference.PreferenceHelper;
import storage.AppContextHolder;

public final class ServerConfig {
    public int fixedPort;
    public PacketBucket current;
    public String[] hosts;
    public int[] ports;
    public String currentHost;
    public ArrayList pool;
    public ArrayList<PacketBucket> available;
    public ArrayList<String> candidates;

    public final synchronized void pickServer() {
        ArrayList<PacketBucket> servers = this.available;
        // Clearing available forces the refill below to pick up the single fixed bucket.
        if (this.fixedPort != 0) {
            servers.clear();
            this.pool.clear();
            this.pool.add(new PacketBucket(this.fixedPort));
        } else if (this.pool.size() == 0) {
            int i;
            ArrayList list = new ArrayList();
            int port = 28001;
            for (i = 0; i < 5; i++) {
                list.add(new PacketBucket(port));
                port++;
            }
            this.pool = list;
        }
        // Each bucket is picked once per round before any bucket repeats.
        if (servers.size() == 0) {
            servers.addAll(this.pool);
        }
        // Random index in [0, size).
        int i = (int) (Math.random() * ((double) servers.size()));
        PacketBucket picked = servers.remove(i);
        this.current = picked;
        // Clears the previous session's sequence, retries and waiting packets before reuse.
        picked.reset();
        ServerHelper.getInstance().session = this.current;
    }

    public final void pickHost() {
        int j;
        int[] serverPorts = this.ports;
        String[] list = this.hosts;
        ArrayList<String> ipCache = this.candidates;
        // For example, 2 hosts and 3 ports yield 6 entries. Empty hosts or ports would leave
        // nothing to remove.
        if (ipCache.size() == 0) {
            for (String ip : list) {
                for (j = 0; j < serverPorts.length; j++) {
                    ipCache.add(ip + ":" + serverPorts[j]);
                }
            }
        }
        this.currentHost = ipCache.remove((int) (Math.random() * ((double) ipCache.size())));
    }

    /** Saves the fixed server choice as the "service_num" preference. */
    public final void persist() {
        PreferenceHelper.getInstance(AppContextHolder.context).preferences.edit().putInt("service_num", this.fixedPort).apply();
    }

    public final boolean hasHosts() {
        return this.hosts != null && this.hosts.length > 0;
    }

    public final String getHost() {
        // Splitting at the last colon keeps any earlier colons in the host part.
        return this.currentHost.substring(0, this.currentHost.lastIndexOf(':'));
    }

    public final int getPort() {
        return Integer.parseInt(this.currentHost.substring(this.currentHost.lastIndexOf(':') + 1));
    }
}

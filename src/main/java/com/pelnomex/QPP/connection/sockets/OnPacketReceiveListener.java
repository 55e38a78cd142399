/*
 * Base callback for one request's reply. Subclasses must handle errors and may override the
 * default completion, which only logs the packet number.
 */
package com.pelnomex.QPP.connection.sockets;

import android.util.Log;

import com.pelnomex.QPP.exceptions.SocketException;

/**
 * 封包接收狀態監聽器
 */
public abstract class OnPacketReceiveListener {

    /**
     * Used here only in the completion log message.
     */
    public long packetNumber;

    /**
     * 封包接收完成時
     *
     * @param packet 封包
     */
    public void onComplete(PacketBuffer packet) {
        Log.d("OnPacketReceiveListener", "封包編號" + packetNumber + " 完成接收");
    }

    /**
     * 封包傳輸中途，執行產生錯誤時
     *
     * @param error 哪種錯誤
     */
    public abstract void onError(SocketException error);
}

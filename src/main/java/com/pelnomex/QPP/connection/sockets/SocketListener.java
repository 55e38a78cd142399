package com.pelnomex.QPP.connection.sockets;

/**
 * Socket的相關事件監聽器
 */
public abstract class SocketListener {

    /**
     * Every callback is a no-op by default, so subclasses override only the events they need.
     */
    public boolean enabled = true;

    /**
     * 封包接收到 Ack 時
     *
     * @param bucket 封包
     */
    public void onAck(PacketBucket bucket) {
    }

    /**
     * Socket 連線狀態改變時
     *
     * @param status 當前Socket的連線狀態
     */
    public void onConnectStatusChanged(SocketManger.ConnectStatus status) {
    }

    /**
     * 送出封包時觸發
     *
     * @param buffer 封包
     */
    public void onPacketSent(PacketBuffer buffer) {
    }

    /**
     * 接收到 Server 回傳的封包時觸發
     *
     * @param buffer 封包
     */
    public void onPacketReceived(PacketBuffer buffer) {
    }
}

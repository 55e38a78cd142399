/*
 * Writes one frame to the TCP socket with a 3-byte big-endian length prefix. It does this only
 * while the socket is connected, in the success state, and has read something within the last 10
 * seconds.
 */
package com.pelnomex.QPP.connection.sockets;

import android.util.Log;


import java.io.DataOutputStream;

public final class TcpSendTask implements Runnable {
    public final byte[] data;
    public final TcpSocket socket;

    public TcpSendTask(TcpSocket tcpSocket, byte[] data) {
        this.socket = tcpSocket;
        this.data = data;
    }
    @Override
    public final void run() {
        TcpSocket tcpSocket=this.socket;
        try {
            // Frames that fail this check are dropped without retry or error.
            if(tcpSocket.socket!=null&&tcpSocket.socket.isConnected()&&tcpSocket.state==TcpSocket.State.CONNECT_SUCCESS&& System.currentTimeMillis()- tcpSocket.lastReadTime<=10000){
                System.currentTimeMillis();
                DataOutputStream dos = new DataOutputStream(tcpSocket.outputStream);
                // 3-byte big-endian length header
                byte[] dataLen = tcpSocket.headerBuffer;
                // For example, length 70000 is written as 0x01, 0x11, 0x70, so the frame length
                // must stay below 16,777,216.
                dataLen[0] = (byte) ((this.data.length >> 16) & 255);
                dataLen[1] = (byte) ((this.data.length >> 8) & 255);
                dataLen[2] = (byte) (this.data.length & 255);
                dos.write(ByteConverter.concat(dataLen, this.data));
                dos.flush();
            }
        } catch (Exception e) {
            Log.e("TcpSocket", "sendPacket "+e.getMessage());
            // Any write failure marks the socket as disconnected.
            tcpSocket.setState(TcpSocket.State.DISCONNECT);
        }
    }
}

package com.pelnomex.QPP.connection.sockets;

import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PacketBuffer {
    public byte[] data;
    public boolean broadcastReply;
    public ByteArrayInputStream readBuffer;
    public int readOffset;
    public long requestId;
    public int sequence;
    public long sendTime;
    public ByteArrayOutputStream writeBuffer;
    public ProtocolNumber protocol;
    public Scheduler executor;
    public OnPacketReceiveListener listener;

    public PacketBuffer() {
        this.writeBuffer = new ByteArrayOutputStream();
        this.readOffset = 0;
        this.requestId = 0;
        this.broadcastReply = true;
        this.executor = AndroidSchedulers.mainThread();
    }

    public PacketBuffer(ProtocolNumber protocolNumber, int sequence, long requestId, byte[] bytes) {
        this.writeBuffer = new ByteArrayOutputStream();
        this.readOffset = 0;
        this.requestId = 0;
        this.broadcastReply = true;
        this.executor = AndroidSchedulers.mainThread();
        this.requestId = requestId;
        this.sequence = sequence;
        this.protocol = protocolNumber;
        this.data = Arrays.copyOf(bytes, bytes.length);
        this.readBuffer = new ByteArrayInputStream(this.data);
        this.readBuffer.skip((long) this.readOffset);
    }

    public static PacketBuffer createNotice(int code) {
        long requestId = ((long) code) + 201;
        PacketBuffer p = new PacketBuffer();
        p.writeByte(201); // Protocol 201
        p.writeByte(code); // Sub-Code
        p.writeLong(requestId);
        p.requestId = requestId;
        p.protocol = ProtocolNumber.create(201, code);
        return p;
    }

    public static PacketBuffer createRequest(int code, long requestId) {
        PacketBuffer p = new PacketBuffer();
        p.writeByte(code);
        p.writeLong(requestId);
        p.requestId = requestId;
        p.protocol = ProtocolNumber.create(code, 0);
        return p;
    }

    public static PacketBuffer createResponse(int code) {
        long requestId = ((long) code) + 200;
        PacketBuffer p = new PacketBuffer();
        p.writeByte(200);
        p.writeByte(code);
        p.writeLong(requestId);
        p.requestId = requestId;
        p.protocol = ProtocolNumber.create(200, code);
        return p;
    }

    /** Whether the reply also goes to the socket's listeners, not only to this request's own. */
    public final void setMode(boolean broadcastReply) {
        this.broadcastReply = broadcastReply;
    }

    public final byte readByte() {
        int r = this.readBuffer.read();
        if (r == -1) {
            return (byte) 0;
        }
        this.readOffset++;
        return (byte) r;
    }

    public final String readString() {
        byte[] bytes = readPrefixedBytes();
        return bytes == null ? null : ByteConverter.toUtf16String(bytes);
    }

    public final ArrayList readStringList() {
        ArrayList<String> list = new ArrayList();
        int length = readInt24();
        // Every entry carries at least a 2-byte length prefix
        for (int i = 0; i < length && this.readBuffer.available() >= 2; i++) {
            list.add(readString());
        }
        return list;
    }

    // Big-endian 24-bit value
    public final int readInt24() {
        byte[] buffer = new byte[3];
        if (readFully(buffer) == -1) {
            return 0;
        }
        this.readOffset += 3;
        return (buffer[0] & 0xff) << 16 | (buffer[1] & 0xff) << 8 | buffer[2] & 0xff;
    }

    public final int readInt() {
        byte[] buffer = new byte[4];
        if (readFully(buffer) == -1) {
            return 0;
        }
        this.readOffset += 4;
        return ByteConverter.toInt(buffer[0], buffer[1], buffer[2], buffer[3]);
    }

    public final long readLong() {
        byte[] buffer = new byte[8];
        if (readFully(buffer) == -1) {
            return 0;
        }
        this.readOffset += 8;
        return ByteConverter.toLong(buffer);
    }

    public final char readChar() {
        byte[] buffer = new byte[2];
        if (readFully(buffer) == -1) {
            return '\u0000';
        }
        this.readOffset += 2;
        return (char) ByteConverter.toShort(buffer[0], buffer[1]);
    }

    public final String readRemainingString() {
        int r;
        ByteArrayInputStream in = this.readBuffer;
        int restLength = this.data.length - this.readOffset;
        byte[] rest = new byte[restLength];
        if (readFully(rest) != -1) {
            r = restLength;
            this.readOffset += r;
            return ByteConverter.toUtf16String(rest);
        } else {
            in.reset();
            in.skip((long) this.readOffset);
            return null;
        }
    }

    public final void writeByte(int b) {
        this.writeBuffer.write((byte) b);
    }

    public final void writeBytes(byte[] b) {
        try {
            this.writeBuffer.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeInt(int i) {
        writeBytes(new byte[]{(byte) i, (byte) (i >> 8), (byte) (i >> 16), (byte) (i >> 24)});
    }

    public final void writeInt24(int number) {
        writeBytes(new byte[]{(byte) (number >> 16), (byte) (number >> 8), (byte) number});
    }

    public final void writeInt32(int number) {
        writeInt(number);
    }

    public final void writeString(String str) {
        if (str == null) {
            str = "";
        }
        if (str.length() > 30000) {
            str = str.substring(0, 30000);
        }
        int i;
        char[] cs = str.toCharArray();
        int length = cs.length * 2;
        byte[] content = new byte[length];
        for (i = 0; i < cs.length; i++) {
            byte[] cb = ByteConverter.toShortBytes(cs[i]);
            int index = i * 2;
            content[index] = cb[1];
            content[index + 1] = cb[0];
        }
        writeBytes(ByteConverter.toShortBytes(length));
        writeBytes(content);
    }

    public final void writeStringList(List strList) {
        writeInt24(strList.size());
        for (String str : (List<String>) strList)
            writeString(str);
    }

    public final void writeLong(long value) {
        writeBytes(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24), (byte) (value >> 32), (byte) (value >> 40), (byte) (value >> 48), (byte) (value >> 56)});
    }

    public final byte[] readPrefixedBytes() {
        ByteArrayInputStream in = this.readBuffer;
        byte[] buffer = new byte[2];
        int isEnd = readFully(buffer);
        int preCount = this.readOffset;
        if (isEnd != -1) {
            int bufCount = preCount + 2;
            int length = ByteConverter.toShort(buffer[0], buffer[1]);
            byte[] byteData = new byte[length];
            if (readFully(byteData) != -1) {
                this.readOffset = bufCount + length;
                return byteData;
            }
            in.reset();
            in.skip((long) this.readOffset);
            return null;
        }
        in.reset();
        in.skip((long) this.readOffset);
        return null;
    }

    /**
     * Hands the error to the listener on the packet's executor.
     */
    public final void postError(SocketException error) {
        this.executor.scheduleDirect(() -> {
            if (this.listener != null) {
                this.listener.onError(error);
            }
        });
    }

    public final int readFully(byte[] byteData) {
        try {
            return this.readBuffer.read(byteData);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}

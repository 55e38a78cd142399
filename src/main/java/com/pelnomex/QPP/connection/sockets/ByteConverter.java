/*
 * Static helpers build outgoing packet bytes and read incoming fields. Each reader masks bytes
 * with 0xff so that Java's signed bytes do not sign-extend into higher bits.
 */
package com.pelnomex.QPP.connection.sockets;

import java.nio.charset.StandardCharsets;

/**
 * Byte conversions of the socket protocol: 2-byte fields (ids, serials, string lengths) are
 * big-endian, ints and longs little-endian, strings UTF-16LE.
 */
public final class ByteConverter {

    /**
     * Sizes the result first, then copies the arrays in argument order.
     */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Keeps only the low 16 bits: 300 gives {0x01, 0x2C}, and 70000 (0x11170) gives {0x11, 0x70}.
     */
    public static byte[] toShortBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] toIntBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static int toShort(byte high, byte low) {
        return (high & 0xff) << 8 | (low & 0xff);
    }

    public static int toInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (b3 & 0xff) << 24;
    }

    /**
     * Reads the first eight bytes, starting from bytes[7] so that bytes[0] ends up as the lowest
     * byte. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static long toLong(byte[] bytes) {
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = value << 8 | (bytes[i] & 0xff);
        }
        return value;
    }

    public static String toUtf16String(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_16LE);
    }
}

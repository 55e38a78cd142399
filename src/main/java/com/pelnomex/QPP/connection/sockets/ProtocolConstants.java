package com.pelnomex.QPP.connection.sockets;

/**
 * Protocol values whose packets carry a sub-protocol byte: 200 answers, 201 notices.
 */
public final class ProtocolConstants {
    public static final int[] specialValues = {200, 201};
}

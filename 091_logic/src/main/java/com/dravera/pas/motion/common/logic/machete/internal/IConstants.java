/*
 * Shared constants for the UDP exchange: the broadcast send and receive addresses, the two ports,
 * the receiver's default wait, the packet length and the byte codes for the packet header, used by
 * the sender, the receiver and the converter.
 */
package com.dravera.pas.motion.common.logic.machete.internal;

/**
 * Interface contains machete constants.
 */
@SuppressWarnings("nls")
public interface IConstants {
    public static final String BROADCASTADDR = "255.255.255.255";     //$NON-NLS-1$
    public static final String BROADCASTREC = "0.0.0.0";              //$NON-NLS-1$
    public static final int SENDPORT = 25179;
    public static final int RECPORT = 40380;
    public static final int MAXSERVERTIME = 1000;
    /**
     * Every outgoing packet is this many bytes; the last one, index 41, holds the XOR checksum.
     */
    public static final int MACHETE_LEN = 42;
    public static final byte MACHETE_IDENTIFIER = 42;
    public static final byte MACHETE_VERSION = 1;
    public static final byte MACHETE_QUERY = 1;
    public static final byte MACHETE_RESPONSE = 2;
    public static final byte MACHETE_CONFIG = 3;
    public static final byte MACHETE_ACK = 4;
    public static final byte MACHETE_PING = 5;
    public static final byte MACHETE_NULL = 0;
}

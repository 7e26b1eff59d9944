/*
 * String keys for building and reading Modbus logical link addresses. The resolver uses them as
 * element types (rawtcp, rawudp, tcpclient, servertable, function) and as element instances (Send,
 * Receive), and uses TCP, UDP, Modbus and Client as display text.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

public class IModbusLinkConstants {
    /**
     * The private constructor stops instantiation; the class only holds constants.
     */
    private IModbusLinkConstants() {};
    
    /**
     * Matched as a prefix with startsWith, so it covers both RAW_TCP and RAW_UDP.
     */
    public static final String RAW = "raw"; //$NON-NLS-1$
    public static final String MODBUS = "Modbus"; //$NON-NLS-1$
    public static final String VALID = "valid"; //$NON-NLS-1$
    public static final String VALIDBIT = "VALIDBIT"; //$NON-NLS-1$
    public static final String FUNCTION = "function"; //$NON-NLS-1$
    public static final String MODBUS_SERVER_TABLE = "servertable"; //$NON-NLS-1$
    public static final String MODBUS_TCP_CLIENT = "tcpclient"; //$NON-NLS-1$
    public static final String RAW_TCP = "rawtcp"; //$NON-NLS-1$
    public static final String RAW_UDP = "rawudp"; //$NON-NLS-1$
    /**
     * Send and Receive are chosen from ModbusDataAccess.isInput() when a link is built, and are
     * compared case-insensitively when the link is read back.
     */
    public static final String SEND = "Send"; //$NON-NLS-1$
    public static final String RECEIVE = "Receive"; //$NON-NLS-1$
    public static final String CLIENT = "Client"; //$NON-NLS-1$
    public static final String TCP = "TCP"; //$NON-NLS-1$
    public static final String UDP = "UDP"; //$NON-NLS-1$
    public static final String FS = "FS"; //$NON-NLS-1$
    public static final String ST = "ST"; //$NON-NLS-1$
    public static final String TASK = "task"; //$NON-NLS-1$
    public static final String RESOURCE = "resource"; //$NON-NLS-1$
    public static final String TXBUFFER = "txbuffer"; //$NON-NLS-1$
    public static final String RXBUFFER = "rxbuffer"; //$NON-NLS-1$
    public static final String UDPBUFFER = "udpbuffer"; //$NON-NLS-1$
    public static final String PRODUCTION = "production"; //$NON-NLS-1$
    public static final String CONSUMPTION = "consumption"; //$NON-NLS-1$
    
    public static final String DATAFLOW = "dataflow"; //$NON-NLS-1$
    /**
     * Index of the link part denoting the valid variable
     */
    public static final int VALID_INDEX = 4;
}

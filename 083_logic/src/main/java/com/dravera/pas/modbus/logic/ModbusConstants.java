package com.dravera.pas.modbus.logic;

/**
 * A class for Modbus Configuration specific constants.
 *
 */
public class ModbusConstants {
	/**
	 * Modbus File extension
	 */
	public static final String MODBUS_FILE_EXT = "modbusconfig";

	/** The modbus client connection local port default. */
	public static final int MODBUS_CLIENT_CONNECTION_LOCAL_PORT_DEFAULT = 0;

	/** The modbus server connection local port default. */
	public static final int MODBUS_SERVER_CONNECTION_LOCAL_PORT_DEFAULT = 502;

	/** The modbus client connection remote port default. */
	public static final int MODBUS_CLIENT_CONNECTION_REMOTE_PORT_DEFAULT = 502;

	/** The modbus server connection remote port default. */
	public static final int MODBUS_SERVER_CONNECTION_REMOTE_PORT_DEFAULT = 0;

	/** The raw tcp client connection local port default. */
	public static final int RAWTCP_CLIENT_CONNECTION_LOCAL_PORT_DEFAULT = 0;

	/** The raw tcp client connection partner port default. */
	public static final int RAWTCP_CLIENT_CONNECTION_PARTNER_PORT_DEFAULT = 1024;

	/** The raw tcp client connection partner ip address default. */
	public static final String RAWTCP_CLIENT_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "192.168.1.100";

	/**
	 * The raw udp transmit connection partner IP address default. This address
	 * has nothing to do with partner ip address, it's an address being set to
	 * transmit connection but not used.
	 */
	public static final String RAWUDP_TRANSMIT_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "192.168.1.100";

	/**
	 * The raw udp transmit connection partner IP address default for broadcast.
	 */
	public static final String RAWUDP_TRANSMIT_CONNECTION_PARTNER_IP_ADDRESS_BROADCAST_DEFAULT = "0.0.0.0";

	/** The raw udp reception get broadcast default value. */
	public static final boolean RAWUDP_RECEPTION_CONNECTION_BROADCAST_DEFAULT = false;
	/** The raw tcp server connection local port default. */
	public static final int RAWTCP_SERVER_CONNECTION_LOCAL_PORT_DEFAULT = 1024;

	/** The raw tcp server connection partner port default. */
	public static final int RAWTCP_SERVER_CONNECTION_PARTNER_PORT_DEFAULT = 0;

	/** The raw tcp server connection partner ip address default. */
	public static final String RAWTCP_SERVER_CONNECTION_PARTNER_IP_ADDRESS_DEFAULT = "0.0.0.0";

	/**
	 * The RAW UDP connection transmission connection local port default value.
	 */
	public static final int RAWUDP_CONNECTION_TRANSMISSION_CONNECTION_LOCAL_PORT_DEFAULT = 0;

	/**
	 * The RAW UDP connection transmission connection remote port default value.
	 */
	public static final int RAWUDP_CONNECTION_TRANSMISSION_CONNECTION_REMOTE_PORT_DEFAULT = 1024;

	/**
	 * The RAW UDP connection reception connection local port default value.
	 */
	public static final int RAWUDP_CONNECTION_RECEPTION_CONNECTION_LOCAL_PORT_DEFAULT = 1024;

	/**
	 * The RAW UDP connection reception connection remote port default value.
	 */
	public static final int RAWUDP_CONNECTION_RECEPTION_CONNECTION_REMOTE_PORT_DEFAULT = 0;

	/** The RAW UDP transmission connection local port default value. */
	public static final int RAWUDP_TRANSMISSION_CONNECTION_LOCAL_PORT_DEFAULT = 0;

	/** The RAW UDP transmission connection remote port default value. */
	public static final int RAWUDP_TRANSMISSION_CONNECTION_REMOTE_PORT_DEFAULT = 1024;

	/** The raw udp multicast group ip address default value. */
	public static final String RAWUDP_MULTICAST_GROUP_IP_ADDRESS_DEFAULT = "224.0.0.112";

	/** The raw udp multicast destination ip address default value. */
	public static final String RAWUDP_MULTICAST_DESTINATION_IP_ADDRESS_DEFAULT = "224.0.0.113";

	/** The modbus client connection's partner IP address default value. */
	public static final String MODBUS_CLIENT_PARTNER_IP_ADDRESS_DEFAULT = "1.1.1.1";

	/**
	 * The raw udp broadcast enabled default value for partner IP address field.
	 */
	public static final String RAWUDP_CONNECTION_BROADCAST_ENABLED_DEFAULT_PARTNER_IPADDRESS = "0.0.0.0";

	/**
	 * Attribute constants
	 */
	/** The minimum modbus server data length. */
	public static final int MIN_MODBUS_SERVER_DATA_LENGTH = 0;

	/** The maximum modbus server data length. */
	public static final int MAX_MODBUS_SERVER_DATA_LENGTH = 8000;

	/** The minimum modbus server address. */
	public static final int MIN_MODBUS_SERVER_ADDRESS = 0x0000;

	/** The maximum modbus server address. */
	public static final int MAX_MODBUS_SERVER_ADDRESS = 65535;

	/** The maximum raw data length. */
	public static final int MAX_RAW_DATA_LENGTH = 1024;

	/** The minimum connection data length. */
	public static final int MIN_CONNECTION_DATA_LENGTH = 1;

	/** The maximum connection data length for FN 02. */
	public static final int MAX_FN_02_DATA_LENGTH = 2000;

	/** The maximum connection data length for FN 01. */
	public static final int MAX_FN_01_DATA_LENGTH = 2000;

	/** The maximum connection data length for FN 5. */
	public static final int MAX_FN_05_DATA_LENGTH = 1;

	/** The maximum(fixed) connection data length for FN 15. */
	public static final int MAX_FN_15_DATA_LENGTH = 1968;

	/** The maximum connection data length for FN 04. */
	public static final int MAX_FN_04_DATA_LENGTH = 2000;

	/** The maximum connection data length for FN 03. */
	public static final int MAX_FN_03_DATA_LENGTH = 2000;

	/** The maximum connection data length for FN 6. */
	public static final int MAX_FN_06_DATA_LENGTH = 1;

	/** The maximum connection data length for FN 16. */
	public static final int MAX_FN_16_DATA_LENGTH = 2000;

	/** The max fn 23 write data length. */
	public static final int MAX_FN_23_WRITE_DATA_LENGTH = 121;

	/** The max fn 23 read data length. */
	public static final int MAX_FN_23_READ_DATA_LENGTH = 125;

	/** The FC03 04 maximum multiple frames burst request. */
	public static final int FC03_04_MAXIMUM_MULTIPLE_FRAMES_BURST_REQUEST = 125;

	/** The FC16 maximum multiple frames burst request. */
	public static final int FC16_MAXIMUM_MULTIPLE_FRAMES_BURST_REQUEST = 123;

	/** The Modbus Preferences Combination list 'Auto' entry */
	public static final String AUTO = "Auto";

}

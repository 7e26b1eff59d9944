/*
 * Holds fixed entity name strings, each made of a common prefix and a part suffix, and maps a
 * channel number to the network manager names. Callers compare these with names taken from
 * description files and the runtime model, so only exactly equal text matches. Standard and
 * failsafe variants differ only in a trailing st or fs.
 */
package com.dravera.pas.services.core.logic;

/**
 * The names of the system entities (software parts) of a device. They are the entity instance
 * names of the system parts in the device description files and the names the build writes into
 * the runtime model, so a name given here must be the one the firmware knows, e.g.
 * "ssp.platform.entity::rpl.st" for the standard PLC runtime.
 */
public final class SystemEntityNames {

	/**
	 * Every name starts with this prefix; only the text after it tells the entities apart.
	 */
	private static final String PREFIX = "ssp.platform.entity::"; //$NON-NLS-1$

	/** Channel number of the standard part of a dual channel entity. */
	private static final int ST_CHANNEL = 1;
	/** Channel number of the failsafe part of a dual channel entity. */
	private static final int FS_CHANNEL = 2;

	/* runtimes and gateways of the PLC */
	public static final String ST_PLC_RUNTIME_ENTITY = PREFIX + "rpl.st"; //$NON-NLS-1$
	/**
	 * Pairs with the name above: the same part with fs in place of st.
	 */
	public static final String FS_PLC_RUNTIME_ENTITY = PREFIX + "rpl.fs"; //$NON-NLS-1$
	public static final String ST_PLC_GATEWAY_ENTITY = PREFIX + "gpl.st"; //$NON-NLS-1$
	public static final String FS_PLC_GATEWAY_ENTITY = PREFIX + "gpl.fs"; //$NON-NLS-1$

	/* I/O */
	public static final String MODULEBUS_ENTITY = PREFIX + "rio:mbus"; //$NON-NLS-1$
	public static final String ST_SIMU_IO_ENTITY = PREFIX + "rio:simu:st"; //$NON-NLS-1$
	public static final String FS_SIMU_IO_ENTITY = PREFIX + "rio:simu:fs"; //$NON-NLS-1$

	/* fieldbusses */
	public static final String MODBUS_TCP_ENTITY = PREFIX + "rio.mbtcp.udp.st"; //$NON-NLS-1$
	public static final String PROFIBUS_SLAVE_ENTITY = PREFIX + "rio.dps.st"; //$NON-NLS-1$
	/**
	 * Differs from the standard slave name only in its last part; ProfisafeReverseBuilderTest
	 * switches a description between the two by replacing that text.
	 */
	public static final String PROFISAFE_SLAVE_ENTITY = PREFIX + "rio.dps.fs"; //$NON-NLS-1$
	public static final String PROFINET_ADAPTER_ENTITY = PREFIX + "rio.pnd.fs"; //$NON-NLS-1$
	public static final String ETHIP_ADAPTER_ENTITY = PREFIX + "rio.ethernetip.fs"; //$NON-NLS-1$

	/* servers */
	public static final String OPC_SERVER_ENTITY = PREFIX + "opc.server"; //$NON-NLS-1$
	public static final String OPC_UA_SERVER_ENTITY = PREFIX + "opc_ua.server"; //$NON-NLS-1$
	public static final String PROJECT_SERVER_ENTITY = PREFIX + "project.server"; //$NON-NLS-1$
	public static final String VISU_ENTITY = PREFIX + "vis"; //$NON-NLS-1$

	/* diagnostics */
	public static final String DIAGNOSTIC_RT_ENTITY = PREFIX + "drt"; //$NON-NLS-1$
	public static final String DIAGNOSTIC_SRV_ENTITY = PREFIX + "dsv"; //$NON-NLS-1$

	/* system software components */
	public static final String DEVICE_MANAGER_ENTITY = PREFIX + "sfw.dm"; //$NON-NLS-1$
	public static final String DATA_BROKER_ENTITY = PREFIX + "sfw.db"; //$NON-NLS-1$
	public static final String EVENT_BROKER_ENTITY = PREFIX + "sfw.eb"; //$NON-NLS-1$

	/* network managers: SafetyNET p (snet) and inter controller communication (icc) */
	private static final String NETWORK_MANAGER_SNET = PREFIX + "nwm.snet."; //$NON-NLS-1$
	private static final String NETWORK_MANAGER_ICC = PREFIX + "nwm.icc."; //$NON-NLS-1$
	/**
	 * The st names and the icc fs name are private and reachable only through the channel methods;
	 * only the snet fs name is public.
	 */
	private static final String NETWORK_MANAGER_SNET_ENTITY_ST = NETWORK_MANAGER_SNET + "st"; //$NON-NLS-1$
	public static final String NETWORK_MANAGER_SNET_ENTITY_FS = NETWORK_MANAGER_SNET + "fs"; //$NON-NLS-1$
	private static final String NETWORK_MANAGER_ICC_ENTITY_ST = NETWORK_MANAGER_ICC + "st"; //$NON-NLS-1$
	private static final String NETWORK_MANAGER_ICC_ENTITY_FS = NETWORK_MANAGER_ICC + "fs"; //$NON-NLS-1$

	/**
	 * Private: the class has only static members and is never instantiated.
	 */
	private SystemEntityNames() {
	}

	/**
	 * @param channel 1 for the standard, 2 for the failsafe network manager
	 * @return the name of the SafetyNET p network manager of that channel
	 */
	public static String getNetworkManagerEntityName(int channel) {
		// Channel 1 gives the st name and 2 gives the fs name, for example 2 gives the prefix
		// followed by "nwm.snet.fs".
		switch (channel) {
		case ST_CHANNEL:
			return NETWORK_MANAGER_SNET_ENTITY_ST;
		case FS_CHANNEL:
			return NETWORK_MANAGER_SNET_ENTITY_FS;
		default:
			// Any other channel, such as 0 or 3, throws instead of returning null.
			throw new IllegalArgumentException("A network manager has the channels 1 (ST) and 2 (FS), not " + channel); //$NON-NLS-1$
		}
	}

	/**
	 * @param channel 1 for the standard, 2 for the failsafe network manager
	 * @return the name of the network manager for inter controller communication of that channel
	 */
	public static String getNetworkManagerICCEntityName(int channel) {
		// Same channel mapping as above, for the inter controller communication names.
		switch (channel) {
		case ST_CHANNEL:
			return NETWORK_MANAGER_ICC_ENTITY_ST;
		case FS_CHANNEL:
			return NETWORK_MANAGER_ICC_ENTITY_FS;
		default:
			// Any other channel throws, with the same message as the SafetyNET p lookup.
			throw new IllegalArgumentException("A network manager has the channels 1 (ST) and 2 (FS), not " + channel); //$NON-NLS-1$
		}
	}
}

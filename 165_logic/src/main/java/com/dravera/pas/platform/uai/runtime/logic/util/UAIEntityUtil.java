package com.dravera.pas.platform.uai.runtime.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;

public class UAIEntityUtil {
	/* UAI Entity type ids */
	public static final String ST_PLC_TYPE_ID = "BEF9608B76A1CA93";
	public static final String FS_PLC_TYPE_ID = "F57D6DF4FE7B0A2B";
	public static final String FSST_SINGLE_IO_ENTITY_TYPE_ID = "D55155F43E3FFBC1";
	public static final String ST_IO_TYPE_ID = "4B6AB4972F5DCA45";
	public static final String FS_IO_TYPE_ID = "95A4BB5011DAA937";
	public static final String ST_PLC_GATEWAY_TYPE_ID = "AE70BED61507BD8C";
	public static final String FS_PLC_GATEWAY_TYPE_ID = "DA187371E98944A6";
	public static final String MODTCP_TYPE_ID = "26BA2B90C40515B8";
	public static final String PROFIBUS_TYPE_ID = "0E73865EEF81CCC2";
	public static final String PROFISAFE_TYPE_ID = "5163FFDB76A40189";
	public static final String PROFINET_TYPE_ID = "D0E85E720107815A";
	public static final String ETHIP_TYPE_ID = "8B7C02E4F3227BA5";

	public static final String OPC_TYPE_ID = "A976081C09EB8ED1";
	public static final String DSV_TYPE_ID = "EC1B201381D85C7B";
	public static final String SNET_TYPE_ID = "93611FF6AAD32B50";
	public static final String SIMUIO_FS_TYPE_ID = "C3C9D438494EB875";
	public static final String SIMUIO_ST_TYPE_ID = "5F78A304DB6DD498";
	public static final String VISU_TYPE_ID = "B3ADF1743F4946DC";

	/* UAI entity names */
	public static final String ST_PLC_NAME = "ssp.platform.entity::rpl.st";
	public static final String FS_PLC_NAME = "ssp.platform.entity::rpl.fs";
	public static final String FSST_SINGLE_IO_ENTITY_NAME = "ssp.platform.entity::rio:mbus";
	public static final String ST_PLC_GATEWAY_NAME = "ssp.platform.entity::gpl.st";
	public static final String FS_PLC_GATEWAY_NAME = "ssp.platform.entity::gpl.fs";
	public static final String MODTCP_NAME = "ssp.platform.entity::rio.mbtcp.udp.st";
	public static final String PROFIBUS_NAME = "ssp.platform.entity::rio.dps.st";
	public static final String PROFISAFE_NAME = "ssp.platform.entity::rio.dps.fs";
	public static final String PROFINET_NAME = "ssp.platform.entity::rio.pnd.fs";
	public static final String ETHIP_NAME = "ssp.platform.entity::rio.ethernetip.fs";
	public static final String OPC_NAME = "ssp.platform.entity::opc.server";
	public static final String DSV_NAME = "ssp.platform.entity::dsv";
	public static final String VISU_NAME = "ssp.platform.entity::vis";

	/* logical Id tokens */
	public static final String PRJ_NAME_TOKEN = "<prjname>";
	public static final String DEV_NAME_TOKEN = "<devname>";

	/*
	 * Logical ID templates for the UAI entities.
	 */
	public static final String ST_PLC_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mystruntime";
	public static final String FS_PLC_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myfsruntime";
	public static final String ST_IO_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mystmodio";
	public static final String FS_IO_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myfsmodio";
	public static final String FSST_SINGLE_IO_ENTITY_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mymodio";
	public static final String ST_PLC_GATEWAY_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mystgateway";
	public static final String FS_PLC_GATEWAY_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myfsgateway";
	public static final String MODTCP_LOGICAL_ID = "prj::<prjname>.entity:<devname>.TCP_UDP";
	public static final String PROFIBUS_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mydpslave";
	public static final String PROFISAFE_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mydpslave";
	public static final String PROFINET_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mypniodevice";
	public static final String ETHIP_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myethip";
	public static final String OPC_LOGICAL_ID = "prj::<prjname>.entity:<devname>.opcserver";
	public static final String VISU_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myvisu";
	public static final String DSV_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myDsrv";

	public static final String SIMUIO_FS_LOGICAL_ID = "prj::<prjname>.entity:<devname>.myfssimuio";
	public static final String SIMUIO_ST_LOGICAL_ID = "prj::<prjname>.entity:<devname>.mystsimuio";

	private static HashMap<String, String> ids;
	private static HashMap<String, String> names;
	private static HashMap<String, Integer> channels;

	/**
	 * 
	 * Build the hashmaps of logical IDs, channel counts and names for UAI
	 * entities.
	 */
	private static void buildIDHashmap() {
		// Each map is replaced as a whole, but the lazy checks in the getters test different maps
		// and are not synchronized. Two threads calling for the first time may both rebuild the
		// maps, and a reader may see ids already set while channels is still null.
		ids = new HashMap<String, String>();
		ids.put(ST_PLC_TYPE_ID, ST_PLC_LOGICAL_ID);
		ids.put(FS_PLC_TYPE_ID, FS_PLC_LOGICAL_ID);
		// ST_IO and FS_IO appear in ids and channels but not in names, so getEntityName returns
		// null for them and callers fall back to their own name.
		ids.put(ST_IO_TYPE_ID, ST_IO_LOGICAL_ID);
		ids.put(FS_IO_TYPE_ID, FS_IO_LOGICAL_ID);
		ids.put(FSST_SINGLE_IO_ENTITY_TYPE_ID, FSST_SINGLE_IO_ENTITY_LOGICAL_ID);
		ids.put(ST_PLC_GATEWAY_TYPE_ID, ST_PLC_GATEWAY_LOGICAL_ID);
		ids.put(FS_PLC_GATEWAY_TYPE_ID, FS_PLC_GATEWAY_LOGICAL_ID);
		ids.put(MODTCP_TYPE_ID, MODTCP_LOGICAL_ID);
		ids.put(PROFIBUS_TYPE_ID, PROFIBUS_LOGICAL_ID);
		// PROFIBUS and PROFISAFE share the logical ID template "mydpslave". On one device, both
		// therefore produce the same logical ID and physical IDs and differ only in channel count.
		ids.put(PROFISAFE_TYPE_ID, PROFISAFE_LOGICAL_ID);
		ids.put(PROFINET_TYPE_ID, PROFINET_LOGICAL_ID);
		ids.put(ETHIP_TYPE_ID, ETHIP_LOGICAL_ID);
		ids.put(OPC_TYPE_ID, OPC_LOGICAL_ID);
		ids.put(DSV_TYPE_ID, DSV_LOGICAL_ID);

		ids.put(SIMUIO_FS_TYPE_ID, SIMUIO_FS_LOGICAL_ID);
		ids.put(SIMUIO_ST_TYPE_ID, SIMUIO_ST_LOGICAL_ID);
		ids.put(VISU_TYPE_ID, VISU_LOGICAL_ID);

		// Every type ID in ids should also have a channels entry. A missing entry silently falls
		// back to 1 channel, which leaves channel_b unset for a two-channel entity.
		channels = new HashMap<String, Integer>();
		channels.put(ST_PLC_TYPE_ID, 1);
		channels.put(FS_PLC_TYPE_ID, 2);
		channels.put(ST_IO_TYPE_ID, 1);
		channels.put(FS_IO_TYPE_ID, 2);
		channels.put(FSST_SINGLE_IO_ENTITY_TYPE_ID, 2);
		channels.put(ST_PLC_GATEWAY_TYPE_ID, 1);
		channels.put(FS_PLC_GATEWAY_TYPE_ID, 1);
		channels.put(MODTCP_TYPE_ID, 1);
		channels.put(PROFIBUS_TYPE_ID, 1);
		// A value of 2 makes the build provider fill the second ChannelInformation, so the device
		// application for these types must provide two channels.
		channels.put(PROFISAFE_TYPE_ID, 2);
		channels.put(PROFINET_TYPE_ID, 2);
		channels.put(ETHIP_TYPE_ID, 2);
		channels.put(OPC_TYPE_ID, 1);
		channels.put(DSV_TYPE_ID, 1);

		channels.put(SIMUIO_FS_TYPE_ID, 2);
		channels.put(SIMUIO_ST_TYPE_ID, 1);
		channels.put(VISU_TYPE_ID, 1);

		names = new HashMap<String, String>();
		names.put(ST_PLC_TYPE_ID, ST_PLC_NAME);
		names.put(FS_PLC_TYPE_ID, FS_PLC_NAME);
		names.put(FSST_SINGLE_IO_ENTITY_TYPE_ID, FSST_SINGLE_IO_ENTITY_NAME);
		names.put(ST_PLC_GATEWAY_TYPE_ID, ST_PLC_GATEWAY_NAME);
		names.put(FS_PLC_GATEWAY_TYPE_ID, FS_PLC_GATEWAY_NAME);
		names.put(MODTCP_TYPE_ID, MODTCP_NAME);
		names.put(PROFIBUS_TYPE_ID, PROFIBUS_NAME);
		names.put(PROFISAFE_TYPE_ID, PROFISAFE_NAME);
		names.put(PROFINET_TYPE_ID, PROFINET_NAME);
		names.put(ETHIP_TYPE_ID, ETHIP_NAME);
		names.put(OPC_TYPE_ID, OPC_NAME);
		names.put(DSV_TYPE_ID, DSV_NAME);
		names.put(VISU_TYPE_ID, VISU_NAME);
	}

	/**
	 * Obtain a logical id from a type ID, based on a set of default values that
	 * are maintained in the hashmap for the logical IDs.
	 * 
	 * @param typeId
	 *            The type ID of the entity
	 * @param prjName
	 *            The name of the current project
	 * @param devName
	 *            The name of the device
	 * @return a String corresponding to the logical ID, or null if the type ID
	 *         is unknown
	 */
	public static String getLogicalId(String typeId, String prjName,
			String devName) {
		if (ids == null)
			buildIDHashmap();

		// A null or unknown typeId gives null here, which callers treat as "not a UAI entity" and
		// skip.
		String logicalId = ids.get(typeId);
		if (logicalId != null) {
			// String.replace replaces every occurrence of the token. A null project or device name
			// would throw, because replace rejects a null replacement. Example: prjName "p" and
			// devName "d1" turn ST_PLC_LOGICAL_ID into "prj::p.entity:d1.mystruntime".
			logicalId = logicalId.replace(PRJ_NAME_TOKEN, prjName);
			logicalId = logicalId.replace(DEV_NAME_TOKEN, devName);
		}

		/* Logical Ids could be null */
		PlatformCorePlugin.getLogger(UAIEntityUtil.class)
				.trace("Returning the logical Id FOR UAI of - " + logicalId);
		// This returns null for unknown type IDs and otherwise the filled template, with the case
		// of the template kept unchanged.
		return logicalId;
	}

	/**
	 * Obtain the number of channels used by the entity. Unknown type IDs
	 * default to 1 channel.
	 * 
	 * @param typeId
	 *            The Type ID of the entity in question.
	 * @return The number of channels used by the entity.
	 */
	public static int getNumberOfChannels(String typeId) {
		if (channels == null)
			buildIDHashmap();

		// Unknown or null type IDs yield 1. The result is therefore always 1 or 2 for the values
		// registered here.
		Integer channels_tmp = channels.get(typeId);
		if (channels_tmp != null)
			return channels_tmp;
		else
			return 1;
	}

	/**
	 * Get the name of the entity for display in the runtime
	 * 
	 * @param typeId
	 *            The type ID of the entity in question.
	 * @return Either a string containing the name of the entity or null if one
	 *         is not found.
	 */
	public static String getEntityName(String typeId) {
		if (names == null)
			buildIDHashmap();

		// This returns null for types without a registered name, including ST_IO and FS_IO.
		String name = names.get(typeId);
		if (name != null)
			return name;
		else
			return null;
	}
}

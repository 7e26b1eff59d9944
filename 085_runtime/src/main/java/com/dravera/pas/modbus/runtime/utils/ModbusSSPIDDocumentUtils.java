package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * This class creates the document names and the element names for all modbus
 * device inputs and outputs <br>
 * (instances of adapters in the IO table of the RIO configuration)
 */
@SuppressWarnings("javadoc")
public class ModbusSSPIDDocumentUtils
{
	private static String					RECEIVEDATA				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVEDATA;
	private static String					RECEIVEUDPDATA			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVEUDPDATA;
	private static String					RECEIVERAWTCPDATA		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVETCPDATA;
	private static String					SENDDATA				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SENDDATA;
	private static String					SENDUDPDATA				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SENDUDPDATA;
	private static String					SENDRAWTCPDATA			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SENDTCPDATA;
	private static String					CON						= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CON;
	private static String					CONNECTION				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONNECTION;
	private static String					READSERVERTABLE			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_READSERVERTABLE;
	private static String					WRITESERVERTABLE		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_WRITESERVERTABLE;
	private static String					PRJ						= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_PRJ;
	private static String					CONFIG_DOC_RTS			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONFIG_DOC_RTS;
	private static String					DEVICE_APPLICATION		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_DEVICE_APPLICATION;
	private static String					ADDRESS					= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_ADDRESS;
	private static String					ENTITY					= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_ENTITY;
	private static String					RIO_DOC_NAME			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RIO_DOC_NAME;
	private static String					PRODUCTION				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_PRODUCTION;
	private static String					CONSUMPTION				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONSUMPTION;

	private static String					UDP_USING_BLOCKS		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_BLOCKS;
	private static String					UDP_USING_BLOCKS_FS		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_BLOCKS_FS;
	private static String					UDP_USING_BLOCKS_ST		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_BLOCKS_ST;
	private static String					UDP_USING_BLOCKS_PROD	= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_BLOCKS_PROD;
	private static String					UDP_USING_BLOCKS_CONS	= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_BLOCKS_CONS;
	private static String					UDP_RIO_MBTCP			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_RIO_MBTCP;

	private static String					UDP_SSP_PLATFORM		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_UDP_PLATFORM_DOMAIN;
	private static String					UDP_INSTANCE			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_INSTANCE;
	private static String					UDP_SEND_DATA			= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SEND_BLOCKS_DATA;
	private static String					UDP_RECEIVE_DATA		= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVE_BLOCKS_DATA;

	private static String					B_BYTE					= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_B_BYTE;
	private static String					ARRAY					= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_ARRAY;
	private static String					VALID_BIT				= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_VALID_BIT;

	private static String					X_BOOL					= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_X_BOOL;

	private static String					DOT						= ".";	//$NON-NLS-1$
	private static String					ONE_COLON				= ":";	//$NON-NLS-1$
	private static String					TWO_COLONS				= "::";	//$NON-NLS-1$
	private static String					UNDERSCORE				= "_";	//$NON-NLS-1$

	/**
	 * Returns the generic name for the device/document configuration,<br>
	 * independent of the protocol
	 * 
	 * @param project
	 *            the project
	 * @param instance
	 *            the device
	 * 
	 * @return the configuration element name for the device/document
	 *         configuration
	 */
	public static String getGenericDocName(
		IPasProject project,
		IEntity instance)
	{
		// Project and entity name segments are separated by "::" and ".", while the document and
		// device parts are separated by a single ":". The shape is
		// PRJ::<project>.CONFIG_DOC_RTS:<device>.<instance>. The project, the parent device and
		// the instance must all be non-null, or a NullPointerException is thrown before any text
		// is built.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(CONFIG_DOC_RTS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance.getParentDevice().getDeviceName());
		stringBuilder.append(DOT);
		stringBuilder.append(instance.getInstanceName());

		String name = stringBuilder.toString();
		// The whole name is lowercased, including the message texts and the model names, so
		// callers that compare against it must lowercase their side too.
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the element name for the document with the modbus protocol <br>
	 * as part of the SSPIDLumPathName
	 * 
	 * @param project
	 *            the project
	 * @param instance
	 *            the device
	 * 
	 * @return the configuration element name for the modbus configuration
	 */
	public static String getDocumentName(
		IPasProject project,
		ISystemEntity instance)
	{
		// This builds the same prefix as getGenericDocName and adds ".modbus". Changing the prefix
		// in one method without the other makes the two names stop sharing a common root.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(CONFIG_DOC_RTS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance.getParentDevice().getDeviceName());
		stringBuilder.append(DOT);
		stringBuilder.append(instance.getInstanceName());
		stringBuilder.append(DOT);
		stringBuilder.append("modbus"); //$NON-NLS-1$

		String name = stringBuilder.toString();
		// The whole name is lowercased, including the fixed "modbus" suffix and all names taken
		// from the model.
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns element names for the device/document configuration related to
	 * these subsets:<br>
	 * IoImage Information <br>
	 * IoMapping Information <br>
	 * Client Diagnostic information into the Device Document and Server
	 * Diagnostic related to the modbus TCP server of the Pilz device
	 * 
	 * @param project
	 *            the project
	 * @param instance
	 *            the device entity
	 * @return logical id of an address from a slave system
	 */
	public static String getModbusTCPLogicalId(
		IPasProject project,
		ISystemEntity instance)
	{
		// The ENTITY segment is used here instead of CONFIG_DOC_RTS, so this id never shares its
		// prefix with the document names built above. The parent device and instance come from the
		// same entity accessors as the document names.
		StringBuilder entityName = new StringBuilder();
		entityName.append(PRJ);
		entityName.append(TWO_COLONS);
		entityName.append(project.getModel().getName());
		entityName.append(DOT);
		entityName.append(ENTITY);
		entityName.append(ONE_COLON);
		entityName.append(instance.getParentDevice().getDeviceName());
		entityName.append(DOT);
		entityName.append(instance.getInstanceName());
		String name = entityName.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the element name for the device/document configuration with it
	 * own name
	 * 
	 * @param project
	 *            the project
	 * @param instance
	 *            the device
	 * @return the name for the device/document configuration
	 */
	public static String getDeviceApplicationDocName(
		IPasProject project,
		ISystemEntity instance)
	{
		StringBuilder stringBuilder = new StringBuilder();
		// The prefix comes from getDocumentName and is already lowercase. The second lowercasing
		// below only matters for the DEVICE_APPLICATION text and has no effect on the prefix.
		stringBuilder.append(getDocumentName(project, instance));
		stringBuilder.append(DOT);
		stringBuilder.append(DEVICE_APPLICATION);

		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the element name for the Pilz device with it own name
	 * 
	 * @param project
	 *            the project
	 * @param ident
	 *            the modbus server table number
	 * @param instance
	 *            the device
	 * @return the io configuration - logical id
	 */
	public static String getModbusServerProduction(
		IPasProject project,
		String ident,
		String instance)
	{
		// Unlike most methods here, the result is not lowercased, so it keeps the case of the
		// project name, the instance and the ident exactly as given.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ENTITY);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(PRODUCTION);
		stringBuilder.append(DOT);
		// The ident is glued directly to "prod_map" with no separator, so ident "2" gives
		// "prod_map2". The consumption counterpart instead puts a "." between "maptable" and the
		// ident.
		stringBuilder.append("prod_map").append(ident); //$NON-NLS-1$
		return stringBuilder.toString();
	}

	/**
	 * Returns the element name for the Pilz device with it own name
	 * 
	 * @param project
	 *            the project
	 * @param ident
	 *            the modbus server ident
	 * @param instance
	 *            the server device
	 * @return the io configuration - logical id
	 */
	public static String getModbusServerConsumption(
		IPasProject project,
		String ident,
		String instance)
	{
		// This result is not lowercased either, so its case depends on the inputs and the message
		// texts.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ENTITY);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONSUMPTION);
		stringBuilder.append(DOT);
		// The ident is separated by "." here, for example "maptable.2". The production variant has
		// no separator.
		stringBuilder.append("maptable"); //$NON-NLS-1$
		stringBuilder.append(DOT);
		stringBuilder.append(ident);
		return stringBuilder.toString();
	}

	/**
	 * Returns element names for the Consumption Connection configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param conId
	 *            the modbus connection id
	 * @param instance
	 *            the device
	 * @return the full logical name (logical id)
	 */
	public static String getModbusConnectionConsumptionName(
		IPasProject project,
		int conId,
		String instance)
	{

		// A single ":" separates CONSUMPTION from the connection part, whereas
		// getModbusServerConsumption uses "." at the same position.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ENTITY);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONSUMPTION);
		stringBuilder.append(ONE_COLON);
		// The int is appended in decimal with no padding, so conId 7 gives "cons_con7". A negative
		// id keeps its minus sign, for example "cons_con-1".
		stringBuilder.append("cons_con").append(conId); //$NON-NLS-1$
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns element names for the Production Connection configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param conId
	 *            the modbus connection id
	 * @param instance
	 *            the device
	 * @return the full logical name (logical id)
	 */
	public static String getModbusConnectionProductionName(
		IPasProject project,
		int conId,
		String instance)
	{

		// This mirrors getModbusConnectionConsumptionName, using PRODUCTION and "prod_con" in
		// place of the consumption parts. The two must stay in step so that matching ids produce
		// parallel names.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ENTITY);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(PRODUCTION);
		stringBuilder.append(ONE_COLON);
		// conId 7 gives "prod_con7".
		stringBuilder.append("prod_con").append(conId); //$NON-NLS-1$
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the full logical name (logical id) for Connection Production
	 * configuration subset
	 * 
	 * @param sendBlockWithFS
	 *            true if the FS blocks are used
	 * @param sendInstanceName
	 *            the instance name
	 * @return the full logical name
	 */
	public static String getUdpUsingBlocksConnectionProductionName(
		String sendInstanceName,
		boolean sendBlockWithFS)
	{

		// This name has no project part; it starts from the platform domain text. It is therefore
		// the same for every project that uses the same send instance name.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(UDP_SSP_PLATFORM);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(UDP_RIO_MBTCP);
		stringBuilder.append(DOT);
		stringBuilder.append(UDP_USING_BLOCKS);
		stringBuilder.append(DOT);
		stringBuilder.append(sendInstanceName);
		// The instance name and the FS/ST suffix are joined by "_", for example "<instance>_<fs
		// text>". That text then comes before ".<prod text>".
		stringBuilder.append(UNDERSCORE);
		// The flag only selects between the FS and ST suffix texts; everything else in the name is
		// identical for both cases.
		if (sendBlockWithFS)
		{
			stringBuilder.append(UDP_USING_BLOCKS_FS);
		}
		else
		{
			stringBuilder.append(UDP_USING_BLOCKS_ST);
		}
		stringBuilder.append(DOT);
		stringBuilder.append(UDP_USING_BLOCKS_PROD);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the full logical name for Connection Consumption configuration
	 * subset
	 * 
	 * @param useFS
	 *            true if the FS blocks are used
	 * @param instanceName
	 *            the hosting device instance name
	 * @return the full logical name (logical id)
	 */
	public static String getUdpUsingBlocksConnectionConsumptionName(
		String instanceName,
		boolean useFS)
	{

		// This is the consumption twin of getUdpUsingBlocksConnectionProductionName. Only the last
		// segment differs, so the two must keep the same prefix layout.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(UDP_SSP_PLATFORM);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(UDP_RIO_MBTCP);
		stringBuilder.append(DOT);
		stringBuilder.append(UDP_USING_BLOCKS);
		stringBuilder.append(DOT);
		stringBuilder.append(instanceName);
		stringBuilder.append(UNDERSCORE);
		if (useFS)
		{
			stringBuilder.append(UDP_USING_BLOCKS_FS);
		}
		else
		{
			stringBuilder.append(UDP_USING_BLOCKS_ST);
		}
		stringBuilder.append(DOT);
		stringBuilder.append(UDP_USING_BLOCKS_CONS);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix identifiers for the Connection Consumption subset
	 * configuration Elements
	 * 
	 * @param project
	 *            the project
	 * @param conId
	 *            the modbus connection id
	 * @param instance
	 *            the hosting device
	 * @param dataType
	 *            the iface data type
	 * @param elementId
	 *            the numerical identifier
	 * @param elementNumber
	 *            the enumeration for the element
	 * @return the full logical name (logical id)
	 */
	public static String getConnectionConsumptionElementName(
		IPasProject project,
		int conId,
		int elementId,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// The shape is
		// PRJ::<project>.ADDRESS:<instance>.RIO_DOC_NAME.CONNECTION:CON<conId>.SENDDATA:<type
		// char>:<range><elementId>. Consumption elements are named with SENDDATA, and production
		// elements use RECEIVEDATA.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(conId);
		stringBuilder.append(DOT);
		stringBuilder.append(SENDDATA);
		stringBuilder.append(ONE_COLON);
		// For a data type that is not bool, byte or word, and for null, an empty string is
		// appended. The name then contains "::" at this point instead of ":x:".
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		// The range is appended through its toString() with no separator before elementId. With
		// conId 1 and elementId 12, the tail reads "con1.…:<type>:<range text>12". This differs
		// from the server methods, which use getLiteral().
		stringBuilder.append(elementNumber).append(elementId);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix identifiers for the UDP Connection Consumption subset
	 * configuration Elements
	 * 
	 * @param project
	 *            the project
	 * @param conId
	 *            the modbus connection id
	 * @param instance
	 *            the hosting device
	 * @param dataType
	 *            the iface data type
	 * @param elementName
	 *            the name of the element
	 * @param elementNumber
	 *            the numerical macro element
	 * @return the full logical name (logical id)
	 */
	public static String getUDPConnectionConsumptionElementName(
		IPasProject project,
		int conId,
		String elementName,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// This follows the same layout as getConnectionConsumptionElementName but uses
		// SENDUDPDATA. The caller-supplied element name replaces the range and number suffix, so
		// elementNumber does not appear in the result.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(conId);
		stringBuilder.append(DOT);
		stringBuilder.append(SENDUDPDATA);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		// The element name is inserted as given and then lowercased with the rest. Two names that
		// differ only in case therefore map to the same id.
		stringBuilder.append(elementName);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix identifiers for the raw TCP Connection Consumption subset
	 * configuration Elements
	 * 
	 * @param project
	 *            the project
	 * @param conId
	 *            the modbus connection id
	 * @param instance
	 *            the hosting device
	 * @param dataType
	 *            the iface data type
	 * @param elementName
	 *            the name of the element
	 * @param elementNumber
	 *            the numerical macro element
	 * @return the full logical name (logical id)
	 */
	public static String getRawTCPConnectionConsumptionElementName(
		IPasProject project,
		int conId,
		String elementName,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// This is the raw TCP counterpart of getUDPConnectionConsumptionElementName. Only the
		// SENDRAWTCPDATA segment differs.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(conId);
		stringBuilder.append(DOT);
		stringBuilder.append(SENDRAWTCPDATA);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(elementName);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the valid bit element name for the Production Connection
	 * configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param instance
	 *            the host device
	 * @param prodId
	 *            the production number
	 * @param dataType
	 *            the iface data type
	 * @param elementNumber
	 *            the numerical macro element
	 * @return full logical name of the element
	 */
	public static String getModbusConnectionProductionValidBitElementName(
		IPasProject project,
		int prodId,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// The valid bit lives under RECEIVEDATA of connection CON<prodId>. It uses the fixed
		// VALID_BIT text as the element, so elementNumber does not influence the name.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(prodId);
		stringBuilder.append(DOT);
		stringBuilder.append(RECEIVEDATA);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(VALID_BIT);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix identifiers for Production Connection configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param prodDataId
	 *            the production number
	 * @param elementId
	 *            the numerical identifier
	 * @param instance
	 *            the device
	 * @param dataType
	 *            the iface data type
	 * @param elementNumber
	 *            the numerical macro element
	 * @return full logical name of the element
	 */
	public static String getModbusConnectionProductionElementName(
		IPasProject project,
		int prodDataId,
		int elementId,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// This follows the same layout as getConnectionConsumptionElementName but uses RECEIVEDATA
		// instead of SENDDATA. Production and consumption elements of one connection therefore
		// differ only in that segment.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(prodDataId);
		stringBuilder.append(DOT);
		stringBuilder.append(RECEIVEDATA);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		// The range text is followed directly by elementId. With prodDataId 2 and elementId 5, the
		// tail is "con2.<receive text>:<type>:<range text>5".
		stringBuilder.append(elementNumber).append(elementId);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns a full logical name (an element) for raw TCP Production
	 * Connection configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param prodId
	 *            the production number
	 * @param instance
	 *            the device
	 * @param dataType
	 *            the iface data type
	 * @param elementName
	 *            the name of the element
	 * @param elementNumber
	 *            the numerical macro element
	 * @return full logical name of the element
	 */
	public static String getRawTCPConnectionProductionElementName(
		IPasProject project,
		int prodId,
		String elementName,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// This is the raw TCP production counterpart. It uses RECEIVERAWTCPDATA and the caller's
		// element name in place of range and number.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(prodId);
		stringBuilder.append(DOT);
		stringBuilder.append(RECEIVERAWTCPDATA);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(elementName);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns a full logical name (an element) for UDP Production
	 * Connection configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param prodId
	 *            the production number
	 * @param instance
	 *            the device
	 * @param dataType
	 *            the iface data type
	 * @param elementName
	 *            the name of the element
	 * @param elementNumber
	 *            the numerical macro element
	 * @return full logical name of the element
	 */
	public static String getUDPConnectionProductionElementName(
		IPasProject project,
		int prodId,
		String elementName,
		String instance,
		AIfaceDataType dataType,
		ModbusServerRanges elementNumber)
	{
		// This is the UDP production counterpart. It uses RECEIVEUDPDATA and the caller's element
		// name in place of range and number.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(instance);
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(CONNECTION);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(CON).append(prodId);
		stringBuilder.append(DOT);
		stringBuilder.append(RECEIVEUDPDATA);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(getCharacterForDataType(dataType));
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(elementName);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix elements names for the Server Consumption configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param server
	 *            the modbus server device
	 * @param identifier
	 *            dataType identifier
	 * @param dataType
	 *            the iface data type
	 * @param elementNumber
	 *            the numerical macro element
	 * @return the full logical name (logical id)
	 */
	public static String getModbusServerConsumptionElementName(
		IPasProject project,
		PilzDevice server,
		ModbusServerRanges elementNumber,
		String identifier,
		AIfaceDataType dataType)
	{
		// The server device name is used directly, not an instance path. The table segment is
		// READSERVERTABLE, which the production variant replaces with WRITESERVERTABLE.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(server.getDeviceName());
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(READSERVERTABLE);
		stringBuilder.append(ONE_COLON);

		// An unknown or null data type yields an empty string here, so the name contains ":"
		// immediately followed by ":".
		Object character = getCharacterForDataType(dataType);
		stringBuilder.append(character);
		stringBuilder.append(ONE_COLON);

		// The server methods append getLiteral(), whereas the connection methods rely on
		// toString(). The identifier follows with no separator, for example "<literal>3".
		stringBuilder.append(elementNumber.getLiteral());
		stringBuilder.append(identifier);

		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the character as second entry in the server table element for a
	 * specific {@link AIfaceDataType}
	 * 
	 * @param dataType
	 *            the data type
	 * @return character, which matches to the data type (w,x,b) or an empty
	 *         string if an unknown dataType is transferred
	 */
	private static Object getCharacterForDataType(AIfaceDataType dataType)
	{
		// The checks use instanceof, so subclasses of these types map to the same character, and a
		// null argument falls through to the empty string. The return type is Object, but every
		// branch returns a String.
		if (dataType instanceof IfaceDataTypeBool)
		{
			return X_BOOL;
		}
		else if (dataType instanceof IfaceDataTypeByte)
		{
			return B_BYTE;
		}
		else if (dataType instanceof IfaceDataTypeWord)
		{
			// The word character is a literal, while bool and byte come from message texts. It is
			// still lowercased together with the rest of the name.
			return "w"; //$NON-NLS-1$
		}
		else
			return ""; //$NON-NLS-1$
	}

	/**
	 * Returns element names for the Server Production configuration subset
	 * 
	 * @param project
	 *            the project
	 * @param server
	 *            the modbus server device
	 * @param identifier
	 *            dataType identifier
	 * @param dataType
	 *            the iface data type
	 * @param elementNumber
	 *            the numerical macro element
	 * @return the full logical name (logical id)
	 */
	public static String getModbusServerProductionElementName(
		IPasProject project,
		PilzDevice server,
		ModbusServerRanges elementNumber,
		String identifier,
		AIfaceDataType dataType)
	{
		// This mirrors getModbusServerConsumptionElementName, with WRITESERVERTABLE in place of
		// READSERVERTABLE. Both must keep the same layout.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ);
		stringBuilder.append(TWO_COLONS);
		stringBuilder.append(project.getModel().getName());
		stringBuilder.append(DOT);
		stringBuilder.append(ADDRESS);
		stringBuilder.append(ONE_COLON);
		stringBuilder.append(server.getDeviceName());
		stringBuilder.append(DOT);
		stringBuilder.append(RIO_DOC_NAME);
		stringBuilder.append(DOT);
		stringBuilder.append(WRITESERVERTABLE);
		stringBuilder.append(ONE_COLON);

		Object character = getCharacterForDataType(dataType);
		stringBuilder.append(character);
		stringBuilder.append(ONE_COLON);

		stringBuilder.append(elementNumber.getLiteral());
		stringBuilder.append(identifier);

		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix elements names for the UDP using FS blocks
	 * Production
	 * 
	 * @param project
	 *            the project
	 * @param deviceName
	 *            the device name
	 * @param instanceName
	 *          the pou name
	 * @param useFS
	 *            true if the FS blocks are used
	 * @return the full logical name (logical id)
	 */
	public static String getUdpUsingBlocksProductionElementName(
		IPasProject project,
		String deviceName,
		String instanceName,
		boolean useFS)
	{
		// The shape is
		// PRJ::<project>.ADDRESS:<device>.RIO_DOC_NAME.UDP_INSTANCE:<instance>_<fs|st>. The
		// instance is the POU name, so the device and POU together identify the element.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ).append(TWO_COLONS)
				.append(project.getModel().getName()).append(DOT).append(ADDRESS)
				.append(ONE_COLON).append(deviceName).append(DOT)
				.append(RIO_DOC_NAME).append(DOT).append(UDP_INSTANCE)
				.append(ONE_COLON).append(instanceName).append(UNDERSCORE);
		if (useFS)
		{
			stringBuilder.append(UDP_USING_BLOCKS_FS);
		}
		else
		{
			stringBuilder.append(UDP_USING_BLOCKS_ST);
		}
		// Production reads from UDP_RECEIVE_DATA as a byte array, while the consumption variant
		// uses UDP_SEND_DATA. Only that segment separates the two.
		stringBuilder.append(DOT).append(UDP_RECEIVE_DATA)
				.append(ONE_COLON).append(B_BYTE).append(ONE_COLON)
				.append(ARRAY);

		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns fix elements names for the UDP using FS blocks
	 * Consumption
	 * 
	 * @param project
	 *            the project
	 * @param deviceName
	 *            the device name
	 * @param instanceName
	 *            the pou name
	 * @param useFS
	 *            true if the FS blocks are used
	 * @return the full logical name (logical id)
	 */
	public static String getUdpUsingBlocksConsumptionElementName(
		IPasProject project,
		String deviceName,
		String instanceName,
		boolean useFS)
	{
		// This prefix is identical to getUdpUsingBlocksProductionElementName and must stay so for
		// the two names to pair up.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ).append(TWO_COLONS)
				.append(project.getModel().getName()).append(DOT).append(ADDRESS)
				.append(ONE_COLON).append(deviceName).append(DOT)
				.append(RIO_DOC_NAME).append(DOT).append(UDP_INSTANCE)
				.append(ONE_COLON).append(instanceName).append(UNDERSCORE);
		if (useFS)
		{
			stringBuilder.append(UDP_USING_BLOCKS_FS);
		}
		else
		{
			stringBuilder.append(UDP_USING_BLOCKS_ST);
		}
		// The consumption element is the byte array under UDP_SEND_DATA.
		stringBuilder.append(DOT).append(UDP_SEND_DATA).append(ONE_COLON)
				.append(B_BYTE).append(ONE_COLON).append(ARRAY);

		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}

	/**
	 * Returns the full logical name (logical id) for the valid bit of the
	 * Production element of a server.
	 * 
	 * @param project
	 *            the project
	 * @param deviceName
	 *            the hosting device name
	 * @param instanceName
	 *            the pou instance name
	 * @param useFS
	 *            true if the blocks with FS are used
	 * @return the fullLogicalName of the domain
	 */
	public static String getUdpUsingBlocksProductionValidBitElementName(
		IPasProject project,
		String deviceName,
		String instanceName,
		boolean useFS)
	{
		// This uses the same prefix as the other UDP block element names. The valid bit is the
		// bool VALID_BIT element under UDP_RECEIVE_DATA, next to the production byte array.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(PRJ).append(TWO_COLONS)
				.append(project.getModel().getName()).append(DOT)
				.append(ADDRESS).append(ONE_COLON).append(deviceName)
				.append(DOT).append(RIO_DOC_NAME).append(DOT).append(UDP_INSTANCE)
				.append(ONE_COLON).append(instanceName).append(UNDERSCORE);
		if (useFS)
		{
			stringBuilder.append(UDP_USING_BLOCKS_FS);
		}
		else
		{
			stringBuilder.append(UDP_USING_BLOCKS_ST);
		}
		stringBuilder.append(DOT).append(UDP_RECEIVE_DATA).append(ONE_COLON)
				.append(X_BOOL).append(ONE_COLON).append(VALID_BIT);
		String name = stringBuilder.toString();
		name = name.toLowerCase();
		return name;
	}
}

package com.dravera.pas.platform.uai.logic.access;

import com.dravera.pas.platform.communication.service.RuntimeUtils;

/**
 * Set of constants related to UAI access
 *
 */
public class UAIConstants {

	/**
	 * If its true, then _timestamp field of data group will be displayed
	 */
	public static final boolean DISPLAY_DATE = true;
	
	
	/******************************************************************************
	 *                               Constants XML	
	 ******************************************************************************/		
	
	/**
	 * Main node/tag in the parsed xml
	 */
	public static final String mainNodeName = "universal_access_response";
	
	/**
	 * Node/tag name to be used for whole variable groups
	 */
	public static final String groupNodeName = "group";
	
	/**
	 * Node/tag name to be used for elements
	 */
	public static final String elementNodeName = "element";
	
	/**
	 * Node/tag name to be used for children of the commands
	 */
	public static final String commandNodeName = "command";
	
	/**
	 * XML attribute name to be used for Group Node
	 */
	public static final String groupAttributeName = "name";
	
	
	//project name and project info
	public static final String projectName = "Project Name";
	
	/**
	 * Group and element names below are matched against tags and attributes of the parsed
	 * response, so they must match the device's spelling exactly.
	 */
	public static final String projectInfo = "ProjectInfo";
	
	/**
	 * Name of the top-level group of a diagnostics response; entity groups are nested below it.
	 */
	public static final String diagMainGroupNodeName = "diagnostics"; 
	public static final String groupEntityListAttributeValue = "EntityList"; 

	public static final String groupEntityAttributeValue = "Entity"; 
	
	//tags for system entities nodes
	public static final String elementEntityProcessName = "ProcessName"; 
	/**
	 * Element names read from each system entity group of the diagnostics response.
	 */
	public static final String elementEntityLogicalId = "LogicalId"; 
	public static final String elementEntityPhysicalId = "PhysicalId"; 
	public static final String elementEntityTypeId = "TypeId"; 
	public static final String elementEntityProcessState = "ProcessState"; 
	public static final String elementEntitySystemEntityState = "SystemEntityState";	 
	
	
	/**
	 * XML attribute name to be used for Element Node
	 */
	public static final String elementAttributeName = "name";
	
	
	/**
	 * XML attribute name to be used for Command Node
	 */
	public static final String commandAttributeName = "name";
	

	/**
	 * XML attribute id to be used for Command Node
	 */
	public static final String commandAttributeId = "id";
	/**
	 * XML attribute entity to be used for Command Node
	 */
	public static final String commandAttributeEntity = "entity";
	/**
	 * XML attribute parameter to be used for Command Node
	 */
	public static final String commandAttributeParameter = "parameter";


	/**
	 * XML attribute command type to be used for Command Node
	 */
	public static final String commandAttributeType = "type";


	/**
	 * XML attribute type to be used for Command Node
	 * It denotes that this command will be active
	 */
	public static final String commandTypeActive = "active";


	/**
	 * XML attribute type to be used for Command Node
	 * It denotes that this command will be passive
	 */
	public static final String commandTypePassive = "passive";

	
	/**
	 * Classpath locations of the schemas used for the device info and diagnostics responses; a
	 * rename must be mirrored in the resources.
	 */
	public static final String DEVICE_INFO_SCHEMA_PATH = "/schema/uai.xsd";
	
	public static final String DIAGNOSTICS_SCHEMA_PATH = "/schema/diagnostics.xsd";
	
	
	/******************************************************************************
	 *                               Misc Data
	 ******************************************************************************/		
	
	
	/**
	 * Root command id
	 */
	public static final String rootCommandId = "1dc1fb65a06946dd";

	/**
	 * Root command entity string: prefix that is put
	 * in front of the device name
	 */
	public static final String rootCommandPrefix = "pss4000.net::";


	/**
	 * Root command entity string: suffix that is put
	 * after the device name
	 */
	public static final String rootCommandSuffix = ".dm";


	/**
	 * Name of the local device
	 */
	public static final String myPC = RuntimeUtils.getLocalDeviceName();
	
	
	/**
	 * Timeout value between messages that are being exchanged in a communication
	 */
	public static final int COMMUNICATION_TIMEOUT_VALUE = 15000;
	
	
	/**
	 * <p>	Number of times that the Universal Access Root Command will be sent in case
	 * 		that the root command fails to return OK response on its sending.  
	 */
	public static final int NUMBER_OF_ROOT_COMMAND_RETRIES = 30;
	
	

	
	/**
	 * Timeout value for the network scan
	 */
	public static final int NETWORKSCAN_COMMUNICATION_TIMEOUT_VALUE = 600000;

	
	/**
	 * Number of Diagnostic events to collect
	 */
	public static final int DIAGNOSTIC_NUMBER_OF_EVENTS = 150;
	
	
	/**
	 * Commandid for collecting the Diagnostic information
	 */
	public static final String DIAGNOSTICS_COMMAND_TYPEID = "EC1B201381D85C7B";


	/**
	 * Commandid for collecting the Diagnostic information
	 */
	public static final String DIAGNOSTICS_COMMAND_TYPEID_CONVERTED = "ssp.platform.entity::dsv";


	/**
	 * Commandid for collecting the Diagnostic debug information
	 */
	public static final String DIAGNOSTICS_COMMAND_DEBUG = "1DED0124708B7392";

	
	/**
	 * Names of the Profinet flags' commands ids
	 */
	public static final String PROFINET_ENABLE_SET_COMMAND_ID = "ssp.platform.sw_domain::dm.uai.command.property.device.set";
	/**
	 * The get and set Profinet flag commands differ only in their last segment.
	 */
	public static final String PROFINET_ENABLE_GET_COMMAND_ID = "ssp.platform.sw_domain::dm.uai.command.property.device.get";
}

/*
 * Shared names for the elements and attributes of the device description data, plus a few limits
 * and file extensions; any class implementing this interface can use them unqualified, and several
 * distinct constants hold the same text, so a lookup by one also matches the other.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

public interface DDFConstants {
	
	/**
	 * Holds -1, a value no real instance count can take, so code can test for it instead of a
	 * number.
	 */
	public static final int UNLIMITED_INSTANCE_VALUE = -1;
	
	/**
	 * Axis IDs are counted from 1 here, so 0 and negative IDs fall below this bound.
	 */
	public static final int MIN_VALID_AXIS_ID = 1;

	/**
	 * Holds the same text "name" as NODE_DEVICE_NAME, NODE_PARAMETER_NAME and NODE_IO_NAME; they
	 * differ only in which element the caller reads.
	 */
	public static final String NODE_FUNCTION_NAME = "name";
	
	/**
	 * Shares the text "type" with NODE_DEVICE_PORT_GROUP_TYPE_ATTR.
	 */
	public static final String NODE_FUNCTION_TYPE = "type";
	
	public static final String NODE_FUNCTION_TYPE_ID = "type_id";
	
	public static final String NODE_FUNCTION_MIN = "min_instances";
	
	public static final String NODE_FUNCTION_MAX = "max_instances";
	
	public static final String NODE_FUNCTION_AXIS_RELATED = "axis_related";
		
	public static final String NODE_FUNCTION_INPUTS = "inputs";
	
	public static final String NODE_FUNCTION_OUTPUTS = "outputs";
	
	public static final String NODE_FUNCTION_OUTPUT = "output";
	
	public static final String NODE_FUNCTION_INPUT = "input";
	
	public static final String NODE_FUNCTION_PARAMETERS = "parameters";
	
	public static final String NODE_FUNCTIONS = "functions";
	
	public static final String NODE_DEPENDENCIES = "dependencies";
	
	public static final String NODE_DEPENDENCE = "dependence";
	
	/**
	 * Differs only in letter case from NODE_IOSYSTEM ("IOSystem"), and XML names are case
	 * sensitive, so neither constant matches the other's nodes.
	 */
	public static final String NODE_IO_SYSTEM = "ioSystem";
	
	public static final String NODE_DEVICE = "device";
		
	public static final String NODE_DEVICE_ORDER_NUMBER = "order_number";
	
	public static final String ATTR_DISPLAY_ORDER_NUM = "display_name";
	
	public static final String NODE_DEVICE_NAME = "name";

	/**
	 * Same text "cardType" as NODE_DEVICE_TYPE, so either constant reads the same node.
	 */
	public static final String NODE_DEVICE_CARD_TYPE = "cardType";
	
	public static final String NODE_DEVICE_VENDOR = "vendor";
	
	public static final String NODE_DEVICE_FIRMWARE_VERSION = "firmware_version";
	
	public static final String NODE_DEVICE_NR_INPUTS = "nr_inputs";
	
	public static final String NODE_DEVICE_NR_OUTPUTS = "nr_outputs";
	
	public static final String NODE_DEVICE_INPUTS_PORTS = "IO_ports";
	
	public static final String NODE_DEVICE_OUTPUTS_PORTS = "output_ports";

	public static final String NODE_DEVICE_STATIC_PORTS = "static_ports";
	
	public static final String NODE_DEVICE_IO_PORT = "io_port";
	
	public static final String NODE_FUNCTION_GROUPS = "functionGroups";
	
	public static final String NODE_FUNCTION_GROUP = "functionGroup";
	
	public static final String NODE_FUNCTION_GROUP_FUNCTION = "function";

	public static final String NODE_PARAMETER_LIMITS = "parameterLimits";
	
	public static final String NODE_FUNCTION_PARAMETER_LIMIT = "functionParameterLimit";
	
	public static final String NODE_PARAMETER_LIMIT_RANGE_SELECTOR = "rangeSelector";
	
	public static final String NODE_PARAMETER_LIMIT_RANGE = "range";
		
	public static final String NODE_PARAMETER_LIMIT_SELECTOR = "selector";
	
	public static final String NODE_PARAMETER_LIMIT_VALUE = "limitValue";
	
	/**
	 * With NODE_PARAMETER_RANGE_MAX these name the bounds of a range, distinct from the plain min
	 * and max of NODE_PARAMETER_MIN and NODE_PARAMETER_MAX.
	 */
	public static final String NODE_PARAMETER_RANGE_MIN = "activeWhenMin";
	
	public static final String NODE_PARAMETER_RANGE_MAX = "activeWhenMax";

	public static final String NODE_FUNCTION_PARAMETER_LIMIT_ATTRIBUTE_KEY = "key";
	
	public static final String NODE_FUNCTION_PARAMETER_LIMIT_ATTRIBUTE_VALUE = "value";

	public static final String NODE_FUNCTION_PARAMETER_LIMIT_ATTRIBUTE_LIMITTYPE = "limitType";
	
	/**
	 * Holds "functionParameterLimit", the same text as NODE_FUNCTION_PARAMETER_LIMIT.
	 */
	public static final String NODE_RANGES = "functionParameterLimit";
	
	public static final String NODE_RANGE = "multifunctionParameterLimit";
	
	public static final String NODE_PORT_NAME = "port_name";
	
	public static final String NODE_PORT_TYPE = "IOType";
	
	public static final String NODE_IOSYSTEM = "IOSystem";
	
	/**
	 * Holds "usable"; Device keeps only ports whose usable flag is set, though it reads that flag
	 * through IOPortInfo, not through this key.
	 */
	public static final String NODE_PORT_ATTRIBUTE_USABLE = "usable";
	
	public static final String NODE_IO_PIN = "pin";
	
	public static final String NODE_SBC2_ADDRESS = "sbc2Address";
	
	public static final String NODE_DEVICE_PORT_GROUP = "group";

	public static final String NODE_DEVICE_PORT_GROUP_TITLE = "title";

	public static final String NODE_DEVICE_PORT_GROUP_TYPE_ATTR = "type";
	
	public static final String NODE_DEVICE_TYPE = "cardType";

	public static final String NODE_PORT_ATTRIBUTE_DEFAULT_FILTER_TIME ="defaultFilterTime";
	
	public static final String NODE_PORT_ATTRIBUTE_FILTER_TIME_MIN ="filterTimeMin";
	
	public static final String NODE_PORT_ATTRIBUTE_FILTER_TIME_MAX ="filterTimeMax";
	
	/**
	 * Holds "address"; Device keys each usable port by its address, so two ports with the same
	 * address, IO system and type collide there.
	 */
	public static final String NODE_PORT_ATTRIBUTE_ADDRESS_KEY ="address";
	
	public static final String NODE_PORT_ATTRIBUTE_X_KEY ="x";
	
	public static final String NODE_PORT_ATTRIBUTE_Y_KEY ="y";		
	
	public static final String NODE_INT_PARAMETER = "int_parameter";

	public static final String NODE_STRING_PARAMETER = "string_parameter";
	
	/**
	 * Unlike its neighbours this holds a value, "true", rather than an element or attribute name.
	 */
	public static final String NODE_NEEDS_USER_SET_VALUE = "true";
	
	public static final String NODE_BOOL_PARAMETER = "bool_parameter";
	
	public static final String NODE_OBJECT_PARAMETER = "object_parameter";
		
	public static final String NODE_PARAMETER_WEIGHT = "weight";
	
	public static final String NODE_PARAMETER_ID = "id";
	
	public static final String NODE_PARAMETER_NAME = "name";
	
	public static final String NODE_PARAMETER_USER_SET = "userSet";
	
	public static final String NODE_PARAMETER_MIN = "min";
	
	public static final String NODE_PARAMETER_MAX = "max";
	
	public static final String NODE_PARAMETER_DEFAULT = "default";
	
	public static final String nODE_PARAMETER_UNIT_CAT = "unitCategory";
	
	public static final String NODE_PARAMETER_RANGES_TYPE = "rangesType";
	
	public static final String NODE_PARAMETER_READ_ONLY = "readOnly";
	
	public static final String NODE_IO_NAME = "name";
	
	public static final String NODE_IO_MIN = "min_connections";
	
	public static final String NODE_IO_MAX = "max_connections";

	public static final String NODE_IO_CONNECTION_RESTRICTIONS = "connectionRestrictions";
	
	public static final String NODE_IO_INTERNAL_CONNECTED = "internalConnected";
	
	public static final String NODE_IO_MAPPING_TYPE = "ioMappingType";
	
	public static final String NODE_IO_DOWNLOAD_WHEN_INACTIVE = "downloadWhenInactive";
	
	public static final String NODE_DEVICES = "devices";
	
	public static final String NODE_IO_DEPENDENCES = "dependences";
	
	public static final String NODE_DEPENDENCE_PARAM_NAME = "paramName";
	
	public static final String NODE_DEPENDENCE_REQUIRED_VALUE = "requiredValue";
	
	/**
	 * Extensions are stored without the leading dot, so a caller must add it when matching a file
	 * name.
	 */
	public static final String DDF_FILE_EXTENSION = "xsd";
	
	public static final String XML_FILE_EXTENSION = "xml";
	
	public static final String MAXIMUM_NUMBER_OF_SAFETY_FUNCTIONS = "maxNumberOfFunction";
	
	public static final String NODE_ALLOWED_IOSYSTEMS = "allowedIOSystems";
	
	public static final String NODE_DISALLOWED_IOSYSTEMS = "disallowedIOSystems";
	
	public static final String NODE_IOSYSTEM_NAME = "IOSystemName";


	
		
}

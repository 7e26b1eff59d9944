/*
 * Holds an in-memory catalogue of safety card types, read from device description XML, and answers
 * queries about one card type or about every firmware version of an order number. loadData parses
 * each file with DOM and builds one DeviceDefinition per device element. Each definition indexes
 * its ports, functions, parameters, connector restrictions, function groups and parameter limits.
 * The public queries reach the catalogue through definitions(), which loads the default location
 * once on first use. Most queries then pick a definition by order number and normalised firmware
 * version, and return null, empty results or defaults when none matches.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo.IOPortInfoType;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.graphics.Point;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the device description files (the xml files of the "devices" folder that the device XML
 * location provider names) and answers what a card type of an order number and firmware version
 * offers: its IO ports, functions, their connectors and parameters with their ranges, the
 * function groups and the parameter limits.
 * <p>
 * One file holds a {@code devices} element with one {@code device} element per order number and
 * firmware version; see {@link DDFConstants} for the element and attribute names. A parameter is
 * named as its safe parameter: "function#parameter".
 */
public class DataDefinitionFunctionController {

	/**
	 * Single shared instance, created lazily by getInstance under the class lock.
	 */
	private static DataDefinitionFunctionController INSTANCE = null;

	/** the card types read, in file order */
	private final List<DeviceDefinition> _definitions = new ArrayList<>();

	/**
	 * Set by the first loadData call, even one that reads nothing, so the lazy load in
	 * definitions() runs at most once; a later explicit loadData still replaces the contents.
	 */
	private boolean _loaded = false;

	/**
	 * Synchronized on the class so that two threads calling at once cannot create two controllers.
	 */
	public static synchronized DataDefinitionFunctionController getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new DataDefinitionFunctionController();
		}
		return INSTANCE;
	}

	/**
	 * Replaces what is known by the device descriptions of the given file or of every xml file of
	 * the given folder.
	 */
	public synchronized void loadData(File deviceXMLFile) {
		// The list is cleared and the flag set before the null check, so a null argument leaves an
		// empty catalogue and also stops definitions() from loading the default location
		// afterwards.
		_definitions.clear();
		_loaded = true;
		if (deviceXMLFile == null) {
			return;
		}
		// A folder contributes only files whose names end in the XML extension; a plain file is
		// read whatever its name.
		File[] files = deviceXMLFile.isDirectory()
				? deviceXMLFile.listFiles((dir, name) -> name.endsWith("." + DDFConstants.XML_FILE_EXTENSION))
				: new File[] { deviceXMLFile };
		// listFiles returns null when the folder cannot be listed; the catalogue then stays empty.
		if (files == null) {
			return;
		}
		// Sorting fixes the read order by path name, and that order matters because getDefinition
		// returns the first match when two files describe the same order number and firmware
		// version.
		Arrays.sort(files);
		for (File file : files) {
			// Each file is parsed on its own. A parse error, or an exception from a
			// DeviceDefinition constructor such as a missing order number, is logged and loading
			// goes on with the next file; devices of that file that were added before the failure
			// stay in the list.
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				Document document = factory.newDocumentBuilder().parse(file);
				// Only direct device children of the root element are read, whatever the root
				// element is called.
				for (Element deviceElement : children(document.getDocumentElement(), DDFConstants.NODE_DEVICE)) {
					_definitions.add(new DeviceDefinition(deviceElement));
				}
			} catch (Exception e) {
				MotionLogger.logError("Cannot read device description " + file, //$NON-NLS-1$
						"com.dravera.pas.motion.safetycard.common.logic", e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Every query goes through here, so the default location is loaded on first use if nothing was
	 * loaded explicitly. Callers get the live list, not a copy.
	 */
	private synchronized List<DeviceDefinition> definitions() {
		if (!_loaded) {
			loadData(DeviceXMLFileLocationService.getInstance().getDeviceXmlDataFileLocation());
		}
		return _definitions;
	}

	/**
	 * Returns the first definition in read order whose order number equals the trimmed, parsed
	 * argument and whose firmware matches once both sides are normalised. For example "3.0.0" and
	 * "03.00.00" match if FirmwareVersion renders both the same way. A null firmware version never
	 * matches. Non-digit order number text makes Integer.parseInt throw as soon as a definition
	 * exists.
	 */
	private DeviceDefinition getDefinition(String orderNumber, String firmwareVersion) {
		for (DeviceDefinition definition : definitions()) {
			if (definition._device.getOrderNumber() == Integer.parseInt(orderNumber.trim())
					&& firmwareVersion != null
					&& getUserFriendlyFirmwareVersionName(definition._device.getFirmwareVersion())
							.equals(getUserFriendlyFirmwareVersionName(firmwareVersion))) {
				return definition;
			}
		}
		return null;
	}

	private DeviceDefinition getDefinition(int orderNumber, String firmwareVersion) {
		return getDefinition(String.valueOf(orderNumber), firmwareVersion);
	}

	/**
	 * Matches by text instead of parsing, so it never throws on non-digit input. A leading zero
	 * fails to match: stored 123 gives "123", which differs from "0123".
	 */
	private List<DeviceDefinition> getDefinitions(String orderNumber) {
		List<DeviceDefinition> result = new ArrayList<>();
		for (DeviceDefinition definition : definitions()) {
			if (String.valueOf(definition._device.getOrderNumber()).equals(orderNumber.trim())) {
				result.add(definition);
			}
		}
		return result;
	}

	// ---------------------------------------------------------------- card types and firmware

	/**
	 * @return the card types of every order number, one entry per order number
	 */
	public List<SafetyCardDeviceData> getAllSafetyCardDeviceTypes() {
		// The LinkedHashMap keeps the order of first appearance. Name and vendor come from the
		// first definition of each order number, so later firmware versions of the same number do
		// not change them.
		Map<String, SafetyCardDeviceData> result = new LinkedHashMap<>();
		for (DeviceDefinition definition : definitions()) {
			String orderNumber = String.valueOf(definition._device.getOrderNumber());
			if (!result.containsKey(orderNumber)) {
				SafetyCardDeviceData data = DisFactory.eINSTANCE.createSafetyCardDeviceData();
				data.setOrderNumber(orderNumber);
				data.setName(definition._device.getName());
				data.setVendor(definition._device.getVendor());
				result.put(orderNumber, data);
			}
		}
		return new ArrayList<>(result.values());
	}

	/**
	 * @return the card types of the order number, one per firmware version
	 * @throws ExecutionException when no device description could be read
	 */
	public List<Device> getDevices(String orderNumber) throws ExecutionException {
		// Throws only when nothing at all was read; an unknown order number in a non-empty
		// catalogue gives an empty list.
		if (definitions().isEmpty()) {
			throw new ExecutionException("No device description was read"); //$NON-NLS-1$
		}
		List<Device> result = new ArrayList<>();
		for (DeviceDefinition definition : getDefinitions(orderNumber)) {
			result.add(definition._device);
		}
		return result;
	}

	public boolean isRecognisedOrderNumber(String orderNumber) {
		// The digit check runs first, but getDefinitions compares text, so it would not throw
		// anyway; the check only makes input such as "12a" fail early.
		return orderNumber != null && orderNumber.trim().matches("[0-9]+") && !getDefinitions(orderNumber).isEmpty();
	}

	/**
	 * @return the firmware versions known for the order number, lowest first
	 */
	public List<String> getSupportedFirmwareVersions(int orderNumber) {
		// The TreeSet sorts by FirmwareVersion's own ordering, so the list runs lowest first.
		// Entries that compare equal, such as the same version written two ways, collapse into
		// one.
		TreeSet<FirmwareVersion> versions = new TreeSet<>();
		for (DeviceDefinition definition : getDefinitions(String.valueOf(orderNumber))) {
			versions.add(new FirmwareVersion(definition._device.getFirmwareVersion()));
		}
		List<String> result = new ArrayList<>();
		for (FirmwareVersion version : versions) {
			result.add(version.toString());
		}
		return result;
	}

	public static boolean isSupportedFirmwareVersion(String orderNumber, String firmwareVersion) {
		// The digit pattern guards Integer.parseInt inside getDefinition, which would otherwise
		// throw on text such as "abc".
		return orderNumber != null && firmwareVersion != null && orderNumber.trim().matches("[0-9]+")
				&& getInstance().getDefinition(orderNumber, firmwareVersion) != null;
	}

	/**
	 * @return the highest firmware version known for the order number, or null if none
	 */
	public static String getHighestKnownFirmwareVersion(String orderNumber) {
		// The order number must be non-null digit text, because it is parsed directly. The last
		// entry of the ascending list is the highest version.
		List<String> versions = getInstance().getSupportedFirmwareVersions(Integer.parseInt(orderNumber.trim()));
		return versions.isEmpty() ? null : versions.get(versions.size() - 1);
	}

	/**
	 * @return the name of the card type of the order number, or null if unknown
	 */
	public static String getUserFriendlyCardName(String orderNumber) {
		List<DeviceDefinition> definitions = getInstance().getDefinitions(orderNumber);
		// Takes the name from the first definition in read order, whatever its firmware version.
		return definitions.isEmpty() ? null : definitions.get(0)._device.getName();
	}

	public String getUserFriendlyCardNameForOrderNumber(int orderNumber, String firmwareVersion) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		// Falls back to the order number's first known name when the exact firmware version is
		// unknown, and to null when the order number is unknown too.
		return definition != null ? definition._device.getName() : getUserFriendlyCardName(String.valueOf(orderNumber));
	}

	/**
	 * @return the order number as the card type shows it, or the order number itself
	 */
	public String getDisplayOrderNumber(int orderNumber, String firmwareVersion) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		// Used when the version is unknown or the device element has no display attribute; for
		// example, order number 123 then shows as "123".
		return definition != null && definition._displayName != null ? definition._displayName
				: String.valueOf(orderNumber);
	}

	/**
	 * @return the firmware version as the card types name it ("3.0.0" reads "03.00.00"); the new
	 *         card wizard creates the card with the version it shows
	 */
	public String getUserFriendlyFirmwareVersionName(String firmwareVersion) {
		// Text that FirmwareVersion cannot parse as numbers is returned unchanged, so comparisons
		// in getDefinition still work by plain string equality.
		try {
			return new FirmwareVersion(firmwareVersion).toString();
		} catch (NumberFormatException e) {
			return firmwareVersion;
		}
	}

	/**
	 * @return the number of safety functions a card of the order number may hold beside one per
	 *         axis, 0 if unknown
	 */
	public int getMaxNumberOfSafeFunction(String orderNumber) {
		// Takes the largest value over every firmware version of the order number; the attribute
		// defaults to "0" when a device element omits it.
		int result = 0;
		for (DeviceDefinition definition : getDefinitions(orderNumber)) {
			result = Math.max(result, definition._maxNumberOfFunctions);
		}
		return result;
	}

	// ---------------------------------------------------------------- IO ports

	public static IOType getIOTypeFromIOPortInfoType(IOPortInfoType type) {
		// Switching on a null enum throws NullPointerException. Port info types other than INPUT
		// and OUTPUT map to null.
		switch (type) {
		case INPUT:
			return IOType.INPUT;
		case OUTPUT:
			return IOType.OUTPUT;
		default:
			return null;
		}
	}

	private static IOPortInfoType getIOPortInfoTypeFromIOType(IOType type) {
		// Converts by the enum literal's name, so the two enums must use the same names; a name
		// with no counterpart yields whatever getByName returns for it.
		return IOPortInfoType.getByName(type.getName());
	}

	/**
	 * @return the usable ports of the IO system and type, in address order
	 */
	public List<IOPortInfo> getAllUsableIOPortInfo(String orderNumber, String firmwareVersion, IOSystem ioSystem,
			IOType ioType) {
		// An unknown card type gives a new empty list rather than null, so callers can iterate the
		// result directly.
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		return definition == null ? new ArrayList<>()
				: definition._device.getIOPortInfos(ioSystem, getIOPortInfoTypeFromIOType(ioType));
	}

	/**
	 * @return the IO systems that have usable ports on the card type
	 */
	public Set<IOSystem> getAllUsableIOSystemTypes(String orderNumber, String firmwareVersion) {
		// The LinkedHashSet drops repeated systems and keeps the order of their first usable port.
		Set<IOSystem> result = new LinkedHashSet<>();
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		if (definition != null) {
			for (IOPortTypeID id : definition._device.getAllUsableIOPortTypeIDs()) {
				result.add(id.getIoSystem());
			}
		}
		return result;
	}

	/**
	 * @return the IO systems that have usable ports of the IO type on the card type
	 */
	public Set<IOSystem> getAllUsableIOSystemTypes(String orderNumber, String firmwareVersion, IOType ioType) {
		Set<IOSystem> result = new LinkedHashSet<>();
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		if (definition != null) {
			IOPortInfoType portType = getIOPortInfoTypeFromIOType(ioType);
			for (IOPortTypeID id : definition._device.getAllUsableIOPortTypeIDs()) {
				// Compared by identity, which holds because both sides are enum constants.
				if (id.getIoType() == portType) {
					result.add(id.getIoSystem());
				}
			}
		}
		return result;
	}

	/**
	 * @return the value the getter reads from the card's port, or the default value when the
	 *         port or the value is unknown
	 */
	public String getIOPortInfoParams(String defaultValue, SafetyCard safetyCard, IOSystem ioSystem, IOType ioType,
			String address, java.util.function.Function<IOPortInfo, String> getter) {
		String result = null;
		DeviceDefinition definition = getDefinition(safetyCard.getInformation().getOrderNumber(),
				safetyCard.getInformation().getVersion());
		// The pattern admits only optional-minus digit text, so an address such as "A1" falls
		// straight through to the default value instead of reaching Integer.parseInt.
		if (definition != null && address.matches("-?[0-9]+")) {
			IOPortInfo port = definition._device.getUsableIOPortInfo(ioSystem, getIOPortInfoTypeFromIOType(ioType),
					Integer.parseInt(address));
			if (port != null) {
				result = getter.apply(port);
			}
		}
		// An empty string from the getter counts as unknown: a getter returning "" for a known
		// port still yields defaultValue.
		return result == null || result.isEmpty() ? defaultValue : result;
	}

	// ---------------------------------------------------------------- functions

	/**
	 * @return the function of the card type with this name, or null
	 */
	public Function getFunction(String orderNumber, String firmwareVersion, String functionName) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		// Exact, case-sensitive lookup by the function element's name attribute.
		return definition == null ? null : definition._functions.get(functionName);
	}

	public Function getFunction(String orderNumber, String firmwareVersion, SafetyFunctionType type) {
		// Looks the function up by the enum's literal, so literals must match the names in the
		// description.
		return getFunction(orderNumber, firmwareVersion, type.getLiteral());
	}

	/**
	 * @return {min, max} instances of the function; max is
	 *         {@link DDFConstants#UNLIMITED_INSTANCE_VALUE} without upper bound
	 */
	public int[] getMinMaxInstances(int orderNumber, String firmwareVersion, String functionName) {
		Function function = getFunction(String.valueOf(orderNumber), firmwareVersion, functionName);
		if (function == null) {
			// An unknown function reports zero minimum and zero maximum, the same as a function
			// allowed zero times.
			return new int[] { 0, 0 };
		}
		return new int[] { function.getMin_instances(), function.getMax_instances() };
	}

	public boolean isFunctionAxisRelated(int orderNumber, String firmwareVersion, SafetyFunctionType type) {
		Function function = getFunction(String.valueOf(orderNumber), firmwareVersion, type);
		return function != null && function.getAxis_related();
	}

	/**
	 * @return the category literal of the function, or null
	 */
	public String getFunctionCategoryFromSafetyFunction(int orderNumber, String firmwareVersion, String functionName) {
		Function function = getFunction(String.valueOf(orderNumber), firmwareVersion, functionName);
		// The category is the function's type attribute as text, which callers compare to
		// FunctionCategory literals.
		return function == null ? null : function.getType();
	}

	/**
	 * @return the numeric type id of the function as the transfer format names it
	 */
	public String getFunctionTypeIdFromSafetyFunction(int orderNumber, String firmwareVersion, SafetyFunctionType type) {
		Function function = getFunction(String.valueOf(orderNumber), firmwareVersion, type);
		// A function element without a type id attribute reports "0".
		return function == null ? null : String.valueOf(function.getTypeId());
	}

	/**
	 * @return the safety functions of the category the card type offers
	 */
	public List<SafetyFunctionType> getSafetyFunctions(int orderNumber, String firmwareVersion, FunctionCategory category) {
		List<SafetyFunctionType> result = new ArrayList<>();
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		if (definition != null) {
			// Walks functions in description order. Names that are not SafetyFunctionType
			// literals, such as logical functions, are skipped, and the category must equal the
			// type attribute exactly.
			for (Function function : definition._functions.values()) {
				SafetyFunctionType type = SafetyFunctionType.get(function.getName());
				if (type != null && category.getLiteral().equals(function.getType())) {
					result.add(type);
				}
			}
		}
		return result;
	}

	/**
	 * @return the logical functions of the category the card type offers
	 */
	public List<LogicalFunctionType> getLogicFunctions(int orderNumber, String firmwareVersion, FunctionCategory category) {
		List<LogicalFunctionType> result = new ArrayList<>();
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		if (definition != null) {
			for (Function function : definition._functions.values()) {
				// Mirror of getSafetyFunctions: only names that are LogicalFunctionType literals
				// are kept, so one function never lands in both lists.
				LogicalFunctionType type = LogicalFunctionType.get(function.getName());
				if (type != null && category.getLiteral().equals(function.getType())) {
					result.add(type);
				}
			}
		}
		return result;
	}

	/**
	 * @return the function groups of the card type (weights of functions that share a budget),
	 *         or null
	 */
	public FunctionGroups getFunctionGroups(String orderNumber, String firmwareVersion) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		// Null when the card type is unknown or its description has no function groups section.
		return definition == null ? null : definition._functionGroups;
	}

	public FunctionGroups getFunctionGroups(int orderNumber, String firmwareVersion) {
		return getFunctionGroups(String.valueOf(orderNumber), firmwareVersion);
	}

	/**
	 * @return new connectors (function IOs) of the safety function as the card type describes them
	 */
	public List<FunctionIO> getConnectorsForSafetyFunctionType(int orderNumber, String firmwareVersion,
			SafetyFunctionType type, SafetyFunction safetyFunction) {
		List<FunctionIO> result = new ArrayList<>();
		Function function = getFunction(String.valueOf(orderNumber), firmwareVersion, type);
		// Unlike most queries here, an unknown card type or function throws instead of returning
		// an empty result.
		if (function == null) {
			throw new IllegalArgumentException("No device description of " + type + " for " + orderNumber + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ firmwareVersion);
		}
		// Inputs come before outputs, each in description order; callers that index the list rely
		// on that order.
		for (Io io : function.getInputs()) {
			result.add(createFunctionIO(io, IOType.INPUT));
		}
		for (Io io : function.getOutputs()) {
			result.add(createFunctionIO(io, IOType.OUTPUT));
		}
		return result;
	}

	private static FunctionIO createFunctionIO(Io io, IOType type) {
		FunctionIO functionIO = FunctionIOFactory.createIO(io.name, type);
		functionIO.setNameID(io.name);
		functionIO.setMinNoConnections(io.min_connections);
		functionIO.setMaxNoConnections(io.max_connections);
		// A connector counts as required exactly when it needs at least one connection:
		// min_connections 1 gives true, 0 gives false.
		functionIO.setIsConnectionRequired(io.min_connections > 0);
		functionIO.setInternalConnected(io._internalConnected);
		functionIO.setIOMappingType(io._ioMappingType);
		functionIO.setDownloadWhenInactive(io._downloadWhenInactive);
		// active unless a parameter it depends on says otherwise (see FunctionIOActivationUtils)
		functionIO.setActive(true);
		// Each connector gets a new dependency container, filled with the parameter-name to
		// required-value pairs read for this IO element.
		functionIO.setFunctionIODependencyContainer(DisFactory.eINSTANCE.createFunctionIODependencyContainer());
		functionIO.getFunctionIODependencyContainer().getFunctionIODependencys().putAll(io.dependences);
		return functionIO;
	}

	/**
	 * @return which functions the connector may be connected to, or null when it may be connected
	 *         to any
	 */
	public IORestrictionHandler getIORestrictions(int orderNumber, String firmwareVersion, String functionName,
			String connectorNameID) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		// The key uses the same "function#connector" form that readIos stores, so both sides must
		// build it the same way.
		String restriction = definition == null ? null
				: definition._ioRestrictions.get(functionName + "#" + connectorNameID); //$NON-NLS-1$
		return restriction == null ? null : new IORestrictionHandler(restriction);
	}

	/**
	 * @return the IO systems the connector may not be connected to, or null when none is excluded
	 */
	public IOSystemValuesDisallowedHandler getIoSystemValuesDisallowed(int orderNumber, String firmwareVersion,
			String functionName, String connectorNameID) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		// Same key form as the restrictions; a missing entry means no IO system is excluded.
		List<IOSystem> disallowed = definition == null ? null
				: definition._ioSystemsDisallowed.get(functionName + "#" + connectorNameID); //$NON-NLS-1$
		return disallowed == null ? null : new IOSystemValuesDisallowedHandler(disallowed);
	}

	// ---------------------------------------------------------------- parameters

	/**
	 * @return the parameter of the function (or settings part, such as MOTOR or UNITS), or null
	 */
	public Parameter getParameter(int orderNumber, String firmwareVersion, String functionName, String parameterName) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		if (definition == null) {
			return null;
		}
		// Looks in the map of the named function or settings part; unknown parts give null.
		Map<String, Parameter> parameters = definition._parameters.get(functionName);
		if (parameters == null) {
			return null;
		}
		// the description names a parameter as its safe parameter is named: "function#parameter"
		Parameter parameter = parameters.get(functionName + "#" + parameterName); //$NON-NLS-1$
		// The prefixed key is tried first, then the bare name. For function "A" and parameter
		// "limit", "A#limit" is looked up, then "limit", so callers may pass either form.
		return parameter != null ? parameter : parameters.get(parameterName);
	}

	/**
	 * @return the default value of the parameter as text, or null
	 */
	public String getDefaultValue(int orderNumber, String firmwareVersion, String functionName, String parameterName) {
		Parameter parameter = getParameter(orderNumber, firmwareVersion, functionName, parameterName);
		// The text is whatever Parameter.toString yields, the same text createSafeParameter stores
		// as an initial value.
		return parameter == null ? null : parameter.toString();
	}

	public boolean getBooleanDefaultValue(int orderNumber, String firmwareVersion, String functionName,
			String parameterName) {
		Parameter parameter = getParameter(orderNumber, firmwareVersion, functionName, parameterName);
		// Boolean.parseBoolean is true only for "true" in any case, so an unknown parameter or any
		// other text gives false.
		return parameter != null && Boolean.parseBoolean(parameter.toString());
	}

	/**
	 * @return a new range of the integer parameter, or null. The dependent parameter value does not
	 *         change the range: the limits that depend on other parameters are named by their
	 *         keys and resolved through {@link #getParameterLimit(SafetyCard)}.
	 */
	public SafetyCardRange getRange(int orderNumber, String firmwareVersion, String functionName, String parameterName,
			String dependentParamValue) {
		Parameter parameter = getParameter(orderNumber, firmwareVersion, functionName, parameterName);
		// Only integer parameters have a range; boolean, string and object parameters, like
		// unknown ones, give null.
		return parameter instanceof BigIntegerParameter bigIntegerParameter ? createRange(bigIntegerParameter) : null;
	}

	/**
	 * @return the range of a parameter named as "function#parameter", or null
	 */
	public SafetyCardRange getRange(int orderNumber, String firmwareVersion, SafetyParameterNames parameterName) {
		// The name must contain "#": "A#limit" splits into function "A" and parameter "limit".
		// Without "#" the second index does not exist and the call throws.
		String[] split = parameterName.getParamName().split("#");
		return getRange(orderNumber, firmwareVersion, split[0], split[1], null);
	}

	private static SafetyCardRange createRange(BigIntegerParameter parameter) {
		// A new range is built on each call, so callers do not share one range object.
		SafetyCardRange range = DisFactory.eINSTANCE.createSafetyCardRange();
		range.setMin(parameter.getMin());
		range.setMax(parameter.getMax());
		range.setDefault(parameter.getDefault());
		return range;
	}

	/**
	 * @return new safe parameters of the function (or settings part) with their default values
	 *         and ranges
	 */
	public List<SafeParameter> getSafeParmetersForSafetyFunction(int orderNumber, String firmwareVersion,
			String functionName) {
		List<SafeParameter> result = new ArrayList<>();
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		Map<String, Parameter> parameters = definition == null ? null : definition._parameters.get(functionName);
		if (parameters != null) {
			// Iterates in description order, because readFunction stores parameters in a
			// LinkedHashMap; each call creates new objects.
			for (Parameter parameter : parameters.values()) {
				result.add(createSafeParameter(parameter));
			}
		}
		return result;
	}

	private static SafeParameter createSafeParameter(Parameter parameter) {
		SafeParameter result;
		if (parameter instanceof BooleanParameter booleanParameter) {
			SafeBoolean safeBoolean = DisFactory.eINSTANCE.createSafeBoolean();
			safeBoolean.setValue(booleanParameter.getDefault());
			result = safeBoolean;
		} else if (parameter instanceof BigIntegerParameter bigIntegerParameter) {
			SafeInteger safeInteger;
			// An integer parameter whose unit category names a UserDefinedUnitCategory literal
			// becomes a user-definable parameter; a missing or unmatched category gives a plain
			// SafeInteger.
			UserDefinedUnitCategory category = parameter.unitCategory == null ? null
					: UserDefinedUnitCategory.get(parameter.unitCategory);
			if (category != null) {
				SafeUserDefinableParameter userDefinable = DisFactory.eINSTANCE.createSafeUserDefinableParameter();
				userDefinable.setUserDefinedUnitCategory(category);
				safeInteger = userDefinable;
			} else {
				safeInteger = DisFactory.eINSTANCE.createSafeInteger();
			}
			safeInteger.setRange(createRange(bigIntegerParameter));
			// The initial value is the parameter's text form, the same text getDefaultValue
			// returns.
			safeInteger.setValue(parameter.toString());
			result = safeInteger;
		} else if (parameter instanceof StringParameter) {
			SafeString safeString = DisFactory.eINSTANCE.createSafeString();
			safeString.setValue(parameter.toString());
			result = safeString;
		} else {
			// Object parameters, and any other parameter kind, become an empty SafeObject that
			// carries only its name.
			result = DisFactory.eINSTANCE.createSafeObject();
		}
		// Every branch ends here, so each created parameter carries the name from the description,
		// prefixed or not.
		result.setName(parameter.name);
		return result;
	}

	/**
	 * @return whether other parameters' limits depend on the parameter
	 */
	public boolean parameterHasDependants(int orderNumber, String firmwareVersion, String parameterName) {
		DeviceDefinition definition = getDefinition(orderNumber, firmwareVersion);
		if (definition == null) {
			return false;
		}
		// getDepentees takes a SafeParameter, so a throwaway object carries the name. A null or
		// empty set counts as having no dependants.
		Set<String> dependants = definition._parameterLimits.getDepentees(namedParameter(parameterName));
		return dependants != null && !dependants.isEmpty();
	}

	private static SafeParameter namedParameter(String name) {
		SafeParameter parameter = DisFactory.eINSTANCE.createSafeObject();
		parameter.setName(name);
		return parameter;
	}

	/**
	 * @return the parameter limits (named limits of ranges) of the card's type
	 */
	public ParameterLimits getParameterLimit(SafetyCard safetyCard) {
		if (safetyCard == null) {
			// A null card gives null, while an unknown card type gives a new empty
			// ParameterLimits; callers must handle both.
			return null;
		}
		DeviceDefinition definition = getDefinition(safetyCard.getInformation().getOrderNumber(),
				safetyCard.getInformation().getVersion());
		// A known card type returns the definition's own instance, shared by every caller of that
		// type.
		return definition == null ? new ParameterLimits() : definition._parameterLimits;
	}

	/**
	 * @return whether every parameter the function's parameter depends on has its required value
	 */
	public boolean dependencesAreSatisfied(SafetyFunction safetyFunction, SafeParameter parameter) {
		// The root container must be a SafetyCard, and its order number must be digit text, since
		// both are used without checks.
		SafetyCard safetyCard = (SafetyCard) org.eclipse.emf.ecore.util.EcoreUtil.getRootContainer(safetyFunction);
		Parameter ddfParameter = getParameter(Integer.parseInt(safetyCard.getInformation().getOrderNumber()),
				safetyCard.getInformation().getVersion(), safetyFunction.getSafetyFunctionType().getLiteral(),
				parameter.getName());
		// A parameter the description does not know has no dependences, so it counts as satisfied.
		if (ddfParameter == null) {
			return true;
		}
		Map<String, SafeParameter> parameters = SafetyFunctionInspector.getAllSafeParametersMap(safetyFunction).map();
		for (ParameterDependence dependence : ddfParameter.getDependences()) {
			SafeParameter other = parameters.get(dependence.getParamName());
			// Only boolean and string parameters give a value to compare: booleans as "true" or
			// "false", strings as stored. Missing or other kinds pass null to isSatisfiedBy.
			String value = other instanceof SafeBoolean safeBoolean ? String.valueOf(safeBoolean.isValue())
					: other instanceof SafeString safeString ? safeString.getValue() : null;
			// All dependences must hold; the first unmet one ends the check with false.
			if (!dependence.isSatisfiedBy(value)) {
				return false;
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- reading

	private static List<Element> children(Node parent, String name) {
		List<Element> result = new ArrayList<>();
		// A null parent gives an empty list, so child(...) results can be chained straight into
		// children(...) when an optional section is missing.
		if (parent == null) {
			return result;
		}
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// Only direct element children are returned, never text or deeper nodes; a null name
			// accepts every element.
			if (node instanceof Element element && (name == null || name.equals(element.getNodeName()))) {
				result.add(element);
			}
		}
		return result;
	}

	private static Element child(Node parent, String name) {
		List<Element> children = children(parent, name);
		// The first matching direct child, or null when there is none.
		return children.isEmpty() ? null : children.get(0);
	}

	private static String attribute(Element element, String name) {
		// DOM getAttribute returns an empty string for an absent attribute, so hasAttribute is
		// checked to tell absent (null) from empty.
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	private static String attribute(Element element, String name, String defaultValue) {
		return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
	}

	/**
	 * One card type (order number and firmware version) read from a device element.
	 */
	private static final class DeviceDefinition {

		/**
		 * Carries the descriptive data and port groups that the port queries read.
		 */
		final Device _device;
		/**
		 * Null when the device element has no display attribute; getDisplayOrderNumber then shows
		 * the plain number.
		 */
		final String _displayName;
		final int _maxNumberOfFunctions;
		/**
		 * Keyed by function name in description order; a repeated name replaces the earlier
		 * function but keeps its original position.
		 */
		final Map<String, Function> _functions = new LinkedHashMap<>();
		/** parameters by function (or settings part) and name */
		final Map<String, Map<String, Parameter>> _parameters = new HashMap<>();
		/**
		 * Keyed "function#connector", holding the raw restriction text of IO elements that have
		 * one.
		 */
		final Map<String, String> _ioRestrictions = new HashMap<>();
		/**
		 * Keyed "function#connector", filled only for IO elements that have a disallowed-systems
		 * section.
		 */
		final Map<String, List<IOSystem>> _ioSystemsDisallowed = new HashMap<>();
		final FunctionGroups _functionGroups;
		/**
		 * Never null after construction; it holds the description's limits plus the default ranges
		 * of integer parameters.
		 */
		final ParameterLimits _parameterLimits;

		/**
		 * Reading order matters: functions fill _parameters and the connector maps first, and only
		 * then are integer parameter ranges registered in the limits, which must already exist.
		 */
		DeviceDefinition(Element device) {
			_displayName = attribute(device, DDFConstants.ATTR_DISPLAY_ORDER_NUM);
			_maxNumberOfFunctions = Integer
					.parseInt(attribute(device, DDFConstants.MAXIMUM_NUMBER_OF_SAFETY_FUNCTIONS, "0")); //$NON-NLS-1$
			// The order number attribute is required and must be digit text after trimming.
			_device = new Device(attribute(device, DDFConstants.NODE_DEVICE_NAME),
					Integer.parseInt(attribute(device, DDFConstants.NODE_DEVICE_ORDER_NUMBER).trim()),
					attribute(device, DDFConstants.NODE_DEVICE_CARD_TYPE),
					attribute(device, DDFConstants.NODE_DEVICE_VENDOR),
					attribute(device, DDFConstants.NODE_DEVICE_FIRMWARE_VERSION), readPortGroups(device));
			for (Element function : children(child(device, DDFConstants.NODE_FUNCTIONS),
					DDFConstants.NODE_FUNCTION_GROUP_FUNCTION)) {
				readFunction(function);
			}
			Element groups = child(device, DDFConstants.NODE_FUNCTION_GROUPS);
			// Null when the section is missing; getFunctionGroups passes that null on.
			_functionGroups = groups == null ? null : readFunctionGroups(groups);
			Element limits = child(device, DDFConstants.NODE_PARAMETER_LIMITS);
			_parameterLimits = limits == null ? new ParameterLimits() : new ParameterLimits(limits);
			for (Map<String, Parameter> parameters : _parameters.values()) {
				for (Parameter parameter : parameters.values()) {
					// Only integer parameters that have a default range are registered, so the
					// limits know which parameters' min and max refer to other parameters.
					if (parameter instanceof BigIntegerParameter integerParameter
							&& integerParameter.getDefaultRange() != null) {
						_parameterLimits.addToDependantMapIfNeeded(parameter.name, integerParameter.getMin(),
								integerParameter.getMax());
					}
				}
			}
		}

		private static List<IOPortGroups> readPortGroups(Element device) {
			List<IOPortGroups> result = new ArrayList<>();
			// Reads only the port group children of the section named by NODE_DEVICE_INPUTS_PORTS;
			// an absent section gives an empty list.
			for (Element group : children(child(device, DDFConstants.NODE_DEVICE_INPUTS_PORTS),
					DDFConstants.NODE_DEVICE_PORT_GROUP)) {
				// A missing title becomes "", and each port of the group receives the same title.
				String title = attribute(group, DDFConstants.NODE_DEVICE_PORT_GROUP_TITLE, ""); //$NON-NLS-1$
				List<IOPortInfo> ports = new ArrayList<>();
				for (Element port : children(group, DDFConstants.NODE_DEVICE_IO_PORT)) {
					// Missing x or y read as 0, a missing pin as "", and a missing usable flag as
					// true; the address attribute is required and must be an integer.
					ports.add(new IOPortInfo(attribute(port, DDFConstants.NODE_PORT_NAME),
							new Point(Integer.parseInt(attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_X_KEY, "0")), //$NON-NLS-1$
									Integer.parseInt(attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_Y_KEY, "0"))), //$NON-NLS-1$
							Integer.parseInt(attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_ADDRESS_KEY)), title,
							IOPortInfoType.getByName(attribute(port, DDFConstants.NODE_PORT_TYPE)),
							attribute(port, DDFConstants.NODE_IO_PIN, ""), //$NON-NLS-1$
							IOSystem.get(attribute(port, DDFConstants.NODE_IOSYSTEM)),
							Boolean.parseBoolean(attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_USABLE, "true")), //$NON-NLS-1$
							attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_DEFAULT_FILTER_TIME),
							attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_FILTER_TIME_MIN),
							attribute(port, DDFConstants.NODE_PORT_ATTRIBUTE_FILTER_TIME_MAX),
							attribute(port, DDFConstants.NODE_SBC2_ADDRESS)));
				}
				// A missing group type attribute is passed on as "".
				result.add(new IOPortGroups(title, IOPortGroupType
						.fromString(attribute(group, DDFConstants.NODE_DEVICE_PORT_GROUP_TYPE_ATTR, "")), ports)); //$NON-NLS-1$
			}
			return result;
		}

		/**
		 * Stores the function together with its parameter map under the same name, so getParameter
		 * finds a function's parameters by that name.
		 */
		private void readFunction(Element element) {
			String name = attribute(element, DDFConstants.NODE_FUNCTION_NAME);
			// The connectors are read first; readIos also records restrictions and disallowed
			// systems keyed by this function name.
			List<Io> inputs = readIos(name, child(element, DDFConstants.NODE_FUNCTION_INPUTS),
					DDFConstants.NODE_FUNCTION_INPUT);
			List<Io> outputs = readIos(name, child(element, DDFConstants.NODE_FUNCTION_OUTPUTS),
					DDFConstants.NODE_FUNCTION_OUTPUT);
			// Defaults: type id 0, minimum 0, maximum UNLIMITED_INSTANCE_VALUE and not axis
			// related.
			_functions.put(name, new Function(name, attribute(element, DDFConstants.NODE_FUNCTION_TYPE),
					Integer.parseInt(attribute(element, DDFConstants.NODE_FUNCTION_TYPE_ID, "0")), //$NON-NLS-1$
					Integer.parseInt(attribute(element, DDFConstants.NODE_FUNCTION_MIN, "0")), //$NON-NLS-1$
					Integer.parseInt(attribute(element, DDFConstants.NODE_FUNCTION_MAX,
							String.valueOf(DDFConstants.UNLIMITED_INSTANCE_VALUE))),
					Boolean.parseBoolean(attribute(element, DDFConstants.NODE_FUNCTION_AXIS_RELATED, "false")), //$NON-NLS-1$
					inputs, outputs));
			Map<String, Parameter> parameters = new LinkedHashMap<>();
			// Every element child of the parameters section is tried; readParameter returns null
			// for unknown element names, and those are dropped.
			for (Element parameterElement : children(child(element, DDFConstants.NODE_FUNCTION_PARAMETERS), null)) {
				Parameter parameter = readParameter(parameterElement);
				if (parameter != null) {
					parameters.put(parameter.name, parameter);
				}
			}
			// Functions without a parameters section still get an empty map, so
			// getSafeParmetersForSafetyFunction returns an empty list for them.
			_parameters.put(name, parameters);
		}

		private List<Io> readIos(String functionName, Element parent, String elementName) {
			List<Io> result = new ArrayList<>();
			for (Element ioElement : children(parent, elementName)) {
				Map<String, String> dependences = new LinkedHashMap<>();
				// Each IO's dependences map a parameter name to its required value; a repeated
				// parameter name keeps the last value.
				for (Element dependence : children(child(ioElement, DDFConstants.NODE_IO_DEPENDENCES),
						DDFConstants.NODE_DEPENDENCE)) {
					dependences.put(attribute(dependence, DDFConstants.NODE_DEPENDENCE_PARAM_NAME),
							attribute(dependence, DDFConstants.NODE_DEPENDENCE_REQUIRED_VALUE));
				}
				// The Io receives every attribute of the element and reads its own fields from
				// them.
				Io io = new Io(ioElement.getAttributes(), dependences);
				String key = functionName + "#" + io.name; //$NON-NLS-1$
				String restriction = attribute(ioElement, DDFConstants.NODE_IO_CONNECTION_RESTRICTIONS);
				if (restriction != null) {
					_ioRestrictions.put(key, restriction);
				}
				Element disallowed = child(ioElement, DDFConstants.NODE_DISALLOWED_IOSYSTEMS);
				if (disallowed != null) {
					List<IOSystem> systems = new ArrayList<>();
					for (Element system : children(disallowed, DDFConstants.NODE_IOSYSTEM_NAME)) {
						// System names are taken from element text, trimmed, in document order.
						systems.add(IOSystem.get(system.getTextContent().trim()));
					}
					_ioSystemsDisallowed.put(key, systems);
				}
				result.add(io);
			}
			return result;
		}

		private static Parameter readParameter(Element element) {
			String name = attribute(element, DDFConstants.NODE_PARAMETER_NAME);
			String rangesType = attribute(element, DDFConstants.NODE_PARAMETER_RANGES_TYPE);
			String defaultValue = attribute(element, DDFConstants.NODE_PARAMETER_DEFAULT);
			Parameter parameter;
			switch (element.getNodeName()) {
			case DDFConstants.NODE_INT_PARAMETER:
				// Minimum and maximum stay as attribute text. The default is parsed into a
				// BigInteger after trimming and is null when absent.
				parameter = new BigIntegerParameter(name, attribute(element, DDFConstants.NODE_PARAMETER_MIN),
						attribute(element, DDFConstants.NODE_PARAMETER_MAX),
						defaultValue == null ? null : new BigInteger(defaultValue.trim()), rangesType);
				break;
			case DDFConstants.NODE_BOOL_PARAMETER:
				// A missing default reads as false, because Boolean.parseBoolean(null) is false.
				parameter = new BooleanParameter(name, rangesType, Boolean.parseBoolean(defaultValue));
				break;
			case DDFConstants.NODE_STRING_PARAMETER:
				parameter = new StringParameter(name, rangesType, defaultValue);
				break;
			case DDFConstants.NODE_OBJECT_PARAMETER:
				parameter = new ObjectParameter(name, rangesType);
				break;
			default:
				// Unknown element kinds give null, so readFunction skips them and reads no further
				// attributes.
				return null;
			}
			parameter.setUnitCategory(attribute(element, DDFConstants.nODE_PARAMETER_UNIT_CAT));
			parameter.setReadOnly(attribute(element, DDFConstants.NODE_PARAMETER_READ_ONLY));
			parameter.setUserSet(
					DDFConstants.NODE_NEEDS_USER_SET_VALUE.equals(attribute(element, DDFConstants.NODE_PARAMETER_USER_SET)));
			Collection<ParameterDependence> dependences = new ArrayList<>();
			// A parameter without a dependencies section gets an empty collection, which
			// dependencesAreSatisfied treats as always satisfied.
			for (Element dependence : children(child(element, DDFConstants.NODE_DEPENDENCIES),
					DDFConstants.NODE_DEPENDENCE)) {
				dependences.add(new ParameterDependence(attribute(dependence, DDFConstants.NODE_DEPENDENCE_PARAM_NAME),
						attribute(dependence, DDFConstants.NODE_DEPENDENCE_REQUIRED_VALUE)));
			}
			parameter.setDependences(dependences);
			return parameter;
		}

		private static FunctionGroups readFunctionGroups(Element groups) {
			List<FunctionGroups.FunctionGroup> result = new ArrayList<>();
			for (Element group : children(groups, DDFConstants.NODE_FUNCTION_GROUP)) {
				Map<String, Float> weights = new LinkedHashMap<>();
				for (Element function : children(group, DDFConstants.NODE_FUNCTION_GROUP_FUNCTION)) {
					// A function without a weight counts with weight 1, and a repeated function
					// name keeps the last weight.
					weights.put(attribute(function, DDFConstants.NODE_FUNCTION_NAME),
							Float.parseFloat(attribute(function, DDFConstants.NODE_PARAMETER_WEIGHT, "1"))); //$NON-NLS-1$
				}
				// A group without a maximum gets 0.
				result.add(new FunctionGroups.FunctionGroup(
						Float.parseFloat(attribute(group, DDFConstants.NODE_PARAMETER_MAX, "0")), weights)); //$NON-NLS-1$
			}
			// The list is read-only, so callers sharing this FunctionGroups cannot add or remove
			// groups.
			return new FunctionGroups(Collections.unmodifiableList(result));
		}
	}
}

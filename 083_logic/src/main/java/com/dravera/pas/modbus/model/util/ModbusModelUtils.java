/*
 * Stateless helpers over the Modbus model. Two init methods create a connection's data accesses
 * through createDataAccess, then name them through setDataAccessNames. The device name they use
 * comes from getDeviceName, which goes through getDevice. getDataAccessPointsOfConnection is the
 * one place that knows where each connection kind keeps its accesses; collectAllStructs and
 * getKnownDataTypeOfConnection build on it. A server range's kind is inferred from the name of the
 * feature holding it, and that feeds both its display text and its register area.
 */
package com.dravera.pas.modbus.model.util;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Queries and set-up of the Modbus model: the device of a configuration, the data access points of
 * a connection, the six ranges of the server table, and the data accesses a connection needs for
 * its function code (Modbus client) or communication type (raw TCP/UDP).
 */
public final class ModbusModelUtils {

	/** Aspect id of the Modbus I/O in the interface model. */
	private static final int MODBUS_ASPECT_ID = 9;

	/**
	 * Appended after an underscore to the connection name for the outgoing access.
	 */
	private static final String SEND = "Send"; //$NON-NLS-1$

	/**
	 * Appended after an underscore to the connection name for the incoming access.
	 */
	private static final String RECEIVE = "Receive"; //$NON-NLS-1$

	private ModbusModelUtils() {
	}

	/**
	 * The device holding the configuration (through its parent side of reference), or null.
	 */
	public static Device getDevice(ModbusConfiguration configuration) {
		// A null configuration, or one whose parent is not a Device, gives null.
		if (configuration != null && configuration.getParent() instanceof Device) {
			return (Device) configuration.getParent();
		}
		return null;
	}

	/**
	 * The short link of the configuration: the device's link with the Modbus sub domain.
	 */
	public static Link getModbusConfigLink(ModbusConfiguration configuration) {
		Device device = getDevice(configuration);
		// With no device the link is null rather than a link without a device part.
		return device == null ? null : DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.MODBUS);
	}

	/**
	 * All Modbus configurations in the project's model.
	 */
	public static List<ModbusConfiguration> getModbusConfigurations(Project model) {
		List<ModbusConfiguration> result = new ArrayList<ModbusConfiguration>();
		// A detached model, or a resource not held in a resource set, yields an empty list instead
		// of failing.
		if (model == null || model.eResource() == null || model.eResource().getResourceSet() == null) {
			return result;
		}
		// Iterating a copy of the resource list means resources added to the set during the loop
		// cannot cause a ConcurrentModificationException. Only top-level contents are examined, so
		// a configuration nested deeper in a resource is not found.
		for (org.eclipse.emf.ecore.resource.Resource resource : new ArrayList<org.eclipse.emf.ecore.resource.Resource>(model.eResource().getResourceSet().getResources())) {
			for (EObject content : resource.getContents()) {
				if (content instanceof ModbusConfiguration && !result.contains(content)) {
					result.add((ModbusConfiguration) content);
				}
			}
		}
		return result;
	}

	/**
	 * The connection a data access belongs to (directly or through the client settings), or null.
	 */
	public static Connection getConnection(ModbusDataAccess dataAccess) {
		// A client connection's accesses sit inside its ModbusClientSettings, one level below the
		// connection, while a raw connection holds them directly; this step climbs the extra
		// level.
		EObject container = dataAccess.eContainer();
		if (container instanceof ModbusClientSettings) {
			container = container.eContainer();
		}
		return container instanceof Connection ? (Connection) container : null;
	}

	/**
	 * The data access points a connection has, transmission before reception.
	 */
	public static List<ModbusDataAccess> getDataAccessPointsOfConnection(Connection connection) {
		List<ModbusDataAccess> result = new ArrayList<ModbusDataAccess>();
		ModbusDataAccess transmission = null;
		ModbusDataAccess reception = null;
		// Connection kinds other than these two yield an empty list. Missing accesses are skipped,
		// so the result holds zero, one or two entries.
		if (connection instanceof ModbusConnection) {
			ModbusClientSettings settings = ((ModbusConnection) connection).getModbusClientSettings();
			if (settings != null) {
				transmission = settings.getTransmissionDataAccess();
				reception = settings.getReceptionDataAccess();
			}
		} else if (connection instanceof RawConnection) {
			transmission = ((RawConnection) connection).getTransmissionDataAccess();
			reception = ((RawConnection) connection).getReceptionDataAccess();
		}
		if (transmission != null) {
			result.add(transmission);
		}
		if (reception != null) {
			result.add(reception);
		}
		return result;
	}

	/**
	 * The element type of the connection's data arrays, or null if it has no data access.
	 */
	public static AIfaceDataType getKnownDataTypeOfConnection(Connection connection) {
		// Transmission is checked before reception, so when both are arrays the transmission's
		// element type is returned. An access whose datatype is not an array is skipped.
		for (ModbusDataAccess dataAccess : getDataAccessPointsOfConnection(connection)) {
			if (dataAccess.getDatatype() instanceof IfaceDataTypeArray) {
				return ((IfaceDataTypeArray) dataAccess.getDatatype()).getArrayType();
			}
		}
		return null;
	}

	/**
	 * The interface model variables of the configuration: the data access points of every
	 * connection, then the server table's ranges.
	 */
	public static List<IMInterface> collectAllStructs(ModbusConfiguration configuration) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		if (configuration == null) {
			return result;
		}
		// Connections are taken in list order, then the server ranges; both access and range types
		// are interface variables, which is why they fit one list.
		for (Connection connection : configuration.getConnections()) {
			result.addAll(getDataAccessPointsOfConnection(connection));
		}
		if (configuration.getModbusServerTable() != null) {
			result.addAll(getModbusServerRanges(configuration.getModbusServerTable()));
		}
		return result;
	}

	/**
	 * The ranges the server table holds, in the order 0x read, 0x write, 1x read, 3x read, 4x read,
	 * 4x write.
	 */
	public static List<ModbusServerRange> getModbusServerRanges(ModbusServerTable table) {
		List<ModbusServerRange> result = new ArrayList<ModbusServerRange>();
		// The table must be non-null. Empty slots are skipped, so the result keeps the fixed order
		// but may hold fewer than six ranges.
		ModbusServerRange[] ranges = { table.getModbusServerRange0Read(), table.getModbusServerRange0Write(),
				table.getModbusServerRange1Read(), table.getModbusServerRange3Read(), table.getModbusServerRange4Read(),
				table.getModbusServerRange4Write() };
		for (ModbusServerRange range : ranges) {
			if (range != null) {
				result.add(range);
			}
		}
		return result;
	}

	/**
	 * Which of the server table's ranges this is (by the feature holding it), or null.
	 */
	public static ModbusRegisterRanges getServerTableRegisterRange(ModbusServerRange range) {
		// A range that is not contained in anything has no containing feature and yields null.
		EStructuralFeature feature = range.eContainingFeature();
		if (feature == null) {
			return null;
		}
		String name = feature.getName();
		// No two of these suffixes overlap, so the order of the tests does not matter; a feature
		// whose name ends in 4Write maps to WRITE4X.
		if (name.endsWith("0Read")) { //$NON-NLS-1$
			return ModbusRegisterRanges.READ0X;
		} else if (name.endsWith("0Write")) { //$NON-NLS-1$
			return ModbusRegisterRanges.WRITE0X;
		} else if (name.endsWith("1Read")) { //$NON-NLS-1$
			return ModbusRegisterRanges.READ1X;
		} else if (name.endsWith("3Read")) { //$NON-NLS-1$
			return ModbusRegisterRanges.READ3X;
		} else if (name.endsWith("4Read")) { //$NON-NLS-1$
			return ModbusRegisterRanges.READ4X;
		} else if (name.endsWith("4Write")) { //$NON-NLS-1$
			return ModbusRegisterRanges.WRITE4X;
		}
		return null;
	}

	/**
	 * The text naming the range (its register range's literal).
	 */
	public static String getTextForServerRange(ModbusServerRange range) {
		ModbusRegisterRanges registerRange = getServerTableRegisterRange(range);
		// A range outside a server table falls back to its own name.
		return registerRange == null ? range.getName() : registerRange.getLiteral();
	}

	/**
	 * The register area (0x, 1x, 3x, 4x) a server range works on.
	 */
	public static ModbusServerRanges getRegisterFunctionCode(ModbusRegisterRanges range) {
		// Both 4x read and 4x write land in the default branch, as would any literal added later.
		// A null argument throws on the switch.
		switch (range) {
			case READ0X:
			case WRITE0X:
				return ModbusServerRanges.RANGE_0X;
			case READ1X:
				return ModbusServerRanges.RANGE_1X;
			case READ3X:
				return ModbusServerRanges.RANGE_3X;
			default:
				return ModbusServerRanges.RANGE_4X;
		}
	}

	/**
	 * The register area (0x, 1x, 3x, 4x) a client function code works on.
	 */
	public static ModbusServerRanges getRegisterFunctionCode(ModbusFunctionCodes code) {
		// All holding-register codes, including the combined read/write code, take the default
		// branch and map to the 4x area.
		switch (code) {
			case READ_COILS0X:
			case WRITE_SINGLE_COIL0X:
			case WRITE_MULTIPLE_COILS0X:
				return ModbusServerRanges.RANGE_0X;
			case READ_DISCRETE_INPUTS1X:
				return ModbusServerRanges.RANGE_1X;
			case READ_INPUT_REGISTERS3X:
				return ModbusServerRanges.RANGE_3X;
			default:
				return ModbusServerRanges.RANGE_4X;
		}
	}

	/**
	 * A server table counts as configured when it holds registers.
	 */
	public static boolean isServerTableDeemedConfigured(ModbusConfiguration configuration) {
		return configurationContainsServerTableRegisters(configuration);
	}

	/**
	 * Whether any range of the configuration's server table has a length.
	 */
	public static boolean configurationContainsServerTableRegisters(ModbusConfiguration configuration) {
		if (configuration == null || configuration.getModbusServerTable() == null) {
			return false;
		}
		for (ModbusServerRange range : getModbusServerRanges(configuration.getModbusServerTable())) {
			// Only a positive length counts; ranges of length zero leave the table unconfigured.
			if (range.getLength() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the array's bounds to the registers start .. start + length - 1.
	 */
	public static void setArraySize(IfaceDataTypeArray array, int start, int length) {
		// Clearing first leaves exactly one bound string. For example, start 100 and length 1 give
		// "100 100 ", and start 0 and length 10 give "0 9 ", trailing space included.
		array.getArraySize().clear();
		array.getArraySize().add(start + " " + (start + length - 1) + " "); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Gives the Modbus client connection the data access points its function code needs: reading
	 * codes a reception access, writing codes a transmission access, read/write both; coils and
	 * discrete inputs are BOOL, registers WORD.
	 */
	public static void initModbusConnectionGivenFunctionCode(ModbusConnection connection, ModbusFunctionCodes code) {
		// The connection must already carry client settings; a null here makes the setter calls
		// below fail.
		ModbusClientSettings settings = connection.getModbusClientSettings();
		// Coils and discrete inputs carry BOOL elements; the 3x and 4x areas carry WORD elements.
		boolean bool = getRegisterFunctionCode(code) == ModbusServerRanges.RANGE_0X
				|| getRegisterFunctionCode(code) == ModbusServerRanges.RANGE_1X;
		// Reading is every code except the four write codes. Writing is those four plus the
		// combined read/write code. Example: READ_COILS0X gives one BOOL reception;
		// WRITE_SINGLE_COIL0X gives one BOOL transmission; READ_WRITE_MULTIPLE_REGISTERS4X gives
		// both, as WORD.
		boolean reads = code != ModbusFunctionCodes.WRITE_SINGLE_COIL0X && code != ModbusFunctionCodes.WRITE_SINGLE_REGISTER4X
				&& code != ModbusFunctionCodes.WRITE_MULTIPLE_COILS0X && code != ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X;
		boolean writes = !reads || code == ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X;
		// The name is null while the connection is not yet inside a configuration, and then the
		// interface names carry no device prefix.
		String deviceName = getDeviceName(connection);
		if (writes) {
			ModbusDataAccess transmission = createDataAccess(bool ? DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()
					: DatatypesFactory.eINSTANCE.createIfaceDataTypeWord(), false);
			settings.setTransmissionDataAccess(transmission);
			setTransmissionDataAccessNames(deviceName, connection, transmission);
		} else {
			// Clearing the unneeded side drops an access left over from a previous function code.
			settings.setTransmissionDataAccess(null);
		}
		if (reads) {
			ModbusDataAccess reception = createDataAccess(bool ? DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()
					: DatatypesFactory.eINSTANCE.createIfaceDataTypeWord(), true);
			settings.setReceptionDataAccess(reception);
			setReceptionDataAccessNames(deviceName, connection, reception);
		} else {
			settings.setReceptionDataAccess(null);
		}
	}

	/**
	 * Gives the raw connection the BYTE data access points its communication type needs.
	 */
	public static void initRawConnectionGivenType(RawConnection connection, RawCommunicationTypes type) {
		String deviceName = getDeviceName(connection);
		// RECEPTION gives only a reception access and TRANSMISSION only a transmission access; any
		// other type gives both.
		if (type != RawCommunicationTypes.RECEPTION) {
			ModbusDataAccess transmission = createDataAccess(DatatypesFactory.eINSTANCE.createIfaceDataTypeByte(), false);
			connection.setTransmissionDataAccess(transmission);
			setTransmissionDataAccessNames(deviceName, connection, transmission);
		} else {
			connection.setTransmissionDataAccess(null);
		}
		if (type != RawCommunicationTypes.TRANSMISSION) {
			ModbusDataAccess reception = createDataAccess(DatatypesFactory.eINSTANCE.createIfaceDataTypeByte(), true);
			connection.setReceptionDataAccess(reception);
			setReceptionDataAccessNames(deviceName, connection, reception);
		} else {
			connection.setReceptionDataAccess(null);
		}
	}

	/**
	 * Names the transmission access of the connection: "&lt;connection&gt;_Send", its interface name
	 * prefixed with the device name.
	 */
	public static void setTransmissionDataAccessNames(String deviceName, Connection connection, ModbusDataAccess dataAccess) {
		setDataAccessNames(deviceName, connection, dataAccess, SEND);
	}

	/**
	 * Names the reception access of the connection: "&lt;connection&gt;_Receive", its interface name
	 * prefixed with the device name.
	 */
	public static void setReceptionDataAccessNames(String deviceName, Connection connection, ModbusDataAccess dataAccess) {
		setDataAccessNames(deviceName, connection, dataAccess, RECEIVE);
	}

	private static void setDataAccessNames(String deviceName, Connection connection, ModbusDataAccess dataAccess, String direction) {
		// For example, connection Client_1 on device Press gets name and display name
		// "Client_1_Send" and interface name "Press.Client_1_Send".
		String name = connection.getName() + "_" + direction; //$NON-NLS-1$
		dataAccess.setName(name);
		dataAccess.setDisplayName(name);
		dataAccess.setInterfaceName(deviceName == null ? name : deviceName + "." + name); //$NON-NLS-1$
	}

	/**
	 * Each new access holds one element at address 0, so its array bounds start as "0 0 ". A
	 * reception access is input-only and a transmission access is output-only.
	 */
	private static ModbusDataAccess createDataAccess(AIfaceDataType elementType, boolean reception) {
		ModbusDataAccess dataAccess = ModbusFactory.eINSTANCE.createModbusDataAccess();
		IfaceDataTypeArray array = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		array.setArrayType(elementType);
		dataAccess.setDatatype(array);
		dataAccess.setAddress(0);
		dataAccess.setLength(1);
		setArraySize(array, 0, 1);
		dataAccess.setInput(reception);
		dataAccess.setOutput(!reception);
		dataAccess.setAspectID(MODBUS_ASPECT_ID);
		dataAccess.setSafetytype(Safetytype.STANDARD);
		return dataAccess;
	}

	private static String getDeviceName(Connection connection) {
		// Only a connection held directly by a configuration yields a device name; anything else
		// gives null.
		if (connection.eContainer() instanceof ModbusConfiguration) {
			Device device = getDevice((ModbusConfiguration) connection.eContainer());
			return device == null ? null : device.getName();
		}
		return null;
	}
}

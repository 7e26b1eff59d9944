/*
 * Static helpers for the Modbus configuration of a device: resolving editing domains, projects,
 * connections and configurations from EMF model objects; creating, saving and deleting the
 * per-device `.modbusconfig` resource; and building the default server table. Device limits such
 * as connection counts, cycle times and optional features are read from the `IDDFService` using
 * the device's order number and release cycle number. Resource creation and deletion both locate
 * the file through `getResourceUri`, so both work on the same path beside the device folder.
 * Connection naming and counting walk the connection lists of one configuration or of every device
 * in a project.
 */
package com.dravera.pas.modbus.logic.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.command.RenameRegistersOperation;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelStringUtils;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class ModbusUtils {

	/**
	 * The logger is fetched from the platform on each call instead of being cached in a static
	 * field.
	 */
	private static Logger logger() {
		return PlatformCorePlugin.getLogger(ModbusUtils.class);
	}

	/**
	 * Encoding written by `saveConfiguration` through `getSaveOptions`.
	 */
	private static final String UTF_8 = "UTF-8";
	/**
	 * Separator appended by `getModbusPasteConnectionName` before a numeric suffix is added.
	 */
	private static final String UNDERSCORE = "_";

	/**
	 * Gets the transactional editing domain for this object. If editing domain
	 * exists, the domain is returned, otherwise the domain of the containing PAS
	 * project is returned.
	 * 
	 * @param eObj
	 * @return
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain(EObject eObj) {
		// `TransactionUtil` returns null when the object is not in a resource set managed by a
		// transactional domain. In that case the project's domain is used, which requires that
		// `getIPasProject` can find a project for the object.
		TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(eObj);
		return (ted != null) ? ted : getIPasProject(eObj).getTransactionalEditingDomain();
	}

	/**
	 * Gets the iPasProject Object.
	 * 
	 * @param eObj
	 * @return
	 */
	public static IPasProject getIPasProject(EObject eObj) {
		// The project manager resolves which PAS project owns the given model object.
		return PlatformLogicPlugin.getProjectManager().getPasProject(eObj);
	}

	/**
	 * Returns the EMF save options.
	 */
	private static Map getSaveOptions() {
		// Raw `Map` type, as EMF's `Resource.save` accepts. The key "ENCODING" is the string EMF
		// XML resources read for the output encoding.
		Map saveOptions = new HashMap();
		saveOptions.put("ENCODING", UTF_8);
		return saveOptions;
	}

	/**
	 * Returns null if no connection found
	 * 
	 * @param modbusDataAccess
	 * @return
	 */
	public static Connection getConnection(ModbusDataAccess modbusDataAccess) {
		// A data access is either held directly by its connection or nested one level deeper
		// inside `ModbusClientSettings`, whose own container is then cast to `Connection`.
		if (modbusDataAccess.eContainer() instanceof Connection) {
			return (Connection) modbusDataAccess.eContainer();
		} else if (modbusDataAccess.eContainer() instanceof ModbusClientSettings) {
			return (Connection) modbusDataAccess.eContainer().eContainer();
		}
		// Any other container, or no container at all, gives null.
		return null;
	}

	/**
	 * This method creates the semantic resource of the modbus configuration, if
	 * it does not exist yet, and initializes it.
	 * 
	 * @param pasProject
	 * @param modbusConfiguration
	 * @return the semantic resource, or null if the initialization failed.
	 */
	public static Resource createAndSerialiseSemanticResource(IPasProject pasProject,
			ModbusConfiguration modbusConfiguration) {

		// The URI points at the `.modbusconfig` file in the device folder; see `getResourceUri`.
		URI semanticResourceURI = getResourceUri(modbusConfiguration);

		// The transactional domain's resource set is used so that the initialise command below
		// runs against the same set the domain manages.
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		// only create the resource if it does not exist yet
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)))) {
			// The file is already on disk, so no new resource is created. The lookup below then
			// finds only a resource already present in the set.
			logger().trace("------------------------------------------");
			logger().trace("These resources exist already... ");
			logger().trace(semanticResourceURI.toString());
			logger().trace("------------------------------------------");
		} else {
			// Creating the resource registers it in the set, so the following `getResource` call
			// finds it without loading anything.
			resourceSet.createResource(semanticResourceURI);
		}
		// `loadOnDemand` is false, so this only looks up a resource already in the set and never
		// reads the file.
		Resource semanticResource = resourceSet.getResource(semanticResourceURI, false);

		try {
			// The command fills the semantic resource from the configuration; both execute
			// arguments are passed as null.
			new InitializeSemanticCommand(semanticResource, pasProject.getTransactionalEditingDomain(),
					modbusConfiguration).execute(null, null);
		} catch (ExecutionException e) {
			// A failed initialisation is logged and reported to the caller as null instead of
			// being thrown.
			ExceptionLogger.handledException("", e);
			return null;
		}

		return semanticResource;
	}

	public static URI getResourceUri(ModbusConfiguration modbusConfiguration) {
		// Takes the configuration's parent folder; `getParent` must return an element that has a
		// folder, such as a device.
		IFolder deviceFolder = modbusConfiguration.getParent().getFolder();
		IFile file = deviceFolder.getFile(".modbusconfig");
		// The full workspace path is used unencoded; `toPlatformString(true)` in the callers turns
		// it back into a workspace path for the existence check.
		return URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
	}

	/**
	 * Check if the connection is an input connection.
	 * 
	 * @param connection
	 * @return
	 */
	public static boolean isBooleanInputConnection(Connection connection) {
		// check for modbus connection
		if (connection instanceof ModbusConnection
				&& ((ModbusConnection) connection).getModbusClientSettings() != null) {
			// Only a `ModbusConnection` that has client settings gets here; a connection in server
			// mode without settings falls through to the trace and returns false.
			ModbusConnection modbusCon = (ModbusConnection) connection;
			ModbusFunctionCodes functionCode = modbusCon.getModbusClientSettings().getFunctionCode();
			switch (functionCode) {

			case WRITE_MULTIPLE_COILS0X:
			case WRITE_SINGLE_COIL0X:
			case WRITE_SINGLE_REGISTER4X:
			case WRITE_MULTIPLE_REGISTERS4X:
			// The listed write codes and every other code, including register reads, return false
			// through this shared branch, so only bit-valued reads count as boolean inputs.
			default:
				return false;
			// The two read codes that return single bits; for example, a connection using
			// `READ_COILS0X` returns true.
			case READ_COILS0X:
			case READ_DISCRETE_INPUTS1X:
				return true;
			}
		} else if (connection instanceof RawConnection) {
			// Raw connections never count as boolean inputs, whatever their communication
			// direction.
			return false;
		} else {
			logger().trace("isInputConnection connection type not found");
		}
		return false;
	}

	/**
	 * Check if the connection is an input connection.
	 * 
	 * @param connection
	 * @return
	 */
	static boolean isInputConnection(Connection connection) {
		// check for modbus connection
		if (connection instanceof ModbusConnection
				&& ((ModbusConnection) connection).getModbusClientSettings() != null) {
			// Unlike `isBooleanInputConnection`, all read codes count here, including register
			// reads and the combined read/write code.
			ModbusConnection modbusCon = (ModbusConnection) connection;
			ModbusFunctionCodes functionCode = modbusCon.getModbusClientSettings().getFunctionCode();
			switch (functionCode) {

			case WRITE_MULTIPLE_COILS0X:
			case WRITE_SINGLE_COIL0X:
			case WRITE_SINGLE_REGISTER4X:
			case WRITE_MULTIPLE_REGISTERS4X:
				return false;
			case READ_COILS0X:
			case READ_DISCRETE_INPUTS1X:
			case READ_INPUT_REGISTERS3X:
			case READ_HOLDING_REGISTERS4X:
			case READ_WRITE_MULTIPLE_REGISTERS4X:
				return true;
			default:
				// The default branch is reached only by a function code that none of the cases
				// above lists.
				logger().trace("isInputConnection ModbusConnection function code type not found");
				return false;
			}
		} else if (connection instanceof RawConnection) {
			// Raw connections count as inputs when they receive, including the combined
			// transmit-and-receive mode.
			RawConnection rawCon = (RawConnection) connection;
			switch (rawCon.getCommunicationType()) {

			case TRANSMISSION:
				return false;
			case RECEPTION:
			case TRANSMISSION_RECEPTION:
				return true;
			default:
				logger().trace("isInputConnection RawConnection communication type not found");
				return false;
			}
		} else {
			logger().trace("isInputConnection connection type not found");
		}
		return false;
	}

	public static Device getDevice(ModbusConfiguration selectedModbusConfiguration) {
		// Unchecked cast; the configuration's parent must be a `Device` or a `ClassCastException`
		// is thrown.
		return (Device) selectedModbusConfiguration.getParent();
	}

	public static String getDeviceName(ModbusConfiguration selectedModbusConfiguration) {
		// Same cast as `getDevice`, then returns the device's name.
		Device dev = (Device) selectedModbusConfiguration.getParent();

		return dev.getName();
	}

	public static boolean deviceSupportsModbus(Device device) {
		// The support check is keyed on order number plus release cycle, so two releases of the
		// same order number can answer differently.
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iDDFService.isExternalProtocolSupported(device.getOrderNo(), device.getReleaseCycleNumber(),
				IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
	}

	/**
	 * Overload for callers that hold only the catalogue identifiers instead of a `Device` object.
	 */
	public static boolean deviceSupportsModbus(String orderNumber, int releaseCycleNumber) {
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iDDFService.isExternalProtocolSupported(orderNumber, releaseCycleNumber,
				IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
	}

	public static int getLatestReleaseCycleNumber(String orderNumber) {
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		// Pair with `deviceSupportsModbus(String, int)` to check the newest release of an order
		// number.
		return iDDFService.getLatestReleaseCycleNumber(orderNumber);
	}

	public static boolean deviceSupportsRawTCP(Device engDevice) {
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		// These feature checks all ask the DDF service whether the Modbus capability has a given
		// variation point on this device release. They differ only in the variation point
		// constant.
		return iDDFService.isCapabilitySupportedVarPt(engDevice.getOrderNo(), engDevice.getReleaseCycleNumber(),
				IDDFService.SupportedCapabilities.MODBUS_CAPABILITY, IDDFService.VariationPoint.FL860RAWTCP);
	}

	public static boolean deviceSupportsTTL(Device engDevice) {
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iDDFService.isCapabilitySupportedVarPt(engDevice.getOrderNo(), engDevice.getReleaseCycleNumber(),
				IDDFService.SupportedCapabilities.MODBUS_CAPABILITY, IDDFService.VariationPoint.FL1385TTL);
	}

	public static boolean deviceSupportsUdpUsingBlocks(Device engDevice) {
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iDDFService.isCapabilitySupportedVarPt(engDevice.getOrderNo(), engDevice.getReleaseCycleNumber(),
				IDDFService.SupportedCapabilities.MODBUS_CAPABILITY, IDDFService.VariationPoint.FL1403UDPBLOCKS);
	}

	public static boolean deviceSupportsRawTCPAllowReceiveShort(Device engDevice) {
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iDDFService.isCapabilitySupportedVarPt(engDevice.getOrderNo(), engDevice.getReleaseCycleNumber(),
				IDDFService.SupportedCapabilities.MODBUS_CAPABILITY, IDDFService.VariationPoint.FL1462RAWTCPSHORT);
	}

	public static int getNumofModbusServerConnections(List<Connection> connections) {
		// Counts only Modbus connections in server mode; TCP, UDP and raw connections and
		// client-mode Modbus connections are ignored.
		return getModbusServerConnections(connections).size();

	}

	private static List<ModbusConnection> getModbusServerConnections(List<Connection> connections) {
		// The returned list is new and is filled from the input in its original order.
		List<ModbusConnection> serverConnections = new ArrayList<ModbusConnection>();
		for (Connection connection : connections) {
			if (connection instanceof ModbusConnection) {
				ModbusConnection modbusConnection = (ModbusConnection) connection;
				// `isServerMode` decides membership; client connections are skipped.
				if (modbusConnection.isServerMode())
					serverConnections.add(modbusConnection);
			}
		}
		return serverConnections;
	}

	public static List<UDPConnection> getUDPConnections(List<Connection> connections) {
		// Filters by runtime type, so subclasses of `UDPConnection` are included as well.
		List<UDPConnection> udpConnections = new ArrayList<UDPConnection>();
		for (Connection connection : connections) {
			if (connection instanceof UDPConnection) {
				UDPConnection modbusConnection = (UDPConnection) connection;
				udpConnections.add(modbusConnection);
			}
		}
		return udpConnections;
	}

	public static List<TCPConnection> getTCPConnections(List<Connection> connections) {
		// Filters by runtime type, so subclasses of `TCPConnection` are included too; the input
		// list is left unchanged.
		List<TCPConnection> tcpConnections = new ArrayList<TCPConnection>();
		for (Connection connection : connections) {
			if (connection instanceof TCPConnection) {
				TCPConnection modbusConnection = (TCPConnection) connection;
				tcpConnections.add(modbusConnection);
			}
		}
		return tcpConnections;
	}

	/**
	 * 
	 * @param modbusConfig
	 */
	public static void deleteModbusConfigResources(IPasProject pasProject, ModbusConfiguration modbusConfig) {
		URI semanticResourceURI = getResourceUri(modbusConfig);
		// Nothing is done when the `.modbusconfig` file is not present in the workspace.
		boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot()
				.exists(new Path(semanticResourceURI.toPlatformString(true)));

		if (semanticExists) {
			// Uses the project's resource set; the resource is only looked up here, never loaded,
			// so it has to be in that set already.
			ResourceSet resourceSet = pasProject.getResourceSet();
			Resource semanticResource = resourceSet.getResource(semanticResourceURI, false);
			// Maps the EMF resource back to its workspace file so the file can be deleted through
			// the workspace API.
			IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);

			try {
				// The parent is taken before the delete so it can still be refreshed afterwards.
				IContainer parentFolder = semanticResourceFile.getParent();

				// Deletion is forced, then the resource is unloaded and removed from the set so no
				// stale in-memory copy stays registered for that URI.
				semanticResourceFile.delete(true, null);
				semanticResource.unload();
				resourceSet.getResources().remove(semanticResource);

				// force a refresh
				parentFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
				// Clears the local history kept for the folder after the refresh.
				parentFolder.clearHistory(null);
			} catch (CoreException e) {
				// A `CoreException` from any step is logged and not rethrown; the steps after the
				// failing one are skipped.
				ExceptionLogger.logException(e);
			}

		}
	}

	public static int getMaxNumberOfModbusConnectionsForDevice(ModbusConfiguration modbusConfiguration) {

		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		// This lookup goes through `ModbusModelUtils` instead of the local `getDevice` cast.
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		return iDDFService.getMaxNumberOfModbusConnections(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	/**
	 * @param config
	 */
	public static void saveConfiguration(ModbusConfiguration config) {
		// The device is resolved first because it is both logged and passed to the rename step.
		Device device = ModbusModelUtils.getDevice(config);
		logger().trace("Saving editor for modbus config for device:" + device.getName());

		try {
			// Registers are renamed before saving, so the saved file holds the updated names.
			new RenameRegistersOperation(device).execute(null, null);
			// The configuration must already be contained in a resource; the save writes with
			// UTF-8 encoding.
			config.eResource().save(getSaveOptions());
		} catch (Exception e) {
			// Any exception from renaming or saving is logged and swallowed, so callers do not
			// learn that the save failed.
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * @param modbusConfiguration
	 */
	public static void printConfiguration(ModbusConfiguration modbusConfiguration) {
		// Writes only at trace level, so nothing appears unless trace logging is on for this
		// class.
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);

		logger().trace("Modbus Configuration for device: " + device.getName());
		logger().trace(modbusConfiguration.toString());

	}

	/**
	 * Check whether the connection name already exists and suffix an underscore
	 * if so
	 * 
	 * @param modbusConfiguration
	 * @param name
	 * @return
	 */
	public static String getModbusPasteConnectionName(ModbusConfiguration modbusConfiguration, String name) {
		// A name that is not yet used is returned unchanged. For example, pasting "Conn" when
		// "Conn" exists searches from "Conn_0", then "Conn_1", and so on.
		if (configurationContainsConnectionByName(modbusConfiguration.getConnections(), name)) {
			name = getModbusConnectionName(modbusConfiguration, name + UNDERSCORE);
		}

		return name;
	}

	/**
	 * @param modbusConfiguration
	 * @param name
	 * @return
	 */
	public static String getModbusConnectionName(ModbusConfiguration modbusConfiguration, String name) {

		// The suffix always starts at 0, so the bare name is never returned. For example, with
		// "Tcp0" and "Tcp1" taken, "Tcp" gives "Tcp2".
		int index = 0;

		String connectionName = name + index;
		while (configurationContainsConnectionByName(modbusConfiguration.getConnections(), connectionName)) {
			// Pre-increment gives the next suffix before each retry; the loop ends at the first
			// free name.
			connectionName = name + (++index);
		}

		return connectionName;
	}

	/**
	 * Check whether a connection exists with the same name.
	 * 
	 * @param connections
	 * @param proposedName
	 * @return
	 */
	private static boolean configurationContainsConnectionByName(EList<Connection> connections, String proposedName) {

		// Linear scan over every connection, returning on the first match.
		Iterator iterator = connections.iterator();
		Connection connection;

		while (iterator.hasNext()) {
			connection = (Connection) iterator.next();
			// The match is exact and case-sensitive; every connection must have a non-null name
			// because `equals` is called on it.
			if (connection.getName().equals(proposedName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @param tokens
	 */
	public static void padWithZeros(String[] tokens) {

		// fill tokens with zeroes if needed
		for (int i = 0; i < tokens.length; i++) {
			// The array is changed in place; only empty strings are replaced. For example, {"1",
			// "", "3"} becomes {"1", "0", "3"}. A null element would throw here.
			if (tokens[i].equals("")) {
				tokens[i] = "0";
			}
		}
	}

	public static int getMinValueForModbusEntityCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {

		// The minimum and maximum cycle times for a Modbus entity come from the DDF service for
		// this device release.
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		return iDDFService.getMinCycleTimeForModbusOnDevice(device.getOrderNo(), device.getReleaseCycleNumber());

	}

	public static int getMaxValueForModbusEntityCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {

		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		return iDDFService.getMaxCycleTimeForModbusOnDevice(device.getOrderNo(), device.getReleaseCycleNumber());

	}

	public static int getMinimumModbusConnectionCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {

		// Connection cycle time limits and the default use separate DDF queries from the entity
		// limits above.
		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		return iDDFService.getMinimumModbusConnectionCycleTime(device.getOrderNo(), device.getReleaseCycleNumber());

	}

	public static int getMaximumModbusConnectionCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {

		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		return iDDFService.getMaximumModbusConnectionCycleTime(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	public static int getDefaultModbusConnectionCycleTimeForDevice(ModbusConfiguration modbusConfiguration) {

		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		Device device = ModbusModelUtils.getDevice(modbusConfiguration);
		// Public overload keyed on the configuration; the private overload below takes an
		// `IPasDevice` instead.
		return iDDFService.getDefaultModbusConnectionCycleTime(device.getOrderNo(), device.getReleaseCycleNumber());

	}

	/**
	 * Used while a server table is being built, when only the service-level device handle is
	 * available.
	 */
	private static int getDefaultModbusConnectionCycleTimeForDevice(IPasDevice iPasDevice) {
		ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		// Adapts the device to the SSP view to read its order and release numbers. The
		// "WithAssertion" variant is used, so a device that cannot be adapted is not silently
		// accepted.
		ISSPDevice device = sspDeviceService.adaptWithAssertion(iPasDevice);

		IDDFService iDDFService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iDDFService.getDefaultModbusConnectionCycleTime(device.getOrderNo(), device.getReleaseCycleNumber());

	}

	public static int getMaxReadLengthForFunctionCode(ModbusFunctionCodes functionCode) {
		// Maximum item count per read for a function code.
		switch (functionCode) {

		case READ_COILS0X:
			return 2000;
		case READ_DISCRETE_INPUTS1X:
			return 2000;
		case READ_INPUT_REGISTERS3X:
			return 2000;
		case READ_HOLDING_REGISTERS4X:
			return 2000;
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			// The combined read/write code has a smaller read limit than the plain read codes.
			return 125;
		case WRITE_MULTIPLE_COILS0X:
		case WRITE_SINGLE_COIL0X:
		case WRITE_SINGLE_REGISTER4X:
		case WRITE_MULTIPLE_REGISTERS4X:
		default:
			logger().trace("getMaxReadLengthForFunctionCode():Modbus Function Code not found");

			// Write-only codes and any unlisted code return 0, meaning no read length applies.
			return 0; // n/a
		}

	}

	public static int getMaxWriteLengthForFunctionCode(ModbusFunctionCodes functionCode) {
		// Maximum item count per write; single-item writes return 1.
		switch (functionCode) {

		case WRITE_SINGLE_COIL0X:
			return 1;
		case WRITE_MULTIPLE_COILS0X:
			return 1968;
		case WRITE_SINGLE_REGISTER4X:
			return 1;
		case WRITE_MULTIPLE_REGISTERS4X:
			return 2000;
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			// The combined read/write code has its own write limit, separate from its read limit
			// of 125.
			return 121;
		case READ_COILS0X:
		case READ_DISCRETE_INPUTS1X:
		case READ_INPUT_REGISTERS3X:
		case READ_HOLDING_REGISTERS4X:
		default:
			logger().trace("getMaxWriteLengthForFunctionCode():Modbus Function Code not found");

			// Read-only codes and any unlisted code return 0, meaning no write length applies.
			return 0; // n/a
		}

	}

	/**
	 * @param modbusServerTable
	 */
	public static void setServerRangesInterfaceNames(ModbusServerTable modbusServerTable, String deviceName) {
		// Each range's interface name is derived from the device name and the range, so this must
		// run again after the device is renamed.
		for (ModbusServerRange regContainer : ModbusModelUtils.getModbusServerRanges(modbusServerTable)) {
			regContainer.setInterfaceName(ModbusModelStringUtils.getRegisterContainerInterfaceName(deviceName, regContainer));
		}
		
	}

	/**
	 * @param modbusConfiguration
	 * @param iPasDevice
	 */
	public static void configureServerTableForModbusConfiguration(ModbusConfiguration modbusConfiguration, IPasDevice iPasDevice) {

		ModbusServerTable modbusServerTable = ModbusFactory.eINSTANCE.createModbusServerTable();
		
		// The defaults are set first; the update rate set inside `setupModbusServerTable` is then
		// replaced on the next line.
		setupModbusServerTable(modbusServerTable);
		
		// Integer division of the device's default cycle time: for example, 2000 gives 2 and any
		// value below 1000 gives 0.
		modbusServerTable.setUpdateRateValue(getDefaultModbusConnectionCycleTimeForDevice(iPasDevice)/1000);

		// Attaching the table last means the configuration only ever sees a fully built table.
		modbusConfiguration.setModbusServerTable(modbusServerTable);

	}

	/**
	 * @param modbusServerTable
	 */
	private static void setupModbusServerTable(ModbusServerTable modbusServerTable) {
		
		// Initial update rate; `configureServerTableForModbusConfiguration` overwrites it right
		// after this method returns.
		modbusServerTable.setUpdateRateValue(100);
		
		// Six ranges are created: bit ranges 0x read and write and 1x read, and word ranges 3x
		// read and 4x read and write. Read ranges are flagged as outputs and write ranges as
		// inputs, and all of them use aspect ID 9 and the standard safety type.
		modbusServerTable.setModbusServerRange0Read(ModbusFactory.eINSTANCE.createModbusServerRange());
		// This range takes its name from `getLiteral`, while the other five ranges use `getName`.
		modbusServerTable.getModbusServerRange0Read().setName(ModbusRegisterRanges.READ0X.getLiteral());
		modbusServerTable.getModbusServerRange0Read().setDisplayName(ModbusRegisterRanges.READ0X.getLiteral());
		DatatypesFactory dataTypeFactory = DatatypesFactory.eINSTANCE;
		// Each range gets its own new array datatype object instead of sharing one instance.
		IfaceDataTypeArray dataTypeArray = dataTypeFactory.createIfaceDataTypeArray();
		dataTypeArray.setArrayType(dataTypeFactory.createIfaceDataTypeBool());
		modbusServerTable.getModbusServerRange0Read().setDatatype(dataTypeArray);
		modbusServerTable.getModbusServerRange0Read().setInput(false);
		modbusServerTable.getModbusServerRange0Read().setOutput(true);
		modbusServerTable.getModbusServerRange0Read().setAspectID(9);
		modbusServerTable.getModbusServerRange0Read().setSafetytype(Safetytype.STANDARD);
		

		modbusServerTable.setModbusServerRange0Write(ModbusFactory.eINSTANCE.createModbusServerRange());
		modbusServerTable.getModbusServerRange0Write().setName(ModbusRegisterRanges.WRITE0X.getName());
		modbusServerTable.getModbusServerRange0Write().setDisplayName(ModbusRegisterRanges.WRITE0X.getName());
		// A new array object with bool elements for the 0x write range.
		dataTypeArray = dataTypeFactory.createIfaceDataTypeArray();
		dataTypeArray.setArrayType(dataTypeFactory.createIfaceDataTypeBool());
		modbusServerTable.getModbusServerRange0Write().setDatatype(dataTypeArray);
		modbusServerTable.getModbusServerRange0Write().setInput(true);
		modbusServerTable.getModbusServerRange0Write().setOutput(false);
		modbusServerTable.getModbusServerRange0Write().setAspectID(9);
		modbusServerTable.getModbusServerRange0Write().setSafetytype(Safetytype.STANDARD);

		
		modbusServerTable.setModbusServerRange1Read(ModbusFactory.eINSTANCE.createModbusServerRange());
		modbusServerTable.getModbusServerRange1Read().setName(ModbusRegisterRanges.READ1X.getName());
		modbusServerTable.getModbusServerRange1Read().setDisplayName(ModbusRegisterRanges.READ1X.getName());
		dataTypeArray = dataTypeFactory.createIfaceDataTypeArray();
		dataTypeArray.setArrayType(dataTypeFactory.createIfaceDataTypeBool());
		modbusServerTable.getModbusServerRange1Read().setDatatype(dataTypeArray);
		modbusServerTable.getModbusServerRange1Read().setInput(false);
		modbusServerTable.getModbusServerRange1Read().setOutput(true);
		modbusServerTable.getModbusServerRange1Read().setAspectID(9);
		modbusServerTable.getModbusServerRange1Read().setSafetytype(Safetytype.STANDARD);

		
		modbusServerTable.setModbusServerRange3Read(ModbusFactory.eINSTANCE.createModbusServerRange());
		modbusServerTable.getModbusServerRange3Read().setName(ModbusRegisterRanges.READ3X.getName());
		modbusServerTable.getModbusServerRange3Read().setDisplayName(ModbusRegisterRanges.READ3X.getName());
		dataTypeArray = dataTypeFactory.createIfaceDataTypeArray();
		// Registers use word elements, while the 0x and 1x ranges above use bool elements.
		dataTypeArray.setArrayType(dataTypeFactory.createIfaceDataTypeWord());
		modbusServerTable.getModbusServerRange3Read().setDatatype(dataTypeArray);
		modbusServerTable.getModbusServerRange3Read().setInput(false);
		modbusServerTable.getModbusServerRange3Read().setOutput(true);
		modbusServerTable.getModbusServerRange3Read().setAspectID(9);
		modbusServerTable.getModbusServerRange3Read().setSafetytype(Safetytype.STANDARD);


		modbusServerTable.setModbusServerRange4Read(ModbusFactory.eINSTANCE.createModbusServerRange());
		modbusServerTable.getModbusServerRange4Read().setName(ModbusRegisterRanges.READ4X.getName());
		modbusServerTable.getModbusServerRange4Read().setDisplayName(ModbusRegisterRanges.READ4X.getName());
		dataTypeArray = dataTypeFactory.createIfaceDataTypeArray();
		dataTypeArray.setArrayType(dataTypeFactory.createIfaceDataTypeWord());
		modbusServerTable.getModbusServerRange4Read().setDatatype(dataTypeArray);
		modbusServerTable.getModbusServerRange4Read().setInput(false);
		modbusServerTable.getModbusServerRange4Read().setOutput(true);
		modbusServerTable.getModbusServerRange4Read().setAspectID(9);
		modbusServerTable.getModbusServerRange4Read().setSafetytype(Safetytype.STANDARD);



		modbusServerTable.setModbusServerRange4Write(ModbusFactory.eINSTANCE.createModbusServerRange());
		modbusServerTable.getModbusServerRange4Write().setName(ModbusRegisterRanges.WRITE4X.getName());
		modbusServerTable.getModbusServerRange4Write().setDisplayName(ModbusRegisterRanges.WRITE4X.getName());
		dataTypeArray = dataTypeFactory.createIfaceDataTypeArray();
		dataTypeArray.setArrayType(dataTypeFactory.createIfaceDataTypeWord());
		modbusServerTable.getModbusServerRange4Write().setDatatype(dataTypeArray);
		modbusServerTable.getModbusServerRange4Write().setInput(true);
		modbusServerTable.getModbusServerRange4Write().setOutput(false);
		modbusServerTable.getModbusServerRange4Write().setAspectID(9);
		modbusServerTable.getModbusServerRange4Write().setSafetytype(Safetytype.STANDARD);

	}

	/**
	 * @param p
	 * @return
	 */
	public static Object getTotalNumberOfIPConnections(Project p) {
		// Counts every connection of every kind across all devices with a Modbus configuration;
		// the int is returned boxed as an `Integer`.
		int total = 0;

		for (ModbusConfiguration mc : getModbusConfigurations(p)) {
			total += mc.getConnections().size();
		}
		return total;
	}

	/**
	 * @param p
	 * @return
	 */
	public static Object getTotalNumberOfModbusConnections(Project p) {
		int total = 0;
		
		for (ModbusConfiguration mc : getModbusConfigurations(p)) {
			for (Connection connection : mc.getConnections()) {
					// `EClass.isInstance` also counts subclasses of the Modbus connection class.
					if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection))
						total += 1;
			}
		
		}
		return total;
	}

	/**
	 * 
	 * @param p the project
	 * @return the modbus configurations for the project
	 */
	private static List<ModbusConfiguration> getModbusConfigurations(Project p) {
		List<ModbusConfiguration> configs = new ArrayList<ModbusConfiguration>();
		// Every device of the project is checked; devices without a Modbus configuration are
		// skipped.
		for (Device d :DeviceServiceUtils.getAllDevices(PlatformLogicPlugin.getProjectManager().getPasProject(p))) {
			ModbusConfiguration mc = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(d, ModbusConfiguration.class);
				if (mc != null) {
					configs.add(mc);
				}
		}
		return configs;
	}

	/**
	 * @param p
	 * @return
	 */
	public static Object getTotalNumberOfUDPConnections(Project p) {
		
		// Same traversal as the Modbus count, matching the UDP connection class instead.
		int total = 0;
		
		for (ModbusConfiguration mc : getModbusConfigurations(p)) {
				for (Connection connection : mc.getConnections()) {
					if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(connection))
						total += 1;
				}
		}
		return total;
	
	}

	/**
	 * @param p
	 * @return
	 */
	public static Object getTotalNumberOfTCPConnections(Project p ) {
		
		// Same traversal, matching the TCP connection class.
		int total = 0;
		
		for (ModbusConfiguration mc : getModbusConfigurations(p)) {
				for (Connection connection : mc.getConnections()) {
					if (ModbusPackage.eINSTANCE.getTCPConnection().isInstance(connection))
						total += 1;
				}
		}
		return total;
	}

	/**
	 * @param eObject
	 * @return
	 */
	public static ModbusConfiguration getConfiguration(EObject eObject) {
		// Walks up the containment tree one level per call until it finds a configuration.
		if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance( eObject)) {
			return (ModbusConfiguration) eObject;
		} else  if (eObject.eContainer() != null) {
			return getConfiguration(eObject.eContainer());
		} else {
			// The root was reached without finding a configuration, so the object is not part of
			// one.
			return null;
		}
	}

}

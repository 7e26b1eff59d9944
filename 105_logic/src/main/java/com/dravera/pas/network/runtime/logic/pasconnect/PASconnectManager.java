package com.dravera.pas.network.runtime.logic.pasconnect;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.network.runtime.logic.buildProvider.NetworkBuildValidator;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDataHandler;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDataService;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileDeleteStrategy;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * The Class PASconnectManager. Contains logic that is shared between the
 * PASconnect provider implementations
 */
public abstract class PASconnectManager implements IPASconnectProviderInterface {

	/** The logger. */
	private static Logger logger = null;

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Lazily created and not synchronized; concurrent first calls may each fetch a logger, and
		// the last one assigned is kept.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PASconnectManager.class);
		}
		return logger;
	}

	/**
	 * Perform checks before exporting.
	 *
	 * @param project the project
	 */
	protected void prepareToExport(IPasProject project) {
		// Export markers from an earlier run are removed before the checks, so only the failures
		// of this run remain visible.
		PlatformMarkerUtil.deleteAnyExportMarkers();
		if (!PASconnectUtils.isPASconnectSubProject(project)) {
			String message = NLS.bind(Messages.PASconnect_PASProjectPropertyNotSet, project.getName());
			getLogger().error(message);
			throw new RuntimeException(message);
		}
		if (NetworkDeviceManager.getAllProjectDevices(project).isEmpty()) {
			String message = NLS.bind(Messages.PASconnect_ExportFail_NoDevicesInProject, project.getName());
			// A build results marker is created for an empty device list, while the sub-project
			// check above only logs and throws.
			PlatformMarkerUtil
					.createBuildResultsMarker(2, message, null, BuildManager.isBuildRunning());
			getLogger().error(message);
			throw new RuntimeException(message);
		}
	}

	/**
	 * Do a mini build to ensure latest calculated shb and max trans gets into the
	 * in memory object model. Returns the resulting NetworkRuntime.
	 * 
	 */
	protected NetworkRuntime performMiniBuild(IPasProject project) {
		BuildSystemProviderModel buildProvider = getBuildProvider();
		NetworkRuntime networkRuntime = buildProvider.buildToCalculateShb(project);
		// The runtime model is returned only when the build state is Success; any other state
		// throws, even if a NetworkRuntime was produced.
		if (buildProvider.getBuildState() != IBuildSystemProvider.BuildState.Success) {
			getLogger()
					.error("Error calculating FS Heartbeat and Max Transmission Delay due to failed mini-build");
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		return networkRuntime;
	}

	/**
	 * Checks if an unsupported device type is present in the system
	 * 
	 * @throws PASconnectException if an unsupported device is found
	 * 
	 */
	protected void checkForUnsupportedDevices(
			List<PilzDevice> rtDevices)
			throws PASconnectException {
		// Devices whose product class type equals this value stop the export with a
		// PASconnectException naming the first such device found.
		Long ethHeadClassType = Long.parseLong("312060");
		for (PilzDevice device : rtDevices) {
			// The comparison is on primitive longs, so it compares values, not Long object
			// identity.
			if (device.getProductClassType() == ethHeadClassType.longValue()) {
				String message = NLS.bind(Messages.PASconnect_UnsupportedDevice,
						device.getDeviceName());
				throw new PASconnectException(message);
			}
		}
	}

	/**
	 * Gets the build provider.
	 *
	 * @return the build provider
	 */
	private BuildSystemProviderModel getBuildProvider() {
		BuildSystemProviderModel buildSysProvider = null;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider"); //$NON-NLS-1$
			if (extensionPoint != null) {
				// Only the first configuration element of the extension point is used. If there is
				// no registry or no extension point, null is returned and the caller fails when it
				// uses the provider.
				buildSysProvider = new BuildSystemProviderModel(
						extensionPoint.getConfigurationElements()[0]);
			}
		}
		return buildSysProvider;
	}

	/**
	 * Gets the specified device from the list of devices. Null if not found
	 * 
	 * @param rtDevices the rt devices
	 * @param name      the name
	 * 
	 * @return null if device is not found, the device otherwise
	 */
	private PilzDevice getDevice(List<PilzDevice> rtDevices, String name) {
		for (PilzDevice dev : rtDevices) {
			if (dev.getDeviceName().equals(name)) {
				return dev;
			}
		}
		return null;
	}

	/**
	 * Returns the SSPDevice with the same name as the given Pilz device.
	 *
	 * @param devices the devices
	 * @param pilzDevice   the Pilz device whose name is searched for
	 * 
	 * @return null if device is not found, the ISSPDevice otherwise
	 */
	protected ISSPDevice getSSPDevice(List<ISSPDevice> devices, PilzDevice pilzDevice) {
		for (ISSPDevice dev : devices) {
			if (dev.getName().equals(pilzDevice.getDeviceName())) {
				return dev;
			}
		}
		return null;
	}

	/**
	 * The common devices fields.
	 *
	 * @param deviceName the device name
	 * @param ipAddress the ip address
	 * @param devicesInPAS The list of all SSP devices in the PAS project
	 * @param serialNumber the device serial number
	 * @param rtDevices The list of pilz devices (from the mini-build)
	 * @param deviceOrderNumber the domain device's order number
	 * @param deviceProductType the domain device's product type
	 * @param deviceSid the domain device's SID
	 * @param deviceFirmwareVersion the domain device's firmware version
	 */
	protected void reverseCommonCheckDevice(String deviceName, String ipAddress, List<ISSPDevice> devicesInPAS,
			String serialNumber, List<PilzDevice> rtDevices, String deviceOrderNumber,
			String deviceProductType, int deviceSid, String deviceFirmwareVersion) {

		boolean deviceFound = false;
		ISSPDevice pasSSPDevice = null;
		// A device matches only when both its name and IP address are equal; the first such device
		// is used.
		for (ISSPDevice dev : devicesInPAS) {
			if (dev.getName().equals(deviceName) && dev.getIpAddress().equals(ipAddress)) {
				deviceFound = true;
				pasSSPDevice = dev;
				break;
			}
		}
		if (!deviceFound) {
			getLogger().error("ReverseCheckExport: Device " + deviceName + " with IpAddress " + ipAddress
					+ " could not be found in our project.");
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		// Every mismatch below is logged with both values, but the exception always carries the
		// same reverse-check message.
		if (!pasSSPDevice.getSerialNo().equals(serialNumber)) {
			getLogger().error("ReverseCheckExport: " + deviceName + " SerialNumber - "
					+ pasSSPDevice.getSerialNo() + " vs " + serialNumber);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		// The runtime device is looked up by name alone and the result is not checked for null
		// before its fields are compared.
		PilzDevice pilzDevice = getDevice(rtDevices, deviceName);

		// Order number and product type are compared in their string form, so the supplied values
		// must be formatted exactly as string concatenation renders them.
		if (!(pilzDevice.getDeviceOrderNumber() + "").equals(deviceOrderNumber)) {
			getLogger().error("ReverseCheckExport: " + deviceName + " OrderNumber - "
					+ pilzDevice.getDeviceOrderNumber() + " vs " + deviceOrderNumber);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (!(pilzDevice.getProductType() + "").equals(deviceProductType)) {
			getLogger().error("ReverseCheckExport: " + deviceName + " ProductType - "
					+ pilzDevice.getProductType() + " vs " + deviceProductType);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (pilzDevice.getSafeID() != deviceSid) {
			getLogger().error("ReverseCheckExport: " + deviceName + " SafeID - " + pilzDevice.getSafeID()
					+ " vs " + deviceSid);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (!pilzDevice.getFirmwareInformation().getFirwareVersion().equals(deviceFirmwareVersion)) {
			getLogger().error("ReverseCheckExport: " + deviceName + " FirmwareVersion - "
					+ pilzDevice.getFirmwareInformation().getFirwareVersion()
					+ " vs " + deviceFirmwareVersion);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
	}

	/**
	 * Finds the variable with the given engineering logical address in the device
	 * variables and checks its common fields against the given values.
	 * 
	 * @param deviceVariables the device's PASconnect variables
	 * @param engLogicalAddress the pas variable's engineering logical address
	 * @param cycleTime the pas variable's cycle time
	 * @param name the pas variable's name
	 * @param parentName the pas variable's parent name
	 * @param runtimeLogicalAddress the pas variable's runtime logical address
	 * @param displayName the pas variable's user namespace
	 * @param execNamespace the pas variable's Exec namespace
	 * @return the matching domain variable
	 */
	protected IPASconnectVar reverseCommonCheckVariable(List<IPASconnectVar> deviceVariables, String engLogicalAddress,
			long cycleTime, String name, String parentName, String runtimeLogicalAddress, String displayName,
			String execNamespace) {
		boolean variableFound = false;
		IPASconnectVar domainVar = null;
		// Only the first variable with the given engineering logical address is checked.
		for (IPASconnectVar dv : deviceVariables) {
			if (dv.getEngLogicalAddress().equals(engLogicalAddress)) {
				variableFound = true;
				domainVar = dv;
				break;
			}
		}
		if (!variableFound) {
			getLogger().error("ReverseCheckExport:  Variable not found  - " + engLogicalAddress);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		// The incoming cycle time is divided by 1000 before comparing, so a value of 25000 must
		// match a domain variable cycle time of 25; integer division drops any remainder, so 25999
		// also compares as 25.
		long domainVarShbCycleTime = (cycleTime / 1000);
		if (domainVar.getCycleTime() != domainVarShbCycleTime) {
			getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " CycleTime - "
					+ domainVar.getCycleTime() + " vs " + domainVarShbCycleTime);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (!domainVar.getName().equals(name)) {
			getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " Name - "
					+ domainVar.getName() + " vs " + name);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}

		if (!domainVar.getParentName().equals(parentName)) {
			getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " ParentName - "
					+ domainVar.getParentName() + " vs " + parentName);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (!domainVar.getRuntimeLogicalAddress().equals(runtimeLogicalAddress)) {
			getLogger()
					.error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " RuntimeLogicalAddress - "
							+ domainVar.getRuntimeLogicalAddress() + " vs " + runtimeLogicalAddress);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (!domainVar.getDisplayFormat().equals(displayName)) {
			getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " UserNamespace - "
					+ domainVar.getDisplayFormat() + " vs " + displayName);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		if (!domainVar.getExecNamespace().equals(execNamespace)) {
			getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " ExecNamespace - "
					+ domainVar.getExecNamespace() + " vs " + execNamespace);
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}
		return domainVar;
	}

	/**
	 * This will return a collection of all eng var link available in pasconnect
	 * interface view which will have interface association (Mapping available in
	 * Pasconnect Interface view)
	 */
	public Map<String, Link> collectExportVariables(IPasProject srcProject) {
		if (!PASconnectUtils.isPASconnectSubProject(srcProject)) {
			String message = NLS.bind(Messages.PASconnect_PASProjectPropertyNotSet,
					srcProject.getName());
			getLogger().error(message);
			throw new RuntimeException(message);
		}

		// A later interface variable with the same logical address replaces the earlier one's
		// link.
		Map<String, Link> pasconnectVars = new HashMap<String, Link>();
		
		for (PasconnectInterfaceVar pasconnectInterfaceVar : PasconnectInterfaceController
				.getInstance(srcProject).getPasconnectInterfaceContainer().getVariables()) {
			pasconnectVars.put(pasconnectInterfaceVar.getLogicalAddress(), pasconnectInterfaceVar.getLink());
		}
		return pasconnectVars;
	}

	/**
	 * This method takes only those mappable variables which are contained in the
	 * given pasconnectVars and whose data type is fixed point supported for the
	 * PASconnect version. Matched entries are removed from pasconnectVars.
	 * 
	 * @param srcProject           - source Project
	 * @param pasconnectVars       - Variables of the PASconnect interface, keyed by
	 *                             logical address
	 * @param dummyMappingLinks    - Collects the Eng links of the taken variables;
	 *                             may be null
	 * @return the taken variables per device name
	 */
	public Map<String, List<IPASconnectVar>> getPasconnectVars(IPasProject srcProject,
			Map<String, Link> pasconnectVars, Collection<Link> dummyMappingLinks) {
		Map<String, List<IPASconnectVar>> allPasConnectVars = new HashMap<String, List<IPASconnectVar>>();
		PASconnectDataService pasConDataService = PASconnectDataService.getInstance();
		
		Map<String, List<IPASconnectVar>> allMappableVariables = pasConDataService
				.getAllMappableVariables(srcProject);
		
		for (String deviceName : allMappableVariables.keySet()) {
			List<IPASconnectVar> variables = new ArrayList<IPASconnectVar>();
			for (IPASconnectVar pasConnVar : allMappableVariables.get(deviceName)) {
				AIfaceDataType varType = pasConnVar.getDataType();
				
				// Variables whose data type is not supported for the project's PASconnect version
				// are skipped before the map is touched, so their entries stay in pasconnectVars.
				if (PASconnectUtils.isFixedPointSupportedForPasConnVersion(varType, srcProject)) {
					// Removing the entry, rather than reading it, is what makes pasconnectVars
					// hold only the unmatched addresses when this method returns; a logical
					// address found under two devices is taken by whichever device is visited
					// first.
					Link pasConnectVarLink = pasconnectVars.remove(pasConnVar.getEngLogicalAddress());
					if (pasConnectVarLink != null) {
						variables.add(pasConnVar);
						if (dummyMappingLinks != null) {
							dummyMappingLinks.add(pasConnectVarLink);
						}
					}
				}
			}
			// Every device from the mappable variables gets an entry, even when none of its
			// variables were taken, so callers see an empty list rather than a missing key.
			allPasConnectVars.put(deviceName, variables);
		}

		return allPasConnectVars;
	}

	/**
	 * Validate folder.
	 *
	 * @param folder      the folder
	 * @param projectName the project name
	 * 
	 * @return the file
	 */
	protected File validateFolder(File folder, String projectName) {
		if (!folder.exists()) {
			// Missing folders, including parents, are created; failing to create them, or an
			// existing folder that is not writable, throws.
			boolean canMakeDir = folder.mkdirs();
			if (!canMakeDir) {
				String message = NLS.bind(Messages.PASconnect_Dir_Inaccessible, folder.getAbsolutePath());
				getLogger().error(message);
				throw new RuntimeException(message);
			}
		}
		if (!folder.canWrite()) {
			String message = NLS.bind(Messages.PASconnect_Dir_Inaccessible, folder.getAbsolutePath());
			getLogger().error(message);
			throw new RuntimeException(message);
		}
		// The output file name is the project name with the ".XMI" suffix in upper case.
		String fileName = projectName + ".XMI";
		File file = new File(folder, fileName);
		if (file.exists()) {
			boolean deleted = true;
			try {
				// Force the deletion first; fall back to the plain delete if that fails.
				FileDeleteStrategy.FORCE.delete(file);
			}
			catch (IOException e) {
				// Reached only when the forced delete throws; the plain delete result then decides
				// whether to throw.
				deleted = file.delete(); // use the inbuilt delete method.
			}
			if (!deleted) {
				String message = NLS.bind(Messages.PASconnect_UnableToDeleteFile, file);
				getLogger().error(message);
				throw new RuntimeException(message);
			}
		}
		getLogger().debug("Exporting file at " + folder);
		return file;
	}

	protected Map<String, List<IPASconnectVar>> getPasconnectVariables(IPasProject project) {
		Map<String, Link> pasconnectVars = new HashMap<String, Link>();
		for (PasconnectInterfaceVar pasconnectInterfaceVar : PasconnectInterfaceController
				.getInstance(project).getPasconnectInterfaceContainer().getVariables()) {
			pasconnectVars.put(pasconnectInterfaceVar.getLogicalAddress(), pasconnectInterfaceVar.getLink());
		}
		// Passing null means no dummy mapping links are collected; unlike collectExportVariables,
		// no sub-project check is made here.
		return getPasconnectVars(project, pasconnectVars, null);
	}

	public void includePASconnectDataInPAS(
			BuildContext<IMappingRegistry> buildContext) {

		try {
			IPasProject project = buildContext.getProject();
			// reset PASconnect data cache before starting to import a new exported file.
			// This will ensure that the new variables are not missed out due to caching.
			PASconnectDataHandler pasconnectDataHandler = PASconnectDataHandler.getInstance(project);
			// The cache is reset before the exported file is copied in, so later reads load the
			// new variables instead of returning cached ones.
			pasconnectDataHandler.resetPASconnectCache();

			// Copy over all variables from the PASconnectExport file to the PASconnectData
			// file in PAS
			File pasConnectFileInPAS = PASconnectUtils.getPASconnectFileInPAS(project);
			Path pathSrc = PASconnectUtils.getFileExportedByPASConnect(project).toPath();

			// An existing PASconnect data file in the project is overwritten by the exported one.
			Files.copy(pathSrc, pasConnectFileInPAS.toPath(), StandardCopyOption.REPLACE_EXISTING);
			
			List<Mapping> newPASconnectMappings = getPASconnectMappingsForEngMappingModel();

			MappingsContainer mappingContainer = MappingFactory.eINSTANCE.createMappingsContainer();
			mappingContainer.getMappings().addAll(newPASconnectMappings);
			// Dummy mappings are computed after the real mappings are known, because they are
			// filtered against them; the container holds both before it is handed to the mapper.
			mappingContainer.getMappings()
					.addAll(getPasConnectDummyMappings(buildContext, newPASconnectMappings));

			IMapper mapper = MapperFactory.getMapper(project);
			mapper.reloadPASConnectContainer(mappingContainer);
			//performing validation on pasconnect mapped to rt pus and safety addresses
			NetworkBuildValidator.performPASConnectValidation(project);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// Any failure, including the IOException from the copy, is logged and rethrown
			// unchecked, so the mapper is not reloaded if an earlier step fails.
			throw new RuntimeException(e);
		}

	}

	/**
	 * checks if Passed var is in pasconnect interface
	 * @param pasProject
	 * @param addressToFind
	 * @return true if var is found in pasconnect interface 
	 */
	public boolean isVarInPasconnectInterface(IPasProject pasProject, String addressToFind) {
		PasconnectInterfaceController pIControl = PasconnectInterfaceController.getInstance(pasProject);
		// Returns true only when the controller finds a variable for the address.
		if(pIControl.findPasconnectInterfaceVar(addressToFind) !=null) {
			return true;
		}
		return false;
	}

	@Override
	public File getPASconnectDataFile(IPasProject pasProject) throws PASconnectException {

		// Has the PASconnect file been set
		File file = null;

		try {
			file = PASconnectUtils.getFileExportedByPASConnect(pasProject);
		} catch (PASconnectException e) {
			// A marker is created for a missing or inaccessible exchange folder before the
			// original exception is rethrown.
			PlatformMarkerUtil.createBuildResultsMarker(2,
					PASMessages.PASconnect_ExchangeFolder_Missing_NoAccess, -1, BuildManager.isBuildRunning());
			throw e;
		}

		// Does the file exist
		if (!file.exists()) {
			String message = NLS.bind(Messages.PASconnect_PASconnectFileDoesNotExist, file.getAbsolutePath());
			PlatformMarkerUtil
					.createBuildResultsMarker(2, message, -1, BuildManager.isBuildRunning());

			throw new PASconnectException(message);
		}
		return file;
	}

	/**
	 * Gets the loadOptions required for loading the PASConnectData.xmi and existing
	 * mapping.xmi; sets the UTF-8 encoding.
	 * 
	 * @return the load options
	 */
	public static Map<String, Object> getLoadOptions() {
		Map<String , Object> loadOptions = new HashMap<String , Object>();
		// The options map is new on every call, so callers may add entries without affecting
		// others.
		loadOptions.put("ENCODING", 		"UTF-8");
		return loadOptions;

	}


	/**
	 * Dummy mappings are required for all variables exported by PASconnect, that do
	 * not have a relevant mapping to be scheduled on.
	 * 
	 * @param buildContext         the build context
	 * @param pasConnectMappings   the PASconnect mappings already created
	 * 
	 * @return A list of dummy mappings that need to be inserted into the mappings
	 */
	protected List<Mapping> getPasConnectDummyMappings(
			BuildContext<IMappingRegistry> buildContext,
			List<Mapping> pasConnectMappings) {
		// filter out the vars which are already mapped
		for (Mapping m : pasConnectMappings) {
			// Links that already have a real PASconnect mapping are removed from the build
			// context's own set, so that set is changed in place and the dummy mappings built next
			// cover only the remaining links.
			buildContext.getPasConnectDummyMappingLinks().remove(m.getOne());
		}
		List<Mapping> dummyMappings = getPASconnectDummyMappingsForEngMappingModel(
				buildContext.getPasConnectDummyMappingLinks());
		return dummyMappings;
	}

	/**
	 * Creates the mappings for pasconnect links which are mapped against the
	 * dummy link
	 * 
	 * @param dummyLinks for which mappings is to be created
	 * @return A list of mappings for the given links against the dummy link
	 */
	List<Mapping> getPASconnectDummyMappingsForEngMappingModel(Set<Link> dummyLinks) {
		List<Mapping> mappings = new ArrayList<Mapping>();
		for (Link l : dummyLinks) {
			Mapping mapping = MappingFactory.eINSTANCE.createMapping();
			mapping.setOne(l);
			mapping.setTwo(PASconnectUtils.getDummyLink());
			mappings.add(mapping);
		}
		return mappings;
	}

	/**
	 * Formats the checksum: if it is longer than 8 characters only the last 8
	 * characters are kept, with an underscore inserted in the middle to ease reading.
	 * 
	 * @param fileChecksum the file checksum
	 * 
	 * @return the formatted checksum
	 */
	protected String formatChecksum(String fileChecksum) {
		int checksumLength = fileChecksum.length();
		String displayChecksum = fileChecksum; // by default the displayed checksum will be the full checksum
		if (checksumLength > 8) {
			// the checksum is greater than 8 characters, we will be formatting this.
			// only the last 8 characters are displayed, divided into two sets of 4.
			displayChecksum = fileChecksum.substring(checksumLength - 8, checksumLength - 4);
			displayChecksum = displayChecksum + "_";
			displayChecksum = displayChecksum + fileChecksum.substring(checksumLength - 4);
		}
		return displayChecksum.toUpperCase();
	}
}

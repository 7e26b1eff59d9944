/*
 * Prepares and sends an online change for one POU. doOnlineChangeBuild finds the POU in the
 * project AST and use tree, and checks for deployment errors, dependency errors, SFC and device
 * restrictions. It then finds the device resources whose deployed POUs use the POU and front-end
 * compiles channel A for each resource, plus channel B for fail-safe ones. A back-end compile runs
 * per device, and the documents are marshalled and converted to binaries on a thread pool, each
 * binary renamed with an _oc suffix. The build leaves the version CRC, the POU access ID and the
 * per-device-resource channel list in instance fields, and doOnlineChangeDownload packs them into
 * the request, so a build on the same instance must come first. Failures are reported through the
 * result object's build error rather than thrown.
 */
package com.dravera.pas.iec1131.logic.onlinechange;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.DeviceResourcesFrontEndOutputs;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OC_ChannelInfo;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OC_DevResourceInfo;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeFirmwareChecker;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeRequestData;
import com.dravera.pas.hal.builder.runtimemodel.logic.BuilderUtility;
import com.dravera.pas.hal.builder.runtimemodel.logic.GeneratedPouContents;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRestrictedDeviceValidator;
import com.dravera.pas.hal.builder.runtimemodel.logic.NetworkBuilder;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelAFrontEndController;
import com.dravera.pas.hal.builder.runtimemodel.logic.cpcr.ChannelBFrontEndController;
import com.dravera.pas.hal.builder.runtimemodel.logic.iec1131LocationInfoCodeMap;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.DualChannelSources;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.OnlineChangeCompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileRetryUtils;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.OnlineChangeDeviceDocumentConverter;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.activation.UnsupportedDataTypeException;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Builds the online change binaries for a single POU and sends the online change request.
 */
public class OnlineChangeController {

	/**
	 * Appended to each converted binary's file name, so a binary named X on disk becomes X_oc. The
	 * channel info records the suffixed name and the full suffixed path.
	 */
	private static final String OC_SUFFIX = "_oc";

	/**
	 * Created on first use by getLogger and shared by the static and instance methods of this
	 * class.
	 */
	private static Logger logger = null;

	// Map Device -> Info about the single resources
	private Map<ISSPDevice, DeviceResourcesFrontEndOutputs> _deviceToResEntities = new HashMap<ISSPDevice, DeviceResourcesFrontEndOutputs>();

	/**
	 * Passed to OnlineChangeCompilerBackend to tell it whether the resource being back-end
	 * compiled is the fail-safe one.
	 */
	private final boolean IS_NOT_FS = false;
	private final boolean IS_FS = true;

	/**
	 * Channel numbers used for OC_ChannelInfo and as the channel argument of the back-end
	 * compilers.
	 */
	private static final int CHANNEL_A = 1;
	private static final int CHANNEL_B = 2;
	/**
	 * Version CRC of the changed POU. It is computed during the build, stamped into the back end
	 * through the POU-to-CRC map and sent as the checksum in the download request. It stays null
	 * until a build reaches the CRC step.
	 */
	private Long _longValCrc;
	/**
	 * Filled by parseDocumentDescriptions with one entry per device and resource name pair, each
	 * holding channel A and B binary data. It is replaced by a new list at the start of every
	 * build and handed to the download request.
	 */
	private Collection<OC_DevResourceInfo> _devResInfoList;
	/**
	 * Hex MD5 of the POU's code access ID. It is reset for each device in the back-end loop, so
	 * after the loop it holds the value from the last device in the key set's iteration order.
	 */
	private String _pouAccessID = "";

	/**
	 * Each check below returns the result early with a build error set, so later steps only run
	 * for a POU that is found, deployed, free of errors and SFC, and accepted by the device
	 * validators. A result with no build error means the binaries and _devResInfoList are ready
	 * for doOnlineChangeDownload.
	 */
	public OnlineChangeOperationResult doOnlineChangeBuild(Program pou, IBuildSystemCallback buildSysCallback, boolean isFSLoggedIn) {

		OnlineChangeOperationResult onlineChangeResult = new OnlineChangeOperationResult();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		// These resets happen before any early return, so a failed build does not leave the
		// previous build's channel list or front-end outputs behind.
		_devResInfoList = new ArrayList<>();
		_deviceToResEntities.clear();

		if (pasProject == null) {
			getLogger().error("Error getting Current Pas Project");
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
			return onlineChangeResult;
		}
		String strPouType = pou.getName();
		Project prj = pasProject.getModel();
		Map<ISSPDevice, HashSet<PLCResource>> deviceResourcesMap = new HashMap<ISSPDevice, HashSet<PLCResource>>();
		// onlinechange_bin receives both the marshalled documents and the converted binaries. In
		// this class the backup folder is used only by preBuildSetUp, which deletes it.
		IFolder oc_binFolder = pasProject.getFolder("onlinechange_bin");
		IFolder oc_backUpBinFolder = pasProject.getFolder("onlinechange_bin_backup");
		String outputLocation = oc_binFolder.getLocation().toOSString();

		// Deletes both folders and recreates the bin folder empty, then points the C code
		// generator at this project's AST controller. Every later write goes into that fresh
		// folder, so stale binaries from an earlier change cannot be picked up.
		if (!preBuildSetUp(pasProject, oc_binFolder, oc_backUpBinFolder)) {
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
			return onlineChangeResult;
		}
		// Collect the full AST of the POU
		NamedPouGetter pouGetter = new NamedPouGetter(strPouType);
		// The POU is looked up by name in the whole project AST. The resulting elem is the
		// starting point for all use-tree searches and the dependency collection below.
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);
		astCntrl.getAstRoot().apply(pouGetter);
		PElem elem = pouGetter.getNamedPouAsElem();
		// Collect the POU use tree
		IPOUUsageNode pouUseTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
		// Collect the root nodes which refer to the given pouName
		RootNodeGetter rootsGetter = new RootNodeGetter(pouUseTreeRoot);
		// The roots are the use-tree root nodes that lead to elem. A deployment error on any one
		// of them stops the build before devices are looked at.
		Collection<IPOUUsageNode> roots = rootsGetter.getRootPOUNodes(elem);

		DeploymentController dc = DeploymentController.getInstance(pasProject);

		// Check if the POU used in any of the tasks has error
		for (IPOUUsageNode root : roots) {
			String prog = root.getNodeName();
			if (dc.hasPOUDeploymentError(prog)) {
				getLogger()
						.error(new StringBuilder("Deployment Error exists for Pou").append(strPouType).toString());
				onlineChangeResult.setBuildError(Messages.MSG_POU_DEPLOYMENT_ERRROR);
				return onlineChangeResult;
			}
		}

		// Get the SSPDevices for the given project
		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		Collection<ISSPDevice> iSSPDevices = deviceService.getAllSSPDevices(pasProject);

		// Find the SSP Device for given Project
		Collection<AbstractDeploymentTarget> abstractDeploymentTargets = DeploymentUtilities
				.getAllDeploymentTargets(pasProject);
		// Targets and devices are paired by ID. Targets without a matching device are left out of
		// this map.
		Map<AbstractDeploymentTarget, ISSPDevice> abstractDeploymentTargetToISSPDeviceMap = mapAbstractDeploymentTargetToISSPDevice(
				abstractDeploymentTargets, iSSPDevices);

		// A map smaller than the target collection means at least one deployment target has no
		// device with its ID. Without this check, the device lookup in the matching loop below
		// could return null for that target.
		if (abstractDeploymentTargetToISSPDeviceMap.size() < abstractDeploymentTargets.size()) {
			getLogger().error("All Deployment Target are not matched in the ISSP Devices");
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
			return onlineChangeResult;
		}

		// The null argument is passed through unchanged. Each result pairs a deployed POU name
		// with its deployment target and PLC resource.
		Collection<POUNameToDeviceResource> allDeployedPOUInfos = LogicUtils.getAllDeployedPOUInfos(pasProject, null);

		/**
		 * Find POUUSeNode, Check target is deployed in any of Deployment Target If yes Find Corresponding
		 * ISSPDevices ,map deviceResourcesMap<ISSPDevice,Collection<PilzResource>>
		 */
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(elem);
		pouUseTreeRoot.apply(finder);
		// The finder collects every use-tree node for elem. An empty set means the POU is used
		// nowhere in the project's use tree, not even as a root.
		HashSet<IPOUUsageNode> nodeSet = finder.getFoundNodeList();

		// OnlineChange on a POU which is not part of project
		if (nodeSet.isEmpty()) {
			getLogger().error(
					new StringBuilder("POU ").append(strPouType).append("not found in Project Tree").toString());
			onlineChangeResult.setBuildError(NLS.bind(Messages.MSG_ONLINE_CHANGE_POU_NOT_FOUND, strPouType));
			return onlineChangeResult;
		}

		DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
		// The set holds elem's dependent POUs and data types; the flag true is passed through to
		// the collector. All of them are checked for AST errors, including errors in global
		// declarations they reference as externals.
		Set<PElem> dependentPous = ddtCollector.getDependentPOUandDDTs(true, elem);

		// Check if error exists in dependent POUs
		if (doPElemsHaveError(prj, dependentPous)) {
			getLogger().error("Dependent POUs have Error");
			onlineChangeResult.setBuildError(Messages.MSG_BUILDER_FAILED_ONLINE_CHANGE);
			return onlineChangeResult;
		}

		try {
			// For every deployed POU whose use subtree contains the changed POU, that POU's
			// resource is added under the target's device. Example: programs P1 on resource R1 and
			// P2 on R2 of one device both call the POU, so the device maps to {R1, R2}.
			// namedPOUExistenceChecker throws when a deployed POU is missing from the use tree,
			// which lands in the catch and aborts the build.
			for (POUNameToDeviceResource pouNameToDeviceResource : allDeployedPOUInfos) {
				if (namedPOUExistenceChecker(astCntrl, pouUseTreeRoot, pouNameToDeviceResource.getPouName(),
						strPouType)) {
					ISSPDevice isspDevice = abstractDeploymentTargetToISSPDeviceMap
							.get(pouNameToDeviceResource.getTarget());
					// The HashSet collapses a resource that is reached through several deployed
					// POUs into one entry, so each resource is compiled once.
					if (deviceResourcesMap.get(isspDevice) == null) {
						deviceResourcesMap.put(isspDevice, new HashSet<PLCResource>());
					}
					Set<PLCResource> plcResources = deviceResourcesMap.get(isspDevice);
					plcResources.add(pouNameToDeviceResource.getResource());
				}
			}
		} catch (final Exception e) {
			getLogger().error(new StringBuilder("Error occurred when matching POU to resource : ").append(e.getMessage()).toString());
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
			return onlineChangeResult;
		}

		// OnlineChange on a POU which is not Deployed
		if (deviceResourcesMap.isEmpty()) {
			getLogger().info(new StringBuilder("POU ").append(strPouType)
					.append("is not deployed to any device's resource").toString());
			onlineChangeResult.setBuildError(NLS.bind(Messages.MSG_ONLINE_CHANGE_POU_NOT_DEPLOYED, strPouType));
			return onlineChangeResult;
		}

		Collection<HalPouSource> dependentPOUSrcs = new ArrayList<HalPouSource>();
		// Walks the project model tree and keeps the HalPouSource objects whose IDs match a
		// dependent PElem. These are the sources compiled for every resource.
		getDependentHalSourceObjects(dependentPOUSrcs, prj, dependentPous);

		// Check if any dependent POUs contain SFC
		Optional<HalPouSource> dependentPOUsContainSFC = dependentPOUSrcs.stream()
				.filter(p -> p.getLanguage() == POULanguage.SFC).findAny();
		// Any SFC source among the dependencies blocks the online change. collectDepPOUsSources
		// only handles type definitions, IL, LD and ST, and would otherwise throw on SFC.
		if (dependentPOUsContainSFC.isPresent()) {
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_POU_CONTAINS_SFC);
			return onlineChangeResult;
		}

		// The POU is fetched again by model ID for the CRC. The hex CRC is then turned into the
		// long version CRC used for the back end and the request.
		PElem pouElem = astCntrl.getElemById(pou.getId());
		String pouTypeChecksum = POUCRCUtils.getHexCrc(pouElem, prj);
		_longValCrc = HalPouSourceUtils.getOCVerCRC(pouTypeChecksum);

		// Validate the restrictions of the devices
		validateOnlineChange(prj, dependentPOUSrcs, astCntrl, elem, pouUseTreeRoot, iSSPDevices, onlineChangeResult,
				deviceResourcesMap);

		// validateOnlineChange reports through onlineChangeResult rather than a return value, so
		// the result is tested here.
		if (onlineChangeResult.hasBuildError()) {
			return onlineChangeResult;
		}

		// Shared across all resources of all devices. The first resource that adds problems ends
		// the build, with each problem's text set as the build error in turn.
		ArrayList<IProblem> errors = new ArrayList<IProblem>();
		Map<ISSPDevice, Collection<SSPDocumentType>> deviceDocumentMap = new HashMap<ISSPDevice, Collection<SSPDocumentType>>();
		for (Map.Entry<ISSPDevice, HashSet<PLCResource>> entry : deviceResourcesMap.entrySet()) {
			ISSPDevice iSSPDevice = entry.getKey();
			String deviceName = iSSPDevice.getName();
			// Creates and initialises the per-device converter instance that collects the back-end
			// documents. It is marshalled after that device's back end, and all instances are
			// cleared in the finally block of the conversion step.
			DocumentConverterMapUtil.createInstance(deviceName).initialise(deviceName);
			HashSet<PLCResource> pilzResources = entry.getValue();
			// An empty resource set cannot occur with the way deviceResourcesMap is built above,
			// but it would leave the device without front-end outputs and out of the back end.
			if (pilzResources.size() <= 0) {
				continue;
			}
			// One DeviceResourcesFrontEndOutputs per device gathers the channel outputs of its
			// standard and fail-safe resources for the per-device back end.
			if (_deviceToResEntities.get(iSSPDevice) == null) {
				_deviceToResEntities.put(iSSPDevice, new DeviceResourcesFrontEndOutputs());
			}

			DeviceResourcesFrontEndOutputs resourcesToEntities = _deviceToResEntities.get(iSSPDevice);
			for (PLCResource pilzResource : pilzResources) {
				// FrontEndCompiling for each Resource
				try {
					// Compiles channel A, and channel B for fail-safe resources, and stores the
					// outputs in resourcesToEntities. Compile problems go into errors, while
					// unexpected exceptions map to the generic error.
					buildResource(iSSPDevice, pilzResource, resourcesToEntities, errors, dependentPOUSrcs,
							pasProject, prj);
				} catch (Exception e) {
					getLogger().error(new StringBuilder("Front End Compile failed due to unexpected behaviour:")
							.append(e.getMessage()).toString());
					onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
					return onlineChangeResult;
				}

				// Only buildResource adds to errors, so an empty list means this resource compiled
				// and the loop moves to the next resource.
				if (errors.size() <= 0) {
					continue;
				}
				getLogger().error("Front End Compiler failed with OFI Compile Error");
				for (IProblem error : errors) {
					getLogger().error("Front End Compiler failed with OFI Compile Error");
					onlineChangeResult.setBuildError(error.getErrorText());
				}
				return onlineChangeResult;
			}
		}

		// Back End Compilation is done per device
		Set<ISSPDevice> devices = _deviceToResEntities.keySet();

		// Only devices that reached the front end have an entry in _deviceToResEntities, so this
		// loop covers exactly the devices whose resources compiled.
		for (ISSPDevice device : devices) {
			StringBuilder strBufPouAccessID = new StringBuilder();
			_pouAccessID = "";
			DeviceResourcesFrontEndOutputs restoEntities = _deviceToResEntities.get(device);
			// The map holds only the changed POU, keyed in lower case, so the back end stamps only
			// that POU with the new version CRC.
			Map<String, Long> mapPouToCRC = new HashMap<String, Long>();
			mapPouToCRC.put(strPouType.toLowerCase(), _longValCrc);
			Collection<SSPDocumentType> sspBuildSysDocs;
			try {
				sspBuildSysDocs = backEndCompile(device, restoEntities, SystemEntityNames.ST_PLC_RUNTIME_ENTITY,
						mapPouToCRC, strPouType, strBufPouAccessID);
				// A null list means one of this device's resource back ends reported failure. A
				// thrown PASException is handled the same way below.
				if (sspBuildSysDocs == null) {
					getLogger().error(
							new StringBuilder("Back End Compile failed for device :").append(device.getName()).toString());
					onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
					return onlineChangeResult;
				}
			} catch (PASException e) {
				getLogger().error(new StringBuilder("Back End Compile failed for device :").append(device.getName())
						.append(" :").append(e.getMessage()).toString());
				onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
				return onlineChangeResult;
			}
			// backEndCompile fills the buffer from the standard resource when there is one, and
			// otherwise from the fail-safe one.
			_pouAccessID = strBufPouAccessID.toString();
			deviceDocumentMap.put(device, sspBuildSysDocs);

			// marshal the documents to the output location
			DocumentConverterMapUtil.getInstance(device.getName()).marshallDocument(outputLocation);
		}
		// Reset the basic type factory
		BasicTypeFactory.getInstance().reset();
		// Only a true status returns success. A false status falls through to the generic error at
		// the end, while an exception sets that error here. The finally block clears every
		// converter instance on all three paths.
		try {
			boolean convertStatus = convertToBinary(prj, deviceDocumentMap, strPouType, outputLocation,
					_devResInfoList);

			if (convertStatus) {
				return onlineChangeResult;
			}

		} catch (Exception e) {
			getLogger().error(new StringBuilder("Conversion of Documents to Binaries Failed :").append(e.getMessage())
					.toString());
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
			return onlineChangeResult;
		} finally {
			DocumentConverterMapUtil.clearInstances();
		}

		onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
		return onlineChangeResult;
	}

	/**
	 * Method to Send OnlineChange Request
	 *
	 * @param pou
	 * @param isFSLoggedIn
	 * @return
	 */
	public OnlineChangeOperationResult doOnlineChangeDownload(Program pou, boolean isFSLoggedIn) {

		// Relies on the CRC, access ID and channel list left on this instance by the last
		// doOnlineChangeBuild. Without a prior build the CRC and channel list are still null and
		// the access ID is empty.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		Project prj = pasProject.getModel();
		String strPouType = pou.getName();
		OnlineChangeOperationResult onlineChangeResult = new OnlineChangeOperationResult();

		OnlineChangeRequestData onlineChangeRequestData = createOnlineRequestData(strPouType, _longValCrc, prj,
				isFSLoggedIn, _pouAccessID);
		onlineChangeRequestData.setPerDevResInfoList(_devResInfoList);
		ComfortClientServiceProxy onlineChangeServiceProxy = null;
		try {
			// A failure to construct the proxy is logged and mapped to the generic error. Once it
			// exists, sending the request writes its own outcome into onlineChangeResult.
			onlineChangeServiceProxy = new ComfortClientServiceProxy();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
			return onlineChangeResult;
		}
		onlineChangeServiceProxy.sendOnlineChangesRequest(pasProject, onlineChangeRequestData, onlineChangeResult);
		return onlineChangeResult;
	}

	/**
	 * Create the Object of OnlineChangeRequestData containing necessary information
	 *
	 * @param strPouType
	 * @param pouTypeChecksum
	 * @param prj
	 * @param isFSLoggedOn
	 * @param _pouAccessID
	 * @return
	 */
	private OnlineChangeRequestData createOnlineRequestData(String strPouType, Long pouTypeChecksum, Project prj,
			boolean isFSLoggedOn, String _pouAccessID) {

		// The constructor takes the access ID before the FS login flag, an order that differs from
		// this method's parameters.
		OnlineChangeRequestData onlineChangeRequestData = new OnlineChangeRequestData(strPouType, pouTypeChecksum,
				_pouAccessID, isFSLoggedOn);

		return onlineChangeRequestData;
	}

	/**
	 * Helper method to validate different restricted devices.
	 */
	private void validateOnlineChange(Project prj, Collection<HalPouSource> dependentPOUSrcs, AstController astCntrl,
			PElem elem, IPOUUsageNode pouUseTreeRoot, Collection<ISSPDevice> iSSPDevices,
			OnlineChangeOperationResult onlineChangeResult,
			Map<ISSPDevice, HashSet<PLCResource>> deviceResourcesMap) {
		// Runs each validator in turn and stops at the first failure. An IllegalStateException's
		// message becomes the build error as is, and any other exception maps to the generic
		// active online change message.
		for (IRestrictedDeviceValidator v : getRestrictedDeviceValidators(prj, dependentPOUSrcs, iSSPDevices)) {
			try {
				v.validate(astCntrl, elem, deviceResourcesMap, pouUseTreeRoot);
			} catch (IllegalStateException e) {
				getLogger().error(new StringBuilder("Device Validation Error ").append(e.getMessage()).toString());
				onlineChangeResult.setBuildError(e.getMessage());
				return;
			} catch (Exception e) {
				getLogger().error(e.getMessage());
				onlineChangeResult.setBuildError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
				return;
			}
		}
	}

	/**
	 * Mapping the targets to the devices that each other belongs
	 *
	 * @param abstractDeploymentTargets
	 * @param iSSPDevices
	 * @return
	 */
	private Map<AbstractDeploymentTarget, ISSPDevice> mapAbstractDeploymentTargetToISSPDevice(
			Collection<AbstractDeploymentTarget> abstractDeploymentTargets, Collection<ISSPDevice> iSSPDevices) {
		// Compares every target with every device by ID. If several devices share a target's ID,
		// the last one in iteration order wins.
		Map<AbstractDeploymentTarget, ISSPDevice> myMap = new HashMap<AbstractDeploymentTarget, ISSPDevice>();

		for (AbstractDeploymentTarget target : abstractDeploymentTargets) {
			for (ISSPDevice isspDevice : iSSPDevices) {
				if (target.getID().equals(isspDevice.getDeviceId())) {
					myMap.put(target, isspDevice);
				}
			}
		}
		return myMap;
	}

	/**
	 * Collect all classes that should be aware of certain devices and their restrictions.
	 *
	 * @param prj
	 * @param dependentPOUSrcs
	 * @param iSSPDevices
	 * @return
	 */
	private Collection<IRestrictedDeviceValidator> getRestrictedDeviceValidators(Project prj,
			Collection<HalPouSource> dependentPOUSrcs, Collection<ISSPDevice> iSSPDevices) {
		// The list holds only the firmware checker. It receives every device of the project, not
		// just the devices with affected resources.
		Collection<IRestrictedDeviceValidator> deviceRestrictors = new ArrayList<IRestrictedDeviceValidator>();

		OnlineChangeFirmwareChecker onlineChangeChecker = new OnlineChangeFirmwareChecker(iSSPDevices);
		deviceRestrictors.add(onlineChangeChecker);

		return deviceRestrictors;
	}

	/**
	 * This method is used to get all dependent HAL object from the project
	 *
	 * @param results
	 *            ,object
	 * @return void
	 */
	private void getDependentHalSourceObjects(Collection<HalPouSource> results, PBaseObject object,
			Set<PElem> pElems) {

		// Depth-first walk of the model tree. A matching HalPouSource is added and not descended
		// into, and any other child is searched recursively. A null child list ends that branch.
		EList<PBaseObject> list = object.getChildren();

		if (list != null) {

			for (PBaseObject obj : list) {

				if (obj instanceof HalPouSource && isInPElems(pElems, obj.getId())) {
					results.add((HalPouSource) obj);
				} else {
					getDependentHalSourceObjects(results, obj, pElems);
				}
			}
		}
	}

	/**
	 * Linear scan that compares the element IDs with equals. Used for every child visited during
	 * the model tree walk.
	 */
	boolean isInPElems(Set<PElem> pElems, String id) {
		for (PElem pElem : pElems) {
			if (pElem.getId().equals(id))
				return true;
		}
		return false;
	}

	private void buildResource(ISSPDevice device, PLCResource resource,
			DeviceResourcesFrontEndOutputs resourcesToEntities, Collection<IProblem> errors,
			Collection<HalPouSource> dependentPOUs, IPasProject pasProject, Project prj)
					throws UnsupportedDataTypeException, SafetyCheckException, EscapedErrorException {
		// Channel A is always compiled. Channel B is compiled only for fail-safe resources whose
		// channel B source list is not null. On problems, they are copied into errors and the
		// method returns without storing that channel's output.
		DualChannelSources resourcePOUs = collectDepPOUsSources(resource, pasProject, dependentPOUs);

		String deviceId = "";
		ArrayList<IFrontendOutput> channelABins = new ArrayList<IFrontendOutput>();
		ArrayList<IProblem> problems = new ArrayList<IProblem>();
		ChannelAFrontEndController channelAFrontEndController = new ChannelAFrontEndController();
		channelAFrontEndController.onlineChangeCompile(prj, resourcePOUs.getChASources(), deviceId, channelABins,
				problems, resource);

		if (!problems.isEmpty()) {
			for (IProblem problem : problems) {
				errors.add(problem);
			}
			return;
		}

		// Standard resources store only channel A output. Fail-safe resources store channel A here
		// and channel B after its own compile succeeds.
		if (!resource.isFS()) {

			resourcesToEntities.setSTResChannelAFrontEndOutput(resource, channelABins);

		} else {

			resourcesToEntities.setFSResChannelAFrontEndOutput(resource, channelABins);

			if (resourcePOUs.getChBSources() == null) {
				return;
			}

			Collection<IFrontendOutput> channelBBins = new ArrayList<IFrontendOutput>();
			ChannelBFrontEndController channelBFrontEndController = new ChannelBFrontEndController();

			// problems was empty after channel A, so anything in it now comes from the channel B
			// compile.
			channelBFrontEndController.onlineChangeCompile(prj, resourcePOUs.getChBSources(), deviceId, channelBBins,
					problems, resource);

			if (!problems.isEmpty()) {
				for (IProblem problem : problems) {
					errors.add(problem);
				}
				return;
			}
			resourcesToEntities.setFSResChannelBFrontEndOutput(channelBBins);

		}
		// Reached only after a resource's outputs are stored; the early returns on problems leave
		// before this reset.
		CCodeGeneratorFactory.reset();

	}

	/**
	 * Builds one channel A document per dependent source and, for fail-safe resources, one channel
	 * B document too. LD sources produce separate standard and fail-safe IL texts, while the other
	 * kinds put the same document object in both lists.
	 */
	private DualChannelSources collectDepPOUsSources(PLCResource resource, IPasProject pasProject,
			Collection<HalPouSource> dependentPOUs) throws UnsupportedDataTypeException, EscapedErrorException {

		Collection<ISourceDocument> chASrcs = new ArrayList<ISourceDocument>();
		Collection<ISourceDocument> chBSrcs = new ArrayList<ISourceDocument>();

		Project project = pasProject.getModel();
		// The location info map is kept on the project and created once if missing. Each LD source
		// gets a new mapping entry in it while its IL is generated.
		iec1131LocationInfoCodeMap locInfoMap = (iec1131LocationInfoCodeMap) pasProject
				.getMappedObject(iec1131LocationInfoCodeMap.class);
		if (locInfoMap == null) {
			locInfoMap = new iec1131LocationInfoCodeMap();
			pasProject.mapObject(locInfoMap);
		}

		for (HalPouSource program : dependentPOUs) {
			TextDocument chADoc = new TextDocument();
			TextDocument chBDoc = null;
			// Type definition sources carry only their type section and compile as a TYPE
			// document, regardless of the resource kind.
			if (program.getObjectType().equals("TypeDefinitions")) {
				String docSource = HalPouSourceUtils.loadPouVarContents(program, EditorSections.TYPE_SECTION.name(),
						project);
				chADoc = new TextDocument(program.getName(), EDocumentType.TYPE, docSource);
			} else {
				POULanguage lang = program.getLanguage();

				String pouStVarContents = null;
				String pouStCodeContents = null;

				switch (lang) {
				case IL:
					pouStVarContents = HalPouSourceUtils.loadPouVarContents(program, EditorSections.VAR_SECTION.name(),
							project);
					pouStCodeContents = HalPouSourceUtils.loadPouCodeContents(program,
							EditorSections.CODE_SECTION.name(), project);
					chADoc = new TextDocument(program.getName(), EDocumentType.IL_DOCUMENT, pouStVarContents,
							pouStCodeContents);
					break;
				case LD:
					Map<String, HashMap<Integer, Integer>> pouMappings = locInfoMap
							.createNewMappingFor(program.getName());
					// Fail-safe IL is generated only when the resource is fail-safe; for standard
					// resources only the standard var and code contents are used.
					boolean includeChB = resource.isFS();
					GeneratedPouContents ldPouContents = HalPouSourceUtils.loadLDPouContents(program, project,
							includeChB, pouMappings);

					if (includeChB) {
						chBDoc = new TextDocument(program.getName(), EDocumentType.IL_DOCUMENT,
								ldPouContents.getFsVarContents(), ldPouContents.getFsCodeContents());
					}
					chADoc = new TextDocument(program.getName(), EDocumentType.IL_DOCUMENT,
							ldPouContents.getStVarContents(), ldPouContents.getStCodeContents());
					break;
				case ST:
					pouStVarContents = HalPouSourceUtils.loadPouVarContents(program, EditorSections.VAR_SECTION.name(),
							project);
					pouStCodeContents = HalPouSourceUtils.loadPouCodeContents(program,
							EditorSections.CODE_SECTION.name(), project);
					chADoc = new TextDocument(program.getName(), EDocumentType.ST_DOCUMENT, pouStVarContents,
							pouStCodeContents);
					break;
				// Any language other than IL, LD and ST fails the resource here with
				// UnsupportedDataTypeException. SFC never gets this far because the build rejects
				// it earlier.
				default:
					throw new UnsupportedDataTypeException(
							new StringBuilder("Cannot compile ").append(lang.getLiteral()).toString());
				}
			}

			// Type documents are always unprotected. POUs take the protection state derived from
			// their protection property.
			EProtectionState protectionState = chADoc.getDocumentType() == EDocumentType.TYPE
					? EProtectionState.UNPROTECTED
							: BuilderUtility.getEProtectionState(program.getPouProtectionProperty().getProtectionStatus());

					chADoc.setProtectionState(protectionState);

					chASrcs.add(chADoc);

					if (resource.isFS()) {
						// For IL, ST and type documents chBDoc is still null, so channel B reuses
						// the channel A TextDocument itself. Setting protection again then sets
						// the same state on that shared object.
						if (chBDoc == null) {
							chBDoc = chADoc;
						}

						chBDoc.setProtectionState(protectionState);

						chBSrcs.add(chBDoc);
					}
		}

		return new DualChannelSources(chASrcs, chBSrcs);
	}

	/**
	 * @param prj
	 * @param dependentPOUs
	 * @return
	 */
	private boolean doPElemsHaveError(Project prj, Set<PElem> dependentPOUs) {
		// Returns true at the first dependent whose own subtree, or any global declaration it
		// references, has errors. With no AST controller it reports no error.
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);
		if (astCntrl != null) {
			for (PElem dependentPou : dependentPOUs) {
				if (nodeAndHisChildsHaveError(dependentPou, astCntrl)
						|| globalsHaveError(dependentPou, astCntrl)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param elem
	 * @param astCntrl
	 * @return
	 */
	private boolean globalsHaveError(PElem elem, AstController astCntrl) {
		// Only POU elements have external variable declarations, so data types and other elements
		// pass this check.
		if (!(elem instanceof APouElem)) {
			return false;
		}
		// Get the External Variables
		Map<String, ArrayList<PExternalVariable>> externals = astCntrl.getVariableDeclCollectorProxy()
				.getExternalsFor(elem);
		// For each external variable, the subtree of its global declaration is checked. Example: a
		// POU with externals X and Y fails if either global declaration has an error.
		if (externals != null) {
			for (Collection<PExternalVariable> vars : externals.values()) {
				for (PExternalVariable var : vars) {
					if (nodeAndHisChildsHaveError(var.getGlobalDecl(), astCntrl)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @param node
	 * @param astCntrl
	 * @return
	 */
	private boolean nodeAndHisChildsHaveError(Node node, AstController astCntrl) {
		boolean haveError = false;
		// The check counts only a non-null container holding at least one error. A null container
		// or error list counts as no error.
		HalErrorListGUI problemContainer = astCntrl.collectErrorsOnly(node);
		if (problemContainer != null && problemContainer.getError() != null && problemContainer.getError().size() > 0) {
			haveError = true;
		}
		return haveError;
	}

	/**
	 * The purpose of this method is to check if the pou named by first param fromPOUName contains a pou named by second
	 * param toFindPOUName inside of is.
	 *
	 * @param astCntrl
	 * @param pouUseTreeRoot
	 * @param fromPOUName
	 * @param toFindPOUName
	 * @return
	 * @throws Exception
	 */
	public static boolean namedPOUExistenceChecker(AstController astCntrl, IPOUUsageNode pouUseTreeRoot,
			String fromPOUName, String toFindPOUName) throws Exception {
		// Collect the POU from declared in the Library or not
		if (astCntrl.getLibManager().isTypeInLibraryByName(fromPOUName)) {
			// Library components are not considered for the online change,
			// so the result is false in this case.
			return false;
		}
		// Collect the full AST of the underlying POU
		NamedPouGetter pouGetter = new NamedPouGetter(fromPOUName);
		// Looks up fromPOUName in the AST, finds its node in the use tree, then searches only that
		// node's subtree for toFindPOUName. Example: deployed program P calls FB F, which calls
		// the changed G, so the search from P finds G and returns true. Library types have already
		// returned false before this point.
		astCntrl.getAstRoot().apply(pouGetter);
		PElem fromPElem = pouGetter.getNamedPouAsElem();

		// Find the POU in the Use-Tree
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(fromPElem);
		pouUseTreeRoot.apply(finder);
		HashSet<IPOUUsageNode> nodeSet = finder.getFoundNodeList();

		// A deployed POU missing from the use tree is treated as an error, and doOnlineChangeBuild
		// aborts the whole matching step when this throws.
		if (nodeSet.isEmpty()) {
			getLogger().error(
					new StringBuilder("POU ").append(fromPOUName).append("not found in Project Tree").toString());
			throw new Exception(
					new StringBuilder("POU ").append(fromPOUName).append("not found in Project Tree").toString());
		}
		// Only the first node in the set is searched when the POU has several use-tree nodes.
		IPOUUsageNode fromNode = nodeSet.iterator().next();

		// The getter and finder are reset and reused, so the first search's name and results do
		// not leak into the second.
		pouGetter.reset();
		pouGetter.setNameToLookFor(toFindPOUName);
		astCntrl.getAstRoot().apply(pouGetter);
		PElem toPElem = pouGetter.getNamedPouAsElem();

		finder.reset();
		finder.setNodeOfInterest(toPElem);
		fromNode.apply(finder);
		if (finder.getFoundNodeList() != null && !finder.getFoundNodeList().isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Compiles the standard resource and then the fail-safe one, both appending to the same
	 * document list. Either failure returns null, which the caller turns into an error. Each
	 * backend is released only after its access ID has been read.
	 */
	private Collection<SSPDocumentType> backEndCompile(ISSPDevice device,
			DeviceResourcesFrontEndOutputs restoEntities, String entityName, Map<String, Long> mapPouToCrc,
			String strPouType, StringBuilder strBufPouAccessID) throws PASException {
		Collection<SSPDocumentType> documentList = new ArrayList<SSPDocumentType>();

		Collection<IFrontendOutput> stResourceFrontEndOutputChannelA = null;
		Collection<IFrontendOutput> fsResourceFrontEndOutputChannelA = null;
		Collection<IFrontendOutput> fsResourceFrontEndOutputChannelB = null;
		boolean success = false;

		if (restoEntities.getSTResource() != null) {
			stResourceFrontEndOutputChannelA = restoEntities.getSTResChannelAFrontEndOutput();
			OnlineChangeCompilerBackend ocCompilerBackend = new OnlineChangeCompilerBackend(
					stResourceFrontEndOutputChannelA, null, SystemEntityNames.ST_PLC_RUNTIME_ENTITY, IS_NOT_FS,
					CHANNEL_A, mapPouToCrc);

			// Backend compilation adding the SSP documents to the list
			success = ocCompilerBackend.Compile(device, documentList);
			if (success == false) {
				return null;
			}

			// The access ID is read from the backend's POU code list while the backend is still
			// unreleased.
			strBufPouAccessID.append(getAccessID(ocCompilerBackend, strPouType));
			ocCompilerBackend.release();
		}
		if (restoEntities.getFSResource() != null) {
			fsResourceFrontEndOutputChannelA = restoEntities.getFSResChannelAFrontEndOutput();
			fsResourceFrontEndOutputChannelB = restoEntities.getFSResChannelBFrontEndOutput();
			OnlineChangeCompilerBackend ocCompilerBackend = new OnlineChangeCompilerBackend(
					fsResourceFrontEndOutputChannelA, fsResourceFrontEndOutputChannelB,
					SystemEntityNames.FS_PLC_RUNTIME_ENTITY, IS_FS, CHANNEL_B, mapPouToCrc);

			// Backend compilation adding the SSP documents to the list
			success = ocCompilerBackend.Compile(device, documentList);

			if (success == false) {
				return null;
			}

			// The fail-safe backend supplies the access ID only when the standard step appended
			// nothing, that is, when the device has no standard resource.
			if (strBufPouAccessID.length() == 0)
				strBufPouAccessID.append(getAccessID(ocCompilerBackend, strPouType));

			ocCompilerBackend.release();
		}

		return documentList;

	}

	/**
	 * Runs one OnlineChangeDeviceDocumentConverter per device on a pool of four threads, waits for
	 * all of them, then parses each result into devResInfoList. Returns false if a future is null
	 * or parsing fails. Any exception, including one a converter threw and get rethrew, becomes a
	 * RuntimeException.
	 */
	private boolean convertToBinary(Project project, Map<ISSPDevice, Collection<SSPDocumentType>> deviceDocumentMap,
			String strPouType, String outputLocation, Collection<OC_DevResourceInfo> devResInfoList)
					throws RuntimeException {
		logTraceMessage("Convert documents to binary");

		// For each device a converter is added to a thread pool which
		// converts the documents of that device to binary
		// Create a thread pool with 4 worker threads
		ExecutorService threadPool = Executors.newFixedThreadPool(4);

		// Use a thread pool to convert documents to binary for target
		Collection<Callable<Map<String, Collection<DocumentDescription>>>> callables = new ArrayList<Callable<Map<String, Collection<DocumentDescription>>>>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// The devices come from _deviceToResEntities, whose keys match those of deviceDocumentMap
		// after a successful back end.
		for (ISSPDevice d : _deviceToResEntities.keySet()) {

			Callable<Map<String, Collection<DocumentDescription>>> converter = new OnlineChangeDeviceDocumentConverter(
					pasProject, outputLocation, deviceDocumentMap.get(d), d.getName(), strPouType);
			callables.add(converter);
		}

		try {
			// When all converter threads complete, the futures are returned
			// For each future, we can call get() which will return a Map consisting of
			// <Key><Value> -> Mapping a target name onto a collection of DocumentDescription objects.
			Collection<Future<Map<String, Collection<DocumentDescription>>>> futureList = threadPool
					.invokeAll(callables);

			// Iterate through the futures and extract the mapping target name to
			// DocumentDescription list
			for (Future<Map<String, Collection<DocumentDescription>>> future : futureList) {
				if (future == null) {
					return false;
				}

				String deviceName = null;
				// invokeAll has already waited for every task, so get does not block here. An
				// exception thrown inside a converter surfaces here as an ExecutionException.
				Map<String, Collection<DocumentDescription>> devNameToDocDescList = future.get();

				// Extract the key which is the ssp device name
				Set<String> devNames = devNameToDocDescList.keySet();
				Iterator iterator = devNames.iterator();

				// Only the first key is used
				if (iterator.hasNext()) {
					String devName = (String) iterator.next();
					deviceName = devName;
				}

				ISSPDevice targetDevice = null;
				// The device is found again by the name the converter returned, to reach its
				// resources, which supply the resource names for each channel entry.
				for (ISSPDevice d : _deviceToResEntities.keySet()) {
					if (d.getName().equals(deviceName)) {
						targetDevice = d;
						break;
					}
				}

				DeviceResourcesFrontEndOutputs deviceResourcesFrontEndOutputs = _deviceToResEntities
						.get(targetDevice);
				Collection<DocumentDescription> docDescList = devNameToDocDescList.get(deviceName);
				boolean parseOk = parseDocumentDescriptions(project, deviceName, outputLocation, docDescList,
						devResInfoList, deviceResourcesFrontEndOutputs);
				if (!parseOk)
					return false;

			}
		} catch (Exception ex) {
			ExceptionLogger.handledException("Exception during OnlineChangeController.convertToBinary()", ex);
			throw new RuntimeException(ex);
		} finally {
			// shutdownNow returns tasks that never started. A non-empty list throws, and an
			// exception thrown from this finally block replaces any return or exception from the
			// try.
			List<Runnable> threadNotRun;
			try {
				threadNotRun = threadPool.shutdownNow();
			} catch (Exception e) {
				throw new RuntimeException("Shutting down of threadpool failed. Might indicate a memory issue.", e);
			}

			if (!threadNotRun.isEmpty()) {
				getLogger().error("Shutting down threadpool failed.");
				throw new RuntimeException("Shutting down of threadpool failed. Might indicate a memory issue.");
			}
		}
		return true;
	}

	/**
	 * Renames each channel binary with the _oc suffix and records it under its device and
	 * resource. Documents whose name contains the code marker are flagged as code documents.
	 * Returns false at the first failed rename or record.
	 */
	private boolean parseDocumentDescriptions(Project project, String deviceName, String outputLocation,
			Collection<DocumentDescription> docDescList, Collection<OC_DevResourceInfo> devResInfoList,
			DeviceResourcesFrontEndOutputs deviceResourcesFrontEndOutputs) throws Exception {
		// The gateway entity names and the server ID are the same for every document of this
		// device, so they are computed once before the loop.
		String stGateway = XmlDocUtils.getStGatewayEntityName(project.getName(), deviceName);
		String fsGateway = XmlDocUtils.getFsGatewayEntityName(project.getName(), deviceName);
		String projServerID = SSPIDutil.getProjectServerId(deviceName);

		boolean isCodeDoc = false;

		for (DocumentDescription docDesc : docDescList) {
			// Check if we are processing a coding doc
			if (docDesc.getDocumentName().contains("rpl_pou_code_61131")) {
				isCodeDoc = true;
			} else {
				isCodeDoc = false;
			}
			for (Iterator it = docDesc.getSspChids().iterator(); it.hasNext();) {
				DocumentDescriptionChId e = (DocumentDescriptionChId) it.next();
				// The file name on disk is the hex form of the chid MD5 that the converter gives binaries
				// named by content (upper case); the rename below fails under any other name.
				String binFileName = XMLBinUtil.toHexString(e.getSppIdMd5());
				// Give the binary file the online change suffix
				boolean renameSucceeded = renameBinFilewithOCSuffix(binFileName, outputLocation);
				if (!renameSucceeded) {
					getLogger()
							.error(new StringBuilder("Renaming of file ").append(binFileName).append(" to ")
									.append(binFileName).append(OC_SUFFIX).append(" failed").toString());
					return false;
				}

				// The FSST flag picks the device's fail-safe or standard resource name and
				// gateway. Channel ID 1 means channel A, and any other value channel B.
				Boolean isFS = e.getFsst() == Fsst.FS;
				Boolean isChannelA = e.getChannelId() == 1;

				boolean added;
				if (isFS) {
					added = addDevResourceChannelInfo(deviceName, deviceResourcesFrontEndOutputs.getFSResource().getName(),
							fsGateway, true, projServerID, binFileName + OC_SUFFIX, isCodeDoc, isChannelA,
							outputLocation, devResInfoList);
				} else {
					added = addDevResourceChannelInfo(deviceName, deviceResourcesFrontEndOutputs.getSTResource().getName(),
							stGateway, false, projServerID, binFileName + OC_SUFFIX, isCodeDoc, isChannelA,
							outputLocation, devResInfoList);
				}
				if (!added)
					return false;
			}
		}
		return true;
	}

	/**
	 * Returns the lower-case hex of the bytes. Failures are logged and rethrown as PASException.
	 */
	private String toHexString(byte[] docBytes) throws PASException {
		String chdId;

		try {
			chdId = MD5Calculator.toHexString(docBytes).toLowerCase();

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException(new StringBuilder("Failed to convert to hex\n").append(e.getLocalizedMessage())
					.toString(), e);
		}
		return chdId;
	}

	/**
	 * Refreshes both folders so the workspace matches their disk state, deletes them with retries
	 * and recreates only the bin folder. Any exception is logged and reported as false, which the
	 * build turns into the generic error.
	 */
	private boolean preBuildSetUp(IPasProject pasProject, IFolder oc_binFolder, IFolder oc_backUpBinFolder) {
		try {
			oc_binFolder.refreshLocal(IResource.DEPTH_ONE, null);
			oc_binFolder.clearHistory(null);
			oc_backUpBinFolder.refreshLocal(IResource.DEPTH_ONE, null);
			oc_backUpBinFolder.clearHistory(null);
			if (oc_backUpBinFolder.exists()) {
				FileRetryUtils.repeatDelete(oc_backUpBinFolder, true, null);
			}
			if (oc_binFolder.exists()) {
				FileRetryUtils.repeatDelete(oc_binFolder, true, null);
			}
			oc_binFolder.create(true, true, null);

			AstController astCntrl = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
			CCodeGeneratorFactory.setAstCntrl(astCntrl);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return false;
		}
		return true;
	}

	/**
	 * File.renameTo signals failure by returning false, for example when no file with the expected
	 * name exists, so that value is passed back as the result.
	 */
	private boolean renameBinFilewithOCSuffix(String binFileName, String outputLocation) {

		boolean copyOk = false;

		String oldFilePath = new StringBuilder(outputLocation).append(File.separator).append(binFileName).toString();
		String newFilePath = new StringBuilder(oldFilePath).append(OC_SUFFIX).toString();

		File fOld = new File(oldFilePath);
		File fNew = new File(newFilePath);
		try {
			copyOk = fOld.renameTo(fNew);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return false;
		}

		return copyOk;
	}

	/**
	 * Finds or creates the entry for the device and resource pair, then finds or creates its
	 * channel A or B info and hands it the file name and full path. Example: two channel A
	 * binaries of one standard resource end up in a single entry's channel A info.
	 */
	private boolean addDevResourceChannelInfo(String deviceName, String resourceName, String plcID, boolean isFailSafe,
			String ServerID, String binFileName, boolean isCodeDoc, boolean isChannelA, String outputLocation,
			Collection<OC_DevResourceInfo> devResInfoList) {
		OC_DevResourceInfo devResEntry = getDevResourceEntry(deviceName, resourceName, devResInfoList);

		if (devResEntry == null) {
			devResEntry = new OC_DevResourceInfo(deviceName, resourceName, plcID, ServerID, isFailSafe);
			devResInfoList.add(devResEntry);
		}

		String binFilePath = new StringBuilder(outputLocation).append(File.separator).append(binFileName).toString();
		OC_ChannelInfo channelInfo = null;

		if (isChannelA) {
			channelInfo = devResEntry.getChannelAInfo();
			if (channelInfo == null) {
				devResEntry.setChannelAInfo(new OC_ChannelInfo(CHANNEL_A));
				channelInfo = devResEntry.getChannelAInfo();
			}
		} else {
			channelInfo = devResEntry.getChannelBInfo();
			if (channelInfo == null) {
				devResEntry.setChannelBInfo(new OC_ChannelInfo(CHANNEL_B));
				channelInfo = devResEntry.getChannelBInfo();
			}
		}
		// setDocData returning false is logged and reported back. The only caller,
		// parseDocumentDescriptions, then returns false, so a failure here stops the build.
		if (channelInfo.setDocData(binFileName, binFilePath, isCodeDoc))
			return true;
		else {
			getLogger()
					.error(new StringBuilder("Device").append(deviceName).append(",resource").append(resourceName)
							.append("isChannelA (").append(isChannelA).append(") : Problem setting Doc Data for ")
							.append(binFileName).append("isCodeDoc : ").append(isCodeDoc).toString());
			return false;
		}

	}

	/**
	 * Matches on both device and resource names. null means the pair has no entry yet and the
	 * caller creates one.
	 */
	private OC_DevResourceInfo getDevResourceEntry(String devName, String resName,
			Collection<OC_DevResourceInfo> devResInfoList) {
		for (OC_DevResourceInfo devresinfo : devResInfoList) {
			if ((devresinfo.getDeviceName().equals(devName)) && (devresinfo.getResourceName().equals(resName)))
				return devresinfo;
		}
		return null;

	}

	/**
	 * Get the logger for this class or create a new one if it is called the first time.
	 *
	 * @return
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NetworkBuilder.class);
		}
		return logger;
	}

	/**
	 * Log a given message as trace.
	 *
	 * @param message
	 */
	private static void logTraceMessage(String message) {
		// Checks the trace level of the CompilerBackend logger, so the message is written only
		// when tracing is enabled there.
		if (Logger.getLogger(CompilerBackend.class).isTraceEnabled()) {
			Logger.getLogger(CompilerBackend.class).trace(message);
		}
	}

	/**
	 * Scans the backend's POU code across all channels for the first entry whose name equals
	 * strPouType ignoring case, hashes its code access ID with MD5 and returns the lower-case hex.
	 * Returns null when no entry matches.
	 */
	private String getAccessID(OnlineChangeCompilerBackend compilerBackend, String strPouType) throws PASException {

		String pouAccessIdMD5 = null;
		for (Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>> pou : compilerBackend.getPouCodeList().entrySet()) {

			for (Map.Entry<EChannelIDs, IMscPouCode> code : pou.getValue().entrySet()) {
				if (strPouType.toLowerCase().equals(code.getValue().getPouName().toLowerCase())) {
					String pouAccessIDName = code.getValue().getCodeAccessID();
					byte[] myArray = MD5Calculator.toMD5(pouAccessIDName);
					MD5Calculator.convertMd5ToInt(myArray);
					pouAccessIdMD5 = toHexString(myArray);
					break;
				}
			}
			if (pouAccessIdMD5 != null)
				break;
		}
		return pouAccessIdMD5;

	}
}

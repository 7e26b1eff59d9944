package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profibus.runtime.buildprovider.util.DeviceInfoAccessor;
import com.dravera.pas.profibus.runtime.buildprovider.util.ProfibusDDFUtils;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class ProfibusBuildProvider implements IBuildInterface {

	private static final String profibusName = "Profibus"; //$NON-NLS-1$

	private static final boolean enabled = false;

	/** Max valid time. */
	private static final long maxValidTime = 4294967295L;

	/**
	 * Get the logger.
	 *
	 * @return the logger.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusBuildProvider.class);
	}

	@Override
	public boolean buildRuntimeModel(BuildContext context, NetworkRuntime rtm, IBuildSystemCallback callback) {
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model"); //$NON-NLS-1$
		
		for (PilzDevice device : rtm.getDevices()) {
			if (isProfibusDevice(context.getProject(), device)) {
				// The runtime configuration is the one attached during preBuild; without it this
				// lookup yields nothing and the cast or later calls fail.
				ProfibusRuntimeConfiguration rtConf = (ProfibusRuntimeConfiguration) device.getEntity(ProfibusRuntimeConfiguration.class);
				ProfibusConfiguration config = ProfibusDomainLogic.getProfibusConfiguration(device);
				
				for (ProfibusModule module : config.getModules()) {
					ProfibusRuntimeModule rtModule = RuntimeFactory.eINSTANCE.createProfibusRuntimeModule();
					rtModule.setMasterModuleName(module.getModuleDefinition().getMod_Name());
					rtModule.setSlaveModuleName(module.getModuleDefinition().getDpModuleName());
					// Three config octets are read by position, so the module definition's config
					// list must hold at least three Integer entries. Fewer entries throw
					// IndexOutOfBoundsException, and other element types throw ClassCastException.
					rtModule.setOctet1((Integer) module.getModuleDefinition().getConfig().get(0));
					rtModule.setOctet2((Integer) module.getModuleDefinition().getConfig().get(1));
					rtModule.setOctet3((Integer) module.getModuleDefinition().getConfig().get(2));
					rtConf.getModules().add(rtModule);
				}
				rtConf.setByteSwap(config.isByteSwap());
				
				// Each diagnostic flag is read from a fixed index of the configuration. The
				// indexes are not in setter order, so keep each index paired with its setter when
				// editing.
				if (config.isDiagnostics()) {
					rtConf.getDiagnostics().setDeviceError(ProfibusDomainLogic.getDiagnosticValue(config, 0));
					rtConf.getDiagnostics().setDeviceWarning(ProfibusDomainLogic.getDiagnosticValue(config, 5));
					rtConf.getDiagnostics().setFsForceingActive(ProfibusDomainLogic.getDiagnosticValue(config, 6));
					rtConf.getDiagnostics().setFsSnpError(ProfibusDomainLogic.getDiagnosticValue(config, 2));
					rtConf.getDiagnostics().setInvalidData(ProfibusDomainLogic.getDiagnosticValue(config, 4));
					rtConf.getDiagnostics().setModulbusError(ProfibusDomainLogic.getDiagnosticValue(config, 1));
					rtConf.getDiagnostics().setStForcingActive(ProfibusDomainLogic.getDiagnosticValue(config, 7));
					rtConf.getDiagnostics().setStSnpError(ProfibusDomainLogic.getDiagnosticValue(config, 3));
				} else {
					rtConf.getDiagnostics().setDeviceError(false);
					rtConf.getDiagnostics().setDeviceWarning(false);
					rtConf.getDiagnostics().setFsForceingActive(false);
					rtConf.getDiagnostics().setFsSnpError(false);
					rtConf.getDiagnostics().setInvalidData(false);
					rtConf.getDiagnostics().setModulbusError(false);
					rtConf.getDiagnostics().setStForcingActive(false);
					rtConf.getDiagnostics().setStSnpError(false);
				}
				
				ProfibusRioGenericConfiguration profCfg = RuntimeFactory.eINSTANCE.createProfibusRioGenericConfiguration();
				Task task = ModelFactory.eINSTANCE.createTask();
				task.setParentEntity(rtConf);
				rtConf.getTasks().add(task);
				task.setTaskName(rtConf.getEntityName());
				rtConf.setSchedulingStrategy(new ProfibusSchedulingStrategy());
				
				// An entity running on more than one channel gets a failsafe task.
				Fsst fsst;
				// This relies on preBuild having already set the number of channels in
				// attachRuntimeConfiguration. buildRuntimeModel must therefore run after preBuild
				// for the same devices.
				if (rtConf.getNumberOfChannelsEntityRunsOn() > 1) {
					fsst = Fsst.FS;
				} else {
					fsst = Fsst.ST;
				}
				task.setFsst(fsst);
				task.setTaskPriority(65535);
				task.setTaskId("ssp.platform.entity::rio.dps.dataflow.task.st"); //$NON-NLS-1$
				// With automatic calculation the cycle time is left unset and marked as not fixed.
				// Only a manual cycle time is converted to microseconds and copied to the generic
				// configuration ticker.
				if (config.isAutoCalcCycleTimeEnabled()) {
					task.setFixedCycleTime(false);
				} else {
					// The configured time is in milliseconds; multiplying gives microseconds, e.g.
					// 10 ms becomes 10 * 1000 = 10000 if the factor is 1000.
					task.setCycleTime(config.getConfigCycleTime() * ProfibusDDFUtils.getMicroSecondsInAMilliSecond());
					profCfg.setCycleTimeTicker(task.getCycleTime());
					task.setFixedCycleTime(true);
				}
				rtConf.setRioGenericConfiguration(profCfg);
				// Runs after the task has been added, because configureTasks takes task 0 of the
				// runtime configuration.
				configureRuntime(context.getProject(), rtConf, config, profCfg);
			}
		}
		
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return true;
	}

	/**
	 * Part of the interface but not used.
	 */
	@Override
	public void postBuild(NetworkRuntime rtm) {
		// Intentionally empty
	}
	
	@Override
	public void preBuild(BuildContext context, NetworkRuntime rtm, IBuildSystemCallback callback) {
		IPasProject pasProject = context.getProject();
		
		for (PilzDevice device : rtm.getDevices()) {
			if (isProfibusDevice(pasProject, device)) {
				ProfibusConfiguration config = ProfibusDomainLogic.getProfibusConfiguration(device);
	
				checkMappings(config, device.getDeviceName());
				
				// A failed validation marks the whole build as failed, but the device is still
				// given its runtime configuration below so later phases can proceed.
				if (!ProfibusBatchValidation.performBatchValidationViaSemantic(config)) {
					reportBuildErrors(config);
					// The error message reported comes from existing problem markers. If there are
					// none, the build still fails without a message.
					BuildManager.setHasBuildFailed();
				}	
				
				ProfibusRuntimeConfiguration deviceRuntime = RuntimeFactory.eINSTANCE.createProfibusRuntimeConfiguration();
				
				getLogger().trace(String.format("Hook the profibus runtime model into the wider build system for device '%s'", device.getDeviceName())); //$NON-NLS-1$
				attachRuntimeConfiguration(context.getProject(), device, deviceRuntime);
			}
		}
	}

	/**
	 * Inspect the given configuration for signs of invalid data and create an error marker if it is invalid.
	 * 
	 * @param config the profibus configuration to check
	 */
	private void reportBuildErrors(ProfibusConfiguration config) {
		
		try {
			String message = findErrorMessage(config);
			if(message!=null){
				// -1 is passed for the line argument, so the marker is not tied to a position.
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1, BuildManager.isBuildRunning());
			}
		} catch (CoreException e) {
			ExceptionLogger.handledException("Unable to create an error marker, no big deal.", e); //$NON-NLS-1$
		}
	}

	/**
	 * Iterate over the existing markers and look for an error message. 
	 * 
	 * @param config It's in here that the markers live.
	 * @return An error message, if one was found.  Null if none found.
	 * @throws CoreException Whenever marker resolution fails.
	 */
	private String findErrorMessage(ProfibusConfiguration config) throws CoreException {
		
		IFile file = WorkspaceSynchronizer.getFile(config.eResource());

		// Include subtypes of the device problem marker.
		IMarker [] markers = file.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true, IResource.DEPTH_ZERO); //$NON-NLS-1$
		for (IMarker marker : markers) {

			// Assumes every matching marker carries a severity attribute; a missing one gives null
			// and the unboxing throws.
			int severity = (Integer) marker.getAttribute(IMarker.SEVERITY);
			if (severity == IMarker.SEVERITY_ERROR) {
				// Only the first error marker found is reported, and marker order is not defined
				// here.
				return (String) marker.getAttribute(IMarker.MESSAGE);
			}
		}
		return null;
	}

	/**
	 * Check that at least some mapping exists on the given configuration.  This knowledge can then make it
	 * easier to decide if the compile should fail or not.
	 *
	 * Adds a non-blocking warning if it seems like a require mapping is missing.
	 *
	 * @param config the configuration
	 */
	private void checkMappings(ProfibusConfiguration config, final String deviceName) {

		// Find out if any mappings go to the configuration.

		final List<IMInterface> allConfigInterfaces = ProfibusDomainLogic.getIMInterfaces(config);
		IMapper mapper = MapperFactory.getMapper(PlatformLogicPlugin.getProjectManager().getPasProject(config));
		boolean mappingsToConfig = false;
		boolean mappingsToEachModule = false;

		for (IMInterface interfaceElem : allConfigInterfaces) {
			if (mapper.isMapped(interfaceElem.getLink())) {
				mappingsToConfig = true;
				break;
			}
		}

		// Now do the same for each module.

		for (ProfibusModule mod : config.getModules()) {
			// Check all variables of the profibus module
			mappingsToEachModule = false;
			final List<IMInterface> allModIntfcs = ProfibusDomainLogic.getIMInterfaces(mod);
			for (IMInterface ifc : allModIntfcs) {
				if (mapper.isMapped(ifc.getLink())) {
					mappingsToEachModule = true;
				}
			}
			if (!mappingsToEachModule) {
				// This module has no mapped variables.  No need to read any further.
				break;
			}
		}

		if (!mappingsToConfig) {
			// If there are no mappings to the configuration node, a warning has to be shown.
			IMarker m = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
					NLS.bind(Messages.ProfiBusBuilder_NoMappings_To_Configuration, deviceName), -1, BuildManager.isBuildRunning());
			// The marker may not be created, so the extra attributes are only set when one exists.
			// Failing to set them only gets logged.
			if (m != null) {
				try {
					m.setAttribute("errorType", Messages.ProfiBusBuilder_NoMappings_To_Configuration_Short_NonParameterized); //$NON-NLS-1$
					m.setAttribute("errorTypeDesc", Messages.ProfiBusBuilder_NoMappings_To_Configuration_Short_NonParameterized); //$NON-NLS-1$
				} catch (CoreException e1) {
					getLogger().trace("Couldn't set additional attributes to a warning marker."); //$NON-NLS-1$
				}
			}
		}

		// The partial-mapping warning is suppressed when the configuration has no mappings at all,
		// so at most one of the two warnings is created. A configuration with no modules also
		// falls into this case.
		if (!mappingsToEachModule && mappingsToConfig) {
			// Mappings go to the configuration node, but at least one module has no mapped variables.  We should warn about this.
			IMarker m = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
					NLS.bind(Messages.ProfiBusBuilder_SomeMappingsOnly_To_Configuration, deviceName), -1, BuildManager.isBuildRunning());
			if (m != null) {
				try {
					m.setAttribute("errorType", Messages.ProfiBusBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized);
					m.setAttribute("errorTypeDesc", Messages.ProfiBusBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized);
				} catch (CoreException e1) {
					getLogger().trace("Couldn't set additional attributes to a warning marker."); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Sets up runtime configuration by pulling information from the device and drop it onto the network.
	 * 
	 * @param project The project containing the device.
	 * @param device The device to perform the work for.
	 * @param deviceRuntime The runtime configuration model to attach into the wider build system.
	 */
	private void attachRuntimeConfiguration(IPasProject project, PilzDevice device, ProfibusRuntimeConfiguration deviceRuntime) {
		deviceRuntime.setParentDevice(device);
		deviceRuntime.setLogicalId(ProfibusDomainLogic.getProfibusLogicalId(project, deviceRuntime));
		device.getSystemEntities().add(deviceRuntime);
		// The entity must already be in the device's system entities before the boot group order
		// is set.
		RuntimeUtils.setSystemEntityBootComGroupOrder(deviceRuntime);
		
		DeviceInfoAccessor devInfoAccessor = new DeviceInfoAccessor(device);
		// The channel count is looked up by order number, release cycle and entity name. It feeds
		// the FS/ST choice in buildRuntimeModel and the generic document reference.
		deviceRuntime.setNumberOfChannelsEntityRunsOn((ProfibusDDFUtils.getNumberOfChannelsOnEntity(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber(), deviceRuntime.getEntityName())));
		deviceRuntime.setDeviceApplication(RuntimeUtils.getDeviceApplication(project, deviceRuntime));
		
		String deviceApplicationDocName = ProfibusDomainLogic.getDeviceApplicationDocName(project, deviceRuntime);
		deviceRuntime.getDeviceApplication().setDeviceApplicationDocumentName(deviceApplicationDocName);
		
		// Only the first channel is configured, and it is always named channel_a. This requires
		// the device application to list at least one channel.
		ChannelInformation chanInfo = deviceRuntime.getDeviceApplication().getChannelInformation().get(0);
		chanInfo.setPhysicalId(deviceRuntime.getLogicalId() + "." + "channel_a");  //$NON-NLS-1$//$NON-NLS-2$
		chanInfo.setDeviceApplicationTypeId(ProfibusDDFUtils.getChannelNames(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber(), deviceRuntime.getEntityName())[0]); 
		
		// The diagnostics object is created here so buildRuntimeModel can set its flags without a
		// null check.
		deviceRuntime.setDiagnostics(RuntimeFactory.eINSTANCE.createDiagnostics());
	}

	/**
	 * Decides if the device in question uses PROFIBUS.
	 * 
	 * @param project The project containing the device.
	 * @param device The device to check.
	 * @return True if the device supports Profibus but not Profisafe.
	 */
	private boolean isProfibusDevice(IPasProject project, PilzDevice device) {
		// Devices that support Profisafe are excluded even if they support Profibus.
		if (ProfibusDomainLogic.deviceSupportsProfibus(project, device) && !ProfibusDomainLogic.deviceSupportsProfisafe(project, device)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds the document translation, the IO elements and the cycle times to the runtime configuration.
	 * 
	 * @param projectProFiBus The project containing the device.
	 */
	private void configureRuntime(IPasProject projectProFiBus, ProfibusRuntimeConfiguration rtConf, ProfibusConfiguration config, ProfibusRioGenericConfiguration profCfg) {

		addDocumentTranslation(projectProFiBus, rtConf, profCfg);
		configureTasks(projectProFiBus, rtConf, config);
	}
	
	/**
	 * Attach tasks to the runtime configuration.
	 * 
	 * @param project The project containing the device.
	 */
	private void configureTasks(IPasProject project, ProfibusRuntimeConfiguration rtConf, ProfibusConfiguration config) {
		
		Task task = rtConf.getTasks().get(0);
		createIoElements(project, rtConf, config, task);
		setCycleTimes(rtConf, rtConf.getParentDevice());
	}

	/**
	 * Set cycle times on the supplied system entity and its tasks.
	 * 
	 * @param sse The system entity, the parent of the task to manipulate.
	 * @param device The supplier of the DDF cycle time information.
	 */
	private void setCycleTimes(SSPSystemEntity sse, PilzDevice device) {
		
		DeviceInfoAccessor devInfoAccessor = new DeviceInfoAccessor(device);
		// Both limits come from the device description in milliseconds and are stored in
		// microseconds. They are applied to every task of the entity as well as to the entity
		// itself.
		final int minCycleTime = ProfibusDDFUtils.getMinCycleTimeForProfibusEntityOnDevice(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber()) 
				* ProfibusDDFUtils.getMicroSecondsInAMilliSecond();

		final int maxCycleTime = ProfibusDDFUtils.getMaxCycleTimeForProfibusEntityOnDevice(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber()) 
				* ProfibusDDFUtils.getMicroSecondsInAMilliSecond();
		
		for (Task task : sse.getTasks()) {
			task.setMaximalCycleTime(maxCycleTime);
			task.setMinimalCycleTime(minCycleTime);
		}
		
		sse.setStMinCycleTime(minCycleTime);
		sse.setStMaxCycleTime(maxCycleTime);
	}   

	/**
	 * Create IO elements from the inputs and outputs of the configured modules.
	 * 
	 * @param project The project containing the device.
	 */
	private void createIoElements(IPasProject project, ProfibusRuntimeConfiguration rtConf, ProfibusConfiguration config, Task task) {
		
		ProfibusConsumption cons = RuntimeFactory.eINSTANCE.createProfibusConsumption();
		cons.setConsumptionName(ProfibusDomainLogic.getConsumptionName(project, config, Fsst.ST));
		cons.setFsst(Fsst.ST);

		ProfibusProduction prod = RuntimeFactory.eINSTANCE.createProfibusProduction();
		prod.setFsst(Fsst.ST);
		prod.setProductionName(ProfibusDomainLogic.getProductionName(project, config, Fsst.ST));
		prod.setConsistencyRangeName(Messages.ProfiBusBuilder_ConsistencyRangeName);
		prod.setValidTime(maxValidTime);
		
		linkDependency(prod, cons);

		DeviceInfoAccessor devInfoAccessor = new DeviceInfoAccessor(rtConf.getParentDevice());
		// The same multipliers are applied to both the consumption and the production.
		int minCycleTimeMulti = ProfibusDDFUtils.getMinCycleMultiplerForProfibusEntityOnDevice(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber());
		int maxCycleTimeMulti = ProfibusDDFUtils.getMaxCycleMultiplerForProfibusEntityOnDevice(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber());
		
		// Inputs feed the production and outputs feed the consumption, so the data-flow direction
		// is reversed compared with the variable names.
		for (ProfibusModule module : config.getModules()) {
			for (ProfibusInput input : module.getInputs()) {
				IMAbstractVariable imVar = ProfibusDomainLogic.getImVariable(input);
		
				Element elem = ModelFactory.eINSTANCE.createElement();
				elem.setElementName(ProfibusDomainLogic.getRIOName(project, input));
				elem.setParentDataFlowNode(prod);
				elem.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, imVar).toString());
				elem.setFsst(Fsst.ST);
				elem.setType(DatatypeUtilities.getStringForDatatype(imVar.getDatatype()));
		
				prod.getElements().add(elem);
				// The invalidity reaction is set after the element has been added to its parent;
				// keep that order if the setters depend on the parent.
				elem.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
				// The index is the position in the production's element list. Inputs are numbered
				// 0, 1, 2 ... across all modules in module order, so reordering modules or inputs
				// changes the indexes.
				elem.setIndex(prod.getElements().indexOf(elem));
				elem.setDefinesOffset(false); // no best fit strategy required
			}
		
			for (ProfibusOutput output : module.getOutputs()) {
				IMAbstractVariable imVar = ProfibusDomainLogic.getImVariable(output);
		
				Element elem = ModelFactory.eINSTANCE.createElement();
				elem.setElementName(ProfibusDomainLogic.getRIOName(project, output));
				elem.setParentDataFlowNode(cons);
				elem.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, imVar).toString());
				elem.setFsst(Fsst.ST);
				
				String type = DatatypeUtilities.getStringForDatatype(imVar.getDatatype());
				elem.setType(type);
		
				cons.getElements().add(elem);
				elem.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
				elem.setIndex(cons.getElements().indexOf(elem));
				elem.setDefinesOffset(false); // no best fit strategy required
			}
		}
		
		// An empty consumption is left out of the task so it does not take part in scheduling. It
		// keeps its dependency link to the production either way.
		if (cons.getElements().size() !=0) {
			cons.setSchedulingParticipant(true);
			cons.setMinCycleMutiplier(minCycleTimeMulti);
			cons.setMaxCycleMultiplier(maxCycleTimeMulti);
			task.getConsumptions().add(cons);
			cons.getParentTasks().add(task);
		}
		
		// The production, and with it the valid bit, only joins the task when at least one input
		// was added. A configuration with outputs only gets no valid bit at all.
		if (prod.getElements().size() !=0) {
			prod.setSchedulingParticipant(true);
			task.getProductions().add(prod);
			prod.getParentTasks().add(task);
			prod.setMinCycleMutiplier(minCycleTimeMulti);
			prod.setMaxCycleMultiplier(maxCycleTimeMulti);
					
			// Add the valid bit element.
			Element validElem = ModelFactory.eINSTANCE.createElement();
			validElem.setElementName(getValidBitName(project, config));
			validElem.setType("BOOL"); //$NON-NLS-1$
			validElem.setParentDataFlowNode(prod);
			prod.getElements().add(validElem);
			// The valid bit is appended after all inputs, so its index is always one past the last
			// input element.
			validElem.setIndex(prod.getElements().indexOf(validElem));
				
			// The address comes from the first valid bit of the configuration, so a configuration
			// that yields input elements must have at least one valid bit, or get(0) throws.
			validElem.setLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(project, (IMInterface) config.getValidBits().get(0)).toString());
			for(Element elem : prod.getElements()) {
				// Only the valid bit itself is left without a valid bit; every input element in
				// this production points at it. The identity comparison is deliberate, since an
				// equal but distinct element must still be treated as a data element.
				if(elem == validElem) { // NOPMD: reference comparison intended
					elem.setValidBit(null);
				}else{
					elem.setValidBit(validElem);
				}
			}	
			
			
		}
	}

	/**
	 * The build provider needs to create the name uniquely therefore stuck multiple things inside a mass string and then
	 * folded them down to lower-case.
	 *
	 * @param project The project the device belongs to.
	 * @param config The configuration breathing life into the valid bit.
	 *
	 * @return The uniquely-ish name for the valid bit.
	 */
	private String getValidBitName(IPasProject project, ProfibusConfiguration config) {
		Device device;
		device = ProfibusDomainLogic.getDevice(config);
		// The name is lower-cased as a whole, so project and device names that differ only in case
		// give the same valid-bit name.
		return String.format("prj::%s.address:%s.mydpslave.production:pii.profibusdp.input.valid:x:0", project.getName(), device.getName()).toLowerCase(); //$NON-NLS-1$
	}

	/**
	 * Records a dependency between the production and the consumption in both directions.
	 * 
	 * @param prod Production on the other end
	 * @param cons Consumption on the other end.
	 */
	private void linkDependency(ProfibusProduction prod, ProfibusConsumption cons) {
		prod.getDependees().add(cons);
		cons.getDependents().add(prod);
	}

	/**
	 * Add document translation entry.
	 * 
	 * @param projectProFiBus The project containing the device.
	 */
	private void addDocumentTranslation(IPasProject projectProFiBus, ProfibusRuntimeConfiguration rtConf, ProfibusRioGenericConfiguration profCfg) {
		
		ProfibusDocumentTranslationEntry translation = RuntimeFactory.eINSTANCE.createProfibusDocumentTranslationEntry();
		profCfg.getDocumentTranslationList().add(translation);
		
		// The fixed internal ID is mapped to the per-device document name. There is exactly one
		// translation entry per runtime configuration.
		String deviceApplicationTypeID = "ssp.platform.sw_domain::rio.pbus.document.config.v1"; //$NON-NLS-1$
		String deviceApplicationName = ProfibusDomainLogic.getDocumentName(projectProFiBus, rtConf);
		
		translation.setInternalID(deviceApplicationTypeID);
		translation.setExternalID(deviceApplicationName);
	}
	
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext context, PilzDevice device, IBuildSystemCallback callback) {
		// Returns null rather than an empty list when the device is not to be reconfigured, so
		// callers must tell the two apart.
		if (BuildManager.shouldNotReconfigure(device)) {
			return null;
		}
		
		ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		IPasProject pasProject = context.getProject();
		
		if (isProfibusDevice(pasProject, device)) {
			// Relies on preBuild having attached the runtime configuration to this device.
			ISystemEntity profibusEntity = device.getSystemEntity(ProfibusRuntimeConfiguration.class);
			ProfibusRuntimeConfiguration profibusRuntime = (ProfibusRuntimeConfiguration) profibusEntity;
			
			ProfibusIOXMLDocumentBuilder ioDocBuilder = new ProfibusIOXMLDocumentBuilder();	
			SSPDocumentType profibusIo = ioDocBuilder.createProfibusIO(pasProject, profibusRuntime);
			registerDocumentConverter(profibusIo, profibusEntity);
			documents.add(profibusIo);
			
			ProfibusGenericXMLDocumentBuilder genDocBuilder = new ProfibusGenericXMLDocumentBuilder();	
			SSPDocumentType profibusGeneric = genDocBuilder.createProfibusGeneric(pasProject, profibusRuntime);
			registerDocumentConverter(profibusGeneric, profibusEntity);
			documents.add(profibusGeneric);
			
			ProfibusDeviceApplicationXMLDocumentBuilder devApplDocBuilder = new ProfibusDeviceApplicationXMLDocumentBuilder();	
			SSPDocumentType profiusDevAppl = devApplDocBuilder.createProfibusDevAppl(pasProject, profibusRuntime);
			registerDocumentConverter(profiusDevAppl, profibusEntity);
			documents.add(profiusDevAppl);
		}
		return documents;
	}
	
	private void registerDocumentConverter(SSPDocumentType profiusDoc, ISystemEntity profibusEntity) {
		PilzDevice device = profibusEntity.getParentDevice();
		DeviceInfoAccessor devInfoAccessor = new DeviceInfoAccessor(device);
		
		List<ConverterInformation> converterInfoList = new ArrayList<ConverterInformation>();
		
		String docType = DocumentUtils.getDocumentType(profiusDoc);
		// Every document gets one converter, for channel 1 in standard (ST) mode. The converter
		// name depends on the document type, so it is looked up per document.
		String converterName = RuntimeUtils.getDocumentConverterName(devInfoAccessor.getOrderNo(), devInfoAccessor.getReleaseCycleNumber(), profibusEntity.getEntityName(), docType, 1);
		converterInfoList.add(new ConverterInformation(1, Fsst.ST, converterName));
		
		String fullDocName = DocumentUtils.getDocumentName(profiusDoc);
		DocumentConverterMapUtil.getInstance(device.getDeviceName()).addDcoumentConverterMap(fullDocName, converterInfoList);
	}
	
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice device) {
		List<SSPDocRefContentDC> docs = new ArrayList<SSPDocRefContentDC>();
		
		// While the tool is running, no data-flow documents are reported.
		if(device.isToolRunning()) {
			return docs;
		}
		
		ISystemEntity profibusEntity = device.getSystemEntity(ProfibusRuntimeConfiguration.class);
		// Devices without a Profibus runtime configuration yield an empty list.
		if (profibusEntity != null) {
			docs.add(getGenericDocRef(context.getProject(), profibusEntity));
		}
		
		return docs;
	}
	
	/**
	 * Creates the data broker reference to the generic document of the given entity.
	 */
	public static SSPDocRefContentDC getGenericDocRef(IPasProject project, ISystemEntity profibusEntity) {
		return DocumentUtils.createDataBrokerDocumentReferenceElement(ProfibusDomainLogic.getGenericDocName(project, profibusEntity),
				profibusEntity.getNumberOfChannelsEntityRunsOn());
		
	}
	
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> context, NetworkRuntime networkRuntime) {
		// unused
	}

	/**
	 * Part of the interface but not used.
	 */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> context, PilzDevice device) {
		// Returns null, not an empty collection.
		return null;
	}
}

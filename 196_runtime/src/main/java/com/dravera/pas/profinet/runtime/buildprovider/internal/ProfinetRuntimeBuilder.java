package com.dravera.pas.profinet.runtime.buildprovider.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profinet.runtime.model.Diagnostics;
import com.dravera.pas.profinet.runtime.model.ModelFactory;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.profinet.runtime.model.ProfinetDataFlowMapping;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.profinet.runtime.model.ProfinetRioGenericConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeModule;
import com.dravera.pas.profinet.runtime.nogen.model.util.DeviceInfoAccessor;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetBuildUtils;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetRTNamingUtils;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * This class builds Profinet-RT model
 * from CFG model data structures.
 *
 */
public class ProfinetRuntimeBuilder {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetRuntimeBuilder.class);
	}

	public static final String INSTANCE_NAME = "mypniodevice";

	private static final String[] CHANNEL_SUFFIXES = new String[] { "channel_a",
			"channel_b" };

	private static final long MAX_VALID_TIME = 0x0ffffffffL;
	/**
	 * Index 0 holds the consumption (output) byte length and index 1 the production (input) byte
	 * length. Both start at 0 when no modules exist.
	 */
	private Integer[] dataLengths = new Integer[] { 0, 0 };

	private static final int FIRST_INDEX = 0;
	private static final int SECOND_INDEX = 1;

	private IPasProject project = null;
	private String modelName = null;

	/**
	 * The constructor takes a pas projet containing the
	 * CFG model and the Profinet model to build from.
	 */
	public ProfinetRuntimeBuilder(IPasProject project) {
		this.project = project;
		this.modelName =
				project.getModel().getName();
	}

	/**
	 * This method populates the Pilz Device entity with Profinet Runtime structures
	 *
	 * @param pilzDevice			the pilz device to configure
	 */
	public void populateRuntimeModel(PilzDevice pilzDevice){
		getLogger().trace(String.format("Begin building Profinet-RT model for pilz device named '%s'",
				pilzDevice.getDeviceName()));

		/* get the pnd model */
		ProfinetConfiguration profinetConfig =
				ProfinetBuildUtils.getProfinetConfiguration(this.project, pilzDevice);

		/* instance in new runtime configuration */
		ProfinetRuntimeConfiguration profinetRuntimeConfig =
				ModelFactory.eINSTANCE.createProfinetRuntimeConfiguration();

		/* hook into build system */
		getLogger().trace(String.format("Hook the profinet runtime model into the wider builds system for device '%s'",
				pilzDevice.getDeviceName()));
		// The order matters: the runtime entity must exist with its channel count before generic
		// IO builds the task, and the data lengths computed in generic IO are read by
		// populateModules.
		configureRuntimeEntity(pilzDevice, profinetRuntimeConfig, profinetConfig);

		/* generic configuration of datapoints */
		getLogger().trace(String.format("Populate the profinet generic IO configuration for device '%s'",
				pilzDevice.getDeviceName()));
		configureGenericIo(pilzDevice, profinetRuntimeConfig, profinetConfig);

		/* general configuration for profinet */
		getLogger().trace(String.format("Populate the general profinet configuration object for device '%s'",
				pilzDevice.getDeviceName()));
		populateModules(profinetRuntimeConfig, profinetConfig);
	}

	/**
	 *
	 * @param pilzDevice				device to host ProfinetRuntimeConfiguration
	 * @param profinetRuntimeConfig		new profinetRuntimeConfiguration
	 * @param profinetConfig			profinet edge in the CFG model
	 */
	private void configureRuntimeEntity(PilzDevice pilzDevice,
			ProfinetRuntimeConfiguration profinetRuntimeConfig,
			ProfinetConfiguration profinetConfig) {

		//Attach to pilz device and populate instance details
		profinetRuntimeConfig.setParentDevice(pilzDevice);
		// The instance name is the same fixed value for every device.
		profinetRuntimeConfig.setInstanceName(INSTANCE_NAME);

		// get device info holder
		DeviceInfoAccessor deviceInfo = new DeviceInfoAccessor(pilzDevice);

		// work out logical id
		profinetRuntimeConfig.setLogicalId(ProfinetRTNamingUtils.getProfinetLogicalId(
				this.modelName, profinetRuntimeConfig));

		// add this runtime object (to whom we own)
		pilzDevice.getSystemEntities().add(profinetRuntimeConfig);

		// how many channels do we run on ?
		profinetRuntimeConfig.setNumberOfChannelsEntityRunsOn(
				ProfinetDDFUtils.getNumberOfChannelsOnEntity(
						deviceInfo.getOrderNo(),
						deviceInfo.getReleaseCycleNumber(),
						SystemEntityNames.PROFINET_ADAPTER_ENTITY));

		// system entity related
		profinetRuntimeConfig.setEntityName(
				SystemEntityNames.PROFINET_ADAPTER_ENTITY);
		profinetRuntimeConfig.setSystemEntityType(
				SystemEntityType.ST);
		// This is called after the entity name and type are set, which are presumably the inputs
		// it reads.
		RuntimeUtils.setSystemEntityBootComGroupOrder(profinetRuntimeConfig);

		// device application
		profinetRuntimeConfig.setDeviceApplication(
				RuntimeUtils.getDeviceApplication(
						this.project, profinetRuntimeConfig));
		// getDeviceApplication must return non-null here, or the name cannot be set.
		profinetRuntimeConfig.getDeviceApplication().setDeviceApplicationDocumentName(
				ProfinetRTNamingUtils.getDeviceApplicationDocName(modelName, profinetRuntimeConfig));

		// get the channel document names for the device
		String[] channelNames = ProfinetDDFUtils.getChannelNames(
				deviceInfo.getOrderNo(),
				deviceInfo.getReleaseCycleNumber(),
				profinetRuntimeConfig.getEntityName());

		// channel specifics : channel id and channel name
		configureChannel(profinetRuntimeConfig, FIRST_INDEX, channelNames);
		// Both channels are always configured, even when the entity runs on a single channel.
		configureChannel(profinetRuntimeConfig, SECOND_INDEX, channelNames);
	}

	/**
	 *
	 * @param profinetRuntimeConfig
	 * @param index
	 */
	private void configureChannel(
			ProfinetRuntimeConfiguration profinetRuntimeConfig,
			int index, String[] channelNames){

		// set channel id
		String physicalId =
				profinetRuntimeConfig.getLogicalId() + "." +
						CHANNEL_SUFFIXES[index];
		// configureChannel expects the device application to already hold channel information
		// entries at indexes 0 and 1. channelNames must also have at least two entries, or
		// indexing throws.
		profinetRuntimeConfig.
		getDeviceApplication().getChannelInformation().
		get(index).setPhysicalId(physicalId);

		// set channel component document name
		String appTypeName =
				channelNames[index];

		profinetRuntimeConfig.
		getDeviceApplication().getChannelInformation().
		get(index).setDeviceApplicationTypeId(appTypeName);
	}

	/**
	 *
	 * @param pilzDevice
	 * @param profinetRuntimeConfig
	 * @param profinetConfig
	 */
	private void configureGenericIo(PilzDevice pilzDevice, ProfinetRuntimeConfiguration profinetRuntimeConfig, ProfinetConfiguration profinetConfig) {
		/* generic configuration class */
		ProfinetRioGenericConfiguration genericConfig = ModelFactory.eINSTANCE.createProfinetRioGenericConfiguration();

		/* attach to Profinet Runtime configuration object */
		profinetRuntimeConfig.setRioGenericConfiguration(genericConfig);

		/* build the task */
		Task task = createTask(pilzDevice, profinetRuntimeConfig, profinetConfig);

		// attach task to profinetRuntimeConfig
		profinetRuntimeConfig.getTasks().add(task);

		/* document translation */
		addConfigDocument(profinetRuntimeConfig, genericConfig);

		/* add diagnostics element */
		configureDiagnostics(profinetRuntimeConfig, profinetConfig);

		/* configure consumption and production class information */
		configureDataFlows(profinetRuntimeConfig, profinetConfig);

		/* configure data flow mapping */
		configureDataFlowMapping(profinetRuntimeConfig, profinetConfig);
	}

	/**
	 *
	 * @param profinetRuntimeConfig
	 * @param profinetConfig
	 */
	private void configureDiagnostics(ProfinetRuntimeConfiguration profinetRuntimeConfig, ProfinetConfiguration profinetConfig) {
		/* diagnostics element to be populated and added to profinetRuntimeConfig */
		Diagnostics diag = ModelFactory.eINSTANCE.createDiagnostics();
		/* 1st - general diagnosticGroup */
		/* 2nd - individual diagnostics */
		EList<ProfinetDiagnosticElement> diagnostics = profinetConfig.getDiagnosticGroup().getProfinetDiagnostics();
		/* check if general diagnostic group was enabled */
		if(diagnostics.get(0).isEnabled()) {
			// Indices 1 to 7 of the diagnostic group map to the individual flags, for example 5 to
			// device warning and 3 to FS SNP error, so reordering the model list silently swaps
			// flags. Index 0 is the general switch tested above.
			diag.setDeviceError(diagnostics.get(1).isEnabled());
			diag.setDeviceWarning(diagnostics.get(5).isEnabled());
			diag.setFsForcingActive(diagnostics.get(6).isEnabled());
			diag.setFsSnpError(diagnostics.get(3).isEnabled());
			diag.setModulbusError(diagnostics.get(2).isEnabled());
			diag.setStForcingActive(diagnostics.get(7).isEnabled());
			diag.setStSnpError(diagnostics.get(4).isEnabled());
		}
		else {
			// When the general diagnostic group is disabled every individual flag is forced off,
			// whatever its own enabled state says.
			diag.setDeviceError(false);
			diag.setDeviceWarning(false);
			diag.setFsForcingActive(false);
			diag.setFsSnpError(false);
			diag.setModulbusError(false);
			diag.setStForcingActive(false);
			diag.setStSnpError(false);
		}

		// attach to profinetRuntimeConfig
		profinetRuntimeConfig.setDiagnostics(diag);
	}

	/**
	 *
	 * @param pilzDevice
	 * @param profinetRuntimeConfig
	 * @param profinetConfig
	 * @return
	 */
	private Task createTask(PilzDevice pilzDevice, ProfinetRuntimeConfiguration profinetRuntimeConfig, ProfinetConfiguration profinetConfig) {
		Task task;
		DeviceInfoAccessor deviceInfo = new DeviceInfoAccessor(pilzDevice);
		ProfinetRioGenericConfiguration genericConfig = profinetRuntimeConfig.getRioGenericConfiguration();

		// task
		task = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(profinetRuntimeConfig);
		// The task is added to getTasks() here and again by configureGenericIo after this method
		// returns. configureDataFlows reads the task at index 0.
		profinetRuntimeConfig.getTasks().add(task);

		// taskname
		task.setTaskName(profinetRuntimeConfig.getEntityName());

		// fsst
		if (profinetRuntimeConfig.getNumberOfChannelsEntityRunsOn() > 1){
			task.setFsst(Fsst.FS);
		} else {
			task.setFsst(Fsst.ST);
		}

		// priority
		task.setTaskPriority(0xffff);

		// task identifier
		task.setTaskId("ssp.platform.entity::rio.pnd.dataflow.task");

		// scheduling strategy
		profinetRuntimeConfig.setSchedulingStrategy(new ProfinetSchedulingStrategy());

		// cycle times
		if (profinetConfig.isCycleTimeAutoCalculated()) {
			//---Get the cycle time for ticker and convert to micro seconds---//
			int cycleTimeInMicroSecond =
					ProfinetDDFUtils.getEntityCycletimeDefault(deviceInfo.getOrderNo(), deviceInfo.getReleaseCycleNumber())
					* ProfinetDDFUtils.getMicroSecondsInAMilliSecond();
			genericConfig.setCycleTimeTicker(cycleTimeInMicroSecond);

			//---Set fixed cycletime to false---//
			task.setFixedCycleTime(false);
		}
		else{
			//---Cast from long to int---//
			task.setCycleTime(new Integer((int)Long.parseLong(profinetConfig.getCycletime()))
					* ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
			genericConfig.setCycleTimeTicker(task.getCycleTime());

			//---Set fixed cycletime to true---//
			task.setFixedCycleTime(true);
		}

		// The minimum and maximum are always taken from the device description, whether or not the
		// cycle time was auto calculated.
		int minCycleTime = ProfinetDDFUtils.getEntityCycletimeMin(deviceInfo.getOrderNo(), deviceInfo.getReleaseCycleNumber())
				* ProfinetDDFUtils.getMicroSecondsInAMilliSecond();

		task.setMaximalCycleTime(ProfinetDDFUtils.getEntityCycletimeMax(deviceInfo.getOrderNo(), deviceInfo.getReleaseCycleNumber())
				* ProfinetDDFUtils.getMicroSecondsInAMilliSecond());
		task.setMinimalCycleTime(minCycleTime);
		return task;
	}

	/**
	 *
	 * @param profinetRuntimeConfig
	 * @param genericConfig
	 */
	private void addConfigDocument(ProfinetRuntimeConfiguration profinetRuntimeConfig, ProfinetRioGenericConfiguration genericConfig) {
		ProfinetDocumentTranslationEntry entry = ModelFactory.eINSTANCE.createProfinetDocumentTranslationEntry();
		genericConfig.getDocumentTranslationList().add(entry);
		entry.setNumChannels(profinetRuntimeConfig.getNumberOfChannelsEntityRunsOn());
		entry.setExternalID(ProfinetRTNamingUtils.getProfinetConfigDocumentName(modelName, profinetRuntimeConfig));
		entry.setInternalID(ProfinetRuntimeConstants.CONFIG_DOCUMENT_ID);
	}

	/**
	 *  Process consumption and production class information from the deserialized Profinet fit model.
	 *
	 * @param profinetConfig profinet config
	 * @param profinetRuntimeConfig profinet generated model
	 */
	private void configureDataFlows(ProfinetRuntimeConfiguration profinetRuntimeConfig,
			ProfinetConfiguration profinetConfig) {

		// device info holder
		DeviceInfoAccessor deviceInfo = new DeviceInfoAccessor(
				profinetRuntimeConfig.getParentDevice());

		// presumed single task
		Task task = profinetRuntimeConfig.getTasks().get(0);

		// objects to work on
		ProfinetConsumption consumption =
				ModelFactory.eINSTANCE.createProfinetConsumption();
		consumption.setFsst(Fsst.ST);
		ProfinetProduction production =
				ModelFactory.eINSTANCE.createProfinetProduction();
		production.setFsst(Fsst.ST);

		// a consumption is linked to a production
		linkProductionToConsumption(production, consumption);

		// production
		if (!getInputModules(profinetConfig).isEmpty()) {
			configureProduction(profinetRuntimeConfig, profinetConfig, production,
					deviceInfo.getOrderNo(),
					deviceInfo.getReleaseCycleNumber(), task);
		}

		// consumption
		if (!getOutputModules(profinetConfig).isEmpty()) {
			configureConsumption(profinetRuntimeConfig, profinetConfig, consumption,
					deviceInfo.getOrderNo(),
					deviceInfo.getReleaseCycleNumber(), task);
		}
	}

	/**
	 * Configure the production part of the datafow from the Profnet fit model.
	 *
	 * In the CFG inputs are owned by modules, in RIO inputs are owned by the production
	 * a variable representing the validity of the datapoints needs to be added to the production
	 *
	 * @param profinetRuntimeConfig	the generated model
	 * @param profinetConfig cfg profinet model data structures
	 * @param production		the production to be populated
	 * @param orderNo			a code representing the hr order number
	 * @param releaseCycleNumber the hr release cycle number
	 * @param task				a reference to the task owning the production
	 */
	private void configureProduction(
			ProfinetRuntimeConfiguration profinetRuntimeConfig,
			ProfinetConfiguration profinetConfig,
			ProfinetProduction production,
			String orderNo,
			int releaseCycleNumber,
			Task task) {

		/* production naming API */
		production.setConsistencyRangeName(
				Messages.ProfinetBuilder_ConsistencyRangeName);
		// 0x0ffffffffL is the largest unsigned 32-bit value, 4294967295. It is held in a long so
		// it does not go negative.
		production.setValidTime(MAX_VALID_TIME);
		production.setProductionName(ProfinetRTNamingUtils.getDataFlowMappingExternalProductionName(modelName, profinetConfig));
		production.setListOfElementsId(ProfinetRTNamingUtils.getProductionListOfElementId(profinetConfig));

		/* production task/scheduling API */
		production.setSchedulingParticipant(true);
		task.getProductions().add(production);
		production.getParentTasks().add(task);
		production.setMinCycleMutiplier(ProfinetDDFUtils.getMinCycleMultipler(orderNo, releaseCycleNumber));
		production.setMaxCycleMultiplier(ProfinetDDFUtils.getMaxCycleMultipler(orderNo, releaseCycleNumber));

		/* creating the validbit */
		Element element = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
		// Element 0 of every production is this valid bit. Each data element below points to it
		// through setValidBit, so it must be added first.
		element.setElementName(ProfinetRTNamingUtils.getValidBitName(modelName, profinetConfig));
		element.setType(ProfinetRuntimeConstants.TYPE_BOOL);
		String deviceName = profinetRuntimeConfig.getParentDevice().getDeviceName();
		String logicalAddressString = String.format("device:-/%s:Device/profinet:profinet/valid:VALIDBIT", deviceName);
		element.setLogicalAddress(logicalAddressString);
		element.setParentDataFlowNode(production);
		production.getElements().add(element);
		// The valid bit itself has no valid bit.
		element.setIndex(0);
		element.setValidBit(null);

		for (IProfinetModule iomodule : getInputModules(profinetConfig)) {
			// This cast assumes every input module is a ProfinetModuleCCA; any other
			// implementation throws ClassCastException.
			ProfinetModuleCCA module = (ProfinetModuleCCA) iomodule;

			if(!ProfinetStaticDataUtils.isArray(iomodule.getModuleName())) {
				ProfinetIOPoint datapoint = module.getDatapoint();

				// production element
				Element productionElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
				productionElement.setElementName(ProfinetRTNamingUtils.getRIOElementNameProductionInput(modelName, datapoint));
				productionElement.setParentDataFlowNode(production);
				String logicAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, datapoint).toString();
				productionElement.setLogicalAddress(logicAddress);
				productionElement.setFsst(Fsst.ST);
				productionElement.setDefinesOffset(false);
				productionElement.setType(DatatypeUtilities.getStringForDatatype(datapoint.getDatatype()));
				production.getElements().add(productionElement);
				productionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
				// The index is the element's position after it is added, so data elements start at
				// 1, after the valid bit at 0.
				productionElement.setIndex(production.getElements().indexOf(productionElement));
				productionElement.setValidBit(production.getElements().get(0));
			}
			else{
				// An array module is expanded into one element per array index proxy, each with
				// its own name and logical address.
				for (IMAbstractVariable imVariable :
					ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(module.getDatapoint(), false)) {
					Element productionElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
					productionElement.setElementName(ProfinetRTNamingUtils.getRIOElementNameArrayProductionInput(modelName, (ArrayIndexVarProxy)imVariable));
					productionElement.setParentDataFlowNode(production);
					String logicAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariable).toString();
					productionElement.setLogicalAddress(logicAddress);
					productionElement.setFsst(Fsst.ST);
					productionElement.setDefinesOffset(false);
					productionElement.setType(DatatypeUtilities.getStringForDatatype(imVariable.getDatatype()));
					production.getElements().add(productionElement);
					productionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
					productionElement.setIndex(production.getElements().indexOf(productionElement));
					productionElement.setValidBit(production.getElements().get(0));
				}
			}
		}
		// The production byte count is kept in dataLengths[1] and the consumption count in
		// dataLengths[0]. configureDataFlowMapping and populateModules read these later, so
		// configureDataFlows must run before both.
		dataLengths[SECOND_INDEX] = computeByteCount(production.getElements());
	}

	/**
	 * Configure the consumption part of the datafow from the Profnet fit model.
	 * In the CFG outputs are from modules, in RIO this data needs a consumer, i.e. add a consumption.
	 *
	 * @param profinetConfig cfg profinet model data structures
	 * @param profinetRuntimeConfig the generated model
	 * @param consumption		the consumption to be populated
	 * @param orderNo			a code representing the hr order number
	 * @param releaseCycleNumber the hr release cycle number
	 * @param task				a reference to the task owning the consumption
	 */

	private void configureConsumption(
			ProfinetRuntimeConfiguration profinetRuntimeConfig,
			ProfinetConfiguration profinetConfig,
			ProfinetConsumption consumption,
			String orderNo,
			int releaseCycleNumber,
			Task task) {

		/* consumption naming API */
		consumption.setConsumptionName(
				ProfinetRTNamingUtils.getDataFlowMappingExternalConsumptionName(modelName, profinetConfig));
		consumption.setListOfElementsId(
				ProfinetRTNamingUtils.getConsumptionListOfElementId(profinetConfig));

		/* consumption elements */
		for (IProfinetModule iomodule : getOutputModules(profinetConfig)) {
			ProfinetModuleCCA module = (ProfinetModuleCCA) iomodule;

			if(!ProfinetStaticDataUtils.isArray(iomodule.getModuleName())) {
				ProfinetIOPoint datapoint = module.getDatapoint();

				/* consumption element */
				Element consumptionElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
				consumptionElement.setElementName(ProfinetRTNamingUtils.getRIOElementNameConsumptionOutput(modelName, datapoint));
				consumptionElement.setParentDataFlowNode(consumption);
				String logicAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, datapoint).toString();
				consumptionElement.setLogicalAddress(logicAddress);
				consumptionElement.setFsst(Fsst.ST);
				consumptionElement.setType(DatatypeUtilities.getStringForDatatype(datapoint.getDatatype()));
				consumption.getElements().add(consumptionElement);
				consumptionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
				consumptionElement.setDefinesOffset(false);
				consumptionElement.setIndex(consumption.getElements().indexOf(consumptionElement));
			}
			else{
				for (IMAbstractVariable imVariable :
					ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(module.getDatapoint(), false)) {
					/* consumption element */
					Element consumptionElement = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createElement();
					consumptionElement.setElementName(ProfinetRTNamingUtils.getRIOElementNameArrayConsumptionOutput(modelName, (ArrayIndexVarProxy)imVariable));
					consumptionElement.setParentDataFlowNode(consumption);
					String logicAddress = GetLinkForIMInterfaceService.getInstance().getLink(project, imVariable).toString();
					consumptionElement.setLogicalAddress(logicAddress);
					consumptionElement.setFsst(Fsst.ST);
					consumptionElement.setType(DatatypeUtilities.getStringForDatatype(imVariable.getDatatype()));
					consumption.getElements().add(consumptionElement);
					consumptionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
					consumptionElement.setDefinesOffset(false);
					consumptionElement.setIndex(consumption.getElements().indexOf(consumptionElement));
				}
			}
		}

		// The consumption joins the task and the scheduler only when at least one element was
		// produced. An output module whose array expands to nothing leaves it detached.
		if (consumption.getElements().size() != 0) {
			consumption.setSchedulingParticipant(true);
			consumption.setMinCycleMutiplier(ProfinetDDFUtils.getMinCycleMultipler(orderNo, releaseCycleNumber));
			consumption.setMaxCycleMultiplier(ProfinetDDFUtils.getMaxCycleMultipler(orderNo, releaseCycleNumber));
			task.getConsumptions().add(consumption);
			consumption.getParentTasks().add(task);
		}
		// This runs only when output modules exist. Otherwise dataLengths[0] keeps its value,
		// which is 0 on a fresh builder.
		dataLengths[FIRST_INDEX] = computeByteCount(consumption.getElements());
	}

	/**
	 * Get list of input modules from ProfinetConfig.
	 *
	 * @param profinetConfig profinet config
	 * @return list of production modules
	 */
	private List<IProfinetModule> getInputModules(
			ProfinetConfiguration profinetConfig) {

		List<IProfinetModule> inputModules =
				new ArrayList<IProfinetModule>();

		for (IProfinetModule mod : profinetConfig.getModules()) {
			if (ProfinetStaticDataUtils.isInputModule(mod.getModuleName()))
				inputModules.add(mod);
		}
		return inputModules;
	}

	/**
	 * Get list of output modules from ProfinetConfig.
	 *
	 * @param profinetConfig profinet config in runtime
	 * @return list of consumption modules
	 */
	private List<IProfinetModule> getOutputModules(
			ProfinetConfiguration profinetConfig) {

		List<IProfinetModule> outputModules = new ArrayList<IProfinetModule>();

		for (IProfinetModule mod : profinetConfig.getModules())
			if (ProfinetStaticDataUtils.isOutputModule(mod.getModuleName()))
				outputModules.add(mod);

		return outputModules;
	}

	/**
	 * Obtain the data length of elements in bytes
	 *
	 * @param elements the elements
	 * @return bytes consumed by this set of elements
	 */
	private Integer computeByteCount(EList<Element> elements) {
		int count = 0;
		int boolCount = 0;
		for (Element element : elements) {
			// Bits are packed, so BOOLs are counted separately and rounded up to whole bytes. For
			// example, 1 byte plus 1 word plus 9 BOOLs gives 3 + 9/8 = 4, and the remainder of 1
			// adds a fifth byte.
			if(element.getType().compareTo(ProfinetRuntimeConstants.TYPE_BOOL) == 0){
				boolCount++;
			}
			else if(element.getType().compareTo(ProfinetRuntimeConstants.TYPE_BYTE) == 0){
				count += 1;
			}
			else if(element.getType().compareTo(ProfinetRuntimeConstants.TYPE_WORD) == 0){
				count += 2;
			}
			else if(element.getType().compareTo(ProfinetRuntimeConstants.TYPE_DWORD) == 0){
				count += 4;
			}
			else{
				getLogger().error(this.getClass().getName() + ": Cannot process element type " + element.getType());
				BuildManager.setHasBuildFailed();
			}
		}
		getLogger().trace("Quotient - " + boolCount/8);
		count = count + (boolCount/8);
		getLogger().trace("Remainder - " + boolCount%8);
		if(boolCount%8 != 0){
			count++;
		}
		getLogger().trace("ByteCount - " + count);
		return count;
	}

	/**
	 * Link the production
	 * (as the dependent) to the consumption (as the dependee).
	 *
	 * @param production reference to the production
	 * @param consumption reference to cnsumption
	 */
	private void linkProductionToConsumption(
			ProfinetProduction production,
			ProfinetConsumption consumption) {

		production.getDependees().add(consumption);
		consumption.getDependents().add(production);
	}

	/**
	 * This method configures data flow mapping between internal and external names
	 * for consumption/production
	 *
	 * @param profinetRuntimeConfig		the generated model
	 * @param profinetConfig cfg profinet model data structures
	 */
	private void configureDataFlowMapping(
			ProfinetRuntimeConfiguration profinetRuntimeConfig,
			ProfinetConfiguration profinetConfig) {
		ProfinetDataFlowMapping dataFlowMapping = ModelFactory.eINSTANCE.createProfinetDataFlowMapping();

		/* configure production mapping */
		if(!getInputModules(profinetConfig).isEmpty()) {
			ProfinetFlow production = ModelFactory.eINSTANCE.createProfinetFlow();
			production.setInternalName(ProfinetRTNamingUtils.getDataFlowMappingInternalProductionName());
			production.setExternalName(ProfinetRTNamingUtils.getDataFlowMappingExternalProductionName(modelName, profinetConfig));
			production.setFsst(Fsst.ST);
			production.setLength(dataLengths[SECOND_INDEX]);
			dataFlowMapping.getProductions().add(production);
		}
		/* configure consumption mapping */
		if(!getOutputModules(profinetConfig).isEmpty()) {
			ProfinetFlow consumption = ModelFactory.eINSTANCE.createProfinetFlow();
			consumption.setInternalName(ProfinetRTNamingUtils.getDataFlowMappingInternalConsumptionName());
			consumption.setExternalName(ProfinetRTNamingUtils.getDataFlowMappingExternalConsumptionName(modelName, profinetConfig));
			consumption.setFsst(Fsst.ST);
			consumption.setLength(dataLengths[FIRST_INDEX]);
			dataFlowMapping.getConsumptions().add(consumption);
		}

		/* attach the mapping to the generic configuration object */
		profinetRuntimeConfig.getRioGenericConfiguration().setDataFlowMapping(dataFlowMapping);
	}

	/**
	 * Populate runtime module list
	 * and populate production / consumption
	 *
	 * @param profinetRuntimeConfig		runtime configuration
	 * @param profinetConfig			cfg profinet config model
	 */
	private void populateModules(
			ProfinetRuntimeConfiguration profinetRuntimeConfig,
			ProfinetConfiguration profinetConfig) {

		/* add a runtime module for each module */
		for (IProfinetModule module : profinetConfig.getModules()) {
			// Every module gets a runtime module named after it, in model order, regardless of
			// direction.
			ProfinetRuntimeModule runtimeModule = ModelFactory.eINSTANCE.createProfinetRuntimeModule();
			runtimeModule.setName(module.getModuleName());
			profinetRuntimeConfig.getModuleList().add(runtimeModule);
		}

		/* production for inputs */
		if (!getInputModules(profinetConfig).isEmpty()) {
			ProfinetProduction production =
					ModelFactory.eINSTANCE.createProfinetProduction();
			production.setFsst(Fsst.ST);
			// This reuses the byte length computed during configureProduction. Only the Fsst and
			// length are set on this separate production object.
			production.setDataLength(dataLengths[SECOND_INDEX]);
			profinetRuntimeConfig.setProduction(production);
		}

		/* consumption for outputs */
		if (!getOutputModules(profinetConfig).isEmpty()) {
			ProfinetConsumption consumption =
					ModelFactory.eINSTANCE.createProfinetConsumption();
			consumption.setFsst(Fsst.ST);
			consumption.setDataLength(dataLengths[FIRST_INDEX]);
			profinetRuntimeConfig.setConsumption(consumption);
		}
	}
}

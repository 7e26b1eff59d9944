/*
 * Builds the EtherNet/IP runtime model and the XML documents the build system needs, working as an
 * IBuildInterface. preBuild checks every network device and raises warning or error markers, and
 * it fails the build on mutual exclusivity conflicts or on devices that cannot run EtherNet/IP.
 * buildRuntimeModel then attaches an EthipRuntimeConfiguration to each supported and configured
 * device, with a task, one shared production and consumption, a data flow mapping and the
 * assemblies. Two maps from assembly instance number to byte length pass between the private
 * steps: populateDataFlows fills them, and buildDataFlowMapping and populateAssemblies read them,
 * so that order must hold. buildXmlModels later fetches that runtime configuration from the device
 * and produces three documents, each registered with two channel converters.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.ethip.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipBuildUtils;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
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
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Keeps no instance state. All data moves through the BuildContext, the device model and the maps
 * passed between the private build steps, so one instance can serve many devices in turn.
 */
public class EthipBuildProvider implements IBuildInterface{

    private final static String PROTOCOL_NAME = "Ethip";
    private static final boolean DEBUG_ENABLED = false;
    /**
     * Indexed by channel number 0 and 1 in configureChannel, so only two channels can be named.
     */
    private static final String[] channelSuffixes = new String[] { "channel_a", "channel_b" };
    /**
     * Valid time given to the single shared production in populateDataFlows. It needs a long
     * literal because the value is larger than Integer.MAX_VALUE.
     */
    private static final long maxValidTime = 4294967295l;
    
    /**
     * Asks the platform plugin for the logger on every call instead of caching it in a field.
     */
    private static Logger getLogger(){
        return PlatformCorePlugin.getLogger(EthipBuildProvider.class);
    }

    /**
     * Runs two passes over the network devices. The first pass runs mutual exclusivity validation.
     * The second pass creates and fills a runtime configuration for each device that qualifies.
     * Each device's runtime configuration is built in a fixed sequence: init, then generic IO with
     * data flows, then assemblies.
     */
    public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime networkRT,
            IBuildSystemCallback paramIBuildSystemCallback) {
        IPasProject project = buildContext.getProject();

        // The first pass only needs an engineering definition and a non-null Ethip configuration.
        // It does not check device support, so validation also runs for devices that preBuild
        // reports as unsupported.
        getLogger().trace("Ethip: Run engineering validation at pre-build, to ensure all markers are created!");
        // Run the mutual exclusivity validation for every device that has an Ethip configuration
        for ( Iterator<PilzDevice> devIterator = networkRT.getDevices().iterator(); devIterator.hasNext(); ) {
            PilzDevice aDevice = devIterator.next();
            // Devices without an engineering definition are skipped before any configuration
            // lookup is made.
            if ( aDevice.isEngineeringDefinitionExists() ) {
                if (hasEthipConfiguration(project, aDevice)) {
                    DeviceMutExValidationUtil.validateMutualExclusivityAcross(EthipModelUtils.getDevice(
                            EthipBuildUtils.getEthipConfiguration(project, aDevice)));
                }
            }
        }

        // The second pass is stricter: a device must support EtherNet/IP and must count as
        // configured. Other devices get no runtime entity, and buildXmlModels later skips them
        // under the same test.
        getLogger().trace("Profinet: Run build specific validation at pre-build, for build specific issues!");
        for ( Iterator<PilzDevice> devIterator = networkRT.getDevices().iterator(); devIterator.hasNext(); ) {
            PilzDevice aDevice = devIterator.next();
            if ( supportsEthernetIp(project, aDevice) && isEthipConfigured(project, aDevice) ){
                getLogger().trace(String.format("Begin building Ethip-RT model for pilz device named '%s'",
                                aDevice.getDeviceName()));
                EthipConfiguration ethipConfig = EthipBuildUtils.getEthipConfiguration(project, aDevice);
                EthipRuntimeConfiguration eipRTConfig = RuntimeFactory.eINSTANCE.createEthipRuntimeConfiguration();
                
                getLogger().trace(String.format("Hook the ethip runtime model into the wider builds system for device '%s'",
                                aDevice.getDeviceName()));
                // Must come first, because it attaches the entity to the device and sets the
                // entity name and channel count that createTask reads later.
                initRuntimeConfiguration(project, aDevice, eipRTConfig, ethipConfig);

                // Both maps start empty for each device. populateDataFlows stores at most one
                // entry in each, keyed by the instance number of the first output or input
                // assembly.
                Map<Integer, Integer> stOutAssem2ByteCountLookup = new HashMap<Integer, Integer>();
                Map<Integer, Integer> stInputAssem2ByteCountLookup = new HashMap<Integer, Integer>();
                getLogger().trace(String.format("Populate the ethip generic IO configuration for device '%s'",
                        aDevice.getDeviceName()));
                // Must run before populateAssemblies, which reads byte lengths from the two maps
                // that this call fills.
                populateGenericIoConfiguration(project, aDevice, eipRTConfig, ethipConfig, stOutAssem2ByteCountLookup, stInputAssem2ByteCountLookup);
                
                getLogger().trace(String.format("Populate the general ethip configuration object for device '%s'",
                        aDevice.getDeviceName()));
                populateAssemblies(eipRTConfig, ethipConfig, stOutAssem2ByteCountLookup, stInputAssem2ByteCountLookup);
            }
        }
        // Every path that reaches the end returns true. Problems in this method can only show up
        // as exceptions from the calls it makes.
        return true;
    }
    
    /**
     * Attaches the new runtime entity to the device, names it, and sets up its device application
     * and both channels. The parent device and instance name are set before getEthipLogicalId and
     * getDeviceApplication receive the configuration, so those calls can see them.
     */
    private void initRuntimeConfiguration(IPasProject project, PilzDevice logicalDevice2, 
            EthipRuntimeConfiguration ethipRTConfig, EthipConfiguration ethipConfig) {
        // set the parent device
        ethipRTConfig.setParentDevice(logicalDevice2);
        // Every device gets the same fixed instance name, "myethip".
        ethipRTConfig.setInstanceName("myethip");
        ethipRTConfig.setLogicalId(EthipRTNamingUtils.getEthipLogicalId(project, ethipRTConfig));
        // Adds the entity to the device's system entities. That is the device that buildXmlModels
        // and getDataFlowDocuments later query with getSystemEntity for this class.
        logicalDevice2.getSystemEntities().add(ethipRTConfig);

        // Copies the device's channel count. createTask later uses it to choose FS or ST, and
        // getGenericDocRef uses it for the document reference.
        ethipRTConfig.setNumberOfChannelsEntityRunsOn(logicalDevice2.getNumberOfChannels());
        ethipRTConfig.setEntityName(SystemEntityNames.ETHIP_ADAPTER_ENTITY);
        ethipRTConfig.setSystemEntityType(SystemEntityType.FSST);
        // Runs after the entity name and type are set, so the boot group order is computed for a
        // fully typed entity.
        RuntimeUtils.setSystemEntityBootComGroupOrder(ethipRTConfig);

        // add the device application
        ethipRTConfig.setDeviceApplication(RuntimeUtils.getDeviceApplication(project, ethipRTConfig));
        // The device application was just assigned in the line above, so this getter reads that
        // same object back and names its document.
        ethipRTConfig.getDeviceApplication()
                .setDeviceApplicationDocumentName(EthipRTNamingUtils.getDeviceApplicationDocName(project, ethipRTConfig));

        // Retrieve the ddf device application type ids of the channels
        String[] devApplTypeIDs = EthipDDFUtils.getChannelNames(String.valueOf(logicalDevice2.getDeviceOrderNumber()), 
                (int) logicalDevice2.getFirmwareInformation().getReleaseCycleNumber(), ethipRTConfig.getEntityName());
        
        // Channels 0 and 1 are configured regardless of the device's channel count. devApplTypeIDs
        // and the channel information list must each hold at least two entries, or indexing fails.
        configureChannel(ethipRTConfig, 0, devApplTypeIDs);
        configureChannel(ethipRTConfig, 1, devApplTypeIDs);
    }

    /**
     * Joins the logical id and the channel suffix with a dot. For a logical id L, channel 0 gets
     * physical id "L.channel_a" and channel 1 gets "L.channel_b". It then sets the type id from
     * the DDF array at the same index.
     */
    private void configureChannel(EthipRuntimeConfiguration ethipRTConfig, int channelNo, String[] devApplTypeIDs) {
        // Set the physical id. 
        String physicalStr = ethipRTConfig.getLogicalId() + "." + channelSuffixes[channelNo];
        ((ChannelInformation) ethipRTConfig.getDeviceApplication().getChannelInformation().get(channelNo))
                .setPhysicalId(physicalStr);

        // Retrieve the ddf device application and set the type Id
        ((ChannelInformation) ethipRTConfig.getDeviceApplication().getChannelInformation().get(channelNo))
                .setDeviceApplicationTypeId(devApplTypeIDs[channelNo]);
    }

    /**
     * Copies product data into the runtime configuration, then mirrors every input and output
     * assembly. Each mirrored assembly carries its module names and a production or consumption
     * whose data length comes from the lookup maps.
     */
    private void populateAssemblies(EthipRuntimeConfiguration eipRTConfig, EthipConfiguration ethipConfig, 
            Map<Integer, Integer> outputlookup, Map<Integer, Integer> inputlookup) {
        EthipRuntimeModule rtModule;
        // Set the product code from the configuration.
        eipRTConfig.setProductCode(ethipConfig.getProductCode());

        String productName = ethipConfig.getProductName();
        // Keeps at most 32 characters. A 40-character product name is cut to its first 32, and
        // shorter names pass through unchanged.
        if ( productName.length() > 32 ){
            productName =productName.substring(0, 32);
        }   
        eipRTConfig.setProductName(productName);
        EthipModule module;
        
        // Runs over every input assembly. The data length lookup below only has an entry for the
        // instance number that populateDataFlows stored, which belongs to the first input
        // assembly.
        for (Iterator iterator = ethipConfig.getStInputAssemblyList().iterator(); iterator.hasNext();) {
            StInputAssembly stInput = (StInputAssembly) iterator.next();
            // EthipRuntimeModule is not stored on a single channel like a task. Both need to create the same as the data is coming in on all channels.
            EthipRuntimeStInputAssembly aStInputAssmRTModel = RuntimeFactory.eINSTANCE.createEthipRuntimeStInputAssembly();
            aStInputAssmRTModel.setInstanceNumber(stInput.getInstanceNbr());
            aStInputAssmRTModel.setEndianess(stInput.getEndianess());
            aStInputAssmRTModel.setRunIdleHeader(stInput.isRunIdleHeader());
            eipRTConfig.getStInputAssemblyList().add(aStInputAssmRTModel);
            
            // Only the module name is carried over. The module's IO points are not copied into the
            // assembly's runtime module.
            for (Iterator iteratorInput = stInput.getInputModuleList().iterator(); iteratorInput.hasNext();){
                module = (EthipModule) iteratorInput.next();
                rtModule = RuntimeFactory.eINSTANCE.createEthipRuntimeModule();
                rtModule.setName(module.getModuleName());
                aStInputAssmRTModel.getModuleList().add(rtModule);
            }
            // Now create the production report model. Does not exist on the ssp side, so create here.
            EthipProduction prod = RuntimeFactory.eINSTANCE.createEthipProduction();
            prod.setFsst(Fsst.ST);
            // Uses the byte count that calculateByteCount produced for the shared production. For
            // example, a valid bit plus three BOOL inputs and one DWORD gives 8.
            prod.setDataLength(inputlookup.get(stInput.getInstanceNbr()));
            aStInputAssmRTModel.setProduction(prod);
        }
        
        // Add each EthipStOutput Assembly to the runtime model
        for (Iterator iterator = ethipConfig.getStOutputAssemblyList().iterator(); iterator.hasNext();) {
            // Mirrors the input loop for outputs, except that the status word flag takes the place
            // of the run/idle header.
            StOutputAssembly stOutput = (StOutputAssembly) iterator.next();
            // EthipRuntimeModule is not stored on a single channel like a task. Both need to create the same as the data is coming in on all channels.
            EthipRuntimeStOutputAssembly aStOutputAssmRTModel = RuntimeFactory.eINSTANCE
                    .createEthipRuntimeStOutputAssembly();
            aStOutputAssmRTModel.setInstanceNumber(stOutput.getInstanceNbr());
            aStOutputAssmRTModel.setEndianess(stOutput.getEndianess());
            aStOutputAssmRTModel.setUseStatusWord(stOutput.isUseStatusWord());
            eipRTConfig.getStOutputAssemblyList().add(aStOutputAssmRTModel);
            for (Iterator iteratorOutput = stOutput.getOutputModuleList().iterator(); iteratorOutput.hasNext();){
                module = (EthipModule) iteratorOutput.next();
                rtModule = RuntimeFactory.eINSTANCE.createEthipRuntimeModule();
                rtModule.setName(module.getModuleName());
                aStOutputAssmRTModel.getModuleList().add(rtModule);
            }
            // Now create the consumption report model.
            EthipConsumption cons = RuntimeFactory.eINSTANCE.createEthipConsumption();
            cons.setFsst(Fsst.ST);
            // Reads the output map, which populateDataFlows filled from the consumption's
            // elements. No valid bit is counted here, because consumptions get none.
            cons.setDataLength(outputlookup.get(stOutput.getInstanceNbr())); 
            aStOutputAssmRTModel.setConsumption(cons);
        }
    }

    /**
     * Creates the generic configuration container, the task, the document translation, the data
     * flows and the data flow mapping, then sets the task cycle time. Later steps read what
     * earlier steps set up, so the order below matters.
     */
    private void populateGenericIoConfiguration(IPasProject project, PilzDevice logicalDevice2,
            EthipRuntimeConfiguration ethipRTConfig, EthipConfiguration ethipConfig, Map<Integer, Integer> stOutAssem2Lengths,
            Map<Integer, Integer> stInputAssem2BytesMap) {
        Task task;
        // Create the container for any generic configuration required
        EthipRioGenericConfiguration genericConfig = RuntimeFactory.eINSTANCE.createEthipRioGenericConfiguration();
        // Must be set before createTask, which reads the generic configuration to set the cycle
        // time ticker.
        ethipRTConfig.setRioGenericConfiguration(genericConfig);
        // Create the task.
        task = createTask(logicalDevice2, ethipRTConfig, ethipConfig);
        // populateDataFlows fetches the task with getTasks().get(0), so a task must be in the list
        // before that call.
        ethipRTConfig.getTasks().add(task);

        // Add the document translation xml element that carries all of the channel translations
        addDocumentTranslation(project, ethipRTConfig, genericConfig);

        // Populate the generic config
        populateDataFlows(project, ethipRTConfig, ethipConfig, stOutAssem2Lengths, stInputAssem2BytesMap);
        // Runs after populateDataFlows, because it reads flow lengths from the maps that
        // populateDataFlows just filled.
        buildDataFlowMapping(ethipRTConfig, ethipConfig, stOutAssem2Lengths, stInputAssem2BytesMap);

        // Populate the "TASK-CYCLE-TIME" xml element
        setTaskCycleTime(ethipRTConfig, logicalDevice2);
    }

    /**
     * Builds one production flow per input assembly and one consumption flow per output assembly.
     * The internal and external names come from the naming utilities, and every flow is set to ST.
     */
    private void buildDataFlowMapping(EthipRuntimeConfiguration ethipRTConfig, EthipConfiguration ethipConfig, 
            Map<Integer, Integer> stOutAssem2Lengths, Map<Integer, Integer> stInputAssem2BytesMap) {
        EthipDataFlowMapping datflowmap = RuntimeFactory.eINSTANCE.createEthipDataFlowMapping();      
        // Uses an index loop because the list supports get, and each assembly supplies its own
        // names and instance number key.
        for(int i=0; i<ethipConfig.getStInputAssemblyList().size(); i++){
            StInputAssembly stInput = ethipConfig.getStInputAssemblyList().get(i);
            EthipFlow flow = RuntimeFactory.eINSTANCE.createEthipFlow();
            flow.setInternalName(EthipRTNamingUtils.getDataFlowMappingInternalProductionName(stInput));
            flow.setExternalName(EthipRTNamingUtils.getDataFlowMappingExternalProductionName(stInput));
            flow.setFsst(Fsst.ST);
            // The maps hold lengths only for the instance numbers that populateDataFlows stored,
            // which are those of the first input and first output assembly.
            flow.setLength(stInputAssem2BytesMap.get(stInput.getInstanceNbr()));
            datflowmap.getProductions().add(flow);
        }       
        for (Iterator iterator = ethipConfig.getStOutputAssemblyList().iterator(); iterator.hasNext();) {
            StOutputAssembly stOutput =  (StOutputAssembly)iterator.next();
            EthipFlow flow = RuntimeFactory.eINSTANCE.createEthipFlow();
            flow.setInternalName(EthipRTNamingUtils.getDataFlowMappingInternalConsumptionName(stOutput));
            flow.setExternalName(EthipRTNamingUtils.getDataFlowMappingExternalConsumptionName(stOutput));
            flow.setFsst(Fsst.ST);
            flow.setLength(stOutAssem2Lengths.get(stOutput.getInstanceNbr()));
            datflowmap.getConsumptions().add(flow);
        }
        // Attached to the generic configuration created in populateGenericIoConfiguration, so that
        // container must already exist.
        ethipRTConfig.getRioGenericConfiguration().setDataFlowMapping(datflowmap);
    }

    /**
     * Creates the entity's single task, links it to the entity, and sets FS or ST, a fixed
     * priority, a task id, the scheduling strategy, and the cycle time with its bounds. All times
     * are derived from DDF values in milliseconds multiplied by the microseconds-per-millisecond
     * factor.
     */
    @SuppressWarnings("deprecation")
    private Task createTask(final PilzDevice logicalDevice2, final EthipRuntimeConfiguration ethipRTConfig, EthipConfiguration ethipConfig) {
        String orderNum = String.valueOf(logicalDevice2.getDeviceOrderNumber());
        int relCycle = (int) logicalDevice2.getFirmwareInformation().getReleaseCycleNumber();
        EthipRioGenericConfiguration rioConfig = ethipRTConfig.getRioGenericConfiguration();
        Task task = ModelFactory.eINSTANCE.createTask();
        // The link runs both ways: the task names the entity as parent, and the entity lists the
        // task.
        task.setParentEntity(ethipRTConfig);
        ethipRTConfig.getTasks().add(task);

        task.setTaskName(ethipRTConfig.getEntityName());
        Fsst fsst = Fsst.ST;
        // An entity on more than one channel gets an FS task. For example, a two-channel device
        // gives FS and a one-channel device stays ST.
        if (ethipRTConfig.getNumberOfChannelsEntityRunsOn() > 1) {
            fsst = Fsst.FS;
        }
        task.setFsst(fsst);
        task.setTaskPriority(65535);
        task.setTaskId("ssp.platform.entity::rio.eip.dataflow.task");

        // Create the custom scheduling strategy for ethip.
        ethipRTConfig.setSchedulingStrategy(new EthipSchedulingStrategy());
        
        // With auto-calculation, only the generic configuration's ticker gets the DDF default and
        // the task is marked not fixed. Otherwise the user's cycle time drives both the task and
        // the ticker, and the task is marked fixed.
        if (ethipConfig.isAutoCalcCycleTimeEnabled()) {
            rioConfig.setCycleTimeTicker(
                    EthipDDFUtils.getEthipEntityCycletimeDefault(orderNum, relCycle) * 
                    EthipDDFUtils.getMicroSecondsInAMilliSecond());
            task.setFixedCycleTime(false);
        } else {
            // A configured cycle time of 10 becomes 10 times getMicroSecondsInAMilliSecond. The
            // ticker then copies that same product back from the task.
            task.setCycleTime(ethipConfig.getConfigCycleTime()*EthipDDFUtils.getMicroSecondsInAMilliSecond());
            rioConfig.setCycleTimeTicker(task.getCycleTime());
            task.setFixedCycleTime(true);
        }

        // The bounds are set on both branches. In int arithmetic the DDF minimum and maximum are
        // scaled by the same factor as the cycle time.
        int minimal = EthipDDFUtils.getEthipEntityCycletimeMin(orderNum, relCycle) * EthipDDFUtils.getMicroSecondsInAMilliSecond();
        int maximum = EthipDDFUtils.getEthipEntityCycletimeMax(orderNum, relCycle) * EthipDDFUtils.getMicroSecondsInAMilliSecond();
        task.setMaximalCycleTime(maximum);
        task.setMinimalCycleTime(minimal);
        return task;
    }

    /**
     * Creates the TASK-CYCLE-TIME object and fills in the minimum task cycle time and the minimum
     * supported RPI. Both are DDF millisecond values scaled by the microseconds-per-millisecond
     * factor.
     */
    private void setTaskCycleTime(EthipRuntimeConfiguration ethipRTConfig, PilzDevice logicalDevice2) {
        String orderNum = String.valueOf(logicalDevice2.getDeviceOrderNumber());
        int releaseCycle = (int) logicalDevice2.getFirmwareInformation().getReleaseCycleNumber();
        // The product is stored in a long, but the multiplication itself happens in the types that
        // the two DDF calls return.
        long taskCycleMin = (EthipDDFUtils.getEthipTaskCycletimeMin(orderNum, releaseCycle) * EthipDDFUtils.getMicroSecondsInAMilliSecond());
        long taskRPIMin = (EthipDDFUtils.getEthipMinSupportedRPI(orderNum, releaseCycle) * EthipDDFUtils.getMicroSecondsInAMilliSecond());
        EthipTaskCycleTime taskcycletime = RuntimeFactory.eINSTANCE.createEthipTaskCycleTime();
        ethipRTConfig.setEthipTaskCycleTime(taskcycletime);
        taskcycletime.setEthipTaskCycleTimeMin(taskCycleMin);
        taskcycletime.setEthipTaskRPI(taskRPIMin);
    }

    /**
     * Builds one shared production from the first input assembly and one shared consumption from
     * the first output assembly. Each gets a leaf element for every module point, and the
     * resulting byte length is stored in the maps under that assembly's instance number. Any
     * further assemblies in the lists are not read here.
     */
    private void populateDataFlows(IPasProject project, EthipRuntimeConfiguration ethipRTConfig, EthipConfiguration ethipConfig,
            Map<Integer, Integer> stOutAssem2Lengths, Map<Integer, Integer> stInputAssem2BytesMap) {
        String orderNum = new StringBuilder(String.valueOf((int) ethipRTConfig.getParentDevice().getDeviceOrderNumber())).toString();
        int relCycle = (int) ethipRTConfig.getParentDevice().getFirmwareInformation().getReleaseCycleNumber();
        // Depends on createTask having already added the task to the entity.
        Task task = ethipRTConfig.getTasks().get(0);
        EthipProduction prod;
        EthipConsumption cons;
        //Create a consumption and production to hang the elements off of.
        cons = RuntimeFactory.eINSTANCE.createEthipConsumption();
        cons.setFsst(Fsst.ST);
        prod = RuntimeFactory.eINSTANCE.createEthipProduction(); 
        prod.setFsst(Fsst.ST);
        // The consistency range name and the valid time are set on the production only. The
        // consumption gets neither.
        prod.setConsistencyRangeName(Messages.EthipBuilder_ConsistencyRangeName);
        prod.setValidTime(maxValidTime);
        
        // Link the production and consumption.
        linkDependencies(prod, cons);      
        Element element;
        StInputAssembly stInputAssm;
        // If there are no input assemblies, the production stays unnamed and no input length is
        // stored. The loop in populateAssemblies then has no input assemblies to read.
        if (!ethipConfig.getStInputAssemblyList().isEmpty()){
            stInputAssm = ethipConfig.getStInputAssemblyList().get(0);
            prod.setProductionName(EthipRTNamingUtils.getDataFlowMappingExternalProductionName(stInputAssm));
            prod.setListOfElementsId(EthipRTNamingUtils.getProductionListOfElementId(stInputAssm));
            // The valid bit element and task membership depend on the first input assembly having
            // at least one module. Without modules, the production has no elements and its stored
            // byte count is 0.
            if (stInputAssm.getInputModuleList().size() != 0) {
                
                prod.setSchedulingParticipant(true);          
                task.getProductions().add(prod);
                prod.getParentTasks().add(task);
                
                //Set the min and max cycle Multiplier as Production is set as SchedulingParticipant = True
                prod.setMinCycleMutiplier(EthipDDFUtils.getMinEthipCycleMultipler(orderNum, relCycle)); 
                prod.setMaxCycleMultiplier(EthipDDFUtils.getMaxEthipCycleMultipler(orderNum, relCycle));
                // Add the valid bit element at index 0
                
                element = ModelFactory.eINSTANCE.createElement();
                
                // Named from the assembly, so each input assembly has its own valid bit name.
                String uniqueElementName = EthipRTNamingUtils.getValidBitName(stInputAssm);

                element.setElementName(uniqueElementName);
                // Validity of a bit is either valid or invalid no reaction required.
                element.setType("BOOL");
                element.setLogicalAddress(GetLinkForIMInterfaceService.getInstance()
                        .getLink(project, stInputAssm.getValidbit()).toString());
                element.setParentDataFlowNode(prod);
                prod.getElements().add(element);
                // Reserves index 0 for the valid bit. Every input element below points back to
                // prod.getElements().get(0).
                element.setIndex(0);
                // The valid bit element is the only production element without a valid bit of its
                // own.
                element.setValidBit(null);
            }
            // Are we working with arrays.
            for (Iterator itrModu  = stInputAssm.getInputModuleList().iterator(); itrModu.hasNext();){
                EthipModule module = (EthipModule) itrModu.next();
                EList<EthipIOPoint> ioPnts = module.getIoPoints();
                // Whether a module is an array is decided by the static config that getConfig
                // returns for its module name, not by the point list itself.
                if (!StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()) {
                    //Only going to have a single point.
                    EthipIOPoint ioPnt = ioPnts.get(0); //Single point for a non-array datatype.
                    //Build output leaf element. Leaf element won't have a parent in the build model.
                    element = ModelFactory.eINSTANCE.createElement();
                    element.setElementName(EthipRTNamingUtils.getRIOElementNameProductionInput(ioPnt));
                    element.setParentDataFlowNode(prod);
                    //Set the logical address
                    element.setLogicalAddress(GetLinkForIMInterfaceService.getInstance()
                            .getLink(project, ioPnt).toString());
                    element.setFsst(Fsst.ST);
                    element.setDefinesOffset(false);
                    element.setType(DatatypeUtilities.getStringForDatatype(ioPnt.getDatatype()));
                    prod.getElements().add(element);
                    // Set the invalidity reaction to be safe as data may result non-safe user may have to set the reaction in the drawing.
                    element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
                    // indexOf right after add gives the element's position in the list. For
                    // example, the first module point after the valid bit gets index 1.
                    element.setIndex(prod.getElements().indexOf(element));
                    // Every input element references the element at index 0. When the module list
                    // is non-empty, that element is the valid bit added above.
                    element.setValidBit((Element) prod.getElements().get(0)); //Valid bit is at index 0 as we add it there if required.
                } else {
                    //EthipModule array is one big array of the same type.
                    // set the unique ssp name of each array point.
                    for (Iterator itrPnt = ioPnts.get(0).getIoPoints().iterator(); itrPnt.hasNext();){
                        EthipIOPoint  iopnt = (EthipIOPoint) itrPnt.next();
                        element = ModelFactory.eINSTANCE.createElement();
                        String uniqueName = EthipRTNamingUtils.getRIOElementNameArrayProductionInput(iopnt);
                        element.setElementName(uniqueName);
                        element.setParentDataFlowNode(prod);
                        element.setLogicalAddress(GetLinkForIMInterfaceService.getInstance()
                                .getLink(project, iopnt).toString());
                        element.setFsst(Fsst.ST);
                        element.setDefinesOffset(false);
                        element.setType(DatatypeUtilities.getStringForDatatype(iopnt.getDatatype()));
                        prod.getElements().add(element);
                        element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
                        element.setIndex(prod.getElements().indexOf(element));
                        element.setValidBit((Element) prod.getElements().get(0));
                    }

                }
            }
            // The valid bit counts as one BOOL. For example, a valid bit plus 7 BOOL points is 8
            // BOOLs, which gives 1 byte with no remainder.
            stInputAssem2BytesMap.put(stInputAssm.getInstanceNbr(), calculateByteCount((EList<Element>)prod.getElements()));
        }       
        // Mirrors the input side for outputs. The differences: there is no valid bit, scheduling
        // depends on the element count, and consumption elements get no valid bit reference.
        if (!ethipConfig.getStOutputAssemblyList().isEmpty()){
            StOutputAssembly stOutputAssm = ethipConfig.getStOutputAssemblyList().get(0);
            cons.setConsumptionName(EthipRTNamingUtils.getDataFlowMappingExternalConsumptionName(stOutputAssm));
            cons.setListOfElementsId(EthipRTNamingUtils.getConsumptionListOfElementId(stOutputAssm)); 
            for (Iterator itrModu  = stOutputAssm.getOutputModuleList().iterator(); itrModu.hasNext();){
                EthipModule module = (EthipModule) itrModu.next();
                EList<EthipIOPoint> ioPnts = module.getIoPoints();
                if (!StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()) {
                    //Only going to have a single point.
                    EthipIOPoint ioPnt = ioPnts.get(0); //Single point for a non-array datatype.
                    //Build output leaf element. Leaf element won't have a parent in the build model.
                    element = ModelFactory.eINSTANCE.createElement();
                    element.setElementName(EthipRTNamingUtils.getRIOElementNameConsumptionOutput(ioPnt));
                    element.setParentDataFlowNode(cons);
                    element.setLogicalAddress(GetLinkForIMInterfaceService.getInstance()
                            .getLink(project, ioPnt).toString());
                    element.setFsst(Fsst.ST);
                    element.setType(DatatypeUtilities.getStringForDatatype(ioPnt.getDatatype()));
                    cons.getElements().add(element);
                    // Set the invalidity reaction to be safe as data may result non-safe user may have to set the reaction in the drawing.
                    element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
                    element.setDefinesOffset(false);
                    // With no valid bit at index 0, the first output element gets index 0.
                    element.setIndex(cons.getElements().indexOf(element));
                } else {
                    //EthipModule array is one big array of the same type.
                    // set the unique ssp name of each array point.
                    for (Iterator itrPnt = ioPnts.get(0).getIoPoints().iterator(); itrPnt.hasNext();){
                        EthipIOPoint iopnt = (EthipIOPoint) itrPnt.next();
                        element = ModelFactory.eINSTANCE.createElement();
                        String uniqueName = EthipRTNamingUtils.getRIOElementNameArrayConsumptionOutput(iopnt);
                        element.setElementName(uniqueName);
                        element.setParentDataFlowNode(cons);
                        element.setLogicalAddress(GetLinkForIMInterfaceService.getInstance()
                                .getLink(project, iopnt).toString());
                        element.setFsst(Fsst.ST);
                        element.setType(DatatypeUtilities.getStringForDatatype(iopnt.getDatatype()));
                        cons.getElements().add(element);
                        // Set the invalidity reaction to be safe as data may result non-safe user may have to set the reaction in the drawing.
                        element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
                        element.setDefinesOffset(false);
                        element.setIndex(cons.getElements().indexOf(element));  
                    }
                }    
            }
            // The consumption joins the task and gets cycle multipliers only when at least one
            // output element was created.
            if (cons.getElements().size() != 0){
                cons.setSchedulingParticipant(true);
                cons.setMinCycleMutiplier(EthipDDFUtils.getMinEthipCycleMultipler(orderNum, relCycle)); 
                cons.setMaxCycleMultiplier(EthipDDFUtils.getMaxEthipCycleMultipler(orderNum, relCycle));
                task.getConsumptions().add(cons);
                cons.getParentTasks().add(task);
            }
            // Stored even when there are no elements, in which case the length is 0.
            stOutAssem2Lengths.put(stOutputAssm.getInstanceNbr(), calculateByteCount((EList<Element>) cons.getElements()));

        }
    }

    // Method:  calculateByteCount
    // Parameters:
    //  1.  EList<Element> list of elements that we want the byte length of.
    // Returns:
    //  Integer byte length of the elements. Every 8 bool elements count 
    //  as one byte, and 4 bytes are added if any bool elements remain 
    //  beyond a multiple of 8.
    private Integer calculateByteCount(EList<Element> elements) {
        // Example: 10 BOOLs and one WORD give a quotient of 1, so 2 + 1 = 3. The remainder is 2,
        // so 4 more bytes are added, for 7 in total. With zero BOOLs, nothing is added.
        int byteCount = 0;
        int bool_count = 0;
        for (Element element : elements) {
            // compareTo returning 0 means exact, case-sensitive equality with the type strings
            // that DatatypeUtilities produced, or "BOOL" for the valid bit.
            if (element.getType().compareTo("BOOL") == 0){
                bool_count++;
            } else if (element.getType().compareTo("BYTE") == 0){
                byteCount++;
            } else if (element.getType().compareTo("WORD") == 0){
                byteCount += 2;
            } else if (element.getType().compareTo("DWORD") == 0){
                byteCount += 4;
            } else {
                // Don't know what to do with other types.
             throw new RuntimeException("Cannot process element type" + element.getType());
            }
       
        }
        getLogger().trace("Quotient - "+ bool_count/8);
        byteCount += (bool_count/8);
        getLogger().trace("Remainder - "+ bool_count % 8);
        // Any remainder from 1 to 7 adds a flat 4 bytes, not one byte.
        byteCount = bool_count % 8 >= 1 ? byteCount + 4 : byteCount;
        getLogger().trace("ByteCount - "+byteCount);
        return byteCount;
    }

    /**
     * Records the dependency on both sides, so each object can reach the other.
     */
    private void linkDependencies(EthipProduction prod, EthipConsumption cons) {
        prod.getDependees().add(cons);
        cons.getDependents().add(prod); 
    }

    private void addDocumentTranslation(IPasProject project, EthipRuntimeConfiguration ethipRTConfig,
                                       EthipRioGenericConfiguration rioGenericConfiguration) {
        // The entry is added to the list before its fields are set. Since it is the same object,
        // the fields set below still show up in the list.
        EthipDocumentTranslationEntry entry = RuntimeFactory.eINSTANCE.createEthipDocumentTranslationEntry();
        rioGenericConfiguration.getDocumentTranslationList().add(entry);

        // Set the internal id of the document translation.
        String internalID = "ssp.platform.sw_domain::rio.ethernetip.config.v1";
        String externalID = EthipRTNamingUtils.getEthipConfigDocumentName(project, ethipRTConfig);

        // The entry always states two channels, whatever channel count the entity has.
        entry.setNumChannels(2);
        entry.setInternalID(internalID);
        entry.setExternalID(externalID);
    }

    /**
     * Returns null when BuildManager says the device must not be reconfigured. It returns an empty
     * list when the device is unsupported or unconfigured. Otherwise it returns three documents in
     * a fixed order: configuration, generic, then device application. The runtime configuration
     * must already be attached by buildRuntimeModel, because its parent device, entity name and
     * data are read here.
     */
    public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice pilzDevice,
            IBuildSystemCallback paramIBuildSystemCallback) {
        if(BuildManager.shouldNotReconfigure(pilzDevice)){
            return null;
        }
        ArrayList<SSPDocumentType> docsToBeBuilt = new ArrayList<SSPDocumentType>();
        IPasProject projectContext = buildContext.getProject();

        if ( supportsEthernetIp(projectContext, pilzDevice) && isEthipConfigured(projectContext, pilzDevice)) {
            // The raw Class cast lets the runtime configuration class be passed to
            // getSystemEntity. The result is then cast back to EthipRuntimeConfiguration for the
            // builders.
            ISystemEntity systemEntity = pilzDevice.getSystemEntity((Class) EthipRuntimeConfiguration.class);
            PilzDevice parentDevice = systemEntity.getParentDevice();
            String ordernr = String.valueOf(parentDevice.getDeviceOrderNumber());
            int cyclenr = (int) parentDevice.getFirmwareInformation().getReleaseCycleNumber();
            String typeName = systemEntity.getEntityName();
            String deviceName = parentDevice.getDeviceName();
            //Create the XML document to be built.
            EthipConfigXMLDocumentBuilder ethipDDFBuilder = new EthipConfigXMLDocumentBuilder();
            SSPDocumentType ethipDDFConfig = ethipDDFBuilder.createEthipConfigDoc(projectContext, (EthipRuntimeConfiguration)systemEntity);
            // Each document is registered under its own name, with converters derived from the
            // same order number, release cycle and entity name.
            addDualChannelConverters(ethipDDFConfig, deviceName, ordernr, cyclenr, typeName);
            docsToBeBuilt.add(ethipDDFConfig);
            
            EthipGenericXMLDocumentBuilder genDoc = new EthipGenericXMLDocumentBuilder();
            SSPDocumentType ethipDDFGeneric = genDoc.createEthipGeneric(projectContext, (EthipRuntimeConfiguration)systemEntity);
            addDualChannelConverters(ethipDDFGeneric, deviceName, ordernr, cyclenr, typeName);
            docsToBeBuilt.add(ethipDDFGeneric);   
            
            
            EthipDeviceApplicationXMLDocumentBuilder applDoc = new EthipDeviceApplicationXMLDocumentBuilder();
            SSPDocumentType ethipDDFAppl = applDoc.createEthipDevAppl(projectContext, (EthipRuntimeConfiguration) systemEntity); 
            //Add the dual channel converters to the map.
            addDualChannelConverters(ethipDDFAppl, deviceName, ordernr, cyclenr, typeName);
            docsToBeBuilt.add(ethipDDFAppl); 
        }
        
        return docsToBeBuilt;
        
    }

    /**
     * Records two converter entries for one document, for channels 1 and 2, both FS. They go into
     * the per-device converter map under the document's name. The converter names differ only in
     * the channel argument passed to getDocumentConverterName.
     */
    private void addDualChannelConverters(SSPDocumentType ddfDoc, String deviceName, String ordernr, int cyclenr, String typeName) {
        getLogger().trace("Begin - add dual channel converters...");
        List<ConverterInformation> channelConverters = new ArrayList<ConverterInformation>();
        String docName = DocumentUtils.getDocumentName(ddfDoc);
        String docType = DocumentUtils.getDocumentType(ddfDoc);
        getLogger().trace("Document Name = " + docName);
        getLogger().trace("Document Type = " + docType);
        
        // Channels are numbered 1 and 2 here, unlike the 0 and 1 used in configureChannel.
        String ch1_converter = RuntimeUtils.getDocumentConverterName(ordernr, cyclenr, typeName, docType, 1);
        getLogger().trace("Channel 1 converter == " + ch1_converter);
        channelConverters.add(new ConverterInformation(1, Fsst.FS, ch1_converter));
        
        String ch2_converter = RuntimeUtils.getDocumentConverterName(ordernr, cyclenr, typeName, docType, 2);
        getLogger().trace("Channel 2 converter == " + ch2_converter);
        channelConverters.add(new ConverterInformation(2, Fsst.FS, ch2_converter));
        
        //Add the dual channel converters to the map.
        DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(docName, channelConverters);
        // The map is fetched by device name, so documents of different devices are kept separate.
        getLogger().trace("End - add dual channel converters...");
    }

    /**
     * Returns at most one reference, to the generic document. The list is empty while the tool is
     * running or when no runtime configuration is attached to the device.
     */
    public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice pilzDevice) {
        List<SSPDocRefContentDC> documentReferences = new ArrayList<SSPDocRefContentDC>();
        if (!pilzDevice.isToolRunning()) {
            ISystemEntity systemEntity = pilzDevice.getSystemEntity((Class) EthipRuntimeConfiguration.class);
            if (systemEntity != null) {
                // Add the reference to the document used for the flow element for their entity.
                documentReferences.add(getGenericDocRef((IPasProject) buildContext.getProject(),
                        systemEntity));
            }
        }
        return documentReferences;
    }

    /**
     * Builds a data broker reference from the generic document name, with the channel count taken
     * from the entity.
     */
    public static SSPDocRefContentDC getGenericDocRef(final IPasProject pasProject,
            final ISystemEntity iSystemEntity) {
        String docName = EthipRTNamingUtils.getGenericDocName(pasProject, iSystemEntity);
        return DocumentUtils.createDataBrokerDocumentReferenceElement(docName,
                iSystemEntity.getNumberOfChannelsEntityRunsOn());
    }

    /**
     * Returns null instead of an empty collection.
     */
    public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext,
            PilzDevice pilzDevice) {
        return null;
    }

    /**
     * Checks each device and reports problems before the build, using one of three mutually
     * exclusive branches. Branch 1 covers a supported device with an Ethip configuration but no
     * mutual exclusivity capability configured: it gets warnings only. Branch 2 covers a
     * configured device with that capability: it fails the build on mutual exclusivity markers.
     * Branch 3 covers a configured but unsupported device: it fails the build.
     */
    public void preBuild(BuildContext buildContext, NetworkRuntime networkRT, IBuildSystemCallback arg2) {
        IPasProject projectContext = buildContext.getProject();
        
        for (Iterator<PilzDevice> iterator = networkRT.getDevices().iterator(); iterator.hasNext();) {
            PilzDevice isystem = iterator.next();
            // Comparing to false is the same as a negated check. The capability lookup here needs
            // a non-null configuration, which the preceding hasEthipConfiguration test ensures
            // through short-circuit evaluation.
            if(supportsEthernetIp(projectContext, isystem) && hasEthipConfiguration(projectContext, isystem) && hasMutualExclusivityConfigured(projectContext, isystem) == false) {
                reportConfigurationWarnings(projectContext, isystem);
            } else if (supportsEthernetIp(projectContext, isystem) && isEthipConfigured(projectContext, isystem) && hasMutualExclusivityConfigured(projectContext, isystem)) {
                // Only reached when the capability is configured and isEthipConfigured holds. If
                // the device supports EtherNet/IP and has a configuration that does not count as
                // configured, no branch applies.
                try {
                    // Reads markers that already exist on the configuration. This relies on
                    // earlier validation having created them.
                    List<IMarker> mutExclusiveMarkerMessages = DeviceMarkerManager.getMutuallyExclusiveMarkers(EthipBuildUtils.getEthipConfiguration(projectContext, isystem));
                    
                    // If there is a mutually exclusive configuration issue we block the build
                    if (!mutExclusiveMarkerMessages.isEmpty()) {
                        // Only the first marker's message becomes the build error, however many
                        // conflicts exist. It is created with the build-running flag from
                        // BuildManager.
                        PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, (String) mutExclusiveMarkerMessages.get(0).getAttribute(IMarker.MESSAGE), -1, BuildManager.isBuildRunning());
                        BuildManager.setHasBuildFailed();
                    }       
                } catch (CoreException e) {
                    // A marker attribute that cannot be read is treated the same as a conflict:
                    // the build is marked as failed.
                    ExceptionLogger.handledException("Just set the build to failed...", e);
                    BuildManager.setHasBuildFailed();
                }
            } else if (hasEthipConfiguration(projectContext, isystem) && !supportsEthernetIp(projectContext, isystem)) {
                // An Ethip configuration exists, but this device and firmware cannot run
                // EtherNet/IP.
                String devName = isystem.getDeviceName();
                String devOrdStr = String.valueOf(isystem.getDeviceOrderNumber());
                int latestReleaseCycleNumber = EthipDDFUtils.getLatestReleaseCycleNumber(devOrdStr);
                
                String warningMessage = NLS.bind(Messages.EthipBuilder_Ethip_Not_Supported_by_device, devName);
                // If the latest release cycle of the same order number does support EtherNet/IP,
                // the message switches to the other text, which the comment below ties to older
                // release cycles.
                if (EthipDDFUtils.deviceSupportsEthernetIP(devOrdStr, latestReleaseCycleNumber)) {
                    // in case of release cycle number < latestReleaseCycleNumber
                    warningMessage = NLS.bind(Messages.EthipBuilder_Ethip_Not_Supported, devName);
                } 
                // Both messages are raised as errors and fail the build, even though the variable
                // is named as a warning.
                PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, warningMessage, -1, BuildManager.isBuildRunning());
                BuildManager.setHasBuildFailed();
            }
        }
    }       
    
    /**
     * Only checks that a configuration object exists. The separate isEthipConfigured check decides
     * whether that configuration counts as configured.
     */
    private boolean hasEthipConfiguration(IPasProject project, PilzDevice isystem) {
        return EthipBuildUtils.getEthipConfiguration(project, isystem) != null ;
    }

    private boolean isEthipConfigured(IPasProject project, PilzDevice aDevice) {
        return  EthipBuildUtils.isEthipConfigured(project, aDevice);
    }
    private boolean supportsEthernetIp(IPasProject project, PilzDevice aDevice) {
        return EthipBuildUtils.pilzDeviceSupportsEthernetIP(project, aDevice);
    }
    
    /**
     * getDevice receives the configuration's result directly. Callers in preBuild only reach this
     * after hasEthipConfiguration has held.
     */
    private boolean hasMutualExclusivityConfigured(IPasProject project, PilzDevice logicalDevice) {
        // 13: EtherNet/IP capability
        return DeviceMutExValidationUtil.isMutualExclusiveCapabilityConfigured(EthipModelUtils.getDevice(EthipBuildUtils.getEthipConfiguration(project, logicalDevice)), 13);
    }

    /**
     * Raises a warning when the input or output assembly is missing, then checks mapping coverage
     * if the configuration counts as configured. A null configuration would fail at the switch.
     * This method is reached only through preBuild after hasEthipConfiguration held.
     */
    private void reportConfigurationWarnings(IPasProject project, PilzDevice isystem) {     
        EthipConfiguration config = EthipBuildUtils.getEthipConfiguration(project, isystem);
        IMarker warning;
        try {
            // Only the two missing-assembly states produce a warning. Every other state falls to
            // default and produces nothing here.
            switch (config.getConfiguredState()){
            case OUTPUT_ASSEMBLY_NOT_CONFIGURED :
                String mess = NLS.bind(Messages.EthipSTOutputAssemblyMissingWarning, isystem.getDeviceName());
                warning = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, mess, -1, BuildManager.isBuildRunning());
                // createBuildResultsMarker can return null here, so attributes are only set on a
                // marker that was actually created.
                if(warning != null) {
                    warning.setAttribute("errorType", Messages.EthipSTOutputAssemblyMissingWarning_Short_NonParameterized);
                    warning.setAttribute("errorTypeDesc", Messages.EthipSTOutputAssemblyMissingWarning_Short_NonParameterized);
                }
                break;

            case INPUT_ASSEMBLY_NOT_CONFIGURED :
                String mess1 = NLS.bind(Messages.EthipSTInputAssemblyMissingWarning, isystem.getDeviceName());
                warning = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, mess1, -1, BuildManager.isBuildRunning());
                if(warning!= null) {
                    warning.setAttribute("errorType", Messages.EthipSTInputAssemblyMissingWarning_Short_NonParameterized);
                    warning.setAttribute("errorTypeDesc", Messages.EthipSTInputAssemblyMissingWarning_Short_NonParameterized);
                }       
                break;
            default :
                break;
            }

            /*
             * Additional checks for amount of mapping.
             * Warn the user if nothing or only part of the configuration is mapped.
             */

            if (EthipModelUtils.isEthipConfigured(config)) {
                // Mapping warnings are added on top of any missing-assembly warning above.
                checkMappings(config, isystem.getDeviceName());
            }
        } catch (CoreException e) {
            // A failure to set attributes is logged and swallowed, so it never fails the build.
            ExceptionLogger.handledException("Couldn't set additional attributes to a warning marker.", e);
        } 
    }

    /**
     * Only writes a trace line.
     */
    public void postBuild(NetworkRuntime paramNetworkRuntime) {
        getLogger().trace("nothing to do postbuild!");
    }
    
    /**
     * Produces at most two warnings. One appears when nothing in the configuration is mapped. The
     * other appears when something is mapped, but the last module examined has no mapped
     * interface. A module counts as mapped if any one of its interfaces is mapped.
     */
    private void checkMappings(EthipConfiguration config, String devName) throws CoreException {
        List<? extends IMInterface> imInterfacesList = EthipIMUtils.getAllIMInterfaces(config);
        
        boolean asmIsMapped = false;
        boolean somethingIsMapped = false;
        
        IMapper mapper = MapperFactory.getMapper(PlatformLogicPlugin.getProjectManager().getPasProject(config.getProject()));
        
        // Stops at the first mapped interface, since a single one is enough to set
        // somethingIsMapped.
        for (IMInterface imi : imInterfacesList) {
            if (mapper.isMapped(imi.getLink())) {
                
                somethingIsMapped = true;
                break;
                
            }
        }
        
        // Scanning stops at the first input module with no mapped interface. asmIsMapped then
        // stays false, and that module decides the result. With no input assemblies, this loop
        // never runs and asmIsMapped stays false.
        for (Iterator iterator = config.getStInputAssemblyList().iterator(); iterator.hasNext();) {
            StInputAssembly stInputAssembly = (StInputAssembly) iterator.next();
            for (Iterator iterator2 = stInputAssembly.getInputModuleList().iterator(); iterator2.hasNext();) {
                EthipModule  module = (EthipModule) iterator2.next();
                List<? extends IMInterface>  moduleInterfaces = EthipIMUtils.getAllIMInterfaces(module);
                
                // Reset for each module, so only the module examined last decides asmIsMapped.
                asmIsMapped = false;
                for (IMInterface imi : moduleInterfaces) {
                    if (mapper.isMapped(imi.getLink())) {
                        
                        asmIsMapped = true;
                    }
                }
                
                if(!asmIsMapped) {
                    break;
                }   
            }
            
            // Outputs are only checked when the inputs were fully mapped, or when the first input
            // assembly has no modules. The output check runs inside the input loop, so it repeats
            // once for each input assembly that passes.
            if (asmIsMapped || (config.getStInputAssemblyList().get(0)).getInputModuleList().size() == 0) { // It is allowed not to have any inputs
                // the inputs are fully mapped, so check the outputs as well
                for (Iterator iterator3 = config.getStOutputAssemblyList().iterator(); iterator3.hasNext();) {
                    StOutputAssembly stOutputAssembly = (StOutputAssembly) iterator3.next();
                    for (Iterator iterator2 = stOutputAssembly.getOutputModuleList().iterator(); iterator2.hasNext();) {
                        EthipModule module = (EthipModule) iterator2.next();
                        List<? extends IMInterface> moduleInterfaces = EthipIMUtils.getAllIMInterfaces(module);
                        
                        // For example, if the inputs are fully mapped and one output module has no
                        // mapped interface, the scan breaks with asmIsMapped false. If something
                        // else is mapped, the partial mapping warning follows.
                        asmIsMapped = false;
                        for (IMInterface imi : moduleInterfaces) {
                            if (mapper.isMapped(imi.getLink())) {
                                asmIsMapped = true;
                            }
                        }
                        if(!asmIsMapped) {
                            break;
                        }
                    }
                }
            }
        }
        // No mapping
        if (!somethingIsMapped) {
            // Raised when no interface anywhere in the configuration is mapped, whatever
            // asmIsMapped holds.
            IMarker warning = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, 
                    NLS.bind(Messages.EthipBuilder_NoMappings_To_Configuration, devName), -1, BuildManager.isBuildRunning());
            if(warning != null) {
            warning.setAttribute("errorType", Messages.EthipBuilder_NoMappings_To_Configuration_Short_NonParameterized);
            warning.setAttribute("errorTypeDesc", Messages.EthipBuilder_NoMappings_To_Configuration_Short_NonParameterized);
            }
        }
        // Some pieces of mapping but not all.
        if (!asmIsMapped && somethingIsMapped) {
            // The two conditions cannot both hold, so at most one mapping warning is raised per
            // call.
            IMarker warning = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, 
                    NLS.bind(Messages.EthipBuilder_SomeMappingsOnly_To_Configuration, devName), -1, BuildManager.isBuildRunning());
            if(warning != null) {
                warning.setAttribute("errorType", Messages.EthipBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized);
                warning.setAttribute("errorTypeDesc", Messages.EthipBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized);
            }
        }
    }

    /**
     * Empty: this provider does nothing in phase three.
     */
    @Override
    public void phaseThreeXmlModelCreation(BuildContext<?> cxt, NetworkRuntime net) {
    }

}

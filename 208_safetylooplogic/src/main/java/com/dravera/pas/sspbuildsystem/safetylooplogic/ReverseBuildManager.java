/*
 * Runs a reverse safety check for the devices of a build and derives the checksums for safety
 * devices. preBuild creates an empty shadow runtime model, a hidden temporary project and an empty
 * checksum map. build is then called once per real device. It rebuilds that device's documents
 * into a shadow runtime device, lets each IReverseBuild extension transform, compare and
 * contribute checksums, and stores the XOR-combined result per shadow device. postBuild adds
 * mapping checksums, writes the per-device values into the real project and its documents, and
 * XORs them into one project checksum. cleanup deletes the shadow project, so calls must follow
 * the order preBuild, build, postBuild, cleanup, and each phase restores the real project when it
 * ends.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.safetylooplogic.db.CommonCompare;
import com.dravera.pas.sspbuildsystem.safetylooplogic.db.DataBrokerGenerator;
import com.dravera.pas.sspbuildsystem.safetylooplogic.version.DMRootDocumentVersionUtil;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.gpl.config.crc.GPLConfigCRC;
import com.dravera.ssp.xmlmodel.opc.base.DeviceInfo;
import com.dravera.ssp.xmlmodel.opc.base.OPCBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Implementation for the build system service for the PAS platform.
 * This service triggers a Safety Loop Reverse build which transforms the actual project's device documents
 * in an SS1 model and then connects this model and analyses it for safety-relevant differences to 
 * the actual model. From those differences a SF checksum is calculated and written through into
 * the project's device documents again.
 */
public class ReverseBuildManager implements IReverseBuildManager
{
    /**
     * Each preBuild creates one shadow project below a "shadowEngProjects" folder in the JVM temp
     * directory, named "temp" plus the current time in milliseconds.
     */
    private final static String SHADOW_PROJ_ROOT = new java.io.File(System.getProperty("java.io.tmpdir"), "shadowEngProjects").getPath();
    /**
     * Attribute read from every extension element. Elements without it are skipped in all phases,
     * and createExecutableExtension instantiates the class it names.
     */
    private static final String  EXTENSION_CLASS_ATTRIBUTE               = "class";

    /**
     * fqn of the mapped usr variable which is bound to the SF Checksum XVar
     */
    private final String CHECKSUM_FQN = "pss4000.net::%s.Device.DeviceProject.ChecksumFS";
    
    /**
     * Shadow SS1 model used for the safety loop check
     */
    private NetworkRuntime _shadowRuntimeModel = null;
    
    /**
     * Shadow eng project only needed for the mapping phase of safety loop check.
     * Once the mapping is done it will be deleted again.
     */
    private IPasProject _shadowPASProject = null;    
    
    /**
     * Keys are the shadow devices created in build, not the real devices passed to it. Code that
     * starts from a real device finds its entry by name through getDeviceCRC. The map is null
     * until preBuild runs.
     */
    private Map<PilzDevice, FSChecksums> deviceCRCMap = null;
    
    /**
     * Must run before any build call. A second call replaces the shadow model, project and map, so
     * the checksums from earlier build calls are dropped.
     */
    @Override
    public void preBuild()
    {
        // Create new runtime model 
        _shadowRuntimeModel = ModelFactory.eINSTANCE.createNetworkRuntime();
        // Create new project for temporary eng objects 
        // directly in file system and select it as active project
        _shadowPASProject = PlatformLogicPlugin.getProjectManager().createTemporaryProject(SHADOW_PROJ_ROOT,
                "temp" + System.currentTimeMillis(), true, "", "");
        // Keeps the temporary project out of the user interface while it exists.
        _shadowPASProject.setHiddenInGui(true);
        // Filled by build, one entry per device found to be a safety device, and read and updated
        // in place by postBuild.
        deviceCRCMap = new HashMap<PilzDevice, FSChecksums>(); 
    }
    
    /**
     * The steps below depend on their order. The shadow device must exist before the documents are
     * transformed, the runtime model must be filled before RTcompare, the eng device must exist
     * before transformRuntimeToEng, and EngCompare reads the eng model that step produced. The
     * early returns leave no checksum entry for the device, so postBuild skips it.
     */
    @Override
    public void build(BuildContext<?> buildContext, ArrayList<SSPDocumentType> deviceDocuments, PilzDevice device) throws SafetyLoopException
    {
        // Set shadow project active so that PASServices are working on the shadow project
        setProjectActive(_shadowPASProject);
        
        // Goes to the class logger at trace level, separate from the CRC log used for checksum
        // values.
        getLogger().trace("in safety loop reverse build");
        try {
            // Returns a new shadow device, already added to _shadowRuntimeModel, or null when the
            // first ".mydevicemanager" document does not mark a safety device or no such document
            // exists.
            PilzDevice shadowDevice = findAndCreateShadowRuntimeDevices(deviceDocuments, device);
            if (shadowDevice == null) {
                return;
            }
            
            // A non-null shadow device has already been added to the model, so this check guards
            // the remaining steps against an empty or missing model.
            if (_shadowRuntimeModel == null || _shadowRuntimeModel.getDevices().isEmpty()) {
                return;
            }
                    
            // We need to take the infos in the documents and put them into the runtime model,
            // only for documents for FS devices need we only if present
            transformXMLtoRuntime(buildContext, deviceDocuments, shadowDevice);
            
            // Compare real buildDocumentMap against the shadow RT
            RTcompare(buildContext, device, shadowDevice);
    
            // Create the eng device in the shadow project with the same attributes
            // as the one in the real project
            createShadowEngModel(shadowDevice);

            // Run the runtime to eng transformation onto the shadow eng model
            transformRuntimeToEng(buildContext, shadowDevice);
                       
            // Compare the shadow model with the original
            EngCompare(buildContext, device, shadowDevice);
            
            // Determine final CRC for device
            FSChecksums fsProjectChecksums = getFSProjectCRC(buildContext, shadowDevice);
           
            // Trace output only; the same values also appear in the CRC log written by
            // getFSProjectCRC.
            getLogger().trace("Safety Loop Finished. Project Checksums are: ");
            getLogger().trace(fsProjectChecksums.getAsPrintable(true));
                
            // Stored under the shadow device. postBuild later XORs the mapping contribution into
            // this same FSChecksums object, so no second put is needed.
            deviceCRCMap.put(shadowDevice, fsProjectChecksums);
        }
        catch (SafetyLoopException sle) {
            // A SafetyLoopException is logged to both the exception logger and the class logger,
            // then rethrown. Other runtime exceptions pass through unlogged, and in both cases the
            // finally block still reactivates the real project.
            ExceptionLogger.logException(sle);            
            getLogger().error(sle);
            throw sle;            
        }
        finally {
            // Re-activate real project
            setProjectActive(buildContext.getProject());            
        }
    }
    

    /**
     * Called once after all build calls. The document maps are keyed by real devices, so each
     * entry is matched to deviceCRCMap by device name. It returns the project checksum, which is
     * the XOR of all device checksums after their mapping contributions are added.
     */
    @Override
    public FSChecksums postBuild(BuildContext<?> buildContext, Map<PilzDevice, ArrayList<SSPDocumentType>> deviceDocumentMap,
            Map<PilzDevice, SSPDocumentType> deviceManagerRootDocMap,
            Map<PilzDevice, SSPDocumentType> deviceProjectRootExtendDocMap) throws SafetyLoopException
    {        
        // The shadow project must be active while CommonCompare connects the shadow model, and the
        // finally block switches back even if a step throws.
        setProjectActive(_shadowPASProject);
        FSChecksums projectFSChecksums = null;
        try {
            logCRCValues("***********************************");
            logCRCValues("MAPPING CRC:");

            // Holds only the devices whose mapping result is not zeroed.
            Map<PilzDevice, FSChecksums> mappingCRC = new HashMap<PilzDevice, FSChecksums>();
            
            // Gives each shadow device in the model a fresh FSChecksums, which connectElements
            // fills with that device's mapping contribution.
            Map<PilzDevice, FSChecksums> toReturn = new HashMap<PilzDevice, FSChecksums>();
            
            // Keys are the same device objects that build stored in deviceCRCMap, so later key
            // lookups between the two maps match by identity.
            for (PilzDevice device : _shadowRuntimeModel.getDevices()) {
                FSChecksums p = new FSChecksums();
                toReturn.put(device, p);
            }
            // Connects the shadow model's elements across the shadow and real projects and writes
            // each device's result into its toReturn value.
            CommonCompare.connectElements(_shadowRuntimeModel, _shadowPASProject, buildContext.getProject(), toReturn, buildContext);

            for (PilzDevice device : toReturn.keySet()) {
                FSChecksums value = toReturn.get(device);

                // Only add non zeroed CRC values to the mapping map
                if (!value.isZeroed()) {
                    // A device whose mapping result is zeroed gets no entry here, so
                    // updateSafeChecksum leaves its device checksum as build computed it.
                    mappingCRC.put(device, value);
                    
                    logCRCValues("     ***********************************");
                    logCRCValues("     Walking Device  : " + device.getDeviceName());
                    logCRCValues("          Mapping CRC: " + value.getAsPrintable(true));
                }
            }
            
            logCRCValues("");
            logCRCValues("***********************************");
            logCRCValues("Calculating FS Project CRC");
            logCRCValues("  CRC Contributions by extension point");
            logCRCValues("");
            logCRCValues("  ***********************************");
            logCRCValues("  MAPPING CRC");
            // Modifies the FSChecksums objects inside deviceCRCMap in place. The document updates
            // and computeChecksum that follow therefore see checksums that already include the
            // mapping contributions.
            updateSafeChecksum(deviceCRCMap, mappingCRC);
        
            // update the safetychecksums in the documents
            updateDeviceFSCRC(buildContext.getProject(), deviceCRCMap, deviceManagerRootDocMap, deviceProjectRootExtendDocMap);
        
            // Determine final CRC for project
            projectFSChecksums = computeChecksum(deviceCRCMap);
        
            // Needs the project checksum from computeChecksum, so it must stay after that call.
            updateGplConfigCrcs(deviceDocumentMap, deviceCRCMap, projectFSChecksums);
            
            //update the safetychecksums device-id and overallcrc in the opc.base module
            updateDeviceIDAndProjectFSCRC(buildContext.getProject(), deviceDocumentMap, deviceCRCMap, projectFSChecksums);
            
            logCRCValues("***********************************");
            logCRCValues("Calculated Project FS CRC : " + projectFSChecksums.getAsPrintable(true));
            logCRCValues("***********************************");
            
            // The finally block below runs before the value reaches the caller, so the real
            // project is active when postBuild returns.
            return projectFSChecksums;
        }
        finally {
        	// Re-activate real project
        	setProjectActive(buildContext.getProject());
        }
    }

    /**
     * Must be the last call. After it the shadow fields still hold references to the deleted
     * project, so another build needs a new preBuild first.
     */
    @Override
    public void cleanup(BuildContext<?> buildContext)
    {
        // The shadow project is made active, with shadow mode on, before it is deleted.
        setProjectActive(_shadowPASProject);
        if(_shadowPASProject != null) {
            PlatformLogicPlugin.getProjectManager().deleteProject(_shadowPASProject, true);
        }
        // Turns shadow mode off and reactivates the real project when the context has one.
        if (buildContext.getProject() != null) {
        	PlatformLogicPlugin.getProjectManager().setShadowMode(false);
            PlatformLogicPlugin.getProjectManager().setProjectActive(buildContext.getProject());
        }
    }    

    /*
     * Activate the given project; shadow mode is enabled only for the shadow project.
     */
    private void setProjectActive(IPasProject project) {
        // A null argument changes nothing, neither the active project nor the shadow mode. This
        // covers a shadow project that was never created and a context without a project.
        if (project != null) {
            // Shadow mode is set before activation and is on only when the argument is the same
            // object as the shadow project.
            PlatformLogicPlugin.getProjectManager().setShadowMode(project == _shadowPASProject);
            PlatformLogicPlugin.getProjectManager().setProjectActive(project);            
        }
    }

    /**
     * Create an SS1 device representing a device with FS functionality
     *
     */
    private PilzDevice createShadowRuntimeDevice(String name, String productType, long orderNumber, PilzRTFirmwareInformation firmwareInfo, String ipAddress)
    {
        // The factory also receives the model, and the device is then added to the model's device
        // list explicitly. That list is what build checks for emptiness and what postBuild
        // iterates.
        PilzDevice shadowRuntimeDevice = ModelFactory.eINSTANCE.createPilzDevice(name, productType, orderNumber, firmwareInfo, ipAddress, _shadowRuntimeModel);
        _shadowRuntimeModel.getDevices().add(shadowRuntimeDevice);
        return shadowRuntimeDevice;
    }

    /**
     * Create the corresponding eng object which has to be created
     */
    private void createShadowEngModel(PilzDevice shadowDevice)
    {
        // When no ICreateEngDevice service is registered, the method returns without creating an
        // eng device, and the later eng phases run against a shadow project that lacks it.
        ICreateEngDevice createEngDeviceService = 
                (ICreateEngDevice)PASServicePlugin.getPASService(ICreateEngDevice.class.getName());
        if (createEngDeviceService == null) {
            return;
        }

        // The eng device gets the shadow device's order number as a decimal string and its name.
        // Assert.isNotNull then throws an Eclipse AssertionFailedException if the conversion
        // yields null.
        IPasDevice device = createEngDeviceService.createSSPDevice(_shadowPASProject,
        Long.toString(shadowDevice.getDeviceOrderNumber()), shadowDevice.getDeviceName(), 0, "", "", "", "").convertToIPASDevice();         
                
    Assert.isNotNull(device);
    }

    /**
     * transform the received builddocumentManager of the device document into runtime objects
     */
    private void transformXMLtoRuntime(BuildContext<?> buildContext, ArrayList<SSPDocumentType> xmlDocs, PilzDevice shadowDevice) throws SafetyLoopException
    {
        // Each phase repeats this extension lookup and calls createExecutableExtension again for
        // every element.
        Collection<IConfigurationElement> elements = ReverseBuildUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
        for (IConfigurationElement element : elements) {
            if (element.getAttribute(EXTENSION_CLASS_ATTRIBUTE) != null) {
                try {
                    // A CoreException from creating an extension is logged and the loop continues
                    // with the next one. A SafetyLoopException thrown by an extension's transform
                    // is not caught here and ends build.
                    Object extension = element.createExecutableExtension(EXTENSION_CLASS_ATTRIBUTE);
                    ((IReverseBuildInterface)extension).transformXMLtoRuntime(buildContext, xmlDocs, shadowDevice);
                } catch (CoreException ex) {
                    ExceptionLogger.logException(ex);
                    getLogger().error(ex);
                }
            }
        }
        //generate the databroker from mapping info
        DataBrokerGenerator dbGeneratro = new DataBrokerGenerator();        
        // Runs after all extensions have transformed the documents, and builds the data broker for
        // the shadow device from the mapping information in the same documents.
        dbGeneratro.createDatabroker( xmlDocs, shadowDevice );
    }

    /**
     * Find and calculate all relevant CRC information
     */
    private FSChecksums getFSProjectCRC(BuildContext<?> buildContext, PilzDevice shadowDevice)
    {
        // Accumulator that every extension contribution which is not zeroed is XORed into.
        FSChecksums projectSafeChecksums = new FSChecksums();
        Collection<IConfigurationElement> elements = ReverseBuildUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
        for (IConfigurationElement element : elements) {
            if (element.getAttribute(EXTENSION_CLASS_ATTRIBUTE) != null) {
                try {
                    Object extension = element.createExecutableExtension(EXTENSION_CLASS_ATTRIBUTE);
                    FSChecksums deviceSafeChecksums = ((IReverseBuildInterface)extension).getCrc(buildContext, shadowDevice);
                    // With a bitwise XOR, a zeroed contribution would leave the accumulator
                    // unchanged, so this skip only keeps such contributions out of the CRC log.
                    if(deviceSafeChecksums.isZeroed()) {
                        continue;
                    }
                    logCRCValues("");
                    logCRCValues("  ***********************************");
                    logCRCValues("  " + extension.getClass().getCanonicalName());
                    logCRCValues("     Device/CRC value returned : " + shadowDevice.getDeviceName() + ":" + deviceSafeChecksums.getAsPrintable(true));
                    
                    // XOR does not depend on order, so the order of the extensions does not change
                    // the result.
                    projectSafeChecksums.xor(deviceSafeChecksums);
                } 
                catch (CoreException ex) {
                    ExceptionLogger.logException(ex);                    
                    getLogger().error(ex);
                }
            }
        }
        return projectSafeChecksums;
    }
    
    /**
     * Find the given pilzDevice in the given project and set the        
     * CHECKSUM (safety) situable for it in the real Eng project
     */
    private void setDeviceChecksum(IPasProject project, PilzDevice pilzDevice, FSChecksums deviceCRCs) {
        // Re-activate real project
        PlatformLogicPlugin.getProjectManager().setShadowMode(false);
        // The device service works on the active project, so the real project is activated, with
        // shadow mode off, before its devices are read.
        PlatformLogicPlugin.getProjectManager().setProjectActive(project); 
        
        // Find the right device an set the correct new original CRC with all its checksum values.
        List<ISSPDevice> devices = ((ISSPDeviceService)PASServicePlugin.getPASService(ISSPDeviceService.class)).getAllSSPDevices(project);
        // Names are compared exactly and case-sensitively here, while getDeviceCRC compares them
        // ignoring case. Every real device with a matching name is updated.
        for (ISSPDevice d : devices)
        {
            if(d.getName().equals(pilzDevice.getDeviceName())) {
            	// All three values are written as decimal strings of their unsigned forms, so a
            	// checksum with every bit set is stored as "4294967295", not "-1".
            	d.setChecksum(deviceCRCs.getFSChecksumUnsigned() + "");
            	d.setFsDeviceChecksumParametersOnly(deviceCRCs.getFSChecksumParametersOnlyUnsigned() + "");
            	d.setFsDeviceChecksumExcludingParameterValues(deviceCRCs.getFSChecksumExcludingParameterValuesUnsigned() + "");
            }
        }
        
        // Re-activate shadow project
        if (_shadowPASProject != null) {
            // Switches back to the shadow project because postBuild runs with it active. Without a
            // shadow project, the real project stays active.
            PlatformLogicPlugin.getProjectManager().setShadowMode(true);
            PlatformLogicPlugin.getProjectManager().setProjectActive(_shadowPASProject);
        }
    }
    
    /**
     * Find the device in the BUILDDOCUMENTMAP  
     * and enter the new CRC value
     */
    private void updateDeviceFSCRC(IPasProject project, Map<PilzDevice, FSChecksums> deviceCRCMap, Map<PilzDevice, SSPDocumentType> deviceRootDocumentMap, 
                                   Map<PilzDevice, SSPDocumentType> deviceProjectRootExtend) {
        // Walks the real devices from the root document map. A device without a checksum entry,
        // which means build found no safety device for it, is skipped entirely.
        String rootDocType;
        Iterator<Map.Entry<PilzDevice, SSPDocumentType>> deviceIter = deviceRootDocumentMap.entrySet().iterator();
        while (deviceIter.hasNext()) {
            Map.Entry<PilzDevice, SSPDocumentType> entry = deviceIter.next();
            SSPDocumentType rootDoc = entry.getValue();
            PilzDevice origRTDevice = entry.getKey();
            // Matched by name, because the real device and the shadow key are different objects.
            FSChecksums deviceCRCs = getDeviceCRC(origRTDevice, deviceCRCMap);
            if(deviceCRCs != null) {
                // postBuild later writes the same values again through
                // updateDeviceIDAndProjectFSCRC.
                setDeviceChecksum(project, origRTDevice, deviceCRCs);
                // The following code is used to set the new CRCs to the editors.
                rootDocType = getDocumentType(rootDoc);
                // Only a DM root document of this type gets the FS checksum written directly.
                // Every other root document changes only through the project root extend document
                // below, when one exists.
                if(rootDocType.equalsIgnoreCase("ssp.platform.sw_domain::sfw.dm.root.v1")) {
                        DMRootDocumentVersionUtil.setFSCheckSumInDMRoot(rootDoc, deviceCRCs.getFSChecksumUnsigned());
                }
                if(deviceProjectRootExtend.containsKey(origRTDevice)){
                    SSPDocumentType projectRootExtendDoc = deviceProjectRootExtend.get(origRTDevice);
                    // Receives the whole FSChecksums, not just the main checksum.
                    DMRootDocumentVersionUtil.setFSChecksumsInDMProjectRootExtend(projectRootExtendDoc, deviceCRCs);

                }
            }
        }
    }

    /**
     * The project checksum is wrapped once, and the same INT32UDC object is handed to the GPL
     * documents of every device.
     */
    private void updateGplConfigCrcs(Map<PilzDevice, ArrayList<SSPDocumentType>> deviceDocumentMap, Map<PilzDevice, FSChecksums> deviceCrcMap, FSChecksums projectFSChecksums) {
        INT32UDC projectCrcDc = BasicTypeFactory.getInstance().createINT32UDC(Fsst.ST.getName(), projectFSChecksums.getFSChecksumUnsigned());
        
        // Collects each device's GPL config CRC documents and skips devices that have none.
        for (Map.Entry<PilzDevice, ArrayList<SSPDocumentType>> deviceDocs : deviceDocumentMap.entrySet()) {
            Collection<SSPDocumentType> gplCrcDocs = new ArrayList<SSPDocumentType>();

            for (SSPDocumentType deviceDoc : deviceDocs.getValue()) {                
                // Types are compared ignoring case, and getDocumentType returns "" for a document
                // without a header, so such documents never match.
                if (getDocumentType(deviceDoc).equalsIgnoreCase("ssp.platform.sw_domain::gpl.config.crc.v1")) {
                    gplCrcDocs.add(deviceDoc);
                }
            }
            
            if (!gplCrcDocs.isEmpty()) {
                updateGplCrcDocs(gplCrcDocs, projectCrcDc, deviceCrcMap);
            }
        }
    }

    /**
     * Builds one gateway entry per device in deviceCrcMap and then appends the whole list to every
     * given document. With devices A and B, each GPL document therefore gains two entries, one per
     * device, added after any entries it already holds.
     */
    private void updateGplCrcDocs(Collection<SSPDocumentType> gplCrcDocs, INT32UDC projectCrcDc, Map<PilzDevice, FSChecksums> deviceCrcMap) {
        Collection<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC> gwConfigCrcs = new ArrayList<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC>();
        for (Map.Entry<PilzDevice, FSChecksums> deviceCrcEntry : deviceCrcMap.entrySet()) {
            GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC gwConfigCrc = new GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC();
            gwConfigCrc.setFsst(Fsst.ST.toString());
            
            INT32UDC checksum = BasicTypeFactory.getInstance().createINT32UDC(Fsst.ST.getName(), deviceCrcEntry.getValue().getFSChecksumUnsigned());
            gwConfigCrc.setFSDeviceProjectChecksum(checksum);

            // The device name fills the %s, so a device named "Dev1" yields
            // "pss4000.net::Dev1.Device.DeviceProject.ChecksumFS".
            StringDC checksumFqn = BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), String.format(CHECKSUM_FQN, deviceCrcEntry.getKey().getDeviceName()));
            gwConfigCrc.setFQNOfChecksum(checksumFqn);
            
            gwConfigCrcs.add(gwConfigCrc);
        }
        
        for (SSPDocumentType gplCrcDoc : gplCrcDocs) {            
            // The document payload is cast to GPLConfigCRC, so a payload of another type throws
            // ClassCastException.
            GPLConfigCRC gplConfigCrc = (GPLConfigCRC) getDocumentContentAny(gplCrcDoc);
            gplConfigCrc.setChid(1L);
            gplConfigCrc.setFsst(Fsst.ST.toString());
            
            // Every GPL document receives the same project checksum object built in
            // updateGplConfigCrcs.
            gplConfigCrc.setFSProjectChecksum(projectCrcDc);
            for (GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC gatewayConfigCrc : gwConfigCrcs) {
                gplConfigCrc.getDeviceProjectChecksumList().getTGatewayConfigCRC().add(gatewayConfigCrc);
            }
        }
    }
    
    /**
     * Returns the payload object held in the document's content-any element. Callers cast it to
     * the model type that the document type implies.
     */
    private Object getDocumentContentAny(SSPDocumentType docType) {
        return docType.getDocumentContent().getDocumentContentAny().getAny();
    }
    
    /**
     * For each real device with a checksum entry, each DeviceInfo.Device entry in its opc.base
     * documents gets that device's checksum as device CRC and the project checksum as overall CRC,
     * both as decimal strings.
     */
    private void updateDeviceIDAndProjectFSCRC(IPasProject project, Map<PilzDevice, ArrayList<SSPDocumentType>> deviceDocumentMap, Map<PilzDevice, FSChecksums> deviceCRCMap, FSChecksums projectFSChecksums) {
        Iterator<Map.Entry<PilzDevice, ArrayList<SSPDocumentType>>> deviceIter = deviceDocumentMap.entrySet().iterator();
        SSPDocumentType document;
        String docType;

        while (deviceIter.hasNext()) {
            Map.Entry<PilzDevice, ArrayList<SSPDocumentType>> entry = deviceIter.next();
            ArrayList<SSPDocumentType> documents = entry.getValue();
            PilzDevice origRTDevice = entry.getKey();
            FSChecksums deviceCRCs = getDeviceCRC(origRTDevice, deviceCRCMap);
            // Devices without FS checksums are skipped
            if(deviceCRCs == null) continue;
            // Writes the same values that updateDeviceFSCRC already wrote, and again switches
            // between the real and shadow projects.
            setDeviceChecksum(project, origRTDevice, deviceCRCs);
            for(int loop = 0; loop < documents.size(); loop ++){
                document = documents.get(loop);
                docType = getDocumentType(document);
                if(docType.equalsIgnoreCase("ssp.platform.sw_domain::opc.base.v1")){
                    OPCBase opcBaseDocument = (OPCBase)document.getDocumentContent().getDocumentContentAny().getAny();

                    DeviceInfo deviceInfo = opcBaseDocument.getDeviceInfo();
                    List<DeviceInfo.Device> devices = deviceInfo.getDevice();
                    for (DeviceInfo.Device device : devices) {
                        device.getDeviceCrc().setValue(String.valueOf(deviceCRCs.getFSChecksumUnsigned()));
                        device.getOverallCrc().setValue(String.valueOf(projectFSChecksums.getFSChecksumUnsigned()));
                    }
                }
            }
        }
    }

    /**
     * Gets the document type from the document specified.
     *
     * @param doc the doc
     * @return the document type name, or an empty string if it cannot retrieve the type name from the provided parameter
     */
    public static String getDocumentType(SSPDocumentType doc){
        // Defaults to the empty string so callers can call equalsIgnoreCase on the result without
        // a null check.
        String type = "";
        if(doc != null && doc.getDocumentHeader() != null) {
            type = doc.getDocumentHeader().getDocumentType().getSSPIDName();
        }
        return type;
    }
    

    /**
     * Gets the CRC contribution from the XML document for the specified device
     */
    private FSChecksums getDeviceCRC(PilzDevice original, Map<PilzDevice, FSChecksums> deviceCRCMap) {
        // Linear scan that compares names ignoring case. The real device passed in and the shadow
        // keys are different objects, and shadow devices are named from the document name, so
        // "Gateway1" matches a key named "GATEWAY1". Returns the first match, or null when none
        // matches.
        Set<PilzDevice> deviceSet = deviceCRCMap.keySet();
        Iterator<PilzDevice> deviceIterator =  deviceSet.iterator();
        PilzDevice dev;
        while(deviceIterator.hasNext()){
            dev = deviceIterator.next();
            if(dev.getDeviceName().equalsIgnoreCase(original.getDeviceName())){
                return deviceCRCMap.get(dev);
            }
        }
        return null;
    }
    /**
     * Update the CRC map and set the correct CRC Values for each device according to the contributions.
     */
    private void updateSafeChecksum(Map<PilzDevice, FSChecksums> completeChecksum, Map<PilzDevice, FSChecksums> results) {
        FSChecksums resultCRC;
        FSChecksums currentCRC;
        // Walks the keys of completeChecksum, so devices that appear only in results are ignored.
        Set<PilzDevice> deviceSet = completeChecksum.keySet();
        PilzDevice deviceToUpdate;
        Iterator<PilzDevice>deviceIterator =  deviceSet.iterator();

        logCRCValues("     ***********************************");
        logCRCValues("     Updating Device CRC");
        while(deviceIterator.hasNext()){
            deviceToUpdate = deviceIterator.next();
            if(results.containsKey(deviceToUpdate)){
                resultCRC = results.get(deviceToUpdate);
                currentCRC = completeChecksum.get(deviceToUpdate);
                logCRCValues("          ***********************************");
                logCRCValues("          Device to update   : " + deviceToUpdate.getDeviceName());
                logCRCValues("               Current CRC   : [" + currentCRC.getAsPrintable(true));
                logCRCValues("               Values to XOR  : [" + resultCRC.getAsPrintable(true));
                // Changes the FSChecksums stored in completeChecksum in place, so the map needs no
                // put.
                currentCRC.xor(resultCRC);
                logCRCValues("               New CRC value : " + currentCRC.getAsPrintable(true));
            }
        }
    }
    /**
     * compute the global onlineSafe CRC's by summing up all the contributions
     */
    private FSChecksums computeChecksum(Map<PilzDevice, FSChecksums> completeChecksum) {
        // Starts from a fresh FSChecksums and XORs in every device value. With a bitwise XOR,
        // device values 0x0F and 0x03 give 0x0C. The order does not matter, so the HashMap's
        // iteration order cannot change the project checksum.
        FSChecksums safeChecksum = new FSChecksums();
        Map.Entry<PilzDevice, FSChecksums> entry;
        Iterator<Map.Entry<PilzDevice, FSChecksums>> crcIterator =  completeChecksum.entrySet().iterator();
        logCRCValues("***********************************");
        logCRCValues("Calculating Total CRC");

        while(crcIterator.hasNext()){
            entry = crcIterator.next();
            safeChecksum.xor(entry.getValue());
            logCRCValues("     Device Name to include : " + entry.getKey().getDeviceName());
            logCRCValues("     Device CRC value       : " + entry.getValue().getAsPrintable(true));
            logCRCValues("     Updated Project CRC    : " + safeChecksum.getAsPrintable(true));
        }
        return safeChecksum;
    }
    
    /**
     * During a build a document with identical extension is received in the buildDocumentMap param.
     * If it is found then a new device (with the same name and properties as the device) will be created in the _runtimeModel.
     */
    private PilzDevice findAndCreateShadowRuntimeDevices(ArrayList<SSPDocumentType> deviceDocs, PilzDevice device)
    {
        // Stops at the first ".mydevicemanager" document and returns its result, even null; later
        // documents are not examined.
        for (int loop = 0; loop < deviceDocs.size(); loop++) {
            SSPDocumentType doc = deviceDocs.get(loop);
            String docName = doc.getDocumentHeader().getDocumentName();
            getLogger().trace("document " + docName);
            
            if (docName.endsWith(".mydevicemanager")) {
                // The device name is the fourth colon-separated part minus the last
                // _deviceManagerNameSize characters. A name with fewer than four parts makes the
                // index below throw ArrayIndexOutOfBoundsException.
                String [] docPartName = docName.split(":");                    
                String devName = docPartName[3].substring(0, docPartName[3].length()- ReverseBuildUtils._deviceManagerNameSize);
                getLogger().trace("Found device ");
                getLogger().trace(devName);                       
                SSPDocumentContentAnyType contents =  doc.getDocumentContent().getDocumentContentAny();
                             
                return createDeviceDocumentMapFSDevices(doc, contents, device, devName, deviceDocs);                
            }
        }
        
        return null;
    }
    /**
     * Each build extension shall compare itself using the information which is in the runtime model.  Any other compare information for
     * onlinesafe differences are the responsibility of the build extension
     */
    public boolean RTcompare (BuildContext<?> buildContext, PilzDevice device, PilzDevice shadowDevice) throws SafetyLoopException{
        Collection<IConfigurationElement> elements = ReverseBuildUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
        for (IConfigurationElement element : elements) {
           if (element.getAttribute(EXTENSION_CLASS_ATTRIBUTE) != null) {
               try {
                 Object extension = element.createExecutableExtension(EXTENSION_CLASS_ATTRIBUTE);
                 if( !((IReverseBuildInterface)extension).RTcompare(buildContext, device, shadowDevice)){
                     return false;
                 }
               } catch (CoreException ex) {
                    ExceptionLogger.logException(ex);
                    getLogger().error(ex);
                    if (ex.getCause() instanceof SafetyLoopException) {
                        throw (SafetyLoopException) ex.getCause();
                    }
                }
            }
        }
        // Runs after all extensions, comparing the real device with its shadow device.
        return CommonCompare.RTcompare(device, shadowDevice);
    }
    /**
     * A call to Eng Delegate to resolve the shadow runtime model onto the shadow eng model
     */
    public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice shadowDevice)  {
        // Every extension receives the shadow project's model, so the eng objects it creates go
        // into the shadow project and not the real one.
        Collection<IConfigurationElement> elements = ReverseBuildUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
        for (IConfigurationElement element : elements) {
           if (element.getAttribute(EXTENSION_CLASS_ATTRIBUTE) != null) {
               try {
                 Object extension = element.createExecutableExtension(EXTENSION_CLASS_ATTRIBUTE);
                 ((IReverseBuildInterface)extension).transformRuntimeToEng(buildContext, shadowDevice, _shadowPASProject.getModel());
               } 
               catch (CoreException ex) {
                   // Only logged; the loop continues, and an extension that failed here simply
                   // contributes nothing to the shadow eng model.
                   ExceptionLogger.logException(ex);                    
                   getLogger().error(ex);
               }
           }
        }
    }
    /**
     * After the creation of the shadow model of eng objects compare this model against the existing objects in the original model
     */
    public void EngCompare(BuildContext<?> buildContext, PilzDevice device, PilzDevice shadowDevice) throws SafetyLoopException {
        // Unlike RTcompare, this does not unwrap a SafetyLoopException from a CoreException. Only
        // a SafetyLoopException thrown directly by an extension reaches build.
        Collection<IConfigurationElement> elements = ReverseBuildUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild");
       for (IConfigurationElement element : elements) {
           if (element.getAttribute(EXTENSION_CLASS_ATTRIBUTE) != null) {
               try {
                 Object extension = element.createExecutableExtension(EXTENSION_CLASS_ATTRIBUTE);
                 ((IReverseBuildInterface)extension).EngCompare(buildContext, _shadowPASProject.getModel(), device, shadowDevice);
               } 
               catch (CoreException ex) {
                   ExceptionLogger.logException(ex);
                   getLogger().error(ex);
               }
           }
        }
     }

    /**
     * Static, so all instances share it. It is fetched on the first getLogger call and cached.
     */
    private static Logger _logger = null;

    /**
     * Gets the logger for the class.
     *
     * @return the logger
     */
    public static Logger getLogger(){
        if(_logger == null){
            _logger = PlatformCorePlugin.getLogger(ReverseBuildManager.class);
        }
        return _logger;
    }
    
    private void logCRCValues(String logEntry)
	{
	    // Every CRC log line goes to the separate CRC logger at a level parsed from "CRC_LOG".
	    // Log4j's Level.toLevel falls back to DEBUG when a name matches no standard level.
	    PlatformCorePlugin.getCRCLogger().log(Level.toLevel("CRC_LOG"), logEntry);
	}
    
    /**
     * Documents of version "0.1" are read with the older SSPDMCONFIG class, and any other version
     * with the v1 class. Either way, a shadow device is created only when the common config fsst
     * equals "fs" exactly. It takes its name from the document and its product type, order number,
     * firmware and IP address from the real device, and it is given two channels. Otherwise the
     * method returns null and adds no device.
     */
    private PilzDevice createDeviceDocumentMapFSDevices(SSPDocumentType doc, SSPDocumentContentAnyType contents, PilzDevice device, String devName, ArrayList<SSPDocumentType> deviceDocs) {
        SSPDMCONFIG dmConfig = null;
        com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG dmConfigV1 = null;
        if(doc.getDocumentHeader().getDocumentVersion().equals("0.1")) {
            dmConfig = (SSPDMCONFIG)contents.getAny();
            if(dmConfig.getCommonConfig().getFsst().equals("fs")) {
                PilzDevice rtDevice = createShadowRuntimeDevice(devName, device.getProductType(), device.getDeviceOrderNumber(), device.getFirmwareInformation(), device.getIpAddress());
                rtDevice.setNumberOfChannels(2);
                return rtDevice;
            } 
        } else {
            dmConfigV1 = (com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG)contents.getAny();
            if(dmConfigV1.getCommonConfig().getFsst().equals("fs")) {
                PilzDevice rtDevice = createShadowRuntimeDevice(devName, device.getProductType(), device.getDeviceOrderNumber(), device.getFirmwareInformation(), device.getIpAddress());
                rtDevice.setNumberOfChannels(2);
                return rtDevice;
            }
        }
        return null;
    }


}

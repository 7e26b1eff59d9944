/*
 * Runs a fixed series of pre-build checks over a project's network devices, variable mappings, IP
 * addresses, device names and firmware release numbers, and reports each problem as a build
 * marker. performValidation is the main entry point. It calls the checks in a set order inside one
 * performance-monitor task and skips the two mapping checks for PASconnect sub-projects;
 * performPASConnectValidation runs those two checks on their own. No check stops the later ones:
 * each writes its own info, warning or error marker, and every error path calls
 * BuildManager.setHasBuildFailed, so one run can collect several failures. The class keeps no
 * state beyond its constants; most checks fetch the device list and services afresh on each call.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.Activator;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.logic.bind2pool.BindProjectToDeviceProjectKeyValidator;
import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.ProjectKeyUtil;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

public class NetworkBuildValidator {
    /**
     * Order number that marks the PC entry in the device list. Devices with it are skipped by the
     * SNP, PASconnect and local-IP-clash loops, and only they are compared with the local
     * runtime's name and address.
     */
    private static final String PC_ORDER_NUMBER = "0";                                                                                 
    /**
     * Lowest release cycle number allowed for every project device once any OPC server device is
     * of type UA. A device at 14 fails the check and one at 15 passes.
     */
    private static final int OPC_UA_MINIMUM_FIRMWARE_REQ = 15;
    /**
     * Lowest release cycle number the local PC entry must have when any device has bind-to-SD-card
     * set. A PC at 16 raises the error and one at 17 passes.
     */
    private static final int BINDTOSDCARD_RELEASE_VALUE = 17;
    

    //------------------------------------------------
    // V A L I D A T E
    //------------------------------------------------
    public static void performValidation(IPasProject pasProject) {
        // Opens the monitored task that each following logMessageForCurrentTask call reports into;
        // logEndOfCurrentTask closes it before the SNTP check.
        BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Network Build Validation");
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkDeviceVersionIsValid");
        checkDeviceVersionIsValid(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkSNPversion");
        checkSNPversions(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASConnectCompatibilityVersion");
        checkPASConnectCompatibilityVersion(pasProject);
        
        // PASconnect sub-projects skip the mapping checks here; performPASConnectValidation runs
        // them separately.
        if(!PASconnectUtils.isPASconnectSubProject(pasProject)) {
            BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkMappingsExist");
            checkMappingsExist(pasProject);        
            BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkAllLocatedVariablesMapped");
            // Unmapped located variables give one combined warning, not one per variable.
            checkAllLocatedVariablesMapped_StopAtFirst(pasProject); // stops at first missed mapping
        }
        
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkForDuplicateIPAddresses");
        checkForDuplicateIPAddresses(pasProject);        
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASPCIpAddressExistsOnLocalMachine");
        checkForDeploymentErrors(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkForLocalIPOnDevices");
        checkPASPCIPAddressExistsOnLocalMachine();
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkForLocalIPOnDevices");
        checkForLocalIPOnDevices(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPLCDeviceNamesForLocalRuntimeName");
        checkPLCDeviceNamesForLocalRuntimeName(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASPCNameMatchesLocalRuntime");
        checkPASPCNameMatchesLocalRuntime(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASPCIPAddressMatchesLocalRuntime");
        checkPASPCIPAddressMatchesLocalRuntime(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkProjectKeySupported");
        checkProjectKeySupported(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkBindToSDCardSupported");
        checkBind2SDCardSupported(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkOpcUaDeviceCompatibility");
        // The three OPC UA checks share one monitor message, and each fetches the OPC server
        // device list itself.
        checkDeviceVersionIsValidForOpcUa(pasProject);
        checkDeviceVersionIsValidForOpcUaArrayAccessType(pasProject);
        checkDeviceVersionIsValidForOpcUaReadOnly(pasProject);
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkUploadDownloadBackupSupported");
        validateUploadDownloadBackupSupported(pasProject);
        BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
        
        // Runs after the monitored task has ended, so its time is not logged under it; it acts
        // only on full builds.
        checkSntpConfigurationExists(pasProject);
    }
    
    /**
     * Starts no monitor task of its own, so its messages go to whatever task is open at the time
     * of the call.
     */
    public static void performPASConnectValidation(IPasProject pasProject) {
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkMappingsExist");
        checkMappingsExist(pasProject);        
        BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkAllLocatedVariablesMapped");
        checkAllLocatedVariablesMapped_StopAtFirst(pasProject); // stops at first missed mapping
    }

    /**
     * Acts only on PASconnect sub-projects. It raises one error per non-PMI, non-PC device that
     * lacks external SNP communication support, plus one error when the project compatibility
     * version is below 2. Example: version 1 with every device supported still fails on the
     * version test alone.
     */
    public static void checkPASConnectCompatibilityVersion(IPasProject pasProject) {
        if (!PASconnectUtils.isPASconnectSubProject(pasProject)) {
            return;
        }
        
        // Gathers both failure causes so that setHasBuildFailed is called at most once, however
        // many error markers were created.
        boolean failBuild = false;
        
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
        String projectName = pasProject.getName();
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
    
        for(ISSPDevice pilzDevice : devices) { 
            // isPMIDevice is asked first, then the PC order number is compared. Devices that match
            // either test are exempt from the support check.
            if(!ddfService.isPMIDevice(pilzDevice.getOrderNo()) && !pilzDevice.getOrderNo().equals(PC_ORDER_NUMBER)) {  
                //PC is always ok
                if(!isPASConnectSuportedForDevice(projectName, pilzDevice)) {
                    failBuild = true;
                    String errorMessage = NLS.bind(
                            Messages.PASconnect_BuildFailedPASconnectDeviceDoesNotSupport,
                            pilzDevice.getName());
                    PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1, BuildManager.isBuildRunning());
                }
            } 
        }
        int currentVersion = ProjectCompatibilityManager.getCurrentVersion(pasProject);
        if (currentVersion < 2) {
            failBuild = true;
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, Messages.PASconnect_BuildFailed_Firmware_CompatibilityVersion,
                    -1, BuildManager.isBuildRunning());
        }
        
        if (failBuild) {
            BuildManager.setHasBuildFailed();
        }
    }
    
    /**
     * Looks the device up by name through DeviceServiceUtils. It returns whether the DDF service
     * reports the FL869ExternalSNpCommunication variation point for that device's order number and
     * release cycle.
     */
    public static boolean isPASConnectSuportedForDevice(String projectName, ISSPDevice pilzDevice) {
    boolean isSNPv2Suported = false;
    Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());
    IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
    
    if (ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(),device.getReleaseCycleNumber(),
            IDDFService.VariationPoint.FL869ExternalSNpCommunication)) {  
        isSNPv2Suported = true;
    }
    return isSNPv2Suported;
}

    /**
     * Asks the version-change validator about each device in list order and stops at the first one
     * it reports as faulty. This method itself creates no marker and does not mark the build
     * failed; any reporting happens inside isFaultyDevice.
     */
    private static void checkDeviceVersionIsValid(IPasProject pasProject) {        
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
        for (ISSPDevice pilzDevice : devices) {
            if (DeviceVersionChangeValidator.isFaultyDevice(pilzDevice, BuildManager.isBuildRunning()))
            {
                break; // Validation has failed ==> finish validation right away.
            }
        }
    }
    
    /**
     * Works out whether every non-PMI, non-PC device supports SNPv2 and compares that with the
     * compatibility version. At version 1 with full support it raises a suppressible warning. At
     * version 2 without full support it raises an error and fails the build. Other versions
     * produce nothing.
     */
    private static void checkSNPversions(IPasProject pasProject) {
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
        // Starts true, so a project with no qualifying devices counts as fully supporting SNPv2.
        // Example: only a PC and PMI devices at version 1 still gets the warning.
        boolean fullv2support = true;
        String projectName = pasProject.getName();
        
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        for(ISSPDevice pilzDevice : devices) { 
            if(!ddfService.isPMIDevice(pilzDevice.getOrderNo()) && !pilzDevice.getOrderNo().equals(PC_ORDER_NUMBER)) {
                if(!isSNPv2SuportedForDevice(projectName, pilzDevice)) {
                    fullv2support = false;
                    // One unsupported device settles the answer, so the remaining devices are not
                    // queried.
                    break;
                }
            }
        }
        // equals(1) compares the returned Integer with a boxed 1. The version is fetched again for
        // the second test.
        if(ProjectCompatibilityManager.getCurrentVersion(pasProject).equals(1) && fullv2support) {
            PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, 
                    Messages.NetworkBuildProvider_BuildWarning_Devices_Support_SNPv2_yet_are_SNPv1,
                    -1, Messages.NetworkBuildProvider_BuildWarning_Devices_Support_SNPv2_yet_are_SNPv1);          
        }
        if(ProjectCompatibilityManager.getCurrentVersion(pasProject).equals(2) && !fullv2support) {
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, 
                    Messages.NetworkBuildProvider_BuildFailedDeviceDoesNotSupportSNPv2,
                    -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
        }
    }
    
    /**
     * Looks the device up by name, the same way isPASConnectSuportedForDevice does. It returns
     * whether the DDF service reports the FL1390FSCONFIGREC variation point for that order number
     * and release cycle.
     */
    public static boolean isSNPv2SuportedForDevice(String projectName, ISSPDevice pilzDevice) {
        boolean isSNPv2Suported = false;
        Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
        
        if (ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(),device.getReleaseCycleNumber(),
                IDDFService.VariationPoint.FL1390FSCONFIGREC)) {  
            isSNPv2Suported = true;
        }
        return isSNPv2Suported;
    }
    
    /**
     * Puts the global located interfaces after the local ones and walks them in that order. The
     * first interface that is deployed but not mapped yields one warning marker, and the loop ends
     * there.
     */
    private static void checkAllLocatedVariablesMapped_StopAtFirst(
            IPasProject pasProject) {
        IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
        
        Project proj = pasProject.getModel();
        List<IMInterface> variableInterfaces = service.getLocatedLocalIMInterfaces(proj);
        // addAll writes into the list returned by getLocatedLocalIMInterfaces, so that list must
        // accept additions.
        variableInterfaces.addAll(service.getLocatedGlobalIMInterfaces(proj));
        for(IMInterface variableInterface : variableInterfaces) {
            if (isDeployedAndNotMapped(pasProject, variableInterface)){
                //stop at first unmapped entry
                IMarker marker = PlatformMarkerUtil.createBuildOrExportResultsMarker(IMarker.SEVERITY_WARNING, 
                        Messages.NetworkBuildProvider_VariableNotMapped_Combined,
                        -1, BuildManager.isBuildRunning());
                // The marker helper can return null, in which case no attributes are set; the loop
                // still breaks below.
                if(marker != null) {
                    try {
                        marker.setAttribute("Expandable", true);
                        marker.setAttribute("markerForProject", pasProject.getName());
                        marker.setAttribute("DomainSubCategory", "IEC61131EditorMarker");
                    } catch (CoreException e) {
                        // A failure to tag the marker is rethrown unchecked. It leaves
                        // performValidation, and the checks after this one do not run.
                        throw new RuntimeException(e);
                    }
                }
                break;
            }
        }
    }

    /**
     * The deployment test runs first. The instanceof test guards the cast, so non-variable
     * interfaces are never treated as unmapped.
     */
    private static boolean isDeployedAndNotMapped(IPasProject pasProject, IMInterface imInterface) {        
        if (isDeployedJustTellMe(pasProject, imInterface.getLink())
                && imInterface instanceof IMAbstractVariable
                && !isMapped(pasProject, (IMAbstractVariable) imInterface)) {                             
            return true;
        }        
        return false;
    }
    
    /**
     * Builds ever longer links in the same domain, starting from element 1, and asks whether each
     * one is deployed; it stops at the first hit. Element 0 is never added. Example: elements [a,
     * b, c] checks b and then b+c.
     */
    private static boolean isDeployedJustTellMe(IPasProject project, Link link){
    	boolean isDeployed = false;
    	LinkBuilder lb = new LinkBuilder(link.getDomain());
    	List<Link> elems = link.getElementsAsList();
    	int size = elems.size();
    	// A link with fewer than two elements has nothing to build from index 1, so it counts as
    	// not deployed.
    	if (size < 2){
    		return isDeployed;
    	}
    	int idx = 1;
    	while (! isDeployed && idx < size){
    		lb.add(elems.get(idx));
    		isDeployed = DeploymentUtilities.isDeployed(project, lb.toLink());
    		idx++;
    	}
    	return isDeployed;
    }

    /**
     * Fetches the mapper and scans every link of every mapping for each variable, so the cost
     * grows with mappings times variables.
     */
    private static boolean isMapped(IPasProject pasProject, IMAbstractVariable iMInterface) {
        IMapper mapper = MapperFactory.getMapper(pasProject);
        Collection<BaseMapping> baseMappings = mapper.getAllMappings();
        for (BaseMapping baseMapping : baseMappings) {
            List<Link> mapLinkList = baseMapping.getLinks();
            for (Link mapLink : mapLinkList) {
                // Only IEC1131-domain links count. A mapping whose link starts with the variable's
                // link, including a longer link below it, marks the variable as mapped.
                if (mapLink.getDomain().equals(Link.Domain.IEC1131)
                        && mapLink.startsWith(iMInterface.getLink()) ) {
                    return true;
                }
            }
        }    
        return false;
    }
    
    /**
     * Warns only when both the normal mappings and the agree mappings are empty; one kind alone is
     * enough to pass.
     */
    private static void checkMappingsExist(IPasProject pasProject) {
        IMapper mapper = MapperFactory.getMapper(pasProject);
        if(mapper.getMappings().isEmpty() && mapper.getAgreeMappings().isEmpty()) {
            PlatformMarkerUtil.createSupressableBuildMarker(
                    IMarker.SEVERITY_WARNING,
                    Messages.NetworkBuildProvider_NoMappingsFound,
                    -1, 
                    Messages.NetworkBuildProvider_NoMappingsFound);
        }
    }
    
    private static void checkForDuplicateIPAddresses(IPasProject project) {   
        if (networkContainsDuplicateIPAddresses(project)) {
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, Messages.NetworkBuildProvider_DuplicateIPAddressesFound, 
                    -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
        }
    }
    
    private static boolean networkContainsDuplicateIPAddresses(IPasProject project) {
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
        List<String> ipAddresses = new ArrayList<String>();
        for (ISSPDevice device : devices) {
            String ipAddress = device.getIpAddress();
            if (ipAddresses.contains(ipAddress)) {
                return true;
            } else {
                ipAddresses.add(ipAddress);
            }
        }
        return false;
    }  
       
    /**
     * invalidate(true) runs before the severity query, so the severity is read after the
     * controller has been invalidated. The return value of getMarkerHandler is not used.
     */
    private static void checkForDeploymentErrors(IPasProject pasProject) {
        DeploymentController dc = DeploymentController.getInstance(pasProject);
        dc.invalidate(true);
        dc.getMarkerHandler();
        
        // Only an error severity fails the build; deployment warnings leave it running.
        if (MarkerHandler.getMostSignificantSeverity(pasProject) == IMarker.SEVERITY_ERROR) {          
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, 
                    Messages.NetworkBuildProvider_DeploymentErrorsBuildFailMessage, 
                    -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
        }        
    }
    
    private static void checkForLocalIPOnDevices(IPasProject pasProject) {
        if (networkContainsDeviceWithLocalIPAddress(pasProject)) {
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, Messages.NetworkBuildProvider_EvalBoardWithLocalIPAddressFound, 
                    -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
        }
    }
    
    /**
     * Compares each non-PC device's address with the PAS PC address by exact string match. The PC
     * entry is skipped because it is expected to carry that address.
     */
    private static boolean networkContainsDeviceWithLocalIPAddress(IPasProject project) {
        INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        String localIP = networkAdapterService.getPASPCIPAddress();

        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
        for (ISSPDevice device : devices) {
            if (!device.getOrderNo().equals(PC_ORDER_NUMBER)) { //local PC's IP is found on a device, so ignore here
                String ipAddress = device.getIpAddress();
                if (ipAddress.equals(localIP)) {
                    return true;
                }   
            }
        }
        return false;
    }
    
    /**
     * Always writes an info marker with the PAS PC address, with the address appended to the
     * message text. A loopback address then adds one warning; otherwise the result of
     * isPasPCPreferredIPAddressOnLocalMachine decides the second warning.
     */
    private static void checkPASPCIPAddressExistsOnLocalMachine() {
        INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        
        String ipAddress = networkAdapterService.getPASPCIPAddress();
        PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO,
                Messages.NetworkBuildProvider_PASPCIPAddress + ipAddress, -1, 
                BuildManager.isBuildRunning());
        
        if (networkAdapterService.isLoopbackAddress(ipAddress)) {
            PlatformMarkerUtil.createSupressableBuildMarker(
                    IMarker.SEVERITY_WARNING,
                    Messages.NetworkBuildProvider_LocalhostPASPCIPAddressInUse,
                    -1, 
                    Messages.NetworkBuildProvider_LocalhostPASPCIPAddressInUse);
        } else if (!isPasPCPreferredIPAddressOnLocalMachine()) {
            PlatformMarkerUtil.createSupressableBuildMarker(
                    IMarker.SEVERITY_WARNING,
                    Messages.NetworkBuildProvider_PASPCIPAddressNotFound,
                    -1, 
                    Messages.NetworkBuildProvider_PASPCIPAddressNotFound);
        }
    }
    
    /**
     * Reads the PAS PC address again and logs it at debug level. It returns true whenever the
     * service does not call that address loopback.
     */
    private static boolean isPasPCPreferredIPAddressOnLocalMachine() {
        INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        String localPCIPAddress = networkAdapterService.getPASPCIPAddress();
        Activator.getLogger().debug("PAS PC IP Address in use: " + localPCIPAddress);
        if (networkAdapterService.isLoopbackAddress(localPCIPAddress)) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Creates one error per matching PLC, each naming the device and the local runtime. It then
     * fails the build once for all of them.
     */
    private static void checkPLCDeviceNamesForLocalRuntimeName(IPasProject pasProject) {
        List<String> plcsWithNameOfLocalRuntime = getPLCsWithNameOfLocalRuntime(pasProject);
        
        if (plcsWithNameOfLocalRuntime.size() > 0) {
            for (String deviceString : plcsWithNameOfLocalRuntime) {
                PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
                        Messages.bind(Messages.NetworkBuildProvider_ErrorPLCHasSameNameAsLocalRuntime, 
                                deviceString,
                                RuntimeUtils.getLocalDeviceName()), 
                                -1, BuildManager.isBuildRunning());
            }
            BuildManager.setHasBuildFailed();
        }
    }
    
    /**
     * PLCs here are devices whose order number and release support the MODULEBUS capability. Their
     * names are compared with the local runtime name case-sensitively.
     */
    private static List<String> getPLCsWithNameOfLocalRuntime(IPasProject project) {
        List<String> devicesToReturn = new ArrayList<String>();
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);       
        IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
        // A missing DDF service aborts validation with an unchecked exception instead of producing
        // a marker.
        if(ddfService == null){throw new RuntimeException("IDDFService null in isLocalRuntimeNameUsedForPLCDeviceName");}
        
        for (ISSPDevice device : devices) {
            if (ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY)) {
                String deviceName = device.getName();
                if (deviceName.equals(RuntimeUtils.getLocalDeviceName())) {                
                    devicesToReturn.add(device.getName());
                }
            }
        }
        return devicesToReturn;
    }
    
    /**
     * The message is bound with the local runtime name first and the device name second.
     */
    private static void checkPASPCNameMatchesLocalRuntime(IPasProject project) {
        List<String> pasPCsWithNameMatchingLocalRuntime = getPASPCDevicesWithNameNotMatchingLocalRuntime(project);
        
        if (pasPCsWithNameMatchingLocalRuntime.size() > 0) {
            for (String device : pasPCsWithNameMatchingLocalRuntime) {
                PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
                        Messages.bind(Messages.NetworkBuildProvider_ErrorPASPCHasDifferentNameToLocalRuntime, 
                                RuntimeUtils.getLocalDeviceName(),
                                device), 
                                -1, BuildManager.isBuildRunning());
            }
            BuildManager.setHasBuildFailed();
        }
    }
    
    /**
     * Selects PC entries whose address equals the PAS PC address exactly but whose name differs
     * from the local runtime name, case-sensitively. Example: entry "pc-a" at the local address
     * while the runtime is "PC-A" is selected.
     */
    private static List<String> getPASPCDevicesWithNameNotMatchingLocalRuntime(IPasProject project) {
        List<String> devicesToReturn = new ArrayList<String>();
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
        INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        String localPCIPAddress = networkAdapterService.getPASPCIPAddress();
        
        for (ISSPDevice device : devices) {
            if (device.getOrderNo().equals(PC_ORDER_NUMBER)) {                
                String ipAddress = device.getIpAddress();
                if (ipAddress.equals(localPCIPAddress)) {
                    String deviceName = device.getName();
                    if (!deviceName.equals(RuntimeUtils.getLocalDeviceName())) {                
                        devicesToReturn.add(device.getName());
                    }
                }
            }
        }
        return devicesToReturn;
    }
    
    /**
     * Each PC entry named like the runtime but with another address gets its own error. The error
     * binds the device name, that device's address and the PAS PC address, and the build is then
     * failed once.
     */
    private static void checkPASPCIPAddressMatchesLocalRuntime(IPasProject project) {
        INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        String localPCIPAddress = networkAdapterService.getPASPCIPAddress();
        List<String> devicesWithIPAddressMatchingLocalRuntime = getPASPCDevicesWithIPAddressNotMatchingIPAddress(project, localPCIPAddress);
        
        String deviceString="";
        String deviceIpAddress="";
        String locPCIPAdd="";
        // One array is reused for every device; Messages.bind formats it before the next iteration
        // overwrites it.
        String[] bindingsMessage = new String[3];
        if (devicesWithIPAddressMatchingLocalRuntime.size()>0) {
            List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
            for(String deviceNameString : devicesWithIPAddressMatchingLocalRuntime) {
                // Reset for each name. The inner loop keeps the last device whose name matches
                // ignoring case, and leaves "" if none matches.
                deviceIpAddress="";
                for(ISSPDevice device: devices) {
                    if(device.getName().equalsIgnoreCase(deviceNameString)) {
                        deviceIpAddress = device.getIpAddress();
                    }
                }
                deviceString=deviceNameString;
                locPCIPAdd=localPCIPAddress;
                
                bindingsMessage[0] = deviceString;
                bindingsMessage[1] = deviceIpAddress;
                bindingsMessage[2] = locPCIPAdd;
                
                PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
                        Messages.bind(Messages.NetworkBuildProvider_ErrorPASPCHasDifferentIPAddressToLocalRuntime,
                                bindingsMessage), 
                                -1, BuildManager.isBuildRunning());
            }
            BuildManager.setHasBuildFailed();
        }
    }
    
    private static List<String> getPASPCDevicesWithIPAddressNotMatchingIPAddress(IPasProject project, String ipAddress) {
        List<String> devicesToReturn = new ArrayList<String>();
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
        for (ISSPDevice device : devices) {
            if (device.getOrderNo().equals(PC_ORDER_NUMBER)) { 
                String deviceName = device.getName();
                if (deviceName.equalsIgnoreCase(RuntimeUtils.getLocalDeviceName())) {                
                    if (!device.getIpAddress().equals(ipAddress))
                        devicesToReturn.add(device.getName());
                }
            }
        }
        return devicesToReturn;
    }
    
    /**
     * Does nothing unless the project key is enabled.
     */
    public static void checkProjectKeySupported(IPasProject pasProject) {       
        if (ProjectKeyManager.isProjectKeyEnabled(pasProject)) {
            // Check Project Key string.
            String projectKey = ProjectKeyManager.getProjectKey(pasProject);
            // An invalid key gives one overall error and returns at once, since the device checks
            // depend on a usable key.
            if (!BindProjectToDeviceProjectKeyValidator.isValidProjectKey(projectKey)) {
                PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
                        Messages.NetworkBuildProvider_BuildFailedBindToHwPoolConfiguredKeyInvalid); 
                BuildManager.setHasBuildFailed();                
                return; // Further validation not possible.
            }
            
            // Check all devices.
            List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
            // Each device whose type can take a project key but whose version does not support one
            // adds the same overall error message, so several such devices repeat it.
            for (ISSPDevice device : devices) {
                if (ProjectKeyUtil.canDeviceTypeSupportProjectKey(device)) {
                    if (!ProjectKeyUtil.isProjectKeySupported(device)) {
                        PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
                                Messages.NetworkBuildProvider_BuildFailedBindToHwPoolDeviceNotSupported); 
                        BuildManager.setHasBuildFailed();
                    }
                }
            }
        }
    } 
    
    /**
     * A null result means the feature is fine; any other string becomes an overall error and fails
     * the build.
     */
    public static void validateUploadDownloadBackupSupported(IPasProject pasProject) {
        String errorMsg = checkUploadDownloadBackupSupported(pasProject);
        if (errorMsg != null) {   
            PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, errorMsg); 
            BuildManager.setHasBuildFailed(); 
        }        
    }
    
    /** 
     * Returns error message if feature is not supported for set device.
     * Returns null if feature supported.
     */
    public static String checkUploadDownloadBackupSupported (IPasProject pasProject) {
        // Stays null unless download-with-backup is applied to the project.
        String errorMsg = null;
        if (PASDownloadSourceUtils.isApplyDownloadBackup(pasProject)){
            // The flag passed here is the one just tested, so it is always true at this point.
            String deviceNameSet = PASDownloadSourceUtils.getDeviceName(pasProject, PASDownloadSourceUtils.isApplyDownloadBackup(pasProject));

            boolean deviceFound = false;
            List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
            IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
            // Looks for the configured device by exact name while also checking every device, not
            // only that one, for backup-copy support.
            for(ISSPDevice device : devices) {
                if (!deviceFound){
                    if (device.getName().equals(deviceNameSet)){
                        deviceFound = true;
                    }
                }
                // The first unsupported device in list order ends the method with its name and
                // release number. Example: devices A (supported) and B (unsupported) with target
                // "C" report B, not the invalid-device message.
                if (!ddfService.isDownloadWithBackupCopySupported(device.getOrderNo(), device.getReleaseCycleNumber())) {
                    errorMsg = NLS.bind( Messages.NetworkBuildProvider_BuildFailed_UpDownloadBackupNotSupported,
                            new String[]{device.getName(), Integer.toString(device.getReleaseCycleNumber())});
                    return errorMsg;
                }
            }
            // Reached only when every device supports the feature, so an unknown target name is
            // reported last.
            if (!deviceFound){
                errorMsg = Messages.NetworkBuildProvider_BuildFailed_UpDownloadBackupDeviceInvalid; 
                return errorMsg;
            }
        }
        
        return errorMsg;
     }    
    
    
    /**
     * Checks to see if a device is using bindToSDCard with a PRF Firmware which doesn't support it.
     * 
     */
    private static void checkBind2SDCardSupported(IPasProject pasProject){
        // Only the local PC entry is examined: order number "0", address equal to the PAS PC
        // address and name equal to the local runtime name, all compared ignoring case.
        INetworkAdapterService networkAdapterService = (INetworkAdapterService)PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
        String localPCIPAddress = networkAdapterService.getPASPCIPAddress();
        
        List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
        // The check starts when any device has the flag set, even if the local PC entry does not.
        boolean bind2SDCardSet = isbindToSDSetOnAnyDevice(devices);
        if(bind2SDCardSet){
            for(ISSPDevice device: devices){
                if(device.getOrderNo().equalsIgnoreCase(PC_ORDER_NUMBER) && device.getIpAddress().equalsIgnoreCase(localPCIPAddress)){
                    if(device.getName().equalsIgnoreCase(RuntimeUtils.getLocalDeviceName())){
                        // Example: a PC at release 16 gets an error bound with 16, its name and
                        // 17. A PC at 17 passes silently.
                        if(device.getReleaseCycleNumber()<BINDTOSDCARD_RELEASE_VALUE){
                            //If we are using bindtosdcard on device with a PRF version less than BINDTOSDCARD_RELEASE_VALUE we error
                            String gctVal = Integer.toString(device.getReleaseCycleNumber());
                            String deviceNameVal = device.getName();
                            String release17 = Integer.toString(BINDTOSDCARD_RELEASE_VALUE);
                            
                            String[] binding = new String[3];
                            binding[0] = gctVal;
                            binding[1] = deviceNameVal;
                            binding[2] = release17;
                            
                            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
                                    NLS.bind(Messages.NetworkBuildProvider_BuildFailedBindToSDCardConfiguredPCNotSupported, 
                                            binding),
                                            -1, BuildManager.isBuildRunning());
                            BuildManager.setHasBuildFailed();
                        }
                        // The first entry matching the local PC ends the loop, whether it passed
                        // or failed.
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Returns true on the first device with the flag set; an empty list gives false.
     */
    private static boolean isbindToSDSetOnAnyDevice(List<ISSPDevice> devices){
        boolean bind2SDCardSet = false;
        for(ISSPDevice device: devices){
            if(device.getBind2SDCardProperty() == true){
                bind2SDCardSet = true;
                break;
            }
        }
        return bind2SDCardSet;
    }

    /**
     * First checks whether any OPC server device is of type UA. Only then must every project
     * device, PC entry included, reach OPC_UA_MINIMUM_FIRMWARE_REQ. One overall error covers all
     * failing devices.
     */
    private static void checkDeviceVersionIsValidForOpcUa(IPasProject pasProject) {
        IOPCDeviceService iopcDeviceService =  (IOPCDeviceService)PASServicePlugin.getPASService(IOPCDeviceService.class);
        List<IOPCDevice> opcDevices = iopcDeviceService.getAllOPCServerDevices(pasProject);
        boolean isDeviceOpcUa = false;
        for (IOPCDevice opcDevice : opcDevices) {
            if (opcDevice.getOPCType().equals(IOPCDevice.OPCType.UA)) {
                isDeviceOpcUa = true;
                break;
            }
        }
        if (isDeviceOpcUa) {
            List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
            boolean isOpcUaNotSupported = false;            
            for (ISSPDevice pilzDevice : devices) {
                int releaseNumber = pilzDevice.getReleaseCycleNumber();
                if (releaseNumber < OPC_UA_MINIMUM_FIRMWARE_REQ ) {
                    isOpcUaNotSupported = true;
                    break;
                }
            }
            if (isOpcUaNotSupported) {
                PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, Messages.NetworkBuildProvider_BuildFailedNotAllDevicesCapableOfSupportingOpcUa);
                BuildManager.setHasBuildFailed();                                            
            }
        } else {
            return;
        }
    }
    
    /**
     * Each UA server device that has read-only access enabled but cannot support it gets its own
     * error naming it. The loop does not stop early.
     */
    private static void checkDeviceVersionIsValidForOpcUaReadOnly(IPasProject pasProject) {
        IOPCDeviceService iopcDeviceService =  (IOPCDeviceService)PASServicePlugin.getPASService(IOPCDeviceService.class);
        List<IOPCDevice> opcDevices = iopcDeviceService.getAllOPCServerDevices(pasProject);
        for (IOPCDevice opcDevice : opcDevices) {
            if (opcDevice.getOPCType().equals(IOPCDevice.OPCType.UA) && opcDevice.isReadOnlyAccessEnabled()) {
                if (!opcDevice.isOPCReadOnlyCapable()) {
                    PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, 
                            NLS.bind(Messages.NetworkBuildProvider_BuildFailedDeviceNotCapableOfOpcUaReadOnly,opcDevice.getName()));
                    BuildManager.setHasBuildFailed();
                }
            }
        }
    }
    
    /**
     * Reports only the first UA server device that is set to configurable array access (type 1)
     * but lacks that capability, then stops.
     */
    private static void checkDeviceVersionIsValidForOpcUaArrayAccessType(IPasProject pasProject) {
        IOPCDeviceService iopcDeviceService = (IOPCDeviceService) PASServicePlugin.getPASService(IOPCDeviceService.class);
        List<IOPCDevice> opcDevices = iopcDeviceService.getAllOPCServerDevices(pasProject);
        for (IOPCDevice opcDevice : opcDevices) {
            // array access type 1: configurable
            if (opcDevice.getOPCType().equals(IOPCDevice.OPCType.UA) && opcDevice.getArrayAccessType() == 1) {
                if (!opcDevice.isOPCUAConfigurableArrayAccessCapable()) {

                    // The binding carries the device name and its device version as text.
                    String[] binding = new String[3];
                    binding[0] = opcDevice.getName();
                    binding[1] = Integer.toString(opcDevice.getDeviceVersion());

                    String message = NLS.bind(Messages.NetworkBuildProvider_BuildFailedDeviceNotCapableOfSupportingOpcUaConfigurableArrayAccess, binding);
                    PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, message);
                    BuildManager.setHasBuildFailed();
                    break;
                }
            }
        }
    }

    /**
     * Performs SNTP configuration validation 
     * 
     * @param pasProject used to perform checks against.
     */
    private static void checkSntpConfigurationExists(IPasProject pasProject) {
        // Both SNTP flags are read on every call, even when the build type is not Full.
        ISNTPConfiguration sntpService = (ISNTPConfiguration) PASServicePlugin.getPASService(ISNTPConfiguration.class);
        boolean isSNTPEnabled = sntpService.isSNTPEnabled(pasProject);
        boolean isSNTPValidated = sntpService.isSNTPBuildValidated(pasProject);
        // Warns only on full builds, and only when SNTP is not enabled while its build validation
        // is on.
        if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full) {
    
            if (!isSNTPEnabled && isSNTPValidated) {
                IMarker sntpMarker =  PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
                        Messages.NetworkBuildProvider_BuildWarningMissingSNTPConfiguration, -1, BuildManager.isBuildRunning()); 
                if (sntpMarker != null) {
                    try {
                        sntpMarker.setAttribute("markerTags", "com.dravera.pas.device.gui.markers.missingSNTP");
                    } catch (CoreException e) {
                        // Unlike the variable-mapping marker, a failure to tag this marker is only
                        // logged, and validation continues.
                        ExceptionLogger.logException(e);
                    }
                }
            }
        }
    }
    
    
}

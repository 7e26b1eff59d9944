/*
 * Builds the network runtime model for the active project and the document distribution list that
 * the build stores in that model. initialiseNetworkEntities creates a NetworkRuntime and fills it
 * from the project's devices. It combines device-description data from the DDF service, saved safe
 * IDs and SNTP settings, then adds a device for the local PC when no project device has the PC's
 * IP address. createDDL later reads the runtime's devices and their engineering-definition flags
 * to order distribution steps. postBuild writes the safe IDs back to the project so the next build
 * can read them again; most remaining build hooks do nothing or return empty or null results.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.ProjectKeyUtil;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderAdapter;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;

/**
 * This class is responsible for the generation of the runtime model, based on the development model
 */
@SuppressWarnings("rawtypes")
public class NetworkBuildProvider extends INetProviderAdapter implements IBuildInterface
{
    /**
     * Filled lazily by getLogger and then reused; use that method, since the field stays null
     * until its first call.
     */
    private static Logger                logger         = null;

    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(NetworkBuildProvider.class);
        }
        return logger;
    }

    /**
     * Identifiers of the two channels, indexed by CHANNEL_A_INDEX and CHANNEL_B_INDEX
     */
    public static final String[] CHANNEL_ID = { "channel_a", "channel_b" };
    
    /**
     * ST_CHANNEL_NUMBER and FS_CHANNEL_NUMBER count from 1, while CHANNEL_A_INDEX and
     * CHANNEL_B_INDEX are positions in CHANNEL_ID counting from 0, so index 0 maps to "channel_a"
     * and index 1 to "channel_b".
     */
    public static final int ST_CHANNEL_NUMBER = 1;
    public static final int FS_CHANNEL_NUMBER = 2;
    public static final int CHANNEL_A_INDEX = 0;
    public static final int CHANNEL_B_INDEX = 1;
    

    /**
     * Builds the list from two kinds of step: each device the DDF service reports as a PC gets its
     * own step, added in device order, and every device with an engineering definition goes into
     * one shared step added after all of them. Devices that BuildManager says must not be
     * reconfigured appear in no step. For example, PC1 and D2 with definitions and D3 without give
     * the steps [PC1] then [PC1, D2]. Any exception is logged and rethrown wrapped in a
     * RuntimeException.
     */
    public void createDDL(NetworkRuntime networkRuntime)
    {
        DocumentDistributionList ddl = null;
        
        try
        {
            ddl = ModelFactory.eINSTANCE.createDocumentDistributionList();
            
            IDDFService ddfService = null;
            
            // Shared across the loop and only added to the list after it, so this step always
            // follows every PC step.
            DDLStep otherStep = ModelFactory.eINSTANCE.createDDLStep();
            
            for (int deviceCounter = 0; deviceCounter < networkRuntime.getDevices().size(); deviceCounter++)
            {
                PilzDevice currentDevice = networkRuntime.getDevices().get(deviceCounter);
    
                // Skip devices that should not be reconfigured
                if (BuildManager.shouldNotReconfigure(currentDevice))
                {
                    continue;
                }
                
                // Looked up for each device; when the service is missing no PC steps are made, but
                // devices with engineering definitions are still collected.
                ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

                if (ddfService != null) 
                {
                    // isPC takes the order number as a string, hence the concatenation with "".
                    if (ddfService.isPC(currentDevice.getDeviceOrderNumber() + ""))
                    {
                        DDLStep pcDeviceStep = ModelFactory.eINSTANCE.createDDLStep();
                        pcDeviceStep.getDevices().add(networkRuntime.getDevices().get(deviceCounter));
                        ddl.getSteps().add(pcDeviceStep);
                        
                    }
                    
                }
                
                if (currentDevice.isEngineeringDefinitionExists()) 
                {
                    otherStep.getDevices().add(currentDevice);
                }
                
            }
    
            /*
             * one further step for all devices that have an engineering definition
             */
            if (!otherStep.getDevices().isEmpty()) 
            {
                ddl.getSteps().add(otherStep);
            }
            
            // Replaces whatever list the runtime held before.
            networkRuntime.setDocumentDistributionList(ddl);
            
            System.out.println(ddl.toString());
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public DeviceApplication getDeviceApplication(IPasProject project, ISystemEntity systemEntity)
    {
        return getDeviceApplicationForEntity(project, systemEntity);
    }

    /**
     * Returns a new runtime; when the project has no devices or the DDF service is missing, its
     * device list stays empty.
     */
    public NetworkRuntime initialiseNetworkEntities()
    {

        NetworkRuntime networkRuntime = ModelFactory.eINSTANCE.createNetworkRuntime();
        establishNetworkDevices(networkRuntime);
        return networkRuntime;
    }

    /**
     * fills the runtime model with the devices of the active project, adding the local PC if it is not among them
     */
    private void establishNetworkDevices(NetworkRuntime networkRuntime)
    {
    	// Both are reassigned for each device in the loop below.
    	int safeID = 0;
		int deviceCycleTime = 0;
    	// Starting from an empty list means devices are never added twice if the same runtime is
    	// filled again.
    	networkRuntime.getDevices().clear();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        List<ISSPDevice> projectDevices = NetworkDeviceManager.getAllProjectDevices(pasProject);

        // With no devices, an error marker is created, the build is marked failed and the runtime
        // is left without devices.
        if (projectDevices.size() == 0)
        {
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, Messages.NetworkBuildProvider_NoNetworkDevicesFound,
                    -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
            
            return;
        }
        
        // Validation runs for every project that has devices, before the DDF service check.
        NetworkBuildValidator.performValidation(pasProject);

        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        if (ddfService == null)
        {
            return;
        }
        
        // Saved safe IDs keyed by device name; names no longer in the project are removed below so
        // getValidSid does not receive them.
        Properties deviceSidsOnFile = DeviceSafeIdManager.INSTANCE.getDeviceSidsProperties(pasProject);
        Set<Object> deviceNamesFromPropertyFile = deviceSidsOnFile.keySet();
        List<String> projectDevicesNames = new ArrayList<>();
        // Names are lowercased, so only property keys written in lowercase match a project device;
        // any other key counts as missing and is dropped.
        projectDevices.forEach(projectDevice -> projectDevicesNames.add(projectDevice.getName().toLowerCase()));
         
        // Collected into a list first because removing keys while streaming over the key-set view
        // would change the set being iterated.
        List<Object> propertyDeviceNamesmissingFromProject = deviceNamesFromPropertyFile.stream()
        	.filter(deviceName -> !projectDevicesNames.contains(deviceName))
        	.collect(Collectors.toList());

        for (Object object : propertyDeviceNamesmissingFromProject) 
        {
        	deviceSidsOnFile.remove(object);
		}
        
        for (ISSPDevice device : projectDevices)
        {
            //Get device basic information
            String deviceType = device.getDeviceType();
            String orderNumber = device.getOrderNo();
            int releaseCycleNumber = device.getReleaseCycleNumber();
            String ipAddress = device.getIpAddress();
            boolean isBind2SDCardEnabled = device.getBind2SDCardProperty();
            short opcServerType = device.getOpcServerType();
            short arrayAccessType = device.getArrayAccessType();

            SntpConfiguration sntpConfiguration = assignSntpConfiguration(pasProject, device);

            //Get SafeID
            safeID = DeviceSafeIdManager.INSTANCE.getValidSid(deviceSidsOnFile, device.getName(), networkRuntime.getDevices());

            int numChannels = ddfService.getNumberChannelsOnDevice(orderNumber, releaseCycleNumber);
            deviceCycleTime = ddfService.getDefaultCycleTimeForDeviceManagerEntityOnDevice(orderNumber, releaseCycleNumber);
            // Set on every pass, so the default cycle time of the last device is the one the
            // runtime keeps.
            networkRuntime.setSystemCycleTickTime(deviceCycleTime);
            String productClassType = ddfService.getProductClassNumber(orderNumber, releaseCycleNumber);

            PilzRTFirmwareInformation pilzRTFirmwareInformation = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
            // If one getter throws NumberFormatException, the setters after it in this block are
            // skipped and those fields keep their defaults; the integration slice and firmware
            // version below are still set.
            try
            {
                pilzRTFirmwareInformation.setBugFixNumber(ddfService.getBugFixNumber(orderNumber, releaseCycleNumber));
                pilzRTFirmwareInformation.setBuildNumber(ddfService.getBuildNumber(orderNumber, releaseCycleNumber));
                pilzRTFirmwareInformation.setReleaseCycleNumber(ddfService.getReleaseCycleNumber(orderNumber, releaseCycleNumber));
            }
            catch (NumberFormatException nfe)
            {
                ExceptionLogger.logException(nfe);
                getLogger().error("Error in Reading Firmware Information From the DDF.");
            }
            pilzRTFirmwareInformation.setIntegrationSlice(ddfService.getIntegrationSlice(orderNumber, releaseCycleNumber));
            pilzRTFirmwareInformation.setFirwareVersion(ddfService.getFirmwareVersionIncludingBugfixNumber(orderNumber, releaseCycleNumber));

			// Devices are added in the order NetworkDeviceManager returned them, and createDDL
			// later follows that order.
			networkRuntime.getDevices().add(ModelFactory.eINSTANCE.createPilzDevice(device.getName(), 
							deviceType, ipAddress, isBind2SDCardEnabled, safeID, networkRuntime, numChannels, deviceCycleTime,
							sntpConfiguration, opcServerType, arrayAccessType, orderNumber, productClassType, pilzRTFirmwareInformation, device.getSnpSchedulingOptimisation()));
        }
        
        // Second pass over the devices added above: sets constraint times, marks any device whose
        // IP equals the local PC's address as the one the tool runs on, and marks every one as
        // having an engineering definition.
        Iterator<PilzDevice> pilzDeviceIterator = networkRuntime.getDevices().iterator();
		boolean isLocalPCInProject = false;
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
		String localPCIP = networkAdapterService.getPASPCIPAddress();

		while (pilzDeviceIterator.hasNext())
		{
			PilzDevice pilzDevice = pilzDeviceIterator.next();
			
				NetworkManagerBuilder.setDeviceConstraintTimes(pilzDevice);

			String deviceIPAddress = pilzDevice.getIpAddress();

			// Exact string comparison; every device with the local address is marked, not just the
			// first.
			if (deviceIPAddress.equals(localPCIP))
			{
				isLocalPCInProject = true;
				pilzDevice.setToolRunning(true);
			} else {
				pilzDevice.setToolRunning(false);
			}

			pilzDevice.setEngineeringDefinitionExists(true);
		}
        
		// The added PC device gets the value from getHighestSid plus one, incremented inside
		// createLocalPCDevice, so a highest ID of 5 gives 6. Its engineering-definition flag is
		// false, so createDDL leaves it out of the shared step.
		if (!isLocalPCInProject)
		{
			int localPCDeviceSafeID = DeviceSafeIdManager.INSTANCE.getHighestSid(networkRuntime.getDevices());
			PilzDevice toolRunningPilzDevice = createLocalPCDevice(networkRuntime, localPCDeviceSafeID, pasProject);

			networkRuntime.getDevices().add(toolRunningPilzDevice);
		}
		
    }

	/**
	 * Creates the device for the local PC the tool is running on.
	 * 
	 * @param networkRuntime
	 * @param safeID
	 * @param pasProject
	 * @return PilzDevice
	 */
	private PilzDevice createLocalPCDevice(NetworkRuntime networkRuntime, int safeID, IPasProject pasProject)
	{
		// Takes the first order number the DDF lists for performance class "PC" and its latest
		// release cycle, then reads product name, channels, cycle time and firmware data for it in
		// the same way as the project loop.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		String deviceName = RuntimeUtils.getLocalDeviceName();

		List<String> pcOrderNumberList = ddfService.getOrderNumbersFromPerformanceClass("PC");
		// The assert only runs with assertions enabled; without them an empty list makes get(0)
		// throw IndexOutOfBoundsException.
		assert (pcOrderNumberList.size() == 1);
		String pcOrderNumber = pcOrderNumberList.get(0);
		String productName = ddfService.getProductType(pcOrderNumber);

		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
		String ipAddress = networkAdapterService.getPASPCIPAddress();
		// The caller passes the highest existing ID; the increment puts the PC's ID one above it.
		safeID++;

		int pcReleaseNumber = ddfService.getLatestReleaseCycleNumber(pcOrderNumber);
		String productClassType = ddfService.getProductClassNumber(pcOrderNumber, pcReleaseNumber);
		int numChannels = ddfService.getNumberChannelsOnDevice(pcOrderNumber, pcReleaseNumber);
		int deviceCycleTime = ddfService.getDefaultCycleTimeForDeviceManagerEntityOnDevice(pcOrderNumber, pcReleaseNumber);

		PilzRTFirmwareInformation pilzRTFirmwareInformation = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		try
		{
			pilzRTFirmwareInformation.setBugFixNumber(ddfService.getBugFixNumber(pcOrderNumber, pcReleaseNumber));
			pilzRTFirmwareInformation.setBuildNumber(ddfService.getBuildNumber(pcOrderNumber, pcReleaseNumber));
			pilzRTFirmwareInformation.setReleaseCycleNumber(ddfService.getReleaseCycleNumber(pcOrderNumber, pcReleaseNumber));
		} catch (NumberFormatException nfe)
		{
			ExceptionLogger.logException(nfe);
			getLogger().error("Error in Reading Firmware Information From the DDF.");
		}
		pilzRTFirmwareInformation.setIntegrationSlice(ddfService.getIntegrationSlice(pcOrderNumber, pcReleaseNumber));
		pilzRTFirmwareInformation.setFirwareVersion(ddfService.getFirmwareVersionIncludingBugfixNumber(pcOrderNumber,
				pcReleaseNumber));
		// This factory overload takes no bind-to-SD-card, SNTP, OPC server, array access or
		// scheduling values.
		PilzDevice toolRunningPilzDevice = ModelFactory.eINSTANCE.createPilzDevice(deviceName,
				productName, ipAddress, safeID, networkRuntime, numChannels, deviceCycleTime, pcOrderNumber, 
				productClassType, pilzRTFirmwareInformation);
		toolRunningPilzDevice.setToolRunning(true);
		toolRunningPilzDevice.setEngineeringDefinitionExists(false);
		return toolRunningPilzDevice;
	}

    /**
     * The configuration is filled only for full builds, or for reconfigure builds when the SNTP
     * device's IP differs from the local PC's; otherwise it is returned with factory defaults.
     * Assert.isNotNull throws when the service has no SNTP entry for the device name.
     */
    private SntpConfiguration assignSntpConfiguration(IPasProject pasProject, ISSPDevice device)
    {
        SntpConfiguration sntpConfiguration = ModelFactory.eINSTANCE.createSntpConfiguration();
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
		String localPCIPAddress = networkAdapterService.getPASPCIPAddress();
		ISntpDevice sntpDev = ((ISntpDeviceService) PASServicePlugin.getPASService(ISntpDeviceService.class)).getSntpDevice(pasProject, device.getName());
        Assert.isNotNull(sntpDev);
		if (sntpDev != null
				&& (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full
						|| (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Reconfigure
								&& !sntpDev.getDeviceIpAddress().equals(localPCIPAddress))))
		{
			// Booleans are stored as 1 or 0.
			sntpConfiguration.setSntpClientEnabled(sntpDev.isSNTPClient() ? 1:0);
			sntpConfiguration.setSntpServerEnabled(sntpDev.isSNTPServer() ? 1:0);
			sntpConfiguration.setSntpClientIpv4Address(sntpDev.getSNTPServerIP());
			sntpConfiguration.setSntpClientPort(sntpDev.getSNTPPort());
			if (sntpDev.isSNTPServer())
			{
				// Project properties are seeded only while SNTP_ENABLED is unset; once it is set,
				// later server devices leave all four properties as they are.
				String isEnabledString = pasProject.getInternalProperty("SNTP_ENABLED");
				if (isEnabledString == null)
				{
					pasProject.setInternalProperty("SNTP_ENABLED",
							String.valueOf(sntpDev.isSNTPServer()));
					pasProject.setInternalProperty("EXTERNAL_SNTP_SERVER",
							String.valueOf(false));
					pasProject.setInternalProperty("SNTP_CLIENT_IPADDRESS",
							sntpDev.getDeviceIpAddress());
					pasProject.setInternalProperty("SNTP_CLIENT_PORT",
							String.valueOf(sntpDev.getSNTPPort()));
				}
			}
		}
        
        return sntpConfiguration;
    }
    
    /**
     * Not required
     */
    public boolean buildRuntimeModel(BuildContext context, NetworkRuntime model, IBuildSystemCallback callback)
    {
        // Does no work and reports success.
        return true;
    }
    
    @Override
    public void systemEntityRuntimeModelComplete(BuildContext<IMappingRegistry> context, NetworkRuntime networkRuntime)
    {
        
        // Passes the runtime's current device list, which includes the local PC device when one
        // was added.
        ProjectKeyUtil.updateProjectKey(context.getProject(), networkRuntime.getDevices());

    }
    

    public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice model, IBuildSystemCallback callback)
    {
        // Always an empty list.
        ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();
        return _documentList;
    }

    public ArrayList<DocumentDescription> convertXmltoBinary(PilzDevice model)
    {
        // Returns null rather than an empty list.
        return null;
    }

    public void preBuild(BuildContext buildContext, NetworkRuntime networkRuntime, IBuildSystemCallback callback)
    {
    }

    @Override
    public void postBuild(NetworkRuntime networkRuntime)
    {
        // Saves the safe IDs of the runtime's devices for the active project, the same project
        // whose saved IDs establishNetworkDevices reads.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        DeviceSafeIdManager.INSTANCE.saveSids(pasProject, networkRuntime);
    }

    /** get DeviceApplication For Entity
     * 
     * @param project
     * @param systemEntity
     * @return
     */
    public static DeviceApplication getDeviceApplicationForEntity(IPasProject project, ISystemEntity systemEntity)
    {
        DeviceApplication deviceApplication = ModelFactory.eINSTANCE.createDeviceApplication();

        // Channel IDs count from 1: an entity on two channels gets IDs 1 and 2, and one on zero
        // channels gets none.
        for (int i = 0; i < systemEntity.getNumberOfChannelsEntityRunsOn(); i++)
        {
            ChannelInformation channelInformation = ModelFactory.eINSTANCE.createChannelInformation();
            channelInformation.setChannelId(i + 1);
            deviceApplication.getChannelInformation().add(channelInformation);
        }
        
     
        String docName = NetworkSSPIDUtils.getDeviceApplicationDocName(project, systemEntity); 
        deviceApplication.setDeviceApplicationDocumentName(docName);
        
        return deviceApplication;
    }
    
    public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice device)
    {
        // Returns null rather than an empty list.
        return null;
    }

    public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> context, PilzDevice detectedDevice)
    {
        // Returns null rather than an empty collection.
        return null;
    }

    public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime runtimeModel1)
    {
    }
}

/*
 * Builds and wires a network manager system entity onto a device, and provides helpers that read
 * or lazily complete its configuration. Creation looks up channel counts and cycle times from the
 * DDF service and registers the entity on the device. It then builds the configuration tree
 * top-down, each initialiser reaching into objects created by the previous ones, and finally adds
 * one task. Other helpers cap PDO payload sizes by safety class and internal/external use, fetch
 * or create the safe heartbeat configuration, and decide whether a local device can be skipped.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils;

import com.dravera.pas.network.runtime.logic.buildProvider.NetworkSchedulingStrategy;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.SystemEntityBuilderMessages;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;

/**
 * This class provides static utility methods for the NetworkManagerSystemEntity
 * class.
 * 
 * 
 */
public class NetworkManagerSystemEntityUtils {

    /** Default task name for the network manager */
    private static final String DEFAULT_TASK_NAME = SystemEntityBuilderMessages.SystemEntityBuilder_DEFAULT_TASK_NAME;

    /**
     * Creates a Network Manager system entity, it's required variables and
     * standard task.
     * 
     * @return the new Network Manager system entity
     */
    public static NetworkManagerSystemEntity createNetworkManagerOnDevice(
            PilzDevice pilzDevice) {

        // See if a NetworkManagerSystemEntity has already been created
        NetworkManagerSystemEntity networkManager = (NetworkManagerSystemEntity) pilzDevice
                .getSystemEntity(NetworkManagerSystemEntity.class);
        // The whole configuration tree is built only for a newly created entity; an existing
        // manager is reused as it is.
        if (networkManager == null) {
            // Create a new NetworkManagerSystemEntity with relevant detail
            networkManager = createNetworkManager(pilzDevice);
            // The call order is required: the common configuration must exist before the fail-safe
            // and standard configurations, and those before their interfaces and SPDO/PDO
            // configurations, otherwise the chained getters return null.
            createNetworkCommonConfigurationForEachNetworkManagerSystemEntity(networkManager);

            initialiseNetworkFailSafeConfigurationForAllDevices(networkManager);
            initialiseNetworkStandardConfigurationForAllDevices(networkManager);

            initialiseFailSafeCommunicationFrameworkInterfaceForAllDevices(networkManager);
            initialiseStandardCommunicationFrameworkInterfaceForAllDevices(networkManager);

            initialiseSpdoConfigurationsForAllDevices(networkManager);
            initialisePdoConfigurationsForAllDevices(networkManager);

        }

        // Now setup the tasks for the network manager
        if (networkManager.getTasks() == null
                || networkManager.getTasks().isEmpty()) {
            // This also runs for an existing manager, so a manager found without tasks still gets
            // its default task.
            createNetworkManagerTask(networkManager);
        }
        return networkManager;
    }

    /**
     * Creates a network manager and sets basic parameters.
     * 
     * @return
     */
    private static NetworkManagerSystemEntity createNetworkManager(
            PilzDevice pilzDevice) {
        // Get the numbers of channels in the device
        IDDFService ddfService = (IDDFService) PASServicePlugin
                .getPASService(IDDFService.class.getName());

        // The order number and release cycle together key the DDF lookups, and the same pair is
        // used again for the cycle times.
        String orderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
        // The release cycle number is narrowed to int for the DDF calls.
        int releaseCycleNumber = (int) pilzDevice.getFirmwareInformation()
                .getReleaseCycleNumber();

        int numberOfChannelsOnDevice = ddfService
                .getNumberChannelsOnDevice(orderNumber, releaseCycleNumber);

        // Create the entity and set basic parameters
        NetworkManagerSystemEntity networkManagerSystemEntity = NetworkmanagerFactory.eINSTANCE
                .createNetworkManagerSystemEntity(numberOfChannelsOnDevice);
        // The parent device is set before the task is created later, because the task name is read
        // through `getParentDevice`.
        networkManagerSystemEntity.setParentDevice(pilzDevice);
        String logicalDeviceApplicationID = NetworkSSPIDUtils
                .getLogicalDeviceApplicationID(
                        pilzDevice.getDeviceName(),
                        SystemEntityMessages.NetworkManagerSystemEntityImpl_LogicalDeviceApplicationId);
        // The logical ID combines the device name with a fixed application-ID message.
        networkManagerSystemEntity.setLogicalId(logicalDeviceApplicationID);
        int numberOfChannels = RuntimeUtils
                .getNumberOfChannelsOnEntity(networkManagerSystemEntity);
        networkManagerSystemEntity
                .setNumberOfChannelsEntityRunsOn(numberOfChannels);

        // Only a two-channel device changes the entity type to FSST; any other channel count keeps
        // the factory default type.
        if (pilzDevice.getNumberOfChannels() == 2) {
            networkManagerSystemEntity.setSystemEntityType(SystemEntityType.FSST);
        }

        // Set the cycle times of the network manager
        setNetworkManagerCycleTimes(networkManagerSystemEntity, pilzDevice);

        // Set the device constraint times
        NetworkManagerBuilder.setDeviceConstraintTimes(pilzDevice);

        // Add the ISystemEntity to the device
        pilzDevice.getSystemEntities().add(networkManagerSystemEntity);

        // Finally set the boot com group order of the entity
        RuntimeUtils.setSystemEntityBootComGroupOrder(networkManagerSystemEntity);

        // By this point the entity is already added to the device's system entities and has its
        // boot com group order set.
        return networkManagerSystemEntity;
    }

    private static void createNetworkCommonConfigurationForEachNetworkManagerSystemEntity(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        // Besides the common configuration, this installs a new scheduling strategy, replacing any
        // existing one when it is called again from `obtainHeartbeatConfiguration`.
        networkManagerSystemEntity
                .setNetworkCommonConfiguration(NetworkmanagerFactory.eINSTANCE
                        .createNetworkCommonConfiguration());
        networkManagerSystemEntity
                .setSchedulingStrategy(new NetworkSchedulingStrategy());
    }

    /**
     * This replaces any existing fail-safe configuration with a new empty one, so it is only
     * called when none is present or during first creation.
     */
    private static void initialiseNetworkFailSafeConfigurationForAllDevices(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        networkManagerSystemEntity
                .getNetworkCommonConfiguration()
                .setNetworkFailSafeConfiguration(
                        NetworkmanagerFactory.eINSTANCE
                                .createNetworkFailSafeConfiguration());

    }

    /**
     * This needs the common configuration to be present, as with every initialiser below.
     */
    private static void initialiseNetworkStandardConfigurationForAllDevices(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        networkManagerSystemEntity
                .getNetworkCommonConfiguration()
                .setNetworkStandardConfiguration(
                        NetworkmanagerFactory.eINSTANCE
                                .createNetworkStandardConfiguration());

    }

    /**
     * This depends on the fail-safe configuration created earlier.
     */
    private static void initialiseFailSafeCommunicationFrameworkInterfaceForAllDevices(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        networkManagerSystemEntity
                .getNetworkCommonConfiguration()
                .getNetworkFailSafeConfiguration()
                .setFailSafeCommunicationFrameworkInterface(
                        NetworkmanagerFactory.eINSTANCE
                                .createFailSafeCommunicationFrameworkInterface());

    }

    /**
     * This depends on the standard configuration created earlier.
     */
    private static void initialiseStandardCommunicationFrameworkInterfaceForAllDevices(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        networkManagerSystemEntity
                .getNetworkCommonConfiguration()
                .getNetworkStandardConfiguration()
                .setStandardCommunicationFrameworkInterface(
                        NetworkmanagerFactory.eINSTANCE
                                .createStandardCommunicationFrameworkInterface());

    }

    /**
     * The SPDO configuration hangs under the fail-safe branch.
     */
    private static void initialiseSpdoConfigurationsForAllDevices(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        networkManagerSystemEntity
                .getNetworkCommonConfiguration()
                .getNetworkFailSafeConfiguration()
                .setSpdo_Configuration(
                        NetworkmanagerFactory.eINSTANCE
                                .createSPDO_Configuration());

    }

    /**
     * The PDO configuration hangs under the standard branch.
     */
    private static void initialisePdoConfigurationsForAllDevices(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        networkManagerSystemEntity
                .getNetworkCommonConfiguration()
                .getNetworkStandardConfiguration()
                .setPdo_Configuration(
                        NetworkmanagerFactory.eINSTANCE.createPDO_Configuration());

    }

    /**
     * The same minimum and maximum values are written to both the fail-safe and standard
     * cycle-time fields, and the task relies on this.
     */
    private static void setNetworkManagerCycleTimes(SSPSystemEntity entity,
            PilzDevice pilzDevice) {
        // Get the cycle times - both should be the same
        IDDFService ddfService = (IDDFService) PASServicePlugin
                .getPASService(IDDFService.class.getName());
        // A missing DDF service stops the build with an unchecked exception.
        if (ddfService == null) {
            throw new RuntimeException("DDF Service not found");
        }

        String orderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
        int releaseCycleNumber = (int) pilzDevice.getFirmwareInformation()
                .getReleaseCycleNumber();

        int minCycleTime = ddfService.getMinCycleTimeForNetworkManager(
                orderNumber, releaseCycleNumber);
        int maxCycleTime = ddfService.getMaxCycleTimeForNetworkManager(
                orderNumber, releaseCycleNumber);
        entity.setFsMinCycleTime(minCycleTime);
        entity.setFsMaxCycleTime(maxCycleTime);
        entity.setStMinCycleTime(minCycleTime);
        entity.setStMaxCycleTime(maxCycleTime);
    }

    /**
     * Creates the standard Network Manager Task.
     * 
     * @param networkManagerSystemEntity
     * @return
     */
    private static Task createNetworkManagerTask(
            NetworkManagerSystemEntity networkManagerSystemEntity) {
        // Simple double check
        if (networkManagerSystemEntity.getTasks().size() > 0) {
            // When a task already exists, the first one is returned and no second task is added.
            return networkManagerSystemEntity.getTasks().get(0);
        }

        Task task = ModelFactory.eINSTANCE.createTask();
        // The name is the device name, an underscore and the default task name; for example, a
        // device named "Dev1" produces "Dev1_" followed by the default name.
        task.setTaskName(networkManagerSystemEntity.getParentDevice()
                .getDeviceName()
                + "_" + DEFAULT_TASK_NAME); //$NON-NLS-1$

        int numChannels = networkManagerSystemEntity
                .getNumberOfChannelsEntityRunsOn();
        
        // If we have more than one channel then the task must be a fail safe task
        Fsst fsst;
        // Example: an entity running on 2 channels gets FS; 1 channel, or 0, gets ST.
        if(numChannels > 1){
        	fsst = Fsst.FS;
        } else {
        	fsst = Fsst.ST;
        }
        
        task.setFsst(fsst);
        task.setTaskPriority(65535);
        // The task ID is derived from the chosen safety class together with a fixed key.
        task.setTaskId(SSPIDutil.getTaskIdString(fsst,"nm.snet" //$NON-NLS-1$
        ));

        // Just set to the standard cycle times, as the ST and FS cycle times
        // of the network manager are the same
        task.setMaximalCycleTime(networkManagerSystemEntity
                .getStMaxCycleTime());
        // The standard cycle times are used for the task, which is correct only because
        // `setNetworkManagerCycleTimes` writes identical fail-safe values.
        task.setMinimalCycleTime(networkManagerSystemEntity
                .getStMinCycleTime());

        // The parent link and the entry in the task list are both set, so the task can be reached
        // from either side.
        task.setParentEntity(networkManagerSystemEntity);
        networkManagerSystemEntity.getTasks().add(task);
        task.setFixedCycleTime(false);
        return task;
    }

    /**
     * Gets the maximum size for the PDOs
     * 
     * @param fsst
     * @param isInternalPDO
     * @return
     */
    private static int getMaxPDOSize(Fsst fsst, boolean isInternalPDO) {
        
        //SNPv2 specific values
        int fsMaxInternalPDOSize = 920;
        // These limits are compared against the summed element sizes in `checkElementsSize`, so
        // they share its units.
        int fsMaxExternalPDOSize = 944;
        int stInternalMaxPDOSize = 1968;
        // 8032 / 4 evaluates to 2008.
        int stExternalMaxPDOSize = 8032 / 4;
        

        // Any other safety class, including null, falls through to 0.
        if (fsst == Fsst.ST) {
            if (isInternalPDO) {
                return stInternalMaxPDOSize;
            } else {
                return stExternalMaxPDOSize;
            }
        } else if (fsst == Fsst.FS) {
            if (isInternalPDO) {
                return fsMaxInternalPDOSize;
            } else {
                return fsMaxExternalPDOSize;
            }
        }
        // With a limit of 0, only an empty list or elements whose sizes sum to 0 pass
        // `checkElementsSize`.
        return 0;
    }
    
    /**
     * Check whether the size of the input elements is smaller than the maximum PDO size.
     * @param inputElements
     * @param safety
     * @param isInternalPDO
     * @return
     */
    public static boolean checkElementsSize(List<Element> inputElements,Fsst safety,boolean isInternalPDO){
    	// The limit is chosen by safety class and by internal versus external PDO, then compared
    	// with the total size of all elements.
    	int maxPDOSize = getMaxPDOSize(safety, isInternalPDO);
    	int bitCounter = 0;
    	for (Element elem : inputElements) {
			// Example: three 32-unit elements sum to 96, which passes the FS internal limit of
			// 920.
			bitCounter += DatatypeUtilities.getSizeOfElementryDataType(elem.getType()); 
		}
    	// The limit is inclusive, so a total exactly equal to the maximum still passes.
    	if(bitCounter <= maxPDOSize){
    		return true;
    	}
    	return false;
    }

    /**
     * Get the heartbeat configuration for a device - or if NULL create a new one to be returned.
     * @param deviceToReturnConfiguration
     * @return heartbeat configuration
     */
    public static SafeHeartbeatConfiguration obtainHeartbeatConfiguration(PilzDevice deviceToReturnConfiguration){
		
		// This returns null when the device has no network manager; otherwise any missing
		// configuration links are created and attached on the way down.
		NetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(deviceToReturnConfiguration);
			
			if(networkManagerSystemEntity != null){
				
			NetworkCommonConfiguration networkCommonConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration();
				
			if (networkCommonConfiguration==null) {
				// This path also replaces the manager's scheduling strategy, as a side effect of
				// the shared helper.
				NetworkManagerSystemEntityUtils.createNetworkCommonConfigurationForEachNetworkManagerSystemEntity(networkManagerSystemEntity);
				networkCommonConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration();
				//it shouldn't be null...
			}
			NetworkFailSafeConfiguration networkFailSafeConfiguration = networkCommonConfiguration.getNetworkFailSafeConfiguration();
					
			if (networkFailSafeConfiguration==null) {
				NetworkManagerSystemEntityUtils.initialiseNetworkFailSafeConfigurationForAllDevices(networkManagerSystemEntity);
				// The value is re-read through the same common-configuration object the entity
				// holds, so it picks up the configuration just set.
				networkFailSafeConfiguration = networkCommonConfiguration.getNetworkFailSafeConfiguration();
			}
			SafeHeartbeatConfiguration safeHeartbeatConfiguration = networkFailSafeConfiguration.getSafeHeartbeatConfiguration();
				
				if(safeHeartbeatConfiguration == null){
					// The new heartbeat configuration is attached before it is returned, so later
					// calls return this same object.
					safeHeartbeatConfiguration = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConfiguration();
					networkFailSafeConfiguration.setSafeHeartbeatConfiguration(safeHeartbeatConfiguration);
				}
				return safeHeartbeatConfiguration;
			}
		return null;
	} 
    
    
    /**
     * Get the heartbeat configuration for a device - or NULL if it does not exist.
     * @param deviceToReturnConfiguration
     * @return heartbeat configuration
     */
    public static SafeHeartbeatConfiguration obtainHeartbeatConfigurationWithNoCreateWhenNull(PilzDevice deviceToReturnConfiguration){
		
		NetworkManagerSystemEntity networkManagerSystemEntity = getNetworkManagerSystemEntity(deviceToReturnConfiguration);
			
			// This is the read-only counterpart: nothing is created, and a null at any level
			// yields null.
			if(networkManagerSystemEntity != null && 
					networkManagerSystemEntity.getNetworkCommonConfiguration() != null 
					&& networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration() != null){
			return networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration();
			}
		return null;
	}
    /**
     * Get the networkManager system entity from the device.
     * @param deviceToReturnConfiguration
     * @return
     */
    public static NetworkManagerSystemEntity getNetworkManagerSystemEntity(
			PilzDevice deviceToReturnConfiguration) {
		NetworkManagerSystemEntity networkManagerSystemEntity = null;
		// Entities are scanned in list order and the first network manager found is returned, or
		// null if there is none.
		Iterator<ISystemEntity> systemEntityIterator = deviceToReturnConfiguration.getSystemEntities().iterator();
			while (systemEntityIterator.hasNext()) {
				ISystemEntity currentEntity = systemEntityIterator.next();
			
				if (currentEntity instanceof NetworkManagerSystemEntity) {
					networkManagerSystemEntity = (NetworkManagerSystemEntity)currentEntity;
					break;
				}
			}
		return networkManagerSystemEntity;
	}
    
    /**
     * Check to see whether we can skip the local device because the information needed to do the configuration
     * is not available.
     * @return
     */
    public static boolean canSkipLocalDevice(PilzDevice pilzDevice){
    	// A device is skipped only when it is local and lacks an engineering definition; remote
    	// devices are never skipped here.
    	if(isLocalDevice(pilzDevice) && ( !pilzDevice.isEngineeringDefinitionExists())){
    		return true;
    	}
    	return false;
    }
    
    public static boolean isLocalDevice(PilzDevice pilzDevice){
    	// "Local" is decided solely by the device's tool-running flag.
    	return pilzDevice.isToolRunning();
    }
}

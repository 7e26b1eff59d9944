package com.dravera.pas.network.runtime.logic.pasconnect;

import com.dravera.pas.network.runtime.logic.buildProvider.DeviceSafeIdManager;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.SNpConnectionNameGenerator;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Defines $PASconnect integration build business logic base.
 *
 */
@SuppressWarnings("restriction")
public abstract class PASconnectBuilder implements
		IPASconnectBuilder {
	
	/**
	 *  $PASconnect Manager 
	 */
	protected IPASconnectProviderInterface _pasconnectManager = null;
	
	/**
	 * Services that is shared during build
	 */
	protected BuildContext<IMappingRegistry> _buildContext = null;
	
	
	/**
	 * Real devices within the Software Configuration  
	 */
	protected List<PilzDevice> _rtDevices;
	
	
	/**
	 * Production elements by their logical address.
	 * Used to avoid multiple lookup operations to the list of the productions
	 */
	protected Map<Link, Element> _productionElementsMap;
	
	/**
	 * Consistency ranges that already warnings are displayed.
	 */
	protected Set<String> _displayedRanges;
	
	/**
	 * Data flow nodes with their cycle times.
	 */
	protected HashMap<DataFlowNode, Long> _dataFlowNodeWithCycleTime;
	
	/**
	 * Productions with their receiving PDOs for the $PASconnect connections.
	 */
	protected HashMap<Production, ReceivePDO> _pasConnectProductionsWithPDOs;
	
	/**
	 * Logger for this class
	 */
	private static Logger logger = null;
	
	/**
	 * Returns the logger for the current class.
	 * The logger is created only once.
	 *
	 * @return logger
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and reused after that.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PASconnectBuilder.class);
		}
		return logger;
	}
	
	
	/**
	 * Constructor, initializes fields
	 *
	 * @param pasconnectManager - $PASconnect Manager
	 * @param buildContext - Build Context
	 * @param rtDevices - Real devices in the Software Configuration
	 */
	public PASconnectBuilder (IPASconnectProviderInterface pasconnectManager, BuildContext<IMappingRegistry> buildContext, List<PilzDevice> rtDevices) {
		
		this._pasconnectManager = pasconnectManager;
		this._buildContext = buildContext;
		this._rtDevices = rtDevices;
		this._dataFlowNodeWithCycleTime = new HashMap<DataFlowNode, Long>();
		this._pasConnectProductionsWithPDOs = new HashMap<Production, ReceivePDO>();
	}
	
	
	/**
	 * Starts the process of populating BuildContext with data extracted from $PASconnect file.
	 *
	 * @throws SafetyLoopException
	 */
	public void populateBuildContextFromPASconnect() throws SafetyLoopException {

		// Mapping registry in the shared BuildContext
		IMappingRegistry mappingRegistry = this._buildContext.getMappingRegistry();
		// Reads PASconnect location info of the current project
		boolean value = getPasConnectLocationInformation(this._buildContext.getProject());
		// The location flag is stored on the project before any mapping is created.
		PASconnectUtils.setPASconnectLocationInfo(this._buildContext.getProject(), value);

		// A list with all mappings in the $PASconnect
		List<Mapping> pasConnectMappings = getPASconnectMappings();            
		// Creates mapping model elements according to the $PASconnect 
		for (Mapping mapping : pasConnectMappings) {
			// Link on the Local (Server) device 
			Link left = mapping.getOne();
			// Link on the Remote (Client) device
			mappingRegistry.createMapping(left, mapping.getTwo());
		}		
		// Check reverse mapping
		reverseCheckMapping();
	}
	
	
	/**
	 * Populates logical address mappings defined in the $PASconnect, inside the MappingRegistry
	 *
	 * @param mappingRegistry - Mapping Registry
	 * @param mappings - List with all mappings in the $PASconnect
	 * @param pasconnectLink - Link on the Remote (Client) device
	 * @param localEngineeringAddress - Link on the Local (Server) device
	 * @param localRuntimeAddress - Link on the Local (Server) device
	 */
	protected void populateMappings(IMappingRegistry mappingRegistry, List<Mapping> mappings, 
									Link pasconnectLink, Link localEngineeringAddress, Link localRuntimeAddress) {
		Mapping mapping = MappingFactory.eINSTANCE.createMapping();
		// The resolved interface is carried over to the runtime address only for MULTI domain
		// links, and only when a registry is present.
		if (localEngineeringAddress.getDomain().equals(Link.Domain.MULTI) && mappingRegistry != null) {
			IMInterface resolvedInterface = mappingRegistry.getResolvedLink(localEngineeringAddress);
			mappingRegistry.addResolvedLink(localRuntimeAddress, resolvedInterface);
		}
		// Tail types are removed from both links before they are registered, so the
		// engineering-to-runtime lookup works on the shortened links.
		mappingRegistry.addEngToRuntimeLink(localEngineeringAddress.removeTailTypes(), localRuntimeAddress.removeTailTypes()) ;
		// In the mapping, side one is the local runtime address and side two is the remote link.
		mapping.setOne(localRuntimeAddress);
		mapping.setTwo(pasconnectLink);
		mappings.add(mapping);
	}
	
	
	/**
	 * Sets SID number to the local real devices inside the local (current) project. 
	 * This method is common for all $PASconnect Builder classes.  
	 *  
	 *
	 * @param rtDevices - List with real devices
	 * @param project - Project instance
	 * @throws PASconnectException
	 */
	public void configureSIDs(List<PilzDevice> rtDevices, IPasProject project) throws PASconnectException {
		
		// Fills SID information for the real local devices with the respective SIDs from the $PASconnect file
		
		PilzDevice localDevice = null;
		// Iterates through the real (local) devices
		for (PilzDevice pasDevice : rtDevices) {
			// Skippable local device: its SID is set after all other devices have their SIDs
			if (NetworkManagerSystemEntityUtils.canSkipLocalDevice(pasDevice)) {
				localDevice = pasDevice;
				continue;
			}
			int sid = _pasconnectManager.getSidForDevice(pasDevice.getDeviceName());
			// -1 is the value that means the export file has no entry for this device name. The
			// error marker is created before throwing so the build view shows a readable message
			// and not only the exception text.
			if (sid == -1) {
				// SID wasn't found. Build can't continue
				String message = NLS.bind(Messages.PASconnect_PASProjectChanged, project.getName());
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1, BuildManager.isBuildRunning());
				throw new PASconnectException("Device " + pasDevice.getDeviceName() + " not found in PASconnect export file");
			}
			// Stores the real SID
			pasDevice.setSafeID(sid);
		}
		
		// If no device was skippable, no SID is derived here. If several were, only the last one
		// seen is kept and numbered.
		if (localDevice != null) {
			// The skipped local device gets the SID following the highest one
			int highestSafeID = DeviceSafeIdManager.INSTANCE.getHighestSid(rtDevices);
			// The skipped local device is numbered only after every other device has its SID from
			// the export, so it lands one above the highest of them. For example, with the other
			// devices at 3 and 7, the local device gets 8.
			localDevice.setSafeID(highestSafeID + 1);
		}
	}
	
	
	/**
	 * Configures the NetworkManagers in the Software Configuration with PDOs defined in the $PASconnect.
	 * 
	 * @param project - Project instance
	 * @return HashMap with data flow nodes and their cycle times
	 * @throws PASconnectException
	 */
	public HashMap<DataFlowNode, Long> configureNetworkManagersWithPASconnectPdos(IPasProject project) 
			throws PASconnectException{
		
		int pasConnectPdoCount = 0;
		
		// Iterates though all devices in the current project (Software Configuration)
		for (PilzDevice pasDevice : this._rtDevices) {
			// Skippable local device --> continue to the next device
			if (NetworkManagerSystemEntityUtils.canSkipLocalDevice(pasDevice)) {
				continue;
			}
			// A fresh counter is used for each device, and the per-device counts are summed into
			// the total.
			Counter pdoCounter = new Counter();
			// Configures network manager PDOs with $PASconnect definitions
			configurePDOs(pdoCounter, pasDevice);
			pasConnectPdoCount += pdoCounter.getNumberOfPASconnectPDOs();
		}
		
		// Checks the consistency areas of the devices
		checkConsistencyAreas(this._rtDevices);
				
		// The total is stored as a string project property. If every device was skipped, it is
		// "0".
		PASconnectUtils.setPASconnectProperty(project, "pasConnectPDOs",  String.valueOf(pasConnectPdoCount));
		
		// This returns the live map, not a copy, so changes made by the caller show up in this
		// builder. dispose clears the same map.
		return getDataFlowNodeWithCycleTime();
	}
	
	
	/**
	 * Adds the cycle time information to the build log
	 * 
	 * @param nwcDeviceName - local device name
	 * @param pdoAdded - PDO
	 * @param remoteDeviceName - device name
	 * @param calculatedCycleTime - calculated cycle time
	 */
	private void addConnectionCycleTimeDetailsToBuildView(String nwcDeviceName, PObject pdoAdded,
			String remoteDeviceName,
			long calculatedCycleTime) {
		
		String message = null;
        String connectionName = null;
        
		if (pdoAdded instanceof Rx_PDO) {

			Rx_PDO rxPdo = (Rx_PDO) pdoAdded;
			message = Messages.NetworkBuildProvider_BuildMessage_External_RxSTCycleTime; 
			connectionName = SNpConnectionNameGenerator.getSNpConnectionName(rxPdo);
        
        } else if (pdoAdded instanceof RxSPDO) {

        	RxSPDO rxSpdo = (RxSPDO) pdoAdded;
        	message = Messages.NetworkBuildProvider_BuildMessage_External_RxFSCycleTime;
        	connectionName = SNpConnectionNameGenerator.getSNpConnectionName(rxSpdo);
        
        } else if (pdoAdded instanceof Tx_PDO) {
        	
        	Tx_PDO txPdo = (Tx_PDO) pdoAdded;
        	message = Messages.NetworkBuildProvider_BuildMessage_External_TxSTCycleTime; 
        	connectionName = SNpConnectionNameGenerator.getSNpConnectionName(txPdo);
        } else if (pdoAdded instanceof TxSPDO) {
        	
        	TxSPDO txSpdo = (TxSPDO) pdoAdded;
        	message = Messages.NetworkBuildProvider_BuildMessage_External_TxFSCycleTime;
        	connectionName = SNpConnectionNameGenerator.getSNpConnectionName(txSpdo);
        }
        
        // Any PDO type other than the four handled above leaves the message null, so no marker is
        // created.
        if (message != null) {
		
        	// The cycle time is divided by 1000 with integer division, so the fraction is dropped.
        	// For example, 12500 is shown as 12.
        	String schedulingMessage = NLS.bind(message, new String[] {nwcDeviceName, connectionName, remoteDeviceName, String.valueOf(calculatedCycleTime / 1000)});
        	PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, schedulingMessage, -1, BuildManager.isBuildRunning());
        }
		
	}
	
	
	/**
	 * Adds cycle time details to the buildview for a given NetworkManagerSystemEntity
	 * 
	 * @param nwSysEntity - NetworkManager
	 */
	public void addConnectionCycleTimeDetailsToBuildView(NetworkManagerSystemEntity nwSysEntity) {
		
		String nwcDeviceName = nwSysEntity.getParentDevice().getDeviceName();
		
		// Only the first task of the network manager is used. A network manager without tasks
		// makes this call throw.
		long netMagtCycletime = nwSysEntity.getTasks().get(0).getCycleTime();
		
		// RxSPDOs
		EList<RxSPDO> rxSpdo = 
				nwSysEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().
						getSpdo_Configuration().getFs_rx_spdo_list();
		for (RxSPDO rxSPDO : rxSpdo) {
			
			// Only PDOs flagged as external are reported. The create methods below always set this
			// flag, so PDOs built by this class are always included.
			if (rxSPDO.isIsExternal()) {
				String remoteProjectNameRemoteDeviceName =
						findPASconnectPDOConfigurationData(nwcDeviceName, rxSPDO.getPid());
				// For received PDOs, the cycle time is the network manager task cycle time times
				// the PDO timeout multiplier. For example, 4000 * 3 = 12000, which is shown as 12.
				long cycleTime = netMagtCycletime * rxSPDO.getTimeOutMultiplier();
				addConnectionCycleTimeDetailsToBuildView(nwcDeviceName, rxSPDO, remoteProjectNameRemoteDeviceName, cycleTime);
			}
		}
		
		// TxSPDOs
		EList<TxSPDO> txSpdo = 
				nwSysEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().
						getSpdo_Configuration().getFs_tx_spdo_list();
		for (TxSPDO txSPDO : txSpdo) {
			
			if (txSPDO.isIsExternal()) {
				String remoteProjectNameRemoteDeviceName =
						findPASconnectPDOConfigurationData(nwcDeviceName, txSPDO.getPid());
				// For transmitted PDOs, the time comes from the consumption map instead. If no
				// consumption matches, -1 is returned, and -1 / 1000 is shown as 0.
				long cycleTime = findCycleTimeFromConsumption(txSPDO.getConsumptionID());
				addConnectionCycleTimeDetailsToBuildView(nwcDeviceName, txSPDO, remoteProjectNameRemoteDeviceName, cycleTime);
			}
		}
		
		// Rx_PDO
		EList<Rx_PDO> rxpdo = 
				nwSysEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration().
							getPdo_Configuration().getSt_rx_pdo_list();
		for (Rx_PDO rxPDO : rxpdo) {
			
			if (rxPDO.isIsExternal()) {
				String remoteProjectNameRemoteDeviceName =
						findPASconnectPDOConfigurationData(nwcDeviceName, rxPDO.getPid());
				// Same calculation as the safe received PDOs, using the standard PDO timeout
				// multiplier.
				long cycleTime = netMagtCycletime * rxPDO.getTimeOutMultiplier();
				addConnectionCycleTimeDetailsToBuildView(nwcDeviceName, rxPDO, remoteProjectNameRemoteDeviceName, cycleTime);
			}
		}
		
		// Tx_PDO
		EList<Tx_PDO> txpdo = 
				nwSysEntity.getNetworkCommonConfiguration().getNetworkStandardConfiguration().
							getPdo_Configuration().getSt_tx_pdo_list();
		for (Tx_PDO txPDO : txpdo) {
			
			if (txPDO.isIsExternal()) {
				String remoteProjectNameRemoteDeviceName =
						findPASconnectPDOConfigurationData(nwcDeviceName, txPDO.getPid());
				// Same lookup as the safe transmitted PDOs, and the same -1 result when nothing
				// matches.
				long cycleTime = findCycleTimeFromConsumption(txPDO.getConsumptionID());
				addConnectionCycleTimeDetailsToBuildView(nwcDeviceName, txPDO, remoteProjectNameRemoteDeviceName, cycleTime);
			}
		}
	}
	
	/**
	 * Finds the cycletime of a Consumption
	 * 
	 * @param givenName - Consumption name
	 *
	 * @return cycle time, -1 if not found
	 */
	private long findCycleTimeFromConsumption(String givenName) {
		
		Set<DataFlowNode> nodes = this._dataFlowNodeWithCycleTime.keySet();
		for (DataFlowNode dataFlowNode : nodes) {
			
			if (dataFlowNode instanceof Consumption) {
				Consumption node = (Consumption) dataFlowNode;
				
				// Names are compared ignoring case. If several consumptions match, the first one
				// in hash map iteration order wins, and that order is not fixed.
				if (givenName.equalsIgnoreCase(node.getConsumptionName())) {
					return this._dataFlowNodeWithCycleTime.get(node);
				}
			}
		}
		
		return -1;
	}
	
	
	/**
	 * Returns dataflow node along with their calculated cycle times
	 * 
	 * @return _dataFlowNodeWithCycleTime
	 */
	private HashMap<DataFlowNode, Long> getDataFlowNodeWithCycleTime() {
		return this._dataFlowNodeWithCycleTime;
	}
	
	
	/**
	 * Returns hash map with Productions and ReceivePDOs
	 * 
	 * @return _pasConnectProductionsWithPDOs
	 */
	public  HashMap<Production, ReceivePDO> getPasConnectProductionsWithPDOs() {
		// This also returns the live map, which dispose later clears.
		return this._pasConnectProductionsWithPDOs;
	}
	
	
	/**
	 * Gets the network manager system entity of the given device,
	 * or creates it, if it does not exist.
	 *
	 * @param pilzDevice the pilz device
	 * @return network manager system entity of the device
	 */
	protected NetworkManagerSystemEntity getNetworkManagerSystemEntity( PilzDevice pilzDevice ) {
		NetworkManagerSystemEntity networkManager = (NetworkManagerSystemEntity) pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);
		// If the device has no network manager, one is created on it. Callers therefore always get
		// one back.
		if( networkManager == null ) {
			networkManager = NetworkManagerSystemEntityUtils.createNetworkManagerOnDevice(pilzDevice);
		}
		return networkManager;
	}
	
	
	/**
	 * Gets the Pdo configuration within the specified network manager system
	 * entity.
	 *
	 * @param networkManager the network manager
	 * @return Pdo configuration within the specified network manager system
	 *         entity
	 */
	protected PDO_Configuration getPDO_Configuration( NetworkManagerSystemEntity networkManager ) {
		NetworkStandardConfiguration networkStandardConfiguration = networkManager.getNetworkCommonConfiguration().getNetworkStandardConfiguration();
		PDO_Configuration pdoConfiguration = networkStandardConfiguration.getPdo_Configuration();
		return pdoConfiguration;
	}
	
	
	/**
	 * Gets the SPdo configuration within the specified network manager system
	 * entity.
	 *
	 * @param networkManager the network manager
	 * @return SPdo configuration within the specified network manager system
	 *         entity
	 */
	protected SPDO_Configuration getSPDO_Configuration( NetworkManagerSystemEntity networkManager ) {
		NetworkFailSafeConfiguration networkFailConfiguration = networkManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration();
		SPDO_Configuration pdoConfiguration = networkFailConfiguration.getSpdo_Configuration();
		return pdoConfiguration;
	}
	
	
	/**
	 * Creates a data flow Consumption on the given network manager within the project.
	 *
	 * @param project the project
	 * @param pilzDevice the PilzDevice
	 * @param isSafePDO True in case the consumption will be safe. False in case it will be standard.
	 * @param consumptionNumber The number to be used in the consumption name
	 * @return a data flow Consumption on the given network manager within the project
	 */
	protected Consumption createConsumption(IPasProject project, PilzDevice pilzDevice, boolean isSafePDO, int consumptionNumber) {
		Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
		// Automatic cycle time calculation is switched off, so the cycle time assigned later is
		// kept.
		consumption.setAutoCalcCycleTimeEnabled(false);
		
		// Assigns name
		String unqualifiedConsumptionName = new String(NetworkManagerBuilder.CONSUMPTION_ID + consumptionNumber);
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(pilzDevice);
		String qualifiedConsumptionName = NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(project, networkManager, unqualifiedConsumptionName);
		consumption.setConsumptionName(qualifiedConsumptionName);
		
		// Assigns Fsst
		consumption.setFsst(isSafePDO ? Fsst.FS : Fsst.ST);
		consumption.setSchedulingParticipant(true);
		
		// Gets the list into which the Consumption will be added
		NetworkCommonConfiguration networkCommonConfiguration = networkManager.getNetworkCommonConfiguration();
		List<Consumption> consumptionList;
		if (isSafePDO) {
			NetworkFailSafeConfiguration networkFSConfiguration = networkCommonConfiguration.getNetworkFailSafeConfiguration();
			FailSafeCommunicationFrameworkInterface networkFSInterface = networkFSConfiguration.getFailSafeCommunicationFrameworkInterface();
			consumptionList = networkFSInterface.getConsumptionList();
		}
		else {
			NetworkStandardConfiguration networkSTConfiguration = networkCommonConfiguration.getNetworkStandardConfiguration();
			StandardCommunicationFrameworkInterface networkSTInterface = networkSTConfiguration.getStandardCommunicationFrameworkInterface();
			consumptionList = networkSTInterface.getConsumptionList();
		}
		
		// Updates the task Fsst according to the new consumption, if it is still ST
		Task task = networkManager.getTasks().get(0);
		// The FS value is sticky. A task that is already FS stays FS, and an ST task becomes FS as
		// soon as one safe consumption is added.
		if( task.getFsst() == Fsst.ST ) {
			task.setFsst(isSafePDO ? Fsst.FS : Fsst.ST);
		}
		
		// Adds the consumption to the task and the task to the consumption
		task.getConsumptions().add(consumption);
		consumption.getParentTasks().add(task);
		
		// Adds the data flow consumption to the list
		consumptionList.add(consumption);
		
		return consumption;
	}
	
	
	/**
	 * Creates a data flow Production on the given network manager within the given project.
	 *
	 * @param project the project
	 * @param pilzDevice the PilzDevice
	 * @param isSafePDO True in case the production will be safe. False in case it will be standard.
	 * @param productionNumber The number to be used in the production name
	 * @return a data flow Production on the given network manager within the project
	 */
	protected Production createProduction(IPasProject project, PilzDevice pilzDevice, boolean isSafePDO, int productionNumber) {
		Production production = ModelFactory.eINSTANCE.createProduction();
		// Automatic calculation is switched off for productions as well.
		production.setAutoCalcCycleTimeEnabled(false);
		
		// Assigns Fsst
		Fsst fsst = (isSafePDO ? Fsst.FS : Fsst.ST);
		production.setFsst(fsst);
		production.setSchedulingParticipant(true);
		
		// Assigns name
		String unqualifiedProductionName = new String(NetworkManagerBuilder.PRODUCTION_ID + productionNumber);
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(pilzDevice);
		String qualifiedProductionName = NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(project, networkManager, unqualifiedProductionName);
		production.setProductionName(qualifiedProductionName);
		
		// Gets the list into which the Production will be added
		NetworkCommonConfiguration networkCommonConfiguration = networkManager.getNetworkCommonConfiguration();
		List<Production> productionList;
		if (isSafePDO) {
			NetworkFailSafeConfiguration networkFSConfiguration = networkCommonConfiguration.getNetworkFailSafeConfiguration();
			FailSafeCommunicationFrameworkInterface networkFSInterface = networkFSConfiguration.getFailSafeCommunicationFrameworkInterface();
			productionList = networkFSInterface.getProductionList();
		}
		else {
			NetworkStandardConfiguration networkSTConfiguration = networkCommonConfiguration.getNetworkStandardConfiguration();
			StandardCommunicationFrameworkInterface networkSTInterface = networkSTConfiguration.getStandardCommunicationFrameworkInterface();
			productionList = networkSTInterface.getProductionList();
		}
		
		// Updates the task Fsst according to the new production, if it is still ST
		Task task = networkManager.getTasks().get(0);
		// Same rule as for consumptions: one safe production is enough to turn the task FS for
		// good.
		if( task.getFsst() == Fsst.ST ) {
			task.setFsst(isSafePDO ? Fsst.FS : Fsst.ST);
		}
		
		// Adds the production to the task and the task to the production
		task.getProductions().add(production);
		production.getParentTasks().add(task);
		
		// Adds the data flow production to the list
		productionList.add(production);
		
		return production;
	}
	
	
	/**
	 * Verifies that the elements contained in the pdo do not exceed their size limits.
	 * <p>In case the PDO size exceeds its limits, an error marker is created and a PASconnectException
	 * is thrown with a corresponding message.</p>
	 *
	 * @param  pdoElements the data flow elements.
	 * @param  fsst the {@code Fsst} value of the input {@code elements} to check their size.
	 * @param sendingDevName - sending device name
	 * @param receivingDevName - receiving device name
	 * @throws PASconnectException if the size limit is exceeded
	 */
	protected void verifyPDOsize(List<Element> pdoElements, Fsst fsst, String sendingDevName,
    		String receivingDevName) throws PASconnectException
	{
		// When the elements exceed the size limit for this Fsst, an error marker is created and an
		// exception is thrown, so the build stops here.
		if (!NetworkManagerSystemEntityUtils.checkElementsSize(pdoElements, fsst, false))
		{						                                
            String basicMsg = (fsst == Fsst.FS) ? Messages.PASconnect_FSPdoSizeLimitExceeded : 
                                                                                 Messages.PASconnect_STPdoSizeLimitExceeded;
            String errorMsg = NLS.bind(basicMsg, sendingDevName, receivingDevName);
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMsg, -1, BuildManager.isBuildRunning());
			// The exception text is plain English. The marker above carries the localized message.
			throw new PASconnectException(String.format("Too much data is transferred from device '%s' to device '%s'. Safety: %s", sendingDevName, receivingDevName, fsst.toString()));
		}
	}
	
	
	/**
	 * Establishes SNp dependency rule 1
	 * Establishes the rule "DR1 : <Sctx>--><SPtx>"
	 * 
	 * @param networkManager 	the network manager that contains the data flow consumption and production	 
	 * @param consumption 		the data flow consumption
	 */
	protected void establishSNpDependencyRule_1(NetworkManagerSystemEntity networkManager, Consumption consumption)
	{
		List<Production> productionList = new ArrayList<Production>();
		
		if ( consumption.getFsst() == Fsst.FS ) {	
			
			NetworkFailSafeConfiguration networkFSConfiguration = networkManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration();
			FailSafeCommunicationFrameworkInterface networkFSInterface = networkFSConfiguration.getFailSafeCommunicationFrameworkInterface();								
			productionList = networkFSInterface.getProductionList();
		
		} else if (consumption.getFsst() == Fsst.ST ) {
			
			NetworkStandardConfiguration networkSTConfiguration = networkManager.getNetworkCommonConfiguration().getNetworkStandardConfiguration();
			StandardCommunicationFrameworkInterface networkSTInterface = networkSTConfiguration.getStandardCommunicationFrameworkInterface();
			productionList = networkSTInterface.getProductionList();
		}
				
		// Only the first production in the list gets the dependency. An empty list, or an Fsst
		// that is neither FS nor ST, adds no dependency at all.
		if ( productionList.size() > 0 )
		{
			Production production = productionList.get(0);
			
			// Dependee and dependent are added as a pair so the dependency graph stays symmetric.
			production.getDependees().add(consumption);
			consumption.getDependents().add(production);
		}						
	}
	

	/**
	 * Establishes SNp dependency rule 1 
	 * Establishes the rule "DR1 : <Scrx>--><SPry>"
	 *
	 * @param networkManager the network manager
	 * @param production the production
	 */
	protected void establishSNpDependencyRule_1(NetworkManagerSystemEntity networkManager, Production production)
	{
		List<Consumption> consumptionList = new ArrayList<Consumption>();
		
		if ( production.getFsst() == Fsst.FS ) {	
			
			NetworkFailSafeConfiguration networkFSConfiguration = networkManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration();
			FailSafeCommunicationFrameworkInterface networkFSInterface = networkFSConfiguration.getFailSafeCommunicationFrameworkInterface();								
			consumptionList	= networkFSInterface.getConsumptionList();
		
		} else if ( production.getFsst() == Fsst.ST ) {
			
			NetworkStandardConfiguration networkSTConfiguration = networkManager.getNetworkCommonConfiguration().getNetworkStandardConfiguration();
			StandardCommunicationFrameworkInterface networkSTInterface = networkSTConfiguration.getStandardCommunicationFrameworkInterface();
			consumptionList = networkSTInterface.getConsumptionList();
		}
				
		// Only the first consumption is linked. When nothing matches, the production is left
		// without a dependency.
		if ( consumptionList.size() > 0 )
		{
			Consumption consumption = consumptionList.get(0);
			
			consumption.getDependees().add(production);
			production.getDependents().add(consumption);
		}						
	}
	
	
	/**
	 * Creates a transmission tx PDO with suitable configuration.
	 *
	 * @param consumption the data flow consumption that will be linked
	 * @param pid the PID of the PDO
	 * @return the tx pdo to be added into the related list of pdos
	 */
	protected Tx_PDO createTxPDO( Consumption consumption, int pid )
	{
		Tx_PDO tx_PDO = NetworkmanagerFactory.eINSTANCE.createTx_PDO();
		
		tx_PDO.setConsumptionID(consumption.getConsumptionName());
		// The PID and the external flag are set here. The external flag is what makes the cycle
		// time report include this PDO.
		tx_PDO.setPid (pid);		
		tx_PDO.setIsExternal(true);
		
		return tx_PDO;
	}
	
	/**
	 * Creates a transmission tx SPDO with suitable configuration.
	 *
	 * @param consumption the data flow consumption that will be linked
	 * @param pid the PID of the SPDO
	 * @return the tx spdo to be added into the related list of spdos
	 */
	protected TxSPDO createTxSPDO( Consumption consumption, int pid )
	{
		TxSPDO tx_SPDO = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
		
		tx_SPDO.setConsumptionID(consumption.getConsumptionName());
		tx_SPDO.setPid (pid);		
		tx_SPDO.setIsExternal(true);
		
		return tx_SPDO;
	}
	
	
	/**
	 * Creates a receiving RxPDO with suitable configuration.
	 *
	 * @param txDeviceIPAddress the related IP address of the remote tx device
	 * @param productionID the ID of the data flow production that will be linked
	 * @param pid the PID of the PDO
	 * @return the rx pdo to be added into the related list of pdos 
	 */
	protected Rx_PDO  createRxPDO( String txDeviceIPAddress, String productionID, int pid )		
	{
		Rx_PDO rxPDO = NetworkmanagerFactory.eINSTANCE.createRx_PDO();
		
		rxPDO.setIpAddress (txDeviceIPAddress);
		rxPDO.setPid(pid);
		rxPDO.setProductionID(productionID);
		rxPDO.setIsExternal(true);
		
		return rxPDO;
	}
	
	/**
	 * Creates a receiving RxSPDO with suitable configuration.
	 *
	 * @param txDeviceIPAddress the related IP address of the remote tx device
	 * @param txDeviceSID the safety ID of the remote tx device
	 * @param productionID the ID of the data flow production that will be linked
	 * @param pid the PID of the SPDO
	 * @return the rx spdo to be added into the related list of spdos 
	 */
	protected RxSPDO  createRxSPDO( String txDeviceIPAddress, int txDeviceSID, String productionID, int pid )		
	{
		RxSPDO rxSPDO = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
		
		rxSPDO.setIpAddress (txDeviceIPAddress);
		// The safe receiving PDO also records the SID of the remote producer. The standard
		// receiving PDO has no such field.
		rxSPDO.setProducerSid(txDeviceSID);
		rxSPDO.setPid(pid);
		rxSPDO.setProductionID(productionID);
		rxSPDO.setIsExternal(true);
		
		return rxSPDO;
	}
	
	
	/**
	 * Gets the data flow production elements contained in the real devices.
	 *
	 * @param rtDevices - List with real devices
	 * @return a map with production elements by their logical address
	 */
	protected Map<Link, Element> getProductionElements(List<PilzDevice> rtDevices)
	{
		// Builds the map only on the first call
		if (this._productionElementsMap == null)
		{
			this._productionElementsMap = new HashMap<Link, Element>();
			for (PilzDevice device : rtDevices)
			{
				// Iterates through all entities of devices within the current project 
				for (ISystemEntity sysEntity : device.getSystemEntities())
				{
					if (sysEntity instanceof SSPSystemEntity)
					{
						// The entity is SSP system entity, but not a NetworkManager
						if (!(sysEntity instanceof NetworkManagerSystemEntity))
						{
							SSPSystemEntity entity = (SSPSystemEntity) sysEntity;
							for (Task task: entity.getTasks())
							{
								for (Production prod : task.getProductions())
								{
									for (Element element : prod.getElements())
									{
										Link logicalLink = SchedulingUtilities.getLogicalAddress(element);
										// If two elements share a logical address, the later one
										// replaces the earlier one.
										this._productionElementsMap.put(logicalLink, element);
									}
								}
							}
						}
					}
				}
			}
		}
		
		return this._productionElementsMap;
	}
	
	
	/**
	 * Shows the Consistency Range split warning for all common productions of the given device.
	 *
	 * @param device the remote (client) device
	 * @param commonProductions the common productions
	 */
	protected void displayConsistencyRangeSplitWarnings(PilzDevice device, LinkedHashSet<Production> commonProductions)
	{
		for (Production commonProduction : commonProductions)
		{
			// Checks whether the warning for this consistency range was already displayed.
			String consistencyRangeName = commonProduction.getConsistencyRangeName();
			// Set.add returns false when the name is already present. This shows each consistency
			// range warning only once per builder, even when several devices split the same range.
			if(this._displayedRanges.add(consistencyRangeName))
			{
				String[] bindingsMessage = new String[2];
				bindingsMessage[0] = consistencyRangeName;
				bindingsMessage[1] = device.getDeviceName();
				String buildFailMessage = NLS.bind(Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit, bindingsMessage);
				PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, buildFailMessage , -1, Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit_No_Parameters);
			}
		}
	}
	
	
	/**
	 * Disposes this Build instance.
	 */
	public void dispose()
	{
		this._pasconnectManager = null;
		// The map is created lazily and may not exist yet
		if (this._productionElementsMap != null) {
			this._productionElementsMap.clear();
		}
		// The remaining collections are emptied rather than set to null.
		this._displayedRanges.clear();
		this._dataFlowNodeWithCycleTime.clear();
		this._pasConnectProductionsWithPDOs.clear();
	}
}

package com.dravera.pas.network.runtime.logic.pasconnect_1_3;

import com.dravera.common.engtoolexport.common_1_3.DataType_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.runtime.logic.buildProvider.NetworkSchedulingStrategy;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NWManagerBuildProviderUtils;
import com.dravera.pas.network.runtime.logic.pasconnect.Counter;
import com.dravera.pas.network.runtime.logic.pasconnect.PASconnectBuilder;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectLinkCreator;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Provides methods for handling pasconnect (SNP v1.3) transmit and receive PDOs
 * processing.
 */
public class PASconnectBuilder_1_3 extends PASconnectBuilder {

	/**
	 * This map stores the consistency area found for the transmitting {@link Pdo_1_3}s based on 
	 * the sender/receiver relationship. 
	 * 
	 * Map of a map: {@link PilzDevice} <code>receiver</code> device as a key and the map with the 
	 * following information as a value: 
	 * <ul>
	 * <li><code>sender</code> device sid as a key.</li> 
	 * <li> List of {@link Pdo_1_3} transmitted from the <code>sender</code> device to 
	 * <code>receiver</code>.</li>
	 * </ul> 
	 * 
	 */
	protected Map<PilzDevice, Map<Integer, List<Pdo_1_3>>> _consistencyAreaMap; 

	/**
	 * Constructor.
	 * @param pasconnectManager - {@link IPASconnectProviderInterface} the externally provided runtime PASconnect Manager.
	 * @param buildContext - {@link BuildContext}
	 * @param rtDevices - List<{@link PilzDevice}> List of <code>PilzDevices</code> contained in the project. 
	 */
	public PASconnectBuilder_1_3(IPASconnectProviderInterface pasconnectManager, BuildContext<IMappingRegistry> buildContext, List<PilzDevice> rtDevices) {
		super(pasconnectManager, buildContext, rtDevices);
		
		this._consistencyAreaMap = new HashMap<PilzDevice, Map<Integer,List<Pdo_1_3>>>();
	}

    /**
     * Returns the project's PASconnect location information type:
     * <code>true</code> - location information 
     * <code>false</code> - IP address
     * 
     * @param pasProject {@link IPasProject}
     * 
     * @return boolean - PASconnect location information setting
     */
    @Override
    public boolean getPasConnectLocationInformation(IPasProject pasProject) {
    	PASConnectManager_1_3 pasConnectM = (PASConnectManager_1_3)_pasconnectManager;
    	PneExport_1_3 pneExportObj = pasConnectM.getPneExport_1_3();
    	boolean value = pneExportObj.getPneProject().isLocationInfo();
    	return value;
    }
	
	/**
	 * Returns a List<{@link Mapping}> of pasConnect {@link Link}s based off the 
	 * SNP data
	 * 
	 * @return List<Mapping> - list of mappings
	 */
	@Override
	public List<Mapping> getPASconnectMappings() {
		PASConnectManager_1_3 pasConnectM = (PASConnectManager_1_3)_pasconnectManager;
		PneExport_1_3 pneExportObj = pasConnectM.getPneExport_1_3();
		IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
		
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
		
		List<Mapping> mappings = new java.util.ArrayList<Mapping>();

		EList<SnpDevice_1_3> devices = pneExportObj.getPneProject().getSnpDeviceList();

		for(SnpDevice_1_3 snpDevice : devices) {
			EList<Pdo_1_3> pdos = snpDevice.getPdoList();
			
			if(pdos != null){
				for (int pdoIndex = 0; pdoIndex < pdos.size(); pdoIndex++) {
					Pdo_1_3 pdo = pdos.get(pdoIndex);
					EList<ConnectedLocalVarsList_1_3> pdoElements = pdo.getElementList();
					
					int elemIndex = 0;
	
					for (elemIndex = 0; elemIndex < pdoElements.size(); elemIndex++) {
						ConnectedLocalVarsList_1_3 element = pdoElements.get(elemIndex);
						// A SEND element yields one mapping, from its first variable only. Any
						// other direction yields one mapping for each variable of the element. All
						// of them share the same link, built from device name, pdo and element
						// index.
						if (pdo.getPdoDirection().equals(PdoDirection_1_3.SEND)){
							Link pasconnectLink = pasConnectLinkCreator.createPasConnectMappingLink(snpDevice.getEngToolDevice().getName(), pdo, elemIndex);
							// get(0) throws if a SEND element has no variables.
							populateMappings(element.getVariables().get(0), mappingRegistry, mappings, pasconnectLink);
						}else{
							EList<Variable_1_3> var = element.getVariables();
							for (Variable_1_3 variable : var){
								Link pasconnectLink = pasConnectLinkCreator.createPasConnectMappingLink(snpDevice.getEngToolDevice().getName(), pdo, elemIndex);
								populateMappings(variable, mappingRegistry, mappings, pasconnectLink);
							}
						}
					}
				}
			}
		}
		return mappings;
	}
	
	/**
	 * Create a List<{@link Mapping}> using the xml variable provided and the devices local mapping registry
	 * @param variable - {@link Variable_1_3}
	 * @param mappingRegistry - {@link IMappingRegistry}
	 * @param mappings - List<{@link Mapping}>
	 * @param pasconnectLink - {@link Link}
	 */
	protected void populateMappings(Variable_1_3 variable, IMappingRegistry mappingRegistry, List<Mapping> mappings, Link pasconnectLink){
		// The variable's container must be a Mapping_1_3Impl; any other container makes this cast
		// fail.
		Mapping_1_3 pneMapping = (Mapping_1_3Impl)variable.eContainer();
		Link localEngineeringAddress = new Link(pneMapping.getLocalVariable().getEngLogicalAddress());
		Link localRuntimeAddress = new Link(pneMapping.getLocalVariable().getRuntimeLogicalAddress());
		super.populateMappings(mappingRegistry, mappings, pasconnectLink, localEngineeringAddress, localRuntimeAddress);
	}
	
	/**
	 * Reverse check that each mapping in the mapping registry that
	 * has a PASconnect Link, that the same mapping exists in the PASconnect data, 
	 * this is a check to see if there are any changes to the PASconnect data which 
	 * would cause a possible safety loop.
	 * @throws SafetyLoopException - warn user of possible safety loop from changes.
	 */
	@Override
	public void reverseCheckMapping() throws SafetyLoopException{
		PASConnectManager_1_3 pasConnectM = (PASConnectManager_1_3)_pasconnectManager;
		PneExport_1_3 pneExportObj = pasConnectM.getPneExport_1_3();
		IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
		
		List<Mapping> allMappings = mappingRegistry.getMappings();
		
		for(Mapping mapping : allMappings) {
			// A mapping is checked whether the PASconnect link is on side one or on side two.
			if(mapping.getOne().getDomain().equals(Link.Domain.PASCONNECT)
				||mapping.getTwo().getDomain().equals(Link.Domain.PASCONNECT)){
				verifyPASconnectMappingExists(pneExportObj, mapping);
			}
		}
	}

	/**
	 * Verifies that the PASconnect data contains the mapping, if does not then throw and exception
	 * @param pneExportObj - {@link PneExport_1_3}
	 * @param pasConnectMapping - {@link Mapping}
	 * @throws SafetyLoopException
	 */
	private void verifyPASconnectMappingExists(PneExport_1_3 pneExportObj, Mapping pasConnectMapping) throws SafetyLoopException {
		Link mappedPasConnectLink = null;
		Link mappedLocalLink = null;
		// Side one wins when both sides are PASCONNECT. Side two is then treated as the local
		// link.
		if (pasConnectMapping.getOne().getDomain().equals(Link.Domain.PASCONNECT)) {
			mappedPasConnectLink = pasConnectMapping.getOne();
			mappedLocalLink = pasConnectMapping.getTwo();
		}
		else {
			mappedPasConnectLink = pasConnectMapping.getTwo();
			mappedLocalLink = pasConnectMapping.getOne();
		}
		
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
		
		EList<SnpDevice_1_3> devices = pneExportObj.getPneProject().getSnpDeviceList();
		
		for(SnpDevice_1_3 snpDevice:devices) {
			EList<Pdo_1_3> pdos = snpDevice.getPdoList();
			
			if(pdos != null){
				for (int pdoIndex = 0; pdoIndex < pdos.size(); pdoIndex++) {
					Pdo_1_3 pdo = pdos.get(pdoIndex);
					EList<ConnectedLocalVarsList_1_3> pdoElements = pdo.getElementList();
					
					int elemIndex = 0;
	
					for (elemIndex = 0; elemIndex < pdoElements.size(); elemIndex++) {
						ConnectedLocalVarsList_1_3 element = pdoElements.get(elemIndex);
						// The same SEND/other split as in getPASconnectMappings, so a stored
						// mapping is found exactly when that method would create it again.
						if (pdo.getPdoDirection().equals(PdoDirection_1_3.SEND)) {
							Link pasconnectLink = pasConnectLinkCreator.createPasConnectMappingLink(snpDevice.getEngToolDevice().getName(), pdo, elemIndex);
							if (mappedPasConnectLink.equals(pasconnectLink)) {
								if (localVariableExists(element.getVariables().get(0), mappedLocalLink)) {
									return;
								}
							}
						}
						else {
							Link pasconnectLink = pasConnectLinkCreator.createPasConnectMappingLink(snpDevice.getEngToolDevice().getName(), pdo, elemIndex);
							if (mappedPasConnectLink.equals(pasconnectLink)) {
								EList<Variable_1_3> var = element.getVariables();
								for (Variable_1_3 variable : var) {
									if (localVariableExists(variable, mappedLocalLink)) {
										return;
									}
								}
							}
						}
					}
				}
			}

		}
		
		// This point is reached only when no device, pdo or element matched. The exception stops
		// the build.
		getLogger().error("Unable to find following mapping in pas connect data:"); //$NON-NLS-1$
		getLogger().error("Mapping Link One: " + pasConnectMapping.getOne()); //$NON-NLS-1$
		getLogger().error("Mapping Link Two: " + pasConnectMapping.getTwo()); //$NON-NLS-1$
		
		throw new SafetyLoopException(Messages.PASconnect_MappingSafetyLoopException);
	}

	/**
	 * Checks if the local variable from the PASconnect data matches the local given <code>Link</code>.
	 * @param variable - {@link Variable_1_3}
	 * @param localLink - the local link
	 * @return boolean - <code>true</code> if the local variable contained in the <code>Variable_1_3</code>
	 * matches the local <code>Link</code>
	 */
	private boolean localVariableExists(Variable_1_3 variable, Link localLink) {
		Mapping_1_3 pneMapping = (Mapping_1_3Impl)variable.eContainer();
		
		// Tail types are stripped from the runtime address before comparing, so the stored local
		// link must be in stripped form to match.
		Link localRuntimeAddress = new Link(pneMapping.getLocalVariable().getRuntimeLogicalAddress()).removeTailTypes();
		
		if (localRuntimeAddress.equals(localLink)) {
			return true;
		}
		
		return false;
	}	
	
    /**
     * Configures PDOs according to the PASconnect PDO configuration defined in the SNP v1.3 xml.
     * 
     * @param pdoCounter {@link Counter}
     * @param pasDevice {@link PilzDevice}
     * 
     * @throws PASconnectException
     */
	@Override
    public void configurePDOs(Counter pdoCounter, PilzDevice pasDevice) throws PASconnectException {
		// The result is null when no SNP device has this device's name. In that case nothing is
		// configured.
		List<Pdo_1_3> pdos = getPdoConfigurationForDevice(pasDevice);
		
		if(pdos != null){
			for (int pdoIndex = 0; pdoIndex < pdos.size(); pdoIndex++) {
				Pdo_1_3 snpPdo = pdos.get(pdoIndex);
				
		        switch (snpPdo.getPdoDirection()) {
		            case SEND:
		                //Calculate the receiving consumption number
		                int receivingConsumptionNumber = pdoCounter.getNextReceivingConsumptionNumber();
		                
		                //add the tx pdo to the pas device
		                addTransmitPDO(pasDevice, snpPdo, receivingConsumptionNumber);
		                break;
		            case RECEIVE:
		                //Calculate the sending production number
		                int sendingProductionNumber = pdoCounter.getNextSendingProductionNumber();
		                
		                //add the rx pdo to the pas device
		                addReceivePDO(pasDevice, snpPdo, sendingProductionNumber);
		                break;
		            default:
		                break;
		        }
			}
		}
    }

	/**
	 * Gets all the {@link Pdo_1_3}s for the given {@link PilzDevice}.
	 * @param pasDevice - {@link PilzDevice}
	 * @return List<{@link Pdo_1_3}> - list of the <code>PilzDevice</code>'s PASconnect pdo configuration
	 */
	private List<Pdo_1_3> getPdoConfigurationForDevice(PilzDevice pasDevice) {
		Assert.isNotNull(pasDevice);

		SnpDevice_1_3 snpDevice = getDevice(pasDevice.getDeviceName());
		if(snpDevice != null){
			// PDOs are ordered by pid, so production and consumption numbers follow pid order
			// rather than file order. PDOs that share a pid collapse to the last one listed.
			return sortPdos(snpDevice.getPdoList());
		}
		
		return null;
	}

	/**
	 * Gets the PASconnect {@link SnpDevice_1_3} with the given <code>name</code>.
	 * @param name - String
	 * @return {@link SnpDevice_1_3}
	 */
	private SnpDevice_1_3 getDevice(String name) {
		PASConnectManager_1_3 pasConnectM = (PASConnectManager_1_3)_pasconnectManager;
		PneProject_1_3 pasConnectPrj = pasConnectM.getPneExport_1_3().getPneProject();
		if (pasConnectPrj != null) {
			for (SnpDevice_1_3 dev : pasConnectPrj.getSnpDeviceList()) {
				// Devices with no engineering tool device are skipped. The first name match wins,
				// and the comparison is case-sensitive.
				if (dev.getEngToolDevice() != null && dev.getEngToolDevice().getName().equals(name)) {
				    return dev;
				}
			}
		}	
		return null;
	}

	/**
	 * Sort the given <code>pdoList</code>
	 * @param pdoList - List<{@link Pdo_1_3}>
	 * @return List<{@link Pdo_1_3}> - the sorted <code>pdoList</code>
	 */
	private List<Pdo_1_3> sortPdos(List<Pdo_1_3> pdoList) {
		// TreeMap gives ascending pid order. A later PDO with the same pid replaces the earlier
		// one.
		TreeMap<Integer, Pdo_1_3> sortedMap = new TreeMap<Integer, Pdo_1_3>();

		for (Pdo_1_3 pdo : pdoList) {
			sortedMap.put(pdo.getPid(),pdo);
		}
			
		return new ArrayList<Pdo_1_3>(sortedMap.values());
	}

	/**
	 * Gets the {@link Pdo_1_3} remote device address.
	 * 
	 * @param deviceName - String
	 * @param pid - int
	 * @return String remoteDeviceName - the remote device's data 
	 */
	@Override
	public String findPASconnectPDOConfigurationData(String deviceName, int pid) {
		Pdo_1_3 foundPdo = null;
		
		SnpDevice_1_3 snpDevice = getDevice(deviceName);

		if(snpDevice != null){
			for(Pdo_1_3 pdo : snpDevice.getPdoList()){
				if(pdo.getPid() == pid){
					foundPdo = pdo;
					break;
				}
			}
		}

		String remoteDeviceName;

		// If no device or pid matches, foundPdo stays null and this line throws
		// NullPointerException. The chosen format, project.device or IP address, follows the
		// project's location-info setting.
		if(PASconnectUtils.isPASconnectLocationInfo(_buildContext.getProject())){
			remoteDeviceName = foundPdo.getRemoteProjectName() + "." + foundPdo.getRemoteDeviceName(); //$NON-NLS-1$
		} 
		else {
			remoteDeviceName = foundPdo.getRemoteDeviceIPAddress();
		}
		
		return remoteDeviceName;
	}
	
	/**
     * Configures all the <code>PilzDevice</code>'s safe heartbeats according to the PASconnect 
     * heartbeat configuration defined in the SNP v1.3 xml.
     * 
     * @throws PASconnectException
	 */
	@Override
	public void configurePASconnectHeartbeats() throws PASconnectException {
		int baseCycleTime = -1;

		// Devices with no matching SNP entry, or with no heartbeat configuration object, are
		// skipped silently.
		for (PilzDevice pasDevice : _rtDevices) {
			//get the device's pasconnect (v1.3) heartbeat configuration
			HeartbeatConfiguration_1_3 hbConfig = getHeartbeatConfigurationForDevice(pasDevice);
			
			if (hbConfig != null) {
				// an empty heartbeat configuration is skipped
				if (hbConfig.getShbConsumerList().isEmpty() && hbConfig.getShbExpectedResponseList().isEmpty() && 
						(hbConfig.getShbProducer() == null)) { 
					continue;
				}
				
				SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice = NetworkManagerSystemEntityUtils.obtainHeartbeatConfiguration(pasDevice);

				// Without an existing SafeHeartbeatConfiguration on the device, the PASconnect
				// heartbeat data is ignored and the base cycle time is not read.
				if (heartbeatConfigurationForPilzDevice != null) {
					// The base cycle time is read once, from the first device that has a heartbeat
					// configuration, and is then reused for every later device. Devices with a
					// different SNp base cycle time still get multipliers computed against that
					// first value.
					if (baseCycleTime < 0) {
						baseCycleTime = NWManagerBuildProviderUtils.getSNpBaseCycleTime(pasDevice);
					}
					
					// get PASconnect producer (if exists) and save in 
					// device's SHBS producer configuration
					establishShb_ProducerConfigurationForPilzDevice(heartbeatConfigurationForPilzDevice, hbConfig, baseCycleTime);

					//get shb consumers, create a SafeHeartbeatConsumer for each one.
					configureSafeHeartbeatConsumerConfiguration(heartbeatConfigurationForPilzDevice, hbConfig, baseCycleTime);
					
					// get shb expected responses
					configureExpectedResponseConfiguration(pasDevice,heartbeatConfigurationForPilzDevice, hbConfig);
					
				}
			}
		}
	}
	
	/**
	 * Gets the {@link HeartbeatConfiguration_1_3} for the given <code>PilzDevice</code>.
	 * @param pasDevice - {@link PilzDevice}
	 * @return {@link HeartbeatConfiguration_1_3}
	 */
	private HeartbeatConfiguration_1_3 getHeartbeatConfigurationForDevice(PilzDevice pasDevice) {
		Assert.isNotNull(pasDevice);

		SnpDevice_1_3 snpDevice = getDevice(pasDevice.getDeviceName());
		if(snpDevice != null){
			return snpDevice.getHeartbeatConfiguration();
		}
		
		return null;

	}
	
	/**
	 * Setup the <code>pasDevice</code>'s {@link SafeHeartbeatConfiguration} with the PASconnect
	 * shb configuration data
	 * @param heartbeatConfigurationForPilzDevice - {@link SafeHeartbeatConfiguration}
	 * @param hbConfig - {@link HeartbeatConfiguration_1_3}
	 * @param baseCycleTime - int
	 * @return int - the producer pid, or -1 if there is no shb producer
	 * @throws PASconnectException
	 */
	private int establishShb_ProducerConfigurationForPilzDevice(SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice,HeartbeatConfiguration_1_3 hbConfig, int baseCycleTime) throws PASconnectException{
		ShbProducer_1_3 shbProducer = hbConfig.getShbProducer();
		
	    if (shbProducer != null)
	    {
	    	SHB_ProducerConfiguration producerConfig = heartbeatConfigurationForPilzDevice.getShbProducerConfiguration();
			 // An existing producer configuration is kept as it is. Its pid is returned and the
			 // pid from this export is ignored, so only the first producer set on a device takes
			 // effect.
			 if (producerConfig == null)
				{
					producerConfig = NetworkmanagerFactory.eINSTANCE.createSHB_ProducerConfiguration();
					producerConfig.setPid(shbProducer.getPid());
					
					//set producer cycle multiplier
					int shbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(_buildContext.getProject()) * 1000;
					// Integer division truncates, so the multiplier is the number of whole base
					// cycles that fit into one heartbeat cycle. The heartbeat setting is
					// multiplied by 1000 first, so it is on the same scale as baseCycleTime.
					// Example: a setting of 10 gives 10000; with baseCycleTime 4000 that is
					// 10000/4000 = 2. A baseCycleTime of 0 throws ArithmeticException here.
					int shbCycleMultiplier = shbCycleTime/baseCycleTime;
					producerConfig.setCycleMultiplier(shbCycleMultiplier);
					
					heartbeatConfigurationForPilzDevice.setShbProducerConfiguration(producerConfig);
				}
				
			return producerConfig.getPid();

		}

	    return -1;
	}
	
	/**
	 * Setup the <code>pasDevice</code>'s {@link SafeHeartbeatConsumer}s with the PASconnect
	 * shb consumer configuration data
	 * @param heartbeatConfigurationForPilzDevice
	 * @param hbConfig
	 * @param baseCycleTime
	 * @throws PASconnectException
	 */
	private void configureSafeHeartbeatConsumerConfiguration(SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice, HeartbeatConfiguration_1_3 hbConfig, int baseCycleTime) throws PASconnectException {
		EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList = heartbeatConfigurationForPilzDevice.getSafeHeartbeatConsumerList();

		EList<ShbConsumer_1_3> consumer = hbConfig.getShbConsumerList();

		for(Iterator<ShbConsumer_1_3> iterator = consumer.iterator(); iterator.hasNext();) {
			ShbConsumer_1_3 shbConsumer = iterator.next();
			
			//create SafeHeartbeatConsumer
			SafeHeartbeatConsumer safeHeartbeatConsumer = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConsumer();
			
			// Packet numbers are 1-based and follow the list's current size. Consumers already in
			// the list, from earlier calls or other sources, push the numbering up; a list holding
			// 2 entries gives the next consumer number 3.
			int shbPacketNumber = safeHeartbeatConsumerList.size()+1;
			safeHeartbeatConsumer.setShbPacketNumber(shbPacketNumber);
			
			//set producer sid from pasconnect data
			safeHeartbeatConsumer.setProducerSid(shbConsumer.getProducerSid());
			
			safeHeartbeatConsumer.setShbPid(shbConsumer.getPid());
			safeHeartbeatConsumer.setIpAddress(shbConsumer.getIpAddress());
			
			long timeOUt = shbConsumer.getTimeOut();
			// -1000 is the only value treated as "use the default". The default is the project
			// heartbeat cycle time, scaled by 1000 in the same way as the producer cycle.
			if(timeOUt == -1000){
				//set default timeout
				timeOUt = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(_buildContext.getProject()) * 1000;
			}
			
			//set consumer timeout multiplier 
			Long shbConsumerTimeoutMultiplier = (timeOUt + baseCycleTime-1)/baseCycleTime;
			safeHeartbeatConsumer.setTimeout(shbConsumerTimeoutMultiplier);
			
			safeHeartbeatConsumer.setResponsePid(shbConsumer.getResponsePid());
			safeHeartbeatConsumer.setIsExternal(true);
			
			safeHeartbeatConsumerList.add(safeHeartbeatConsumer);
		}


	}

	/**
	 * Setup the <code>pasDevice</code>'s {@link ExpectedResponse}s with the PASconnect
	 * shb expected response configuration data
	 * 
	 * @param pasDevice - {@link PilzDevice}
	 * @param heartbeatConfigurationForSendingPilzDevice - {@link SafeHeartbeatConfiguration}
	 * @param hbConfig - {@link HeartbeatConfiguration_1_3}
	 */
	private void configureExpectedResponseConfiguration(PilzDevice pasDevice, SafeHeartbeatConfiguration heartbeatConfigurationForSendingPilzDevice, HeartbeatConfiguration_1_3 hbConfig) {
		EList<ExpectedResponse> expectedResponseList = heartbeatConfigurationForSendingPilzDevice.getExpectedResponseList();

		for (ShbExpectedResponse_1_3 shbExpectedResponse: hbConfig.getShbExpectedResponseList()){
			ExpectedResponse expectedResponse = NetworkmanagerFactory.eINSTANCE.createExpectedResponse();
			// Numbering works as for consumers: the current list size plus one, counted across
			// every entry already present.
			int shbPacketNumber = expectedResponseList.size()+1;
			expectedResponse.setShbPacketNumber(shbPacketNumber);
			
			int maxDelay = FsSafetyNetpHBTController.getFsNETpSHBMaxDelay(_buildContext.getProject());
			// The project max delay is scaled by 1000, on the same scale as the heartbeat cycle
			// values above.
			expectedResponse.setMaximumDelay(maxDelay * 1000);
			expectedResponse.setResponsePid(shbExpectedResponse.getResponsePid());
			expectedResponse.setResponseSenderSid(shbExpectedResponse.getResponseSenderSid());
			expectedResponse.setSenderIpAddress(shbExpectedResponse.getSenderIpAddress());
			
			expectedResponseList.add(expectedResponse);
		}

	}

	/**
	 * Gets the List<{@link Element}> for the given pdoElements
	 * @param snpPdo - {@link Pdo_1_3} - given pdo
	 * @param addValidBit - boolean - if the pdo's valid bit should be added
	 * @param isSafePDO - boolean - if the pdo is a safe pdo
	 * @param elementName - String - the given element's name
	 * @return List<{@link Element}> - each <code>Element</code> contains the Logical address of every {@link Variable_1_3}
	 * in the given <code>pdo</code>
	 */
	private List<Element> getElementList(String deviceName, Pdo_1_3 snpPdo, boolean addValidBit, boolean isSafePDO, String elementName)
	{
		List<Element> elementList = new ArrayList<Element>();
		Element validBitElement = null;
		
		if(addValidBit)
		{
			// The valid bit is added first, so it always lands at index 0 of the returned list;
			// receive paths rely on this. Its logical address is the lower-cased device name plus
			// ".__valid".
			validBitElement = ModelFactory.eINSTANCE.createElement();
			validBitElement.setType("BOOL");
			validBitElement.setElementName(elementName + ".__valid");
			validBitElement.setFsst(isSafePDO ? Fsst.FS : Fsst.ST);
			validBitElement.setLogicalAddress(deviceName.toLowerCase() + ".__valid");
			elementList.add(validBitElement);
		}	

		int counter = 0;
		
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
		
		EList<ConnectedLocalVarsList_1_3> pdoElements = snpPdo.getElementList();
		
		for(int elemIndex = 0; elemIndex < pdoElements.size() ; elemIndex++) {
			ConnectedLocalVarsList_1_3 elements = pdoElements.get(elemIndex);

			// Element names are numbered from 1 after the prefix. Example: "Prod1.1", "Prod1.2".
			// The valid bit is "Prod1.__valid".
			String varElementName = elementName + "." + ++counter; //$NON-NLS-1$
			EList<Variable_1_3> variables = elements.getVariables();
			
			Link pasConnectLink = pasConnectLinkCreator.createPasConnectMappingLink(deviceName, snpPdo, elemIndex);
			
			//add element name
			_buildContext.getPasConnectElementToAddressMap().put(varElementName, pasConnectLink);
			
			// Only the first variable of each element sets the type and safety type. An element
			// with no variables throws here.
			createElement(deviceName, snpPdo, elementList, variables.get(0), varElementName, validBitElement, pasConnectLink.toString());
		}
		
		return elementList;
	}

	/**
	 * Creates an {@link Element} for the given <code>variable</code>
	 * @param deviceName - String 
	 * @param snpPdo - {@link Pdo_1_3}
	 * @param elementList - List<{@link Element}> - the list of <code>Element</code>s to which the new 
	 * <code>Element</code> will be appended
	 * @param variable - {@link Variable_1_3}
	 * @param elementName - String - then given <code>variable</code>'s name
	 * @param validBitElement - {@link Element} - the given <code>variable</code>'s valid bit
	 * @param address - String
	 */
	private void createElement(String deviceName, Pdo_1_3 snpPdo, List<Element> elementList, Variable_1_3 variable, String elementName, Element validBitElement, String address)
	{
		Element element = ModelFactory.eINSTANCE.createElement();
		DataType_1_3 dataType = variable.getDataType();
		SafetyType_1_3 safetyType = variable.getSafetyType();
		
		element.setLogicalAddress(address);
		element.setElementName(elementName);
		
		// Any safety type other than FS, including null, becomes ST.
		Fsst elementSafetyType = (safetyType == SafetyType_1_3.FS) ? Fsst.FS : Fsst.ST;
		element.setFsst(elementSafetyType);
		
		String dataTypeName = dataType.getName();
		
	    //get datatype string without safe word (FS..)
		dataTypeName = DatatypeUtilities.getTypeWithoutSafeWord(dataTypeName);
		element.setType(dataTypeName);
		// Every PASconnect element reacts to invalid data by using zero.
		element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		
		if(validBitElement != null)
		{
			element.setValidBit(validBitElement);
		}

		elementList.add(element);
	}

	/**
	 * Create a transmit pdo from the <code>sspDevice</code> pdo data
	 * 
	 * @param sspDevice - {@link PilzDevice}
	 * @param snpPdo - {@link Pdo_1_3}
	 * @param sendingConsumptionNumber - int - the consumption number of the new tx pdo
	 * @return {@link TransmitPDO} - the newly created tx pdo
	 * @throws PASconnectException
	 */
	public TransmitPDO addTransmitPDO(PilzDevice sspDevice, Pdo_1_3 snpPdo, int sendingConsumptionNumber)throws PASconnectException{
		TransmitPDO pdoAdded = null;

		if(snpPdo.getSafetyType() == SafetyType_1_3.FS){
			pdoAdded = addPASconnectTxSPDO(_buildContext.getProject(), sspDevice, sendingConsumptionNumber, snpPdo); 
		}
		else{
			pdoAdded = addPASconnectTxPDO(_buildContext.getProject(), sspDevice, sendingConsumptionNumber, snpPdo); 
		}

		return pdoAdded;
	}
	
	/**
	 * Create a receive pdo from the <code>sspDevice</code> pdo data
	 * 
	 * @param sspDevice - {@link PilzDevice}
	 * @param snpPdo - {@link Pdo_1_3}
	 * @param receivingProductionNumber - int
	 * @return {@link ReceivePDO} - the newly created rx pdo
	 * @throws PASconnectException
	 */
	public ReceivePDO addReceivePDO(PilzDevice sspDevice, Pdo_1_3 snpPdo, int receivingProductionNumber)throws PASconnectException{
		ReceivePDO pdoAdded = null;
		
		if(snpPdo.getSafetyType() == SafetyType_1_3.FS){
			pdoAdded = addPASconnectRxSPDO(_buildContext.getProject(), sspDevice, receivingProductionNumber, snpPdo); 
		}
		else{
			pdoAdded = addPASconnectRxPDO(_buildContext.getProject(), sspDevice, receivingProductionNumber, snpPdo); 
		}

		return pdoAdded;
	}

	/**
	 * Create a transmit pdo from the <code>sspDevice</code> pdo data
	 * 
	 * @param project - {@link IPasProject}
	 * @param sspDevice - {@link PilzDevice}
	 * @param consumptionNumber - int - the consumption number of the new tx pdo
	 * @param snpPdo - {@link Pdo_1_3}
	 * @return {@link Tx_PDO} - the newly created tx pdo
	 * @throws PASconnectException
	 */
	private Tx_PDO addPASconnectTxPDO(IPasProject project, PilzDevice sspDevice, int consumptionNumber, Pdo_1_3 snpPdo) throws PASconnectException {
		Tx_PDO tx_PDO = null;
		boolean isSafePDO = false;
		boolean addValidBit = false;

		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		// A fresh scheduling strategy replaces the existing one on every PDO added.
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		
		PDO_Configuration pdoConfiguration = getPDO_Configuration(networkManager);
		Consumption consumption = createConsumption(project, sspDevice, isSafePDO, consumptionNumber);
				
		String internalDeviceName = sspDevice.getDeviceName();		
		
		List<Element> elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, consumption.getConsumptionName());

		// The internal device is passed as the sender and the remote device as the receiver.
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName(); //$NON-NLS-1$

		//verify PDO size does not exceed limit
		verifyPDOsize(elements, Fsst.ST, internalDeviceName, remoteDevName);
		
		establishSNpDependencyRule_1(networkManager, consumption);
				
		tx_PDO = createTxPDO(consumption, snpPdo.getPid());
		
		boolean isTxPDOAdded = pdoConfiguration.getSt_tx_pdo_list().add(tx_PDO);

		if(isTxPDOAdded){
			// The PDO number is 1-based and equals the list size just after the add, so it depends
			// on how many tx PDOs the network manager already held.
			tx_PDO.setPdoNumber(pdoConfiguration.getSt_tx_pdo_list().size());
		
			for(Element element: elements){
				element.setParentDataFlowNode(consumption);
				// The &= keeps the result false if any element add fails. The PDO stays in the
				// configuration list even then, but the caller receives null.
				isTxPDOAdded &= consumption.getElements().add(element);
				// The index is the element's position in the consumption after the add. indexOf
				// finds the first match, so duplicate elements would share an index.
				element.setIndex(consumption.getElements().indexOf(element));
			}

			_dataFlowNodeWithCycleTime.put(consumption, snpPdo.getCycleTime());
			
			// Only transmit PDOs are entered in the consistency map; receive PDOs never are.
			addToConsistencyAreaMap(sspDevice, snpPdo);
		}
	
		return (isTxPDOAdded) ? tx_PDO : null;	
	}
	
	/**
	 * Create a safe transmit pdo from the <code>sspDevice</code> safe pdo data
	 * 
	 * @param project - {@link IPasProject}
	 * @param sspDevice - {@link PilzDevice}
	 * @param consumptionNumber - int - the consumption number of the new tx pdo
	 * @param snpPdo - {@link Pdo_1_3}
	 * @return {@link TxSPDO} - the newly created safe tx pdo
	 * @throws PASconnectException
	 */
	private TxSPDO addPASconnectTxSPDO(IPasProject project, PilzDevice sspDevice, int consumptionNumber, Pdo_1_3 snpPdo) throws PASconnectException {
		TxSPDO tx_SPDO = null;
		boolean isSafePDO = true;
		boolean addValidBit = false;

		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		
		SPDO_Configuration pdoConfiguration = getSPDO_Configuration(networkManager);
		Consumption consumption = createConsumption(project, sspDevice, isSafePDO, consumptionNumber);
				
		String internalDeviceName = sspDevice.getDeviceName();		
		
		List<Element> elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, consumption.getConsumptionName());

		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName(); //$NON-NLS-1$

		//verify PDO size does not exceed limit
		verifyPDOsize(elements, Fsst.FS, internalDeviceName, remoteDevName);

		establishSNpDependencyRule_1(networkManager, consumption);		
		
		tx_SPDO = createTxSPDO(consumption, snpPdo.getPid());
		
		boolean isTxSPDOAdded = pdoConfiguration.getFs_tx_spdo_list().add(tx_SPDO);

		if(isTxSPDOAdded){
			tx_SPDO.setSpdoNumber(pdoConfiguration.getFs_tx_spdo_list().size());
		
			for(Element element: elements){
				element.setParentDataFlowNode(consumption);
				isTxSPDOAdded &= consumption.getElements().add(element);
				element.setIndex(consumption.getElements().indexOf(element));
			}

			_dataFlowNodeWithCycleTime.put(consumption, snpPdo.getCycleTime());
			
			addToConsistencyAreaMap(sspDevice, snpPdo);
		}
	
		return (isTxSPDOAdded) ? tx_SPDO : null;	
	}
	
	/**
	 * Create a receive pdo from the <code>sspDevice</code> pdo data
	 * 
	 * @param project - {@link IPasProject}
	 * @param sspDevice - {@link PilzDevice}
	 * @param productionNumber - int - the production number of the new rx pdo
	 * @param snpPdo - {@link Pdo_1_3}
	 * @return {@link Rx_PDO} - the newly created rx pdo
	 * @throws PASconnectException
	 */
	private Rx_PDO addPASconnectRxPDO(IPasProject project, PilzDevice sspDevice, int productionNumber, Pdo_1_3 snpPdo) throws PASconnectException {
		Rx_PDO rx_PDO = null;
		boolean isSafePDO = false;
		boolean addValidBit = true;

		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		
		PDO_Configuration pdoConfiguration = getPDO_Configuration(networkManager);
		
		Production production = createProduction(project, sspDevice, isSafePDO, productionNumber);
				
		String internalDeviceName = sspDevice.getDeviceName();		

		List<Element> elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, production.getProductionName());

		// Index 0 is always the valid-bit element, because addValidBit is true on this path. Only
		// the payload elements are counted toward the PDO size limit. Sender and receiver
		// arguments are swapped compared with the transmit case, because here the remote device is
		// the one sending.
		List<Element> elementsExcludingFirstValidBit = elements.subList(1, elements.size());
		
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName(); //$NON-NLS-1$

		//verify PDO size does not exceed limit
		verifyPDOsize(elementsExcludingFirstValidBit, Fsst.ST, remoteDevName, internalDeviceName);

		establishSNpDependencyRule_1(networkManager, production);
				
		//create Rx_PDO and save production name for consistency check
		rx_PDO = createRxPDO(snpPdo.getRemoteDeviceIPAddress(), production.getProductionName(), snpPdo.getPid());
		// The mapping from production to PDO is recorded before the list add. It therefore exists
		// even if the add returns false.
		_pasConnectProductionsWithPDOs.put(production, rx_PDO);
		
		boolean isRxPDOAdded = pdoConfiguration.getSt_rx_pdo_list().add(rx_PDO);

		if(isRxPDOAdded){
			rx_PDO.setPdoNumber(pdoConfiguration.getSt_rx_pdo_list().size());
		
			for(Element element: elements){
				element.setParentDataFlowNode(production);
				isRxPDOAdded &= production.getElements().add(element);
				element.setIndex(production.getElements().indexOf(element));
			}
			
			_dataFlowNodeWithCycleTime.put(production, snpPdo.getCycleTime());
		}
	
		return (isRxPDOAdded) ? rx_PDO : null;	
	}

	/**
	 * Create a safe receive pdo from the <code>sspDevice</code> safe pdo data
	 * 
	 * @param project - {@link IPasProject}
	 * @param sspDevice - {@link PilzDevice}
	 * @param productionNumber - int - the production number of the new rx pdo
	 * @param snpPdo - {@link Pdo_1_3}
	 * @return {@link RxSPDO} - the newly created safe rx pdo
	 * @throws PASconnectException
	 */
	private RxSPDO addPASconnectRxSPDO(IPasProject project, PilzDevice sspDevice, int productionNumber, Pdo_1_3 snpPdo) throws PASconnectException {
		RxSPDO rx_SPDO = null;
		boolean isSafePDO = true;
		boolean addValidBit = true;
		
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		
		SPDO_Configuration pdoConfiguration = getSPDO_Configuration(networkManager);
		
		Production production = createProduction(project, sspDevice, isSafePDO, productionNumber);
				
		String internalDeviceName = sspDevice.getDeviceName();		

		List<Element> elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, production.getProductionName());

		// The valid-bit element sits at index 0 and is left out of the size check. The remote
		// device is passed as the sender.
		List<Element> elementsExcludingFirstValidBit = elements.subList(1, elements.size());
		
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName(); //$NON-NLS-1$
		
		//verify PDO size does not exceed limit
		verifyPDOsize(elementsExcludingFirstValidBit, Fsst.FS, remoteDevName, internalDeviceName);

		establishSNpDependencyRule_1(networkManager, production);
				
		//create RxSPDO with pid, TXDeviceIP and TXDeviceSID and save production name for consistency check
		int pid = snpPdo.getPid();
		String remoteDeviceIP = snpPdo.getRemoteDeviceIPAddress();
		int txDeviceSID = snpPdo.getRemoteSid();
		
		rx_SPDO = createRxSPDO(remoteDeviceIP, txDeviceSID, production.getProductionName(), pid);
		_pasConnectProductionsWithPDOs.put(production, rx_SPDO);
		
		boolean isRxSPDOAdded = pdoConfiguration.getFs_rx_spdo_list().add(rx_SPDO);

		if(isRxSPDOAdded){
			rx_SPDO.setSpdoNumber(pdoConfiguration.getFs_rx_spdo_list().size());
		
			for(Element element: elements){
				element.setParentDataFlowNode(production);
				isRxSPDOAdded &= production.getElements().add(element);
				element.setIndex(production.getElements().indexOf(element));
			}
			
			_dataFlowNodeWithCycleTime.put(production, snpPdo.getCycleTime());
		}
	
		return (isRxSPDOAdded) ? rx_SPDO : null;	
	}

	/**
	 * Place the transmit pdo data into the _consistencyAreaMap.
	 * This map is used in the {@link #checkConsistencyAreas(List)}.
	 * @param sspDevice - {@link PilzDevice}
	 * @param snpPdo - {@link Pdo_1_3}
	 */
	private void addToConsistencyAreaMap(PilzDevice sspDevice, Pdo_1_3 snpPdo) {
		int sid = snpPdo.getRemoteSid();
		
		// The map is keyed by local device, then by remote sid. Transmit PDOs sharing both keys
		// are compared against each other for range splits.
		if (!_consistencyAreaMap.containsKey(sspDevice)) {
			_consistencyAreaMap.put(sspDevice, new HashMap<Integer, List<Pdo_1_3>>());
		}
		
		Map<Integer, List<Pdo_1_3>> remoteDevMap = _consistencyAreaMap.get(sspDevice);
		
		if (!remoteDevMap.containsKey(sid)) {
			remoteDevMap.put(sid, new ArrayList<Pdo_1_3>());
		}
		
		List<Pdo_1_3> snpPdos =  remoteDevMap.get(sid);
		snpPdos.add(snpPdo);
	}
	
	@Override
	public void checkConsistencyAreas(List<PilzDevice> rtDevices) {
		for (PilzDevice device : _consistencyAreaMap.keySet()) {
			// The set of ranges already displayed is reset for each device, so the same warning
			// can appear once per device.
			_displayedRanges = new HashSet<>();
			Map<Integer, List<Pdo_1_3>> remoteDevMap = _consistencyAreaMap.get(device);
			
			for (Integer remoteSid : remoteDevMap.keySet()) {
				List<Pdo_1_3> pdos = remoteDevMap.get(remoteSid);
				
				// A single PDO from a remote sid cannot split a range, so it is skipped.
				if (pdos.size() > 1) {
					compareRanges(device, pdos, rtDevices);
				}
			}
		}
		
		//release references used solely for consistency area checks
		_consistencyAreaMap = null;
		_productionElementsMap = null;
		_displayedRanges = null;
	}
	
	/**
	 * Compare the transmitter ranges for the given list of PDOs sent by the remote device with 
	 * given sender sid. 
	 *  
	 * @param device - {@link PilzDevice}
	 * @param pdos - List<{@link Pdo_1_3}>
	 */
	private void compareRanges(PilzDevice device, List<Pdo_1_3> pdos, List<PilzDevice> rtDevices) {
		Set<Production> firstProductions = null;
		
		// Each PDO is compared with the union of the productions of all earlier PDOs, not only the
		// first. Any overlap means one production is spread across several PDOs from the same
		// remote sid.
		for (Pdo_1_3 snpPdo : pdos) {
			if (firstProductions == null) {
				firstProductions = getProductionsForVariables(snpPdo.getElementList(), rtDevices);
			}
			else {
				LinkedHashSet<Production> commonProductions = new LinkedHashSet<Production>();
				Set<Production> nextProductions = getProductionsForVariables(snpPdo.getElementList(), rtDevices);
				
				commonProductions.addAll(nextProductions);
				
				commonProductions.retainAll(firstProductions);
				
				if (!commonProductions.isEmpty()) {
					displayConsistencyRangeSplitWarnings(device, commonProductions); 
				}
				
				firstProductions.addAll(nextProductions);
			}
		}
	}
	
	/**
	 * Get the productions, to which the elements are mapped, from {@link Pdo_1_3}'s <code>elements</code>.	 
	 * 
	 * @param pdoElements - EList<{@link ConnectedLocalVarsList_1_3}>
	 * @param rtDevices - List<{@link PilzDevice}>
	 * 
	 * @return Set<{@link Production}>
	 */
	private Set<Production> getProductionsForVariables(EList<ConnectedLocalVarsList_1_3> pdoElements, List<PilzDevice> rtDevices) {
		Set<Production> connectedProductions = new HashSet<Production>();
		
		for(ConnectedLocalVarsList_1_3 connectedLocalVarsList : pdoElements) {
			EList<Variable_1_3> variables = connectedLocalVarsList.getVariables();
			
			Link varLink = new Link(variables.get(0).getEngLogicalAddress());
			
			// The lookup tries the address without tail types first and falls back to the full
			// address. Only elements whose parent is a Production are counted.
			Element element = getProductionElements(rtDevices).get(varLink.removeTailTypes());
			
			if (element == null) {
				element = getProductionElements(rtDevices).get(varLink);
			}
			
			if (element != null) {
				DataFlowNode parentProduction = element.getParentDataFlowNode();
				
				if (parentProduction instanceof Production) {
					connectedProductions.add((Production)parentProduction);
				}
			}
		}
		
		return connectedProductions;
	}

	/**
	 * Get all the PASconnect Pdo PIDs contained within the SNP project
	 * @return List<PIDs> - list of all the pids
	 */
	@Override
	public List<Integer> getAllPASconnectPIDs() {
		List<Integer> existingPIDs = new ArrayList<Integer>();
		
		PASConnectManager_1_3 pasConnectM = (PASConnectManager_1_3)_pasconnectManager;
		PneProject_1_3 pasConnectPrj = pasConnectM.getPneExport_1_3().getPneProject();
		if (pasConnectPrj != null) {
			for (SnpDevice_1_3 snpDevice : pasConnectPrj.getSnpDeviceList()) {
				if (snpDevice != null) {
					// Pids are collected with duplicates kept, from PDOs and from every heartbeat
					// producer, consumer, response and expected-response entry. getPdoList is
					// assumed non-null here, unlike the checks made elsewhere.
					for (Pdo_1_3 pdo : snpDevice.getPdoList()) {
						existingPIDs.add(pdo.getPid());
					}
				
					HeartbeatConfiguration_1_3 shbCfg = snpDevice.getHeartbeatConfiguration();
					if (shbCfg != null) {
						if (shbCfg.getShbProducer() != null) {
							existingPIDs.add(shbCfg.getShbProducer().getPid());
						}
						
						for(ShbConsumer_1_3 consumer : shbCfg.getShbConsumerList()) {
							existingPIDs.add(consumer.getPid());
							existingPIDs.add(consumer.getResponsePid());
						}
						
						for(ShbExpectedResponse_1_3 response : shbCfg.getShbExpectedResponseList()) {
							existingPIDs.add(response.getResponsePid());
						}
					}
				}
			}
		}
		
		return existingPIDs;
	}
	
	/**
	 * Returns the provided network build context
	 * 
	 * @return Network build context
	 */
	public BuildContext<IMappingRegistry> getBuildContext() {
		return _buildContext;
	}
}

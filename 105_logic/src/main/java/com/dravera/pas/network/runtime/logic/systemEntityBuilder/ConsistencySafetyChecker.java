package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.SspIdToLinkConverterService;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;

/**
 * Class is used to find out if there is a dependency between a complex type variable and a variable which is <br>
 * mapped to an other device through a sspTxPDO and read via one or more sspRxPDOs.
 * 
 * In such case all sspRxPDOs have to receive the dataset of the complexType. If this is not the case a SafetyLoopException
 * is set.
 *
 */

public class ConsistencySafetyChecker{

	/**
	 * All state lives in fields set by checkAllPacketsForConsistentData, so one instance must not
	 * run two checks at the same time.
	 */
	private NetworkRuntime _networkRuntime;
	private HashSet<Link> _complexTypesAlreadyChecked;
	private Set<Link> _currLinksInProductions;
	private Map<Link, Element> _productionAndConsumptionLogicaAddToRTElements;
	private Map<Integer,TransmitPDO> _pidToTxSPDOs;
	private BuildContext<IMappingRegistry> _buildContext;
	private Map<Link, Link> _networkMappings;
		
	/**
	 * Indexes every runtime Production and Consumption element by its logical address, and
	 * separately records the addresses that are produced.
	 */
	private void buildMapOfLogicalAddressesVariablesToRTElements() {
		
		// A map which stores RuntTime variables (Production or Consumption) against their logical address variable 
		_productionAndConsumptionLogicaAddToRTElements = new HashMap<Link, Element>();
		_currLinksInProductions = new HashSet<Link>();
		
		for (PilzDevice currDevice : _networkRuntime.getDevices()) {
			Set<Link> logicalAddrToProductionSet = new HashSet<Link>();
			for (ISystemEntity iSysEntity : currDevice.getSystemEntities()) {
				// Network manager entities are excluded, so only application-level productions and
				// consumptions are indexed.
				if ((SSPSystemEntity.class.isAssignableFrom(iSysEntity.getClass()))
						&& (!(NetworkManagerSystemEntity.class.isAssignableFrom(iSysEntity.getClass())))) {

					SSPSystemEntity systemEntity = (SSPSystemEntity) iSysEntity;
					if (systemEntity.getTasks() != null) {
						for (Task task : systemEntity.getTasks()) {
							List<Production> productions = task.getProductions();
							if (productions != null) {
								for (Production prod : productions) {
									for (Element e : prod.getElements()) {
										Link elementLink = SchedulingUtilities.getLogicalAddress(e);
										// A logical address seen in several elements maps to the
										// last element put.
										_productionAndConsumptionLogicaAddToRTElements.put(elementLink, e);
										logicalAddrToProductionSet.add(elementLink);
									}
								}
								// The set collects production links of every task of this device
								// so far. Adding them all again after each task is idempotent.
								_currLinksInProductions.addAll(logicalAddrToProductionSet);
								// Consumptions are only indexed for tasks whose production list is
								// not null.
								List<Consumption> consumptions = task.getConsumptions();
								for (Consumption cons : consumptions) {
									for (Element e: cons.getElements()){
										Link elementLink = SchedulingUtilities.getLogicalAddress(e);
										_productionAndConsumptionLogicaAddToRTElements.put(elementLink, e);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Iterates through all devices in the network runtime which contain a Network Manager System Entity.
	 * For each PilzDevice finds the relevant RxSPDOs and RxPDOs. For each tuple (pilzDevice, RxSPDO) [(pilz,RxPDO)] 
	 * find out if:
	 * 
	 * 1) A ReceiveSPDO [ReceivePDO] consuming a complex type variable 
	 * 2) BUT that complex type variable also exists as a consumption in another ReceiveSPDO [ReceivePDO]
	 * 
	 * If 1) AND 2) are true and the parts of the complex type variable are not received consistently then 
	 * a SafetyLoopException has to be set
	 * 
	 * SafetyLoopException: 
	 * It is a build time check. 
	 * For each ReceiveSPDO receiving from a particular TransmitSPDO, it checks the consumption elements if they are complex type.
	 * For the complex type elements it determines the contained subvariables and checks if they are transmitted by
	 * other TransmitPDOs of the sending device.
	 * 
	 * The aim of this check is that each part of a complex variable which is written on the sending device is received 
	 * by all devices (except the sender) connected in the same logical network 
	 * 
	 * @param runtime : network runtime containing all devices
	 * @param buildContext : contains a map between linkable and logical address links
	 * @param networkMappings : contains a strict mapping between the linkables and the internal datastructure links
	 * @param currentProject : used to access the pag project
	 *  
	 */
	public void checkAllPacketsForConsistentData(NetworkRuntime runtime, BuildContext<IMappingRegistry> buildContext, Map<Link, Link> networkMappings, IPasProject currentProject){
		
		_networkRuntime = runtime;      
		_buildContext = buildContext;
		_networkMappings = networkMappings;
		
		Map<String, Boolean> recievesFsDataFromDevice = new HashMap<String, Boolean>();
		// The lookup maps and PID table are built before the device loop, since the per-packet
		// checks read them.
		Map<String, Consumption> allConsumptionsForDeviceLookupTable = setUpLookUpMaps();
		
		// Iterate through RxSPDOs of each device of the network
		for(PilzDevice currDevice : runtime.getDevices()){
		
			NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) currDevice
					.getSystemEntity(NetworkManagerSystemEntity.class);
			if (networkManagerSystemEntity != null) {	
							
				// Get all consumptions for PilzDevice and create Map with the consumption Data against the IPAddress
				// of the sending Transmit PDO
				Map<String, List<ReceivePDO>> map = new HashMap<String, List<ReceivePDO>>();
				recievesFsDataFromDevice.clear();

				SPDO_Configuration currDeviceSPDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
						.getNetworkFailSafeConfiguration().getSpdo_Configuration();
				
				for (RxSPDO currRxSpdo : currDeviceSPDOConfig.getFs_rx_spdo_list()){					
					System.err.println((currDevice.getDeviceName()+"(" +currDevice.getIpAddress()) + ")" +" rxSPDO <- "+ currRxSpdo.getIpAddress());
					String ipAddress = currRxSpdo.getIpAddress();
					if (map.get(ipAddress) == null) {
						List<ReceivePDO> list = new ArrayList<ReceivePDO>();
						map.put(ipAddress, list);
						// Only fail-safe senders are flagged here, and the map is reset for each
						// receiving device, so a flag only applies to the device being scanned.
						recievesFsDataFromDevice.put(ipAddress, true);
					}
					map.get(ipAddress).add(currRxSpdo);					
				}
				
				PDO_Configuration currDevicePDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
						.getNetworkStandardConfiguration().getPdo_Configuration();
				
				for (Rx_PDO currRx_pdo : currDevicePDOConfig.getSt_rx_pdo_list()){					
					System.err.println((currDevice.getDeviceName()+"(" +currDevice.getIpAddress()) + ")" +" rxPDO <- "+ currRx_pdo.getIpAddress());
					String ipAddress = currRx_pdo.getIpAddress();
					if (map.get(ipAddress) == null) {						
						List<ReceivePDO> list = new ArrayList<ReceivePDO>();
						map.put(ipAddress, list);
					}
					map.get(ipAddress).add(currRx_pdo);
				}		
							
				// For each sending device delivering fail-safe data over more than one PDO, check the complex types
				// in the consumptions of its non-external PDOs
				for(String ipAddString : map.keySet()){
					List<ReceivePDO> receivingDataFromDevice = map.get(ipAddString);
					// A sender is examined only when it delivers fail-safe data and more than one
					// receive PDO of this device comes from it. SPDOs and standard PDOs count
					// together, so one RxSPDO plus one Rx_PDO from the same address is enough.
					if ((recievesFsDataFromDevice.get(ipAddString) != null) && (receivingDataFromDevice.size() > 1)){
						for (ReceivePDO receivePdo: receivingDataFromDevice) {
							if (!receivePdo.isIsExternal()) {
								// PIDs are looked up in a table merged over every device, so a PID
								// used by two senders resolves to whichever TxPDO was registered
								// last in setUpLookUpMaps.
								TransmitPDO correspondingTxSpdo = _pidToTxSPDOs.get(receivePdo.getPid());
								Consumption con = receivePdo.getSenderConsumption();
								// The device is taken from the first parent task of the sender's
								// consumption, so that consumption must have at least one parent
								// task.
								PilzDevice parentDeviceName = con.getParentTasks().get(0).getParentEntity().getParentDevice();
								findAndCheckComplexTypesInConsumption(correspondingTxSpdo, parentDeviceName, currentProject, allConsumptionsForDeviceLookupTable);
							}
						}
					}
				}
			}
		}
		// Clear all cached data
		_productionAndConsumptionLogicaAddToRTElements.clear();
		_currLinksInProductions.clear();
		_pidToTxSPDOs.clear();
		_complexTypesAlreadyChecked = null;
	}
	
	private Map<String, Consumption> setUpLookUpMaps() {
		_complexTypesAlreadyChecked = new HashSet<Link>();
		Map<String, Consumption> allConsumptionsForDeviceLookupTable = new HashMap<String, Consumption>();
		// The PID table holds fail-safe and standard TxPDOs together, keyed only by PID.
		_pidToTxSPDOs = new HashMap<Integer, TransmitPDO>();
		
		// caching the data in helper maps
		for (PilzDevice currDevice : _networkRuntime.getDevices()) {
			NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) currDevice
					.getSystemEntity(NetworkManagerSystemEntity.class);

			if (networkManagerSystemEntity != null) {
				BasicEList<Consumption> allConsumptionsForDevice = new BasicEList<Consumption>();

				allConsumptionsForDevice.addAll(networkManagerSystemEntity.getNetworkCommonConfiguration()
						.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface()
						.getConsumptionList());

				allConsumptionsForDevice.addAll(networkManagerSystemEntity.getNetworkCommonConfiguration()
						.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface()
						.getConsumptionList());

				// Consumptions of all devices go into one table keyed by name, so a lookup by
				// consumption ID is not limited to one device.
				allConsumptionsForDeviceLookupTable.putAll(createDeviceConsumptionLookupTable(allConsumptionsForDevice));

				SPDO_Configuration currSPDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
						.getNetworkFailSafeConfiguration().getSpdo_Configuration();

				for (TxSPDO txspdo : currSPDOConfig.getFs_tx_spdo_list()) {
					_pidToTxSPDOs.put(txspdo.getPid(), txspdo);
				}

				PDO_Configuration currPDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
						.getNetworkStandardConfiguration().getPdo_Configuration();

				for (Tx_PDO txpdo : currPDOConfig.getSt_tx_pdo_list()) {
					_pidToTxSPDOs.put(txpdo.getPid(), txpdo);
				}
			}
		}
		// This must run after _networkRuntime is assigned, because it walks the same device list.
		buildMapOfLogicalAddressesVariablesToRTElements();
		return allConsumptionsForDeviceLookupTable;
	}

	/**
	 * Helper method: Used to find out wether there are complex type variables which are received
	 *                at different packets       
	 * @param txPDO : TransmitPDO which is sending    
	 * @param device : Device on which the consumption variable resides
	 * @param currentProject : used to access the pag project
	 * @param allConsumptionsForDeviceLookupTable : helper Map containing only Consumptions for Network Manager System Entity
	 */
	private void findAndCheckComplexTypesInConsumption(TransmitPDO txPDO, PilzDevice device, IPasProject currentProject, Map<String, Consumption> allConsumptionsForDeviceLookupTable){
		
		// Reset the cache of already checked complex types
		_complexTypesAlreadyChecked.clear();
		
		Consumption matchingConsumption = findConsumptionForPDOConsumptionID(txPDO.getConsumptionID(), allConsumptionsForDeviceLookupTable);
		if(matchingConsumption == null){
			return;
		}
		for(Element consumptionElement : matchingConsumption.getElements()){
			
			// Logical addresses are translated through the network mappings before the
			// complex-type tests, which work on the mapped links.
			Link found = _networkMappings.get(SchedulingUtilities.getLogicalAddress(consumptionElement));
			boolean isPartOfComplexType = LogicalAddressUtils.isPartOfComplexVariable(found, currentProject);
			if(isPartOfComplexType){
				
				Link complexTypeVar = LogicalAddressUtils.getContainingComplexType(found, currentProject);
				if(_complexTypesAlreadyChecked.contains(complexTypeVar)){
					continue;
				}else{
					// Only subvariables that are produced and connected to a variable on another
					// device take part. A complex type with none of these yields an empty list and
					// never fails.
					List<Link> mappedSubvariables = getListOfMappedComplexTypeSubvariablesAcrossNetwork(flattenComplexType(complexTypeVar, currentProject));
					HashSet<Link> consumptionElementLogicalAddresHashSet = createHashSetOfConsumptionElementLogicalAddress(matchingConsumption, currentProject);
					// This call removes the found links from mappedSubvariables itself, so the
					// returned list is the same object, now holding only the subvariables still
					// unaccounted for.
					List<Link> complexSubvariablesLeftToFind = checkConsumptionElementListForComplexSubvariables(mappedSubvariables, consumptionElementLogicalAddresHashSet);
					if (complexSubvariablesLeftToFind.size() > 0) {				
						boolean safetyCheckPassed = analyzePDOsTransmittingElementsOfComplexType(complexTypeVar, txPDO.getPid(), complexSubvariablesLeftToFind, device, currentProject, allConsumptionsForDeviceLookupTable);
						if(!safetyCheckPassed){
							BuildManager.setBuildSafetyFail(
									new SafetyLoopException(
											"Consistency Safety Loop Exception for complex type : " + complexTypeVar.getInstance()));
						}
					}
				}
				
				// The type is marked checked whether it passed or failed, so each type is reported
				// at most once per consumption.
				_complexTypesAlreadyChecked.add(complexTypeVar);
			}
		}
	}
	
	/**
	 * Checks the other TxPDOs of the device to find the ones transmitting the subvariables of the complexTypeVar
	 * which were not found in the originally matched PDO. If all subvariables are found, the PIDs of the
	 * transmitting PDOs are analyzed; otherwise the check fails.
	 *  
	 * @param complexTypeVar : the struct variable whose logical address is receive over different packets
	 * @param pidOfOriginallyMatchedPDO : Transmit PDO which is sending via networkManagerSystemEntity the variable involved
	 * @param complexSubvariablesLeftToFindAfterOriginalPDO : structure variables that were not found
	 * @param device : device on which structure is transmitted 
	 * @param currentProject : used to access the pag project
	 * @param allConsumptionsForDeviceLookupTable : helper Map containing only Consumptions for Network Manager System Entity
	 * @return boolean	true - if all subvariables were found and the PID analysis passes / FALSE - otherwise
	 */
	private boolean analyzePDOsTransmittingElementsOfComplexType(Link complexTypeVar,int pidOfOriginallyMatchedPDO,
			List<Link> complexSubvariablesLeftToFindAfterOriginalPDO,
			PilzDevice device, IPasProject currentProject, Map<String, Consumption> allConsumptionsForDeviceLookupTable) {
		
		Consumption currConsumption = null;
		ArrayList<Integer> pidsOfPDOsTransmittingComplexTypeSubvariables = new ArrayList<Integer>();
		// The original PDO's PID is always counted, even though its consumption is not searched
		// again by the caller.
		pidsOfPDOsTransmittingComplexTypeSubvariables.add(pidOfOriginallyMatchedPDO);
		
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device.getSystemEntity(NetworkManagerSystemEntity.class);
			
		// The sender device must own a network manager entity; the PDO configuration below is read
		// from it.
		Assert.isNotNull(networkManagerSystemEntity);
			
		SPDO_Configuration currSPDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSpdo_Configuration();
		
		PDO_Configuration currPDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getPdo_Configuration();
		
		ArrayList<TransmitPDO> transmitPDOsForDevice = new ArrayList<TransmitPDO>();
		// Fail-safe TxSPDOs are searched before standard TxPDOs, so the PID order in the result
		// follows this order.
		transmitPDOsForDevice.addAll(currSPDOConfig.getFs_tx_spdo_list());
		transmitPDOsForDevice.addAll(currPDOConfig.getSt_tx_pdo_list());
		
		
		for (TransmitPDO transmitPDO : transmitPDOsForDevice) {
					
			currConsumption = findConsumptionForPDOConsumptionID(transmitPDO.getConsumptionID(), allConsumptionsForDeviceLookupTable);
			
			if (currConsumption != null) {
			
				HashSet<Link> consumptionElementLogicalAddresVarsHashSet = createHashSetOfConsumptionElementLogicalAddress(currConsumption, currentProject);
				int noOfSubvariablesLeftToFindBeforeNextCheck = complexSubvariablesLeftToFindAfterOriginalPDO.size();
				// The left-to-find list is shrunk in place, so each later TransmitPDO is only
				// searched for what earlier ones did not carry. Its size is saved first so that a
				// shrink can be detected.
				List<Link> variablesLeftToFind = checkConsumptionElementListForComplexSubvariables(complexSubvariablesLeftToFindAfterOriginalPDO, consumptionElementLogicalAddresVarsHashSet);
				
				// A PID is recorded only when this PDO carried at least one still-missing
				// subvariable. For example, with 3 left before and 1 after, the PID is added.
				if (variablesLeftToFind.size() < noOfSubvariablesLeftToFindBeforeNextCheck) {
					pidsOfPDOsTransmittingComplexTypeSubvariables.add(Integer.valueOf(transmitPDO.getPid()));
				}
			}
			
			// The list is tested after each PDO, so the PID analysis runs as soon as the last
			// missing subvariable is found, and later PDOs are not examined.
			if (complexSubvariablesLeftToFindAfterOriginalPDO.size() == 0) {
				
				return doPIDAnalysisAndCheckForSafetyError(pidsOfPDOsTransmittingComplexTypeSubvariables);
				
			}
		}
					
		// Reached when the sender's PDOs together do not carry every mapped subvariable, which
		// fails the check.
		return false;
	}
	
	/**
	 * Checks that the number of devices receiving the PDOs which transmit the struct variable is the same as the
	 * number of these PDOs. For this a set of devices is created. This set is populated by analyzing the Rx PDOs
	 * and Rx SPDOs of all devices to check which devices receive PDOs with matching PIDs to the Tx PDOs transmitting
	 * the struct variable previous to this analysis
	 * 
	 * @param pidsOfPDOsTransmittingComplexTypeSubvariables : contains a list of Tx PDOs which are sending the structure variable
	 * @return boolean : true - if the number of destination devices equals the number of transmitting PDOs / false otherwise
	 */
	private boolean doPIDAnalysisAndCheckForSafetyError(
			ArrayList<Integer> pidsOfPDOsTransmittingComplexTypeSubvariables) {
		
		HashSet<PilzDevice> complexTypeDestinationDevices;
		complexTypeDestinationDevices = new HashSet<PilzDevice>();
		
		// iterate and find all devices which use this pid as a receive PDO
		for (PilzDevice currDevice : _networkRuntime.getDevices()) {
			// Devices without a network manager entity receive no PDOs and are skipped.
			NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) currDevice
					.getSystemEntity(NetworkManagerSystemEntity.class);
			if (networkManagerSystemEntity == null) {
				continue;
			}

			SPDO_Configuration currDeviceSPDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkFailSafeConfiguration().getSpdo_Configuration();
			
			PDO_Configuration currDevicePDOConfig = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkStandardConfiguration().getPdo_Configuration();
			
			// construct a set containing the IDs of all local Rx PDOs and Rx SPDOs
			HashSet<Integer> receivePdoPIDsForDevice = new HashSet<Integer>();
			for (Rx_PDO currRxPdo : currDevicePDOConfig.getSt_rx_pdo_list()) {
				receivePdoPIDsForDevice.add(currRxPdo.getPid());
			}
			
			for (RxSPDO currRxSpdo : currDeviceSPDOConfig.getFs_rx_spdo_list()) {
				receivePdoPIDsForDevice.add(currRxSpdo.getPid());
			}
			
			// check with this set if any of the pids where this complex type is coming from are there
			for (Integer currTransmitPDOPid : pidsOfPDOsTransmittingComplexTypeSubvariables) {
				// if so then add the device to the set
				if (receivePdoPIDsForDevice.contains(currTransmitPDOPid)){
					// A device is added once even when it receives several of the PIDs, because
					// the set counts distinct devices.
					complexTypeDestinationDevices.add(currDevice);
				}
			}
			
		}
		
		// check that the number of devices receiving the complex type is equal to the number of PDOs
		// transmitting it
		if (pidsOfPDOsTransmittingComplexTypeSubvariables.size() == complexTypeDestinationDevices.size()) {
			return true;
		}

		return false;
	}
	
	/**
	 * Iterates on the list of structure variables and checks if the mapped element is present in the
	 * consumption element list
	 * @param mappedComplexTypeSubvariablesToFind : List containing structure variables which should be transmitted
	 * @param consumptionElementLogicalAddrVarsHashSet : List containing structure variables received over TxPDO
	 * @return List : Unmatched structure variables
	 */
	private List<Link> checkConsumptionElementListForComplexSubvariables(
			List<Link> mappedComplexTypeSubvariablesToFind, HashSet<Link> consumptionElementLogicalAddrVarsHashSet) {
		
		// A null or empty list is returned unchanged, so callers get null back for null input.
		if (mappedComplexTypeSubvariablesToFind == null || mappedComplexTypeSubvariablesToFind.size() == 0) {
			return mappedComplexTypeSubvariablesToFind;	
		} else {
			
			List<Link> varsToRemoveFromList = new ArrayList<Link>(); 
			for (Link currComplexSubvariable: mappedComplexTypeSubvariablesToFind) {
				if (consumptionElementLogicalAddrVarsHashSet.contains(currComplexSubvariable)) {
					varsToRemoveFromList.add(currComplexSubvariable);
				}
			}
			mappedComplexTypeSubvariablesToFind.removeAll(varsToRemoveFromList);
			return mappedComplexTypeSubvariablesToFind;
		}
	}
	
	/**
	 * Utility method to create a HashSet of the consumption elements' logical addresses
	 * @param consumption : Consumption
	 * @param currentProject : Eclipse project
	 * @return HashSet : set containing consumption logical addresses
	 */
	private HashSet<Link> createHashSetOfConsumptionElementLogicalAddress(Consumption consumption, IPasProject currentProject) {
		
		HashSet<Link> consumptionElementLogicalAddressVarsHashSet = new HashSet<Link>();
		
		for(Element currElem: consumption.getElements()){
			
			Link variableInstance = _networkMappings.get(SchedulingUtilities.getLogicalAddress(currElem));
			
			// Complex consumption elements are expanded to their leaf subvariables, so the
			// comparison with the flattened complex type happens at the leaf level.
			if(LogicalAddressUtils.isComplexVariable(variableInstance, currentProject))
				consumptionElementLogicalAddressVarsHashSet.addAll(flattenComplexType(variableInstance, currentProject));	
			else
				consumptionElementLogicalAddressVarsHashSet.add(variableInstance);
		}
		return consumptionElementLogicalAddressVarsHashSet;
		
	}

	/**
	 * Used to check all variables which are mapped to each subvariable and check if there is a mapping connection
	 * crossing devices. If a subvariable is connected over different devices and is produced then it has to be 
	 * ensured that it is sent over all devices which receive it
	 * @param flattenedComplexTypeVariables : the flattened subvariables of a struct
	 * @return ArrayList : the produced subvariables which are mapped to another device
	 */
	private ArrayList<Link> getListOfMappedComplexTypeSubvariablesAcrossNetwork(List<Link> flattenedComplexTypeVariables) {
		
		ArrayList<Link> mappedSubvariables = new ArrayList<Link>();
		
		for (Link currSubvariable : flattenedComplexTypeVariables) {
			
			List<Link> subvariableConnections = new ArrayList<Link>();
			
			subvariableConnections.addAll(_buildContext.getMappingRegistry().getConnectedLinks(currSubvariable));
			Collection<Link> agreeMapings = _buildContext.getMappingRegistry().getConnectedAgreeLinks(currSubvariable);
			
			for (Link agreeMapping : agreeMapings) {
				subvariableConnections.add(agreeMapping);
			}
	
			
			if (isMappingAcrossNetwork(currSubvariable, subvariableConnections)) {
			
				// A subvariable that only consumes across the network does not count. It must also
				// appear in a production of a non network manager entity.
				if ((_currLinksInProductions != null) && (_currLinksInProductions.contains(currSubvariable))) {
					
					mappedSubvariables.add(currSubvariable);
				}
			}
		}
		
		return mappedSubvariables;
	}

	/**
	 * Method checks to see if one provided link variable (currSubvariable) crosses a PilzDevice in a map 
	 * across another Element in the connectedVariables list. If so then this represents a mapping 
	 * across the network
	 * @param currSubvariable : TypeElement to be quizzed if it is mapped across the network
	 * @param connectedVariables : List of Elements to which the currSubvariable is connected to
	 * @return : true if the subvariable crosses a device / false if not
	 */
	public boolean isMappingAcrossNetwork(Link currSubvariable, List<Link> connectedVariables) {
		
		// Get the RuntimeElement for the current subvariable to check its parent device
		Element rtElementOfSubVar = _productionAndConsumptionLogicaAddToRTElements.get(currSubvariable);
		// A subvariable with no runtime Production or Consumption element is never treated as
		// mapped across the network.
		if (rtElementOfSubVar != null) {
		
			PilzDevice containingDeviceOfSubVar = getContainingDevice(rtElementOfSubVar);
			
			for (Link currConnectedVar : connectedVariables) {
				
				// To get the DataFlowNode (which will be a Production or Consumption) of the variable 
				// then from the node get the Task and from the Task the SystemEntity and from the
				// SystemEntity its parent device 
				Element rtElement = _productionAndConsumptionLogicaAddToRTElements.get(currConnectedVar);
				
				if (rtElement != null) {
					PilzDevice containingDeviceOfConnectedVar = getContainingDevice(rtElement);
					
					// Returns true at the first connected variable living on another device.
					// Connected variables without a runtime element are ignored.
					if (! containingDeviceOfSubVar.equals(containingDeviceOfConnectedVar)) {
						return true;
					}
				}

			}
		}
		
		return false;
	}

	/**
	 * From the Element which is under test a parent dataflownode is obtained whcih 
	 * could be a production or consumption. From this the containing task is found.
	 * @param elementToExamine: Runtime Production/Consumption element
	 * @return parent device of the system entity of the containing task
	 */
	private PilzDevice getContainingDevice(Element elementToExamine) {
		// The device is reached through the first parent task of the element's data flow node.
		return getContainingTask(elementToExamine).getParentEntity().getParentDevice();
	}
	
	/**
	 * The element must have a parentDataFlowNode. This could be a Production or a 
	 * Consumption. From any of them we can get the parentTasks list and use the first element
	 * This list typically will have only 1 element
	 * @param elementToExamine
	 * @return containing Task of the Element
	 */
	private Task getContainingTask(Element elementToExamine) {
		// The element must have a parent data flow node with at least one parent task, otherwise
		// this throws.
		return elementToExamine.getParentDataFlowNode().getParentTasks().get(0);
	}

	/**
	 * if the provided variable is a complex data type then its containing subvariables are found 
	 * @param complexType : Provided logical address link  
	 * @param currentProject : Used to access the PAG datastructure
	 * @return the non-complex subvariables, or the stripped link itself if it has no children
	 */
	private List<Link> flattenComplexType(Link complexType, IPasProject currentProject) {
		
		List<Link> flattenedComplexTypeElements = new ArrayList<Link>();
		
		// If the link cannot be prepared for the build, an empty list is returned and the type
		// contributes no subvariables.
		Link strippedLink = SspIdToLinkConverterService.getInstance().prepareLinkForBuild(complexType);

		if (strippedLink != null) {
			
			Collection<PBaseObject> children = LogicalAddressUtils.getChildren(strippedLink, currentProject);

		
			 // guard condition: if the provided type has no children then it is a primitive type
			if (!children.isEmpty()) {
				for(PBaseObject currComplexSubElement : children){
					
					if(currComplexSubElement instanceof ILinkable){
						
						Link complextChildAsLink = ((ILinkable)currComplexSubElement).getLink();
						Link strippedChildLinkParent = SspIdToLinkConverterService.getInstance().prepareLinkForBuild(complextChildAsLink);
						
						if(LogicalAddressUtils.isComplexVariable(strippedChildLinkParent, currentProject)){
							// Nested complex children are flattened recursively, so the result
							// holds only non-complex links.
							flattenedComplexTypeElements.addAll(flattenComplexType(strippedChildLinkParent, currentProject));
						} else {
							flattenedComplexTypeElements.add(strippedChildLinkParent);
						}
					}
				}
			} else {
				// A link without children is returned as its own single leaf.
				flattenedComplexTypeElements.add(strippedLink);
			}
		}

		return flattenedComplexTypeElements;
	}
	
	/**
	 * Looks up the Consumption for the provided ConsumptionID in the lookup table.
	 * @param consumptionID : is the CID of the ReceivePDO dataelement used to find the Consumption
	 * @param allConsumptionsForDeviceLookupTable : Consumptions keyed by their name
	 * @return the matching Consumption or null if none exists
	 */
	private Consumption findConsumptionForPDOConsumptionID(String consumptionID, Map<String, Consumption> allConsumptionsForDeviceLookupTable) {
		
		return allConsumptionsForDeviceLookupTable.get(consumptionID);
	}
	
	private Map<String, Consumption> createDeviceConsumptionLookupTable(BasicEList<Consumption> allDeviceConsumptions){
			
		HashMap<String, Consumption> consumptionLookupTable = new HashMap<String, Consumption>();
		
		for(Consumption currConsumption : allDeviceConsumptions){
			// Consumptions with the same name overwrite each other here and again when tables of
			// different devices are merged; the last one added wins.
			consumptionLookupTable.put(currConsumption.getConsumptionName(), currConsumption);
		}
		return consumptionLookupTable;
	}
}

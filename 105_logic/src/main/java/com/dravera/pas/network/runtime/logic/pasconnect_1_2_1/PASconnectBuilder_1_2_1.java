/*
 * Builds runtime network configuration for local devices from a PNE export project that is reached
 * through the manager cast to PASConnectManager_1_2_1. It turns the export's mappings into
 * registry Mapping objects and checks the reverse direction with reverseCheckMapping.
 * configurePDOs turns each device's export PDOs into transmit or receive PDO/SPDO entries, with
 * Consumption or Production nodes and their elements. configurePASconnectHeartbeats fills in SHB
 * producer, consumer and expected-response entries. Transmit PDOs are collected in
 * _consistencyAreaMap while PDOs are configured, so checkConsistencyAreas must run after
 * configurePDOs; it then sets that map to null, which makes it a one-time final step.
 */
package com.dravera.pas.network.runtime.logic.pasconnect_1_2_1;

import com.dravera.common.engtoolexport.common.BaseDevice;
import com.dravera.common.engtoolexport.common.DataType;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PdoDirection;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.ShbConsumer;
import com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse;
import com.dravera.common.engtoolexport.pneexport.ShbProducer;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;
import com.dravera.common.engtoolexport.pneexport.impl.MappingImpl;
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
 * Every method that reads the export casts _pasconnectManager to PASConnectManager_1_2_1, so the
 * manager passed to the constructor must be of that type or those casts throw ClassCastException.
 */
public class PASconnectBuilder_1_2_1 extends PASconnectBuilder
{
	/**
	 * Keyed by local device, then by remote SID, each holding the transmitted PDOs in the order
	 * they were added. Only the two transmit paths fill it, through addToConsistencyAreaMap, and
	 * checkConsistencyAreas reads it and then sets it to null.
	 */
	protected Map<PilzDevice, Map<Integer, List<Pdo>>> _consistencyAreaMap;
	
	public PASconnectBuilder_1_2_1(IPASconnectProviderInterface pasconnectManager, BuildContext<IMappingRegistry> buildContext, List<PilzDevice> rtDevices)
	{
		super(pasconnectManager, buildContext, rtDevices);
		// Created empty here so that addToConsistencyAreaMap can add entries without a null check,
		// up to the point where checkConsistencyAreas clears it.
		_consistencyAreaMap = new HashMap<PilzDevice, Map<Integer, List<Pdo>>>();
	}
	
	/**
	 * Reports success without reading pasProject, so callers always treat this step as passed for
	 * this export version.
	 */
	@Override
	public boolean getPasConnectLocationInformation(IPasProject pasProject)
	{
		return true; // do nothing
	}

	/**
	 * Builds one remote link for each mapping in the export, in export list order, and hands it
	 * together with the local side's links to populateMappings, which appends to the returned
	 * list. An export with no mappings gives an empty list.
	 */
	@Override
	public List<Mapping> getPASconnectMappings()
	{
		IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
		List<Mapping> mappings = new ArrayList<Mapping>();
		
		PASConnectManager_1_2_1 pasConnectM = (PASConnectManager_1_2_1)_pasconnectManager;
		for (com.dravera.common.engtoolexport.pneexport.Mapping pneMapping : pasConnectM.getPneExport_1_2_1().getPneProject().getMappingList())
		{
			Variable pasConnectVar = pneMapping.getRemoteVariable();
			
			// Create the PASconnect Link - This will be used in the Mapping One section.
			Link pasconnectLink = pasConnectLinkCreator.createPASconnectLink(pasConnectVar.getExecNamespace());
			
			// Only the local variable is passed, and the helper climbs back to its containing
			// export mapping through eContainer. The variable must therefore sit inside an export
			// Mapping, or the cast there fails.
			populateMappings(pneMapping.getLocalVariable(), mappingRegistry, mappings, pasconnectLink);
		}
		
		return mappings;
	}
	
	/**
	 * Builds the second side of the mapping from two links: one made from the local variable's
	 * engineering address and one from its runtime address. The base class then combines these
	 * with the remote link into the mappings list.
	 */
	private void populateMappings(Variable variable, IMappingRegistry mappingRegistry, List<Mapping> mappings, Link pasconnectLink)
	{
		// Get the parent mapping from the variable object
		com.dravera.common.engtoolexport.pneexport.Mapping pneMapping = (com.dravera.common.engtoolexport.pneexport.Mapping)variable.eContainer();
		
		// Create the Local Links - This will be used in the Mapping Two section.
		Link localEngineeringAddress = new Link(pneMapping.getLocalVariable().getEngLogicalAddress());
		// Both local links come from the same local variable. The remote link, passed in, stays
		// the first side.
		Link localRuntimeAddress = new Link(pneMapping.getLocalVariable().getRuntimeLogicalAddress());

		super.populateMappings(mappingRegistry, mappings, pasconnectLink, localEngineeringAddress, localRuntimeAddress);
	}

	/**
	 * Walks every mapping in the registry. Any mapping with either side in the PASCONNECT link
	 * domain must match an entry in the export, and the first one that does not stops the build
	 * with a SafetyLoopException.
	 */
	@Override
	public void reverseCheckMapping() throws SafetyLoopException
	{
		// For all the mappings that have one of these domains, make sure that there is a
		// corresponding entry in the pascon_data file.
		IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
		
		// Loop over all the mappings
		List<Mapping> allMappings = mappingRegistry.getMappings();
		// The cast is done once, outside the loop, and each mapping that qualifies is checked
		// against the same export object.
		PASConnectManager_1_2_1 pasConnectM = (PASConnectManager_1_2_1)_pasconnectManager;
		for(Mapping mapping : allMappings)
		{
			// Check to see if the PASconnect domain is part of the mapping
			if(mapping.getOne().getDomain().equals(Link.Domain.PASCONNECT) ||
					mapping.getTwo().getDomain().equals(Link.Domain.PASCONNECT))
			{
				// The PASconnect domain is part of the mapping.  Now check to see if the mapping has a corresponding entry
				// in the pascon_data file.
				verifyPASconnectMappingExists(pasConnectM.getPneExport_1_2_1(), mapping);
			}
		}
	}
	
	/**
	 * Decides which side of the mapping is the remote link, then scans every export mapping for
	 * one entry whose stripped runtime local address and whose remote link, rebuilt from the exec
	 * namespace, both equal the two sides. This costs a full pass over the export for each
	 * registry mapping that is checked.
	 */
	private void verifyPASconnectMappingExists(PneExport pneExportObj, Mapping pasConnectMapping) throws SafetyLoopException
	{
		// First get the PASconnect link and the local link.
		Link pasConnectLink = null;
		Link localLink = null;
		// If both sides are in the remote domain, side one is taken as the remote link and side
		// two as the local link.
		if(pasConnectMapping.getOne().getDomain().equals(Link.Domain.PASCONNECT))
		{
			pasConnectLink = pasConnectMapping.getOne();
			localLink = pasConnectMapping.getTwo();
		}
		else // Link Two is the PASconnect link
		{
			pasConnectLink = pasConnectMapping.getTwo();
			localLink = pasConnectMapping.getOne();
		}
		
		// Loop over all the mapping in the PASconnect data and make sure that the
		// current mapping exists somewhere in the data.
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
		for(com.dravera.common.engtoolexport.pneexport.Mapping pneMapping : pneExportObj.getPneProject().getMappingList())
		{
			// Create the connect link
			Link pasConnectLocalLink = new Link(pneMapping.getLocalVariable().getRuntimeLogicalAddress());
			// The comparison uses the runtime address with tail types removed, not the engineering
			// address, so the registry's local link must equal that stripped form to match.
			pasConnectLocalLink = pasConnectLocalLink.removeTailTypes();
			Link pasConnectRemoteLink = pasConnectLinkCreator.createPASconnectLink(pneMapping.getRemoteVariable().getExecNamespace());
			
			// Both links must match within the same export entry. A local match in one entry and a
			// remote match in another does not count as found.
			if(pasConnectLocalLink.equals(localLink) && pasConnectRemoteLink.equals(pasConnectLink))
			{
				// Return since the mapping exists in the list
				return;
			}
		}
		
		// The mapping was not found in the data.  Log the mappings for debug purposes and throw
		// an exception to stop the processing.
		getLogger().error("Unable to find following mapping in pas connect data:");
		getLogger().error("Mapping Link One: " + pasConnectMapping.getOne());
		getLogger().error("Mapping Link Two: " + pasConnectMapping.getTwo());
		throw new SafetyLoopException(Messages.PASconnect_MappingSafetyLoopException);
	}
	
	/**
	 * The PDOs are taken in ascending PID order. SEND draws the next receiving consumption number
	 * and builds a transmit PDO, and RECEIVE draws the next sending production number and builds a
	 * receive PDO. For PIDs 7 (RECEIVE), 3 (SEND) and 5 (SEND), PID 3 gets consumption n, PID 5
	 * gets n+1 and PID 7 gets production m. A device that is not in the export configures nothing.
	 */
	@Override
	public void configurePDOs(Counter pdoCounter, PilzDevice pasDevice) throws PASconnectException
	{
		List<Pdo> pdos = getPdoConfigurationForDevice(pasDevice);
		if (pdos != null)
		{
			// Counter numbers are handed out in the order of this loop, so the numbering depends
			// on the PID sort.
			for (int pdoIndex = 0; pdoIndex < pdos.size(); pdoIndex++)
			{
				Pdo snpPdo = pdos.get(pdoIndex);
				
				switch (snpPdo.getPdoDirection())
				{
					case SEND:
					{
						int receivingConsumptionNumber = pdoCounter.getNextReceivingConsumptionNumber();
						addTransmitPDO(pasDevice, snpPdo, receivingConsumptionNumber);
						break;
					}
					
					case RECEIVE:
					{
						int sendingProductionNumber = pdoCounter.getNextSendingProductionNumber();
						addReceivePDO(pasDevice, snpPdo, sendingProductionNumber);
						break;
					}
					
					// Any other direction is skipped without using up a counter number.
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * Returns null when no export device matches the device name. A null device fails the Eclipse
	 * Assert with AssertionFailedException before any lookup.
	 */
	private List<Pdo> getPdoConfigurationForDevice(PilzDevice pasDevice)
	{
		Assert.isNotNull(pasDevice);
		
		SnpDevice snpDevice = getDevice(pasDevice.getDeviceName());
		if (snpDevice != null)
			return sortPdos(snpDevice.getPdoList());
		else
			return null;
	}
	
	/**
	 * Linear scan that returns the first export device whose engineering-tool device name equals
	 * name, compared case-sensitively. Devices without an engineering-tool device are skipped, and
	 * a missing project or no match returns null.
	 */
	private SnpDevice getDevice(String name)
	{
		PASConnectManager_1_2_1 pasConnectM = (PASConnectManager_1_2_1)_pasconnectManager;
		PneProject pasConnectPrj = pasConnectM.getPneExport_1_2_1().getPneProject();
		
		if (pasConnectPrj != null)
		{
			for (SnpDevice dev : pasConnectPrj.getSnpDeviceList())
			{
				if ((dev.getEngToolDevice() != null) && dev.getEngToolDevice().getName().equals(name))
					return dev;
			}
		}
		return null;
	}
	
	/**
	 * The TreeMap orders the PDOs by ascending PID. A later PDO with the same PID replaces the
	 * earlier one, so [5, 2, 5'] becomes [2, 5'].
	 */
	private List<Pdo> sortPdos(List<Pdo> pdoList)
	{
		TreeMap<Integer, Pdo> sortedMap = new TreeMap<Integer, Pdo>();
		for (Pdo pdo : pdoList)
			sortedMap.put(pdo.getPid(), pdo);
		
		return new ArrayList<Pdo>(sortedMap.values());
	}
	
	/**
	 * Searches the device's unsorted PDO list for the first PDO with the given PID and returns
	 * "remoteProject.remoteDevice"; for project P1 and device D2 the result is "P1.D2".
	 */
	@Override
	public String findPASconnectPDOConfigurationData(String deviceName, int pid)
	{
		Pdo foundPdo = null;
		SnpDevice snpDevice = getDevice(deviceName);
		
		if (snpDevice != null)
		{
			for (Pdo pdo : snpDevice.getPdoList())
			{
				if (pdo.getPid() == pid)
				{
					foundPdo = pdo;
					break;
				}
			}
		}
		
		String remoteDeviceName = foundPdo.getRemoteProjectName() + "." + foundPdo.getRemoteDeviceName();
		return remoteDeviceName;
	}
	
	/**
	 * For each runtime device whose export heartbeat configuration has content, fills the device's
	 * SafeHeartbeatConfiguration in this order: producer, then consumers, then expected responses.
	 * The base cycle time used for scaling is read from the first device that reaches that point.
	 */
	@Override
    public void configurePASconnectHeartbeats() throws PASconnectException
	{
		// -1 means the base cycle time has not been read yet.
		int baseCycleTime = -1;
		
		for (PilzDevice pasDevice : _rtDevices)
		{
			HeartbeatConfiguration hbConfig = getHeartbeatConfigurationForDevice(pasDevice);
			if (hbConfig != null)
			{
				// Skip this device when none of the collections holds anything.
				if(hbConfig.getShbConsumerList().isEmpty() &&
					hbConfig.getShbExpectedResponseList().isEmpty() &&
					hbConfig.getShbProducer() == null)
				{
					continue;
				}
				
				// A device with no heartbeat configuration in the network manager model is skipped
				// without any message.
				SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice = NetworkManagerSystemEntityUtils.obtainHeartbeatConfiguration(pasDevice);
				if (heartbeatConfigurationForPilzDevice != null)
				{
					// Only the first qualifying device's base cycle time is read, and every later
					// device divides its times by that same value.
					if (baseCycleTime < 0)
						baseCycleTime = NWManagerBuildProviderUtils.getSNpBaseCycleTime(pasDevice);
					
					// The returned producer PID, or -1, is not used here.
					establishShb_ProducerConfigurationForPilzDevice(heartbeatConfigurationForPilzDevice, hbConfig, baseCycleTime, pasDevice);
					configureSafeHeartbeatConsumerConfiguration(heartbeatConfigurationForPilzDevice, hbConfig, baseCycleTime, pasDevice);
					
					configureExpectedResponseConfiguration(pasDevice, heartbeatConfigurationForPilzDevice, hbConfig);
				}
			}
		}
	}
	
	private HeartbeatConfiguration getHeartbeatConfigurationForDevice(PilzDevice pasDevice)
	{
		Assert.isNotNull(pasDevice);
		
		SnpDevice snpDevice = getDevice(pasDevice.getDeviceName());
		if (snpDevice != null)
			return snpDevice.getHeartbeatConfiguration();
		
		return null;
	}
	
	/**
	 * Creates the producer entry only if the device has none yet. An existing entry is kept
	 * unchanged and its PID is returned. Returns -1 when the export has no producer.
	 */
	private int establishShb_ProducerConfigurationForPilzDevice(SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice, HeartbeatConfiguration hbConfig, int baseCycleTime, PilzDevice pasDevice) throws PASconnectException
	{
		ShbProducer shbProducer = hbConfig.getShbProducer();
		if (shbProducer != null)
		{
			SHB_ProducerConfiguration producerConfig = heartbeatConfigurationForPilzDevice.getShbProducerConfiguration();
			if (producerConfig == null)
			{
				producerConfig = NetworkmanagerFactory.eINSTANCE.createSHB_ProducerConfiguration();
				producerConfig.setPid(shbProducer.getPid());
				
				// Long division truncates: a producer cycle time of 50 with a base of 8 gives a
				// multiplier of 6.
				Long shbCycleMultiplier = shbProducer.getCycleTime() / baseCycleTime;
				producerConfig.setCycleMultiplier(shbCycleMultiplier.intValue());
				heartbeatConfigurationForPilzDevice.setShbProducerConfiguration(producerConfig);
			}
			
			return producerConfig.getPid();
		}
		
		return -1;
	}
	
	/**
	 * Appends one consumer for each export consumer, with no duplicate check, so a second call
	 * appends them again.
	 */
	private void configureSafeHeartbeatConsumerConfiguration(SafeHeartbeatConfiguration heartbeatConfigurationForPilzDevice, HeartbeatConfiguration hbConfig, int baseCycleTime, PilzDevice pasDevice) throws PASconnectException
	{
		EList<ShbConsumer> consumer = hbConfig.getShbConsumerList();
		Iterator<ShbConsumer> iterator = consumer.iterator();
		//establish consumer with pid
		while (iterator.hasNext())
		{
			ShbConsumer shbConsumer = iterator.next();
			SafeHeartbeatConsumer safeHeartbeatConsumer = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConsumer();
			EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList = heartbeatConfigurationForPilzDevice.getSafeHeartbeatConsumerList();
			// Packet numbers count from 1 and follow on from entries already in the list: with two
			// entries present, the next consumers get 3 and 4.
			int shbPacketNumber = safeHeartbeatConsumerList.size() + 1;
			safeHeartbeatConsumer.setShbPacketNumber(shbPacketNumber);
			//the producer sid is a mix of remote project id and sid
			safeHeartbeatConsumer.setProducerSid(shbConsumer.getProducerSid());
			safeHeartbeatConsumer.setShbPid(shbConsumer.getPid());
			//ip address of the remote device
			safeHeartbeatConsumer.setIpAddress(shbConsumer.getIpAddress());
			// The timeout is stored as a multiple of the base cycle time, truncated: 100 with a
			// base of 30 gives 3.
			Long shbConsumerTimeoutMultiplier = shbConsumer.getTimeOut() / baseCycleTime;
			safeHeartbeatConsumer.setTimeout(shbConsumerTimeoutMultiplier);
			safeHeartbeatConsumer.setResponsePid(shbConsumer.getResponsePid());
			//set value for isExternal must be true, because the heartbeat data come from a remote device through pas connect
			safeHeartbeatConsumer.setIsExternal(true);
			safeHeartbeatConsumerList.add(safeHeartbeatConsumer);
		}
	}
	
	/**
	 * Appends one expected response for each export entry. Packet numbers follow on from the
	 * current list size, as for consumers, and the maximum delay is copied without scaling.
	 */
	private void configureExpectedResponseConfiguration(PilzDevice pasDevice, SafeHeartbeatConfiguration heartbeatConfigurationForSendingPilzDevice, HeartbeatConfiguration hbConfig)
	{
		EList<ExpectedResponse> expectedResponseList = heartbeatConfigurationForSendingPilzDevice.getExpectedResponseList();
		for (ShbExpectedResponse shbExpectedResponse : hbConfig.getShbExpectedResponseList())
		{
			ExpectedResponse expectedResponse = NetworkmanagerFactory.eINSTANCE.createExpectedResponse();
			int shbPacketNumber = expectedResponseList.size() + 1;
			expectedResponse.setShbPacketNumber(shbPacketNumber);
			expectedResponse.setMaximumDelay(shbExpectedResponse.getMaximumDelay());
			expectedResponse.setResponsePid(shbExpectedResponse.getResponsePid());
			expectedResponse.setResponseSenderSid(shbExpectedResponse.getResponseSenderSid());
			expectedResponse.setSenderIpAddress(shbExpectedResponse.getSenderIpAddress());
			expectedResponseList.add(expectedResponse);
		}
	}
	
	/**
	 * Returns an optional valid-bit element first, then one element for each distinct remote link,
	 * in variable order. Names are elementName plus ".__valid" or plus a 1-based counter.
	 */
	private List<Element> getElementList(String deviceName, Pdo snpPdo, boolean addValidBit, boolean isSafePDO, String elementName)
	{
		String elementNameTmp = null;
		
		List<Element> elementList = new ArrayList<Element>();
		Element validBitElement = null;
		if (addValidBit)
		{
			validBitElement = ModelFactory.eINSTANCE.createElement();
			
			validBitElement.setType("BOOL");
			elementNameTmp = elementName + ".__valid";
			validBitElement.setElementName(elementNameTmp);
			Fsst validBitSafetyType = isSafePDO ? Fsst.FS : Fsst.ST;
			validBitElement.setFsst(validBitSafetyType);
			
			// The valid bit's address uses the lower-cased device name: device "Dev1" gives
			// "dev1.__valid".
			String validBitLogicalAddress = deviceName.toLowerCase() + ".__valid";
			validBitElement.setLogicalAddress(validBitLogicalAddress);
			elementList.add(validBitElement);
		}
		
		// The duplicate filter covers one PDO only. The same remote link in two PDOs yields two
		// elements.
		HashMap<String, Element> logicalAddressTOElement = new HashMap<String, Element>();
		
		int counter = 0;
		for (Variable variable : snpPdo.getVariableList())
		{
			// The counter advances for every variable, including ones later skipped as duplicates.
			// For variables A, B (same link as A) and C, the names are ".1" and ".3".
			elementNameTmp = elementName + "." + ++counter;
			createElement(deviceName, snpPdo, elementList, variable, elementNameTmp, logicalAddressTOElement, validBitElement);
		}
		
		return elementList;
	}
	
	/**
	 * Reads the remote variable from the variable's container mapping and turns its exec namespace
	 * into a link. The link's string form is the element's address, and the first variable with a
	 * given address wins. A new element gets the remote variable's safety and data type, a fixed
	 * invalidity reaction, and the shared valid bit when there is one.
	 */
	private void createElement(String deviceName, Pdo snpPdo, List<Element> elementList, Variable variable, String elementName, HashMap<String, Element> logicalAddressTOElement, Element validBitElement)
	{
		// Get the remote variable of the mapping
		MappingImpl impl = (MappingImpl)variable.eContainer();
		Variable remoteVariable = impl.getRemoteVariable();
		
		// Use the remote variable's exec namespace to create the PASconnect link.
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
		Link link = pasConnectLinkCreator.createPASconnectLink(remoteVariable.getExecNamespace());
		
		// The link's address is the key for already created elements
		String address = link.toString();
		if (logicalAddressTOElement.get(address) == null)
		{
			Element element = ModelFactory.eINSTANCE.createElement();
			DataType dataType = null;
			SafetyType safetyType = null;
			
			element.setLogicalAddress(address);
			if (safetyType == null)
			{
				safetyType = remoteVariable.getSafetyType();
			}
			if (dataType == null)
				dataType = remoteVariable.getDataType();
			
			element.setElementName(elementName);
			// The element name and link are recorded in the build context only for newly created
			// elements, so names skipped as duplicates never appear there.
			_buildContext.getPasConnectElementToAddressMap().put(elementName, link);
			
			// Only SafetyType.FS maps to Fsst.FS. Every other value, including null, becomes ST.
			Fsst elementSafetyType = (safetyType == SafetyType.FS) ? Fsst.FS : Fsst.ST;
			
			element.setFsst(elementSafetyType);
			
			String dataTypeName = dataType.getName();
			// The element type is the data type name after DatatypeUtilities removes the safe word
			// from it.
			dataTypeName = DatatypeUtilities.getTypeWithoutSafeWord(dataTypeName);
			element.setType(dataTypeName);
			element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
			
			if (validBitElement != null)
				element.setValidBit(validBitElement);
			
			elementList.add(element);
			logicalAddressTOElement.put(address, element);
		}
	}
	
	/**
	 * Only an FS PDO takes the SPDO path; every other safety type builds a standard transmit PDO.
	 */
	private TransmitPDO addTransmitPDO(PilzDevice sspDevice, Pdo snpPdo, int sendingConsumptionNumber) throws PASconnectException
	{
		TransmitPDO pdoAdded = null;
		if (snpPdo.getSafetyType() == SafetyType.FS)
		{
			pdoAdded = addPASconnectTxSPDO(_buildContext.getProject(), sspDevice, sendingConsumptionNumber, snpPdo);
		}
		else
		{
			pdoAdded = addPASconnectTxPDO(_buildContext.getProject(), sspDevice, sendingConsumptionNumber, snpPdo);
		}
		
		return pdoAdded;
	}
	
	/**
	 * Chooses between the SPDO and PDO receive paths in the same way as the transmit side: only FS
	 * selects the safe list.
	 */
	private ReceivePDO addReceivePDO(PilzDevice sspDevice, Pdo snpPdo, int receivingProductionNumber) throws PASconnectException
	{
		ReceivePDO pdoAdded = null;
		if (snpPdo.getSafetyType() == SafetyType.FS)
		{
			pdoAdded = addPASconnectRxSPDO(_buildContext.getProject(), sspDevice, receivingProductionNumber, snpPdo);
		}
		else
		{
			pdoAdded = addPASconnectRxPDO(_buildContext.getProject(), sspDevice, receivingProductionNumber, snpPdo);
		}
		
		return pdoAdded;
	}
	
	/**
	 * Standard transmit path. It creates the consumption, builds elements without a valid bit,
	 * checks the size as ST with the arguments (local, remote), applies the dependency rule, then
	 * adds the PDO to the ST transmit list. The network manager gets a new scheduling strategy on
	 * every call.
	 */
	private Tx_PDO addPASconnectTxPDO(IPasProject project, PilzDevice sspDevice, int consumptionNumber, Pdo snpPdo) throws PASconnectException
	{
		Tx_PDO tx_PDO = null;
		boolean isSafePDO = false;
		boolean addValidBit = false;
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		PDO_Configuration pdoConfiguration = getPDO_Configuration(networkManager);
		
		Consumption consumption = createConsumption(project, sspDevice, isSafePDO, consumptionNumber);
		List<Element> elements;
		String internalDeviceName;
		
		internalDeviceName = sspDevice.getDeviceName();
		elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, consumption.getConsumptionName());
		
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName();
		verifyPDOsize(elements, Fsst.ST, internalDeviceName, remoteDevName);
		
		establishSNpDependencyRule_1(networkManager, consumption);
		
		tx_PDO = createTxPDO(consumption, snpPdo.getPid());
		boolean isTxPDOAdded = pdoConfiguration.getSt_tx_pdo_list().add(tx_PDO);
		
		if (isTxPDOAdded)
		{
			// The PDO number is the list size after the add, which is its 1-based position: the
			// third PDO added gets 3.
			tx_PDO.setPdoNumber(pdoConfiguration.getSt_tx_pdo_list().size());
			for (Element element : elements)
			{
				element.setParentDataFlowNode(consumption);
				isTxPDOAdded &= consumption.getElements().add(element);
				// The index is read back after the add, so it is the element's position in the
				// consumption's element list.
				element.setIndex(consumption.getElements().indexOf(element));
			}
			
			// The PDO's cycle time is recorded against the consumption in the inherited map.
			_dataFlowNodeWithCycleTime.put(consumption, snpPdo.getCycleTime());
			
			// Keep track of the pdos for the consistency area checks
			addToConsistencyAreaMap(sspDevice, snpPdo);
		}
		
		// Null is returned when either the list add or any element add reports false. The PDO
		// already in the list stays there.
		return isTxPDOAdded ? tx_PDO : null;
	}
	
	/**
	 * Same steps as the standard transmit path, except that the size check uses Fsst.FS and the
	 * entry goes into the FS transmit SPDO list with an SPDO number.
	 */
	private TxSPDO addPASconnectTxSPDO(IPasProject project, PilzDevice sspDevice, int consumptionNumber, Pdo snpPdo) throws PASconnectException
	{
		TxSPDO tx_SPDO = null;
		boolean isSafePDO = true;
		boolean addValidBit = false;
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		SPDO_Configuration pdoConfiguration = getSPDO_Configuration(networkManager);
		
		Consumption consumption = createConsumption(project, sspDevice, isSafePDO, consumptionNumber);
		List<Element> elements;
		String internalDeviceName;
		
		internalDeviceName = sspDevice.getDeviceName();
		elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, consumption.getConsumptionName());
		
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName();
		verifyPDOsize(elements, Fsst.FS, internalDeviceName, remoteDevName);
		
		establishSNpDependencyRule_1(networkManager, consumption);
		
		tx_SPDO = createTxSPDO(consumption, snpPdo.getPid());
		boolean isTxSPDOAdded = pdoConfiguration.getFs_tx_spdo_list().add(tx_SPDO);
		
		if (isTxSPDOAdded)
		{
			tx_SPDO.setSpdoNumber(pdoConfiguration.getFs_tx_spdo_list().size());
			for (Element element : elements)
			{
				element.setParentDataFlowNode(consumption);
				isTxSPDOAdded &= consumption.getElements().add(element);
				element.setIndex(consumption.getElements().indexOf(element));
			}
			
			_dataFlowNodeWithCycleTime.put(consumption, snpPdo.getCycleTime());
			
			// Keep track of the pdos for the consistency area checks
			addToConsistencyAreaMap(sspDevice, snpPdo);
		}
		
		return isTxSPDOAdded ? tx_SPDO : null;
	}
	
	/**
	 * Receive path. It builds elements with a valid bit at index 0 and checks the size without it,
	 * passing the arguments as (remote, local), the reverse of the transmit order. It creates the
	 * Rx PDO from the remote IP, production name and PID, and records the pairing before adding
	 * the PDO to the ST receive list.
	 */
	private Rx_PDO addPASconnectRxPDO(IPasProject project, PilzDevice sspDevice, int productionNumber, Pdo snpPdo) throws PASconnectException
	{
		Rx_PDO rx_PDO = null;
		boolean isSafePDO = false;
		boolean addValidBit = true;
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		PDO_Configuration pdoConfiguration = getPDO_Configuration(networkManager);
		Production production = createProduction(project, sspDevice, isSafePDO, productionNumber);
		
		String internalDeviceName = sspDevice.getDeviceName();
		List<Element> elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, production.getProductionName());
		// subList is a view of elements, so the size check sees the same Element objects minus the
		// valid bit, which is not counted toward the size.
		List<Element> elementsExcludingFirstValidBit = elements.subList(1, elements.size());
		
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName();
		verifyPDOsize(elementsExcludingFirstValidBit, Fsst.ST, remoteDevName, internalDeviceName);
		
		establishSNpDependencyRule_1(networkManager, production);
		
		rx_PDO = createRxPDO(snpPdo.getRemoteDeviceIPAddress(), production.getProductionName(), snpPdo.getPid());
		// This entry is made before the list add, whatever the add returns.
		_pasConnectProductionsWithPDOs.put(production, rx_PDO);
		boolean isRxPDOAdded = pdoConfiguration.getSt_rx_pdo_list().add(rx_PDO);
		
		if (isRxPDOAdded)
		{
			rx_PDO.setPdoNumber(pdoConfiguration.getSt_rx_pdo_list().size());
			// The loop runs over the full list, so the valid bit also gets this production as its
			// parent and index 0.
			for (Element element : elements)
			{
				element.setParentDataFlowNode(production);
				isRxPDOAdded &= production.getElements().add(element);
				element.setIndex(production.getElements().indexOf(element));
			}
			
			_dataFlowNodeWithCycleTime.put(production, snpPdo.getCycleTime());
		}
		
		return isRxPDOAdded ? rx_PDO : null;
	}
	
	/**
	 * Same as the standard receive path but safe. It checks the size as FS, adds to the FS receive
	 * list, and also passes the remote SID as the sender SID when creating the Rx SPDO.
	 */
	private RxSPDO addPASconnectRxSPDO(IPasProject project, PilzDevice sspDevice, int productionNumber, Pdo snpPdo) throws PASconnectException
	{
		RxSPDO rx_SPDO = null;
		boolean isSafePDO = true;
		boolean addValidBit = true;
		NetworkManagerSystemEntity networkManager = getNetworkManagerSystemEntity(sspDevice);
		networkManager.setSchedulingStrategy(new NetworkSchedulingStrategy());
		SPDO_Configuration pdoConfiguration = getSPDO_Configuration(networkManager);
		Production production = createProduction(project, sspDevice, isSafePDO, productionNumber);
		
		String internalDeviceName = sspDevice.getDeviceName();
		List<Element> elements = getElementList(internalDeviceName, snpPdo, addValidBit, isSafePDO, production.getProductionName());
		List<Element> elementsExcludingFirstValidBit = elements.subList(1, elements.size());
		
		String remoteDevName = snpPdo.getRemoteProjectName() + "." + snpPdo.getRemoteDeviceName();
		verifyPDOsize(elementsExcludingFirstValidBit, Fsst.FS, remoteDevName, internalDeviceName);
		
		establishSNpDependencyRule_1(networkManager, production);
		
		int pid = snpPdo.getPid();
		String remoteDeviceIP = snpPdo.getRemoteDeviceIPAddress();
		int txDeviceSID = snpPdo.getRemoteSid();
		
		rx_SPDO = createRxSPDO(remoteDeviceIP, txDeviceSID, production.getProductionName(), pid);
		_pasConnectProductionsWithPDOs.put(production, rx_SPDO);
		boolean isRxSPDOAdded = pdoConfiguration.getFs_rx_spdo_list().add(rx_SPDO);
		
		if (isRxSPDOAdded)
		{
			rx_SPDO.setSpdoNumber(pdoConfiguration.getFs_rx_spdo_list().size());
			for (Element element : elements)
			{
				element.setParentDataFlowNode(production);
				isRxSPDOAdded &= production.getElements().add(element);
				element.setIndex(production.getElements().indexOf(element));
			}
			
			_dataFlowNodeWithCycleTime.put(production, snpPdo.getCycleTime());
		}
		
		return isRxSPDOAdded ? rx_SPDO : null;
	}

	/**
     * Method will add the PDO to a map that is used to check the consistency areas.
     * 
     * @param sspDevice the local device that we are processing
     * @param snpPdo the PASconnect PDO that we are processing
     */
    private void addToConsistencyAreaMap(PilzDevice sspDevice, Pdo snpPdo) 
    {
		// Groups by remote SID within the local device. If PIDs 3 and 5 both go to SID 12, the map
		// holds dev -> 12 -> [pdo3, pdo5], in configuration order.
		int sid = snpPdo.getRemoteSid();
		
		if (!_consistencyAreaMap.containsKey(sspDevice))
			_consistencyAreaMap.put(sspDevice, new HashMap<Integer, List<Pdo>>());
		
		Map<Integer, List<Pdo>> remoteDevMap = (Map<Integer, List<Pdo>>)_consistencyAreaMap.get(sspDevice);
		if(!remoteDevMap.containsKey(sid))
			remoteDevMap.put(sid, new ArrayList<Pdo>());
		
		List<Pdo> snpPdos = (List<Pdo>)remoteDevMap.get(sid);
		snpPdos.add(snpPdo);
	}
    
	/**
	 * Compares each group of two or more transmit PDOs from one local device to one remote SID.
	 * Groups with a single PDO cannot overlap and are skipped. Devices come from a HashMap, so the
	 * order in which warnings appear across devices is not fixed.
	 */
	@Override
	public void checkConsistencyAreas(List<PilzDevice> rtDevices)
	{
		for(PilzDevice devcie : _consistencyAreaMap.keySet())
		{
			// The inherited set is replaced for each device before that device's groups are
			// compared.
			_displayedRanges = new HashSet<String>();
			Map<Integer, List<Pdo>> remoteDevMap = (Map<Integer, List<Pdo>>)_consistencyAreaMap.get(devcie);
			for(Integer remoteSid : remoteDevMap.keySet())
			{
				List<Pdo> pdos = remoteDevMap.get(remoteSid);
				if(pdos.size() > 1)
					compareRanges(devcie, pdos, rtDevices);
			}
		}
		
		// The consistency data is built during PDO configuration and used up here. These fields
		// are then set to null, so this check is meant to run once per builder.
		_consistencyAreaMap = null;
		_productionElementsMap = null;
		_displayedRanges = null;
	}
	
	/**
	 * Method will look at each of the PDOs and determine if there are any inconsistency
	 * area violation.
	 * 
	 * @param pdos
 	 */
	private void compareRanges(PilzDevice device, List<Pdo> pdos, List<PilzDevice> rtDevices)
	{
		// Keeps a running union of the productions seen so far and intersects each later PDO's
		// productions with it. If PDO1 yields {A,B} and PDO2 yields {B,C}, B is reported and the
		// union becomes {A,B,C}; a PDO3 with {C} then reports C.
		Set<Production> firstProductions = null;
		Set<Production> nextProductions = null;
		
		for(Pdo snpPdo : pdos)
		{
			if(firstProductions == null)
			{
				firstProductions = getProductionsForVariables(snpPdo.getVariableList(), rtDevices);
			}
			else
			{
				// Get all the productions for the current pdo
				LinkedHashSet<Production> commonProductions = new LinkedHashSet<Production>();
				nextProductions = getProductionsForVariables(snpPdo.getVariableList(), rtDevices);
				commonProductions.addAll(nextProductions);
				commonProductions.retainAll(firstProductions);
				
				// Check to see if the two PDOs have the same productions
				if(!commonProductions.isEmpty())
				{
					displayConsistencyRangeSplitWarnings(device, commonProductions);
				}
					
				firstProductions.addAll(nextProductions);
			}
		}
	}
	
	/**
	 * Method will return all the productions that have receive messages into the PLC
	 * 
	 * @param localVariables
	 * @return
	 */
	private Set<Production> getProductionsForVariables(List<Variable> localVariables, List<PilzDevice> rtDevices)
	{
		// For each local variable, looks up the production element by its engineering address,
		// first with tail types removed and then in full. Only elements whose parent node is a
		// Production are counted, and variables with no element are ignored.
		Set<Production> connectedProductions = new HashSet<Production>();
		
		for(Variable variable : localVariables)
		{
			// Get the link for the local variable
			Link varLink = new Link(variable.getEngLogicalAddress());
			
			// Find the production for the link
			Element element = (Element)getProductionElements(rtDevices).get(varLink.removeTailTypes());
			
			// Check to see if the element was found in the map.
			if(element == null)
				element = (Element)getProductionElements(rtDevices).get(varLink);
				
			if(element != null)
			{
				DataFlowNode parentProduction = element.getParentDataFlowNode();
				if(parentProduction instanceof Production)
					connectedProductions.add((Production)parentProduction);
			}
		}
		
		return connectedProductions;
	}

	/**
	 * Collects every PID used in the export: the PDO PIDs, the SHB producer PID, each consumer's
	 * PID and response PID, and the expected-response PIDs. Duplicates are kept. A device with
	 * PDOs 1 and 2, producer 10 and a consumer (11, response 12) gives [1, 2, 10, 11, 12]. A
	 * missing project gives an empty list.
	 */
	@Override
	public List<Integer> getAllPASconnectPIDs()
	{
		List<Integer> existingPIDs = new ArrayList<Integer>();
		
		PASConnectManager_1_2_1 pasConnectM = (PASConnectManager_1_2_1)_pasconnectManager;
		PneProject pasConnectPrj = pasConnectM.getPneExport_1_2_1().getPneProject();
		
		if (pasConnectPrj != null)
		{
			for (SnpDevice snpDevice : pasConnectPrj.getSnpDeviceList())
			{
				if(snpDevice != null)
				{
					// Get all the PDOs for the device
					for(Pdo pdo : snpDevice.getPdoList())
					{
						existingPIDs.add(pdo.getPid());
					}
					
					HeartbeatConfiguration shbCfg = snpDevice.getHeartbeatConfiguration();
					if(shbCfg != null)
					{
						if (shbCfg.getShbProducer() != null)
							existingPIDs.add(shbCfg.getShbProducer().getPid());
						
						for (ShbConsumer consumer : shbCfg.getShbConsumerList())
						{
							existingPIDs.add(consumer.getPid());
							existingPIDs.add(consumer.getResponsePid());
						}
						
						for(ShbExpectedResponse response : shbCfg.getShbExpectedResponseList())
						{
							existingPIDs.add(response.getResponsePid());
						}
					}
				}
			}
			return existingPIDs;
		}
		return existingPIDs;
	}

	/**
	 * Returns the SNP cycle time of the first export device whose engineering-tool name equals the
	 * device name. Names that are null are skipped here. If no device matches, it logs an error
	 * and throws RuntimeException.
	 */
	public long getBaseCycleTimeForDevice(PilzDevice pasDevice)
	{
		PASConnectManager_1_2_1 pasConnectM = (PASConnectManager_1_2_1)_pasconnectManager;
		PneProject pasConnectPrj = pasConnectM.getPneExport_1_2_1().getPneProject();
		
		if (pasConnectPrj != null)
		{
			for (SnpDevice dev : pasConnectPrj.getSnpDeviceList())
			{
				if (dev.getEngToolDevice() != null)
				{
					BaseDevice bDev = dev.getEngToolDevice();
					if ((bDev.getName() != null) && bDev.getName().equals(pasDevice.getDeviceName()))
						return bDev.getSnpDeviceCycleTime();
				}
			}
		}
		
		getLogger().error("Unable to get cycle time from PASconnect for device '" + pasDevice);
		throw new RuntimeException("Unable to get cycle time from PASconnect for device '" + pasDevice);
	}
	
	/**
	 * Exposes the inherited build context that this builder works with.
	 */
	public BuildContext<IMappingRegistry> getBuildContext()
	{
		return _buildContext;
	}
}

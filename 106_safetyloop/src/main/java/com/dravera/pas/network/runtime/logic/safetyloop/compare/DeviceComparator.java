/*
 * Checks that a runtime device and its shadow copy carry the same configuration, throwing
 * SafetyLoopException with both values at the first difference found. compare first checks product
 * type and cycle time. Only when the network has more than one device and the runtime network
 * manager entity holds SPDO data does it go further. It then walks the network manager entities
 * through base cycle time, the fail-safe communication framework, the SPDO lists and the safe
 * heartbeat setup, then checks the ICC entities and the safe ids. Each list check compares sizes
 * first and then pairs entries by index, so equal entries in a different order count as a
 * mismatch.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.compare;

import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Declares no fields, so one instance holds no state between compare calls and can be used for any
 * number of device pairs.
 */
public class DeviceComparator {

	/**
	 * Entry point for all comparisons - returns void and throws exception if
	 * comparison fails
	 * 
	 * @param RuntimeDevice
	 * @param shadowRuntimeDevice
	 * @throws SafetyLoopException
	 */
	public void compare(PilzDevice RuntimeDevice, PilzDevice shadowRuntimeDevice) throws SafetyLoopException {
		// Both network manager entities are fetched before any check runs, but they are only read
		// inside the multi-device branch below, by isFSDataPresent and compareEntities.
		NetworkManagerSystemEntity runtimeEntity= (NetworkManagerSystemEntity) RuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		NetworkManagerSystemEntity shadowEntity= (NetworkManagerSystemEntity) shadowRuntimeDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);

		
	
		// Product types are compared ignoring case, so "abc" and "ABC" pass. This is the cheapest
		// check and runs for every device pair, whatever the network size.
		if (!RuntimeDevice.getProductType().equalsIgnoreCase(shadowRuntimeDevice.getProductType()))
		{
			throw new SafetyLoopException("Safety Loop: Device Types Do Not Match");
		}
		
		// Cycle times must be identical. The message puts the runtime value first, then the shadow
		// value, the same order every exception in this class uses.
		if (RuntimeDevice.getDeviceCycleTime() !=shadowRuntimeDevice.getDeviceCycleTime())
		{
			throw new SafetyLoopException("Device  Cycle Times do not match"+RuntimeDevice.getDeviceCycleTime()+" vs "+
										shadowRuntimeDevice.getDeviceCycleTime());
		}
		
		
		// check if there's more than one device in the network and TX or RX data
		// is present
		if (RuntimeDevice.getParentNetworkRuntime().getDevices().size()>1) 
		{
			
			// The deeper checks run only when the runtime entity holds SPDO data; a shadow whose
			// SPDO data presence differs from the runtime entity is reported as a mismatch.
			if (isFSDataPresent(runtimeEntity) != isFSDataPresent(shadowEntity))
			{
				// isFSDataPresent is evaluated twice more here only to build the message, giving
				// for example "true vs false" when the runtime has SPDO data and the shadow has
				// none.
				throw new SafetyLoopException("Safety Loop: SPDO Data Presence Does Not Match - "
						+isFSDataPresent(runtimeEntity)+" vs "+isFSDataPresent(shadowEntity));
			}
			// Because presence already matched above, the shadow also reports SPDO data inside
			// this branch. If neither side has SPDO data, the pair passes after only the type and
			// cycle-time checks.
			if (isFSDataPresent(runtimeEntity))//If there is FS data
			{
				// Any mismatch in the network manager entities throws here, so the ICC and safe id
				// checks below are reached only when every entity-level check has passed.
				compareEntities(runtimeEntity, shadowEntity);
			
			
				// The ICC entities go through the same compareDeviceApplication that
				// compareEntities applied to the network manager entities. This works because that
				// method accepts any ISystemEntity.
				IccSystemEntity RuntimeICCEntity= (IccSystemEntity) RuntimeDevice
						.getSystemEntity(IccSystemEntity.class);
				IccSystemEntity shadowICCEntity= (IccSystemEntity) shadowRuntimeDevice
						.getSystemEntity(IccSystemEntity.class);
			
			
				compareDeviceApplication(RuntimeICCEntity, shadowICCEntity);
			
				// The safe ids are compared last and only on the SPDO branch, so for a
				// single-device network or a device without SPDO data, differing safe ids are not
				// reported.
				if (RuntimeDevice.getSafeID() !=shadowRuntimeDevice.getSafeID())
				{
					throw new SafetyLoopException("Device Safe ids don't match - "+RuntimeDevice.getSafeID()
					+" vs "+shadowRuntimeDevice.getSafeID());
				}
				
			}// END IF ISFSDATAPRESENT
		}//END IF DEVICES

	}// END COMPARE

	/**
	 * Looks at the given entity and ascertains whether it has any RX or TX
	 * SPDO data
	 * 
	 * @param entity
	 * @return true if RX or TX SPDO data is present
	 */
	private boolean isFSDataPresent(NetworkManagerSystemEntity entity)
	{
		// Returns false in three cases: the SPDO configuration is null, both the RX and TX lists
		// are null, or both lists are empty. One non-empty list is enough for true; for example,
		// an RX size of 0 with a TX size of 2 returns true.
		if((entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration() == null)||
				((entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list() == null)&&
				(entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list() == null))||
				((entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list().size() == 0)&&
				(entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list().size() == 0)))
		{
			return false;
		}
		return true;
	}// END ISFSDATAPRESENT

	/**
	 * Compares the whole entities for the runtime and shadow devices
	 * 
	 * @param runtimeEntity
	 * @param shadowEntity
	 * @throws SafetyLoopException
	 */
	private void compareEntities(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {

		// This call order decides which mismatch is reported when several differ. The base cycle
		// time is checked first, then the framework, SPDOs and heartbeat, and finally the device
		// application, channels and logical id of the network manager entity.
		compareNetManBaseCycleTime(runtimeEntity, shadowEntity);

		compareFSCommunicationFrameworkInterface(runtimeEntity, shadowEntity);

		compareSPDOConfiguration( runtimeEntity, shadowEntity);

		compareHeartbeatConfiguration(runtimeEntity, shadowEntity);

		compareDeviceApplication( runtimeEntity, shadowEntity);

	}// END COMPAREENTITIES

	private void compareNetManBaseCycleTime( NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {

		// The check is skipped when either entity has no tasks, so a runtime with tasks paired
		// with a shadow that has none passes this step. Only the first task's cycle time is used,
		// as the base cycle time.
		if ((!runtimeEntity.getTasks().isEmpty()) && (!shadowEntity.getTasks().isEmpty())) {
			long origBaseCycleTime=((Task) runtimeEntity.getTasks().get(0)).getCycleTime();

			long shadowBaseCycleTime=((Task) shadowEntity.getTasks().get(0)).getCycleTime();

			if (origBaseCycleTime !=shadowBaseCycleTime) {
				throw new SafetyLoopException(
						"NetworkManager Base Cycle Time Mismatch- "+origBaseCycleTime+" vs "+shadowBaseCycleTime);
			}
		}

	}// END compareNetManBaseCycleTime

	/**
	 * compares the channel data for a device
	 * 
	 * @param runtimeEntity
	 * @param shadowEntity
	 * @throws SafetyLoopException
	 */
	private void compareDeviceApplication( ISystemEntity runtimeEntity, ISystemEntity shadowEntity) throws SafetyLoopException {


		// Document names and logical ids are compared with equals on the runtime side, so the
		// runtime values must be non-null for the comparison to run.
		if (!runtimeEntity.getDeviceApplication().getDeviceApplicationDocumentName().equals(
				shadowEntity.getDeviceApplication().getDeviceApplicationDocumentName())) {
			throw new SafetyLoopException("Device Applicaton Name Mismatch - "
					+runtimeEntity.getDeviceApplication().getDeviceApplicationDocumentName()+" vs "
					+shadowEntity.getDeviceApplication().getDeviceApplicationDocumentName());
		}
		
		
		// The logical id is taken from the entity itself, not from its device application, but it
		// is checked in the same pass as the application name.
		if (!runtimeEntity.getLogicalId().equals(shadowEntity.getLogicalId())) 
		{
			throw new SafetyLoopException("Device Applicaton Logical ID Mismatch - "
					+runtimeEntity.getLogicalId()+" vs "
					+shadowEntity.getLogicalId());
		}
			

		// Compare the Channel Lists
		List<ChannelInformation> channels=runtimeEntity.getDeviceApplication().getChannelInformation();

		List<ChannelInformation> shadowChannels=shadowEntity.getDeviceApplication().getChannelInformation();

		// This size check guarantees that every index the loop below reads from the runtime list
		// also exists in the shadow list.
		if (channels.size() !=shadowChannels.size()) {
			throw new SafetyLoopException("Channel List Size Mismatch - "+channels.size()+" vs "+shadowChannels.size());
		}

		ChannelInformation channel;
		ChannelInformation shadow;//Note that this isn't the shadow master - just the channel information retrieved from the device's application
		// Channels are paired by position. For example, runtime ids [1, 2] against shadow ids [2,
		// 1] fail at index 0 with "Channel ID Mismatch - 1 vs 2", even though both lists hold the
		// same channels.
		for (int i = 0; i<channels.size(); i++) {
			channel=channels.get(i);
			shadow=shadowChannels.get(i);

			if (channel.getChannelId() !=shadow.getChannelId()) {
				throw new SafetyLoopException(
						"Channel ID Mismatch - "+channel.getChannelId()+" vs "+shadow.getChannelId());
			}
			
			// The type id and physical id are compared with equals, so each runtime channel must
			// have non-null values for these checks.
			if (!channel.getDeviceApplicationTypeId().equals(shadow.getDeviceApplicationTypeId())) {
				throw new SafetyLoopException("Channel Device Application Type ID Mismatch - "
						+channel.getDeviceApplicationTypeId()+" vs "+shadow.getDeviceApplicationTypeId());
			}
			if (!channel.getPhysicalId().equals(shadow.getPhysicalId())) {
				throw new SafetyLoopException(
						"Channel Physical ID Mismatch - "+channel.getPhysicalId()+" vs "+shadow.getPhysicalId());
			}

		}// END channel For

		}// END COMPAREDEVICEAPPS

	/**
	 * compares the FSC Framework Parameters
	 * 
	 * @param runtimeEntity
	 * @param shadowEntity
	 * @throws SafetyLoopException
	 */
	private void compareFSCommunicationFrameworkInterface( NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {
		
		// The framework interface is read from the same fail-safe configuration that
		// isFSDataPresent inspected.
		FailSafeCommunicationFrameworkInterface RuntimeFSComs = runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface();

		FailSafeCommunicationFrameworkInterface shadowFSComs = shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface();

		// The two scalar parameters, timeout tolerance and resend count, are checked before the
		// production and consumption lists are walked.
		if (RuntimeFSComs.getTimeOutTolerance() != shadowFSComs.getTimeOutTolerance())
		{
			throw new SafetyLoopException("Timeout tolerances do not match "+RuntimeFSComs.getTimeOutTolerance()+" vs "+
					shadowFSComs.getTimeOutTolerance());
		}

		if (RuntimeFSComs.getNumberOfResends() != shadowFSComs.getNumberOfResends()) {
			throw new SafetyLoopException("Number of resends do not match "+RuntimeFSComs.getNumberOfResends()+" vs "
					+shadowFSComs.getNumberOfResends());
		}

		// compareEachProduction does no size check of its own and indexes the shadow list by the
		// runtime index. This check must therefore run before the call on the next line.
		if (RuntimeFSComs.getProductionList().size() != shadowFSComs.getProductionList().size()) {
			throw new SafetyLoopException("Number of productions do not match "+RuntimeFSComs.getProductionList().size()+" vs "
					+shadowFSComs.getProductionList().size());
		}
		
		compareEachProduction(RuntimeFSComs.getProductionList(), shadowFSComs.getProductionList());

		// This is the same precondition as for productions: compareEachConsumption relies on this
		// equal-size check before it indexes the shadow list.
		if (RuntimeFSComs.getConsumptionList().size() != shadowFSComs.getConsumptionList().size()) {
			throw new SafetyLoopException("Number of consumptions do not match "+RuntimeFSComs.getConsumptionList().size()+" vs "
					+shadowFSComs.getConsumptionList().size());
		}

		compareEachConsumption(RuntimeFSComs.getConsumptionList(), shadowFSComs.getConsumptionList());

	}// END compareFSCommunicationFrameworkInterface

	/**
	 * For each index, this compares the name, the valid time and then the element list, stopping
	 * at the first difference. It assumes the caller has already made both lists the same size.
	 */
	private void compareEachProduction(EList<Production> RuntimeProductions, EList<Production> shadowProductions) throws SafetyLoopException {

		Production rtProduction;
		Production shadow;
		for (int i = 0; i<RuntimeProductions.size(); i++) {

			rtProduction=RuntimeProductions.get(i);
			shadow=shadowProductions.get(i);

			if (!rtProduction.getProductionName().equals(shadow.getProductionName())) {
				throw new SafetyLoopException("Production name mismatch - "+rtProduction.getProductionName()+" vs "
						+shadow.getProductionName());
			}

			// The valid time must be identical on both sides. A different value throws even when
			// the names match.
			if (rtProduction.getValidTime() != shadow.getValidTime()) {
				throw new SafetyLoopException("Production valid time mismatch - "+rtProduction.getValidTime()+" vs "+
						shadow.getValidTime());
			}

			// The element lists are checked for equal size here because compareElementList, like
			// the other positional walkers, does not check sizes itself.
			if (rtProduction.getElements().size()!=shadow.getElements().size())
			{
				throw new SafetyLoopException("Production elements list size mismatch : "
						+rtProduction.getElements().size()+" vs "+shadow.getElements().size());
			}
			
			compareElementList(rtProduction.getElements(), shadow.getElements());

		}// END PRODUCTION

	}// END compareEachProduction

	/**
	 * Mirrors compareEachProduction for consumptions, with grace time in place of valid time. It
	 * has the same reliance on an earlier size check.
	 */
	private void compareEachConsumption(EList<Consumption> RuntimeConsumptions, EList<Consumption> shadowConsumptions) throws SafetyLoopException {
		
		Consumption rtConsumption;
		Consumption shadow;
		
		for (int i = 0; i<RuntimeConsumptions.size(); i++) 
		{
			rtConsumption=RuntimeConsumptions.get(i);
			shadow=shadowConsumptions.get(i);
			
			if (!rtConsumption.getConsumptionName().equals(shadow.getConsumptionName())) 
			{
				throw new SafetyLoopException("Consumption name mismatch - "+rtConsumption.getConsumptionName()+
						" vs "+shadow.getConsumptionName());
			}
			
			if (rtConsumption.getGraceTime()!=shadow.getGraceTime())
			{
				throw new SafetyLoopException("Consumption grace time mismatch - "+rtConsumption.getGraceTime()+" vs "+
						shadow.getGraceTime());
			}
		
			// Equal element counts are required before compareElementList pairs the elements by
			// index.
			if (rtConsumption.getElements().size()!=shadow.getElements().size())
			{
				throw new SafetyLoopException("Consumption elements list size mismatch : "
						+rtConsumption.getElements().size()+" vs "+shadow.getElements().size());
			}
			
			compareElementList(rtConsumption.getElements(), shadow.getElements());

			
		}//END FOR
		

	}//END COMPARECONSUMPTIONS

	/**
	 * Compares the elements pairwise by position: index, type, name and valid bit, in that order.
	 * The shadow list must be at least as long as the runtime list; every caller enforces equal
	 * sizes.
	 */
	private void compareElementList(EList<Element> rtElements, EList<Element> shadowElements)
			throws SafetyLoopException {

		Element rtElement;
		Element shadow;

		for (int i = 0; i<rtElements.size(); i++) {
			rtElement=rtElements.get(i);
			shadow=shadowElements.get(i);

			// The stored index is compared as well as the position in the list, so two lists in
			// the same order whose index values differ still fail.
			if (rtElement.getIndex() != shadow.getIndex()) {
				throw new SafetyLoopException("Element Index Mismatch : "+rtElement.getIndex()+" vs "+shadow.getIndex());
			}

			if (!rtElement.getType().equals(shadow.getType())) {
				throw new SafetyLoopException(
						"Element Type Mismatch : "+rtElement.getType()+" vs "+shadow.getType());
			}

			if (!rtElement.getElementName().equals(shadow.getElementName())) {
				throw new SafetyLoopException(
						"Element Name Mismatch : "+rtElement.getElementName()+" vs "+shadow.getElementName());
			}

			// The valid bits are compared by element name only when both elements have one. If
			// either side's valid bit is null, this check is skipped and the element passes.
			if (rtElement.getValidBit() != null && shadow.getValidBit() != null) {
				if (!rtElement.getValidBit().getElementName().equals(shadow.getValidBit().getElementName())) {
					throw new SafetyLoopException(
							"Element Valid Bit Mismatch : "+rtElement.getValidBit().getElementName()+" vs "+
									shadow.getValidBit().getElementName());
				}
			}

		}
	}//END COMPAREELEMENTLISTS

	/**
	 * Compares PDOS
	 * 
	 * @param runtimeEntity
	 * @param shadowEntity
	 * @throws SafetyLoopException
	 */

	private void compareSPDOConfiguration( NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {


		// RX SPDOs are checked before TX SPDOs, so an RX mismatch hides any TX mismatch in the
		// same call.
		compareRXSPDOs(runtimeEntity, shadowEntity);

		compareTXSPDOs(runtimeEntity, shadowEntity);

	}// END COMPARESPDOCONFIGURATION

	private void compareRXSPDOs( NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {


		// Both lists are read from the SPDO configuration without a null check. They rely on the
		// presence check in compare having found that configuration.
		EList<RxSPDO> runtimePDOList=runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getSpdo_Configuration().getFs_rx_spdo_list();

		EList<RxSPDO> shadow=shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getSpdo_Configuration().getFs_rx_spdo_list();

		// Equal sizes make the index-based pairing in the loop valid for both lists.
		if (runtimePDOList.size()!=shadow.size()) {
			throw new SafetyLoopException(
					"RXSPDO List Size Mismatch : "+runtimePDOList.size()+" vs "+shadow.size());
		}

		RxSPDO runtimePDO;
		RxSPDO shadowPDO;

		for (int i = 0; i<runtimePDOList.size(); i++) {

			runtimePDO=runtimePDOList.get(i);
			shadowPDO=shadow.get(i);

			// Per RX SPDO, the checks run in this order: number, pid, external flag, sender
			// consumption cycle multiplier, IP address, producer sid and sender consumption id.
			if (runtimePDO.getSpdoNumber()!=shadowPDO.getSpdoNumber()) {
				throw new SafetyLoopException("RXSPDO Number Mismatch : "+runtimePDO.getSpdoNumber()+" vs "+
						shadowPDO.getSpdoNumber());
			}

			if (runtimePDO.getPid()!=shadowPDO.getPid()) {
				throw new SafetyLoopException(
						"RXSPDO Pid  Mismatch : "+runtimePDO.getPid()+" vs "+shadowPDO.getPid());

			}

			if (runtimePDO.isIsExternal() != shadowPDO.isIsExternal()) {
				throw new SafetyLoopException("RXSPDO PDO External Match : "+runtimePDO.isIsExternal()+" vs "+
						shadowPDO.isIsExternal());
			}

			// The cycle multiplier is compared only when both SPDOs have a sender consumption. If
			// either is null, this check is skipped.
			if (runtimePDO.getSenderConsumption() !=null&&shadowPDO.getSenderConsumption() !=null) {
				if (runtimePDO.getSenderConsumption().getCycleMultiplier() != shadowPDO.getSenderConsumption()
						.getCycleMultiplier()) {

					throw new SafetyLoopException("RXSPDO PDO Timeout Mismatch : "+
							runtimePDO.getSenderConsumption().getCycleMultiplier()+" vs "+
							shadowPDO.getSenderConsumption().getCycleMultiplier());
				}
			}

			// The IP addresses are compared as values with equals, so the runtime address must be
			// non-null.
			if (!runtimePDO.getIpAddress().equals(shadowPDO.getIpAddress())) {
				throw new SafetyLoopException("RXSPDO IP Address Mismatch : "+runtimePDO.getIpAddress()+" vs "+
						shadowPDO.getIpAddress());
			}

			if (runtimePDO.getProducerSid()!=shadowPDO.getProducerSid()) {
				throw new SafetyLoopException("RXSPDO Producer Sid Mismatch : "+runtimePDO.getProducerSid()+" vs "+
						shadowPDO.getProducerSid());
			}

			// Like the sender consumption above, the sender consumption id is compared only when
			// both sides have one.
			if (runtimePDO.getSenderConsumptionID() !=null&&shadowPDO.getSenderConsumptionID() !=null) {
				if (!runtimePDO.getSenderConsumptionID().equals(shadowPDO.getSenderConsumptionID())) {
					throw new SafetyLoopException("RXSPDO Sender Consumption ID Mismatch : "+
							runtimePDO.getSenderConsumptionID()+" vs "+shadowPDO.getSenderConsumptionID());
				}
			}

		}

	}// END COMPARERXSPDOS



	/**
	 * TX SPDOs are compared on fewer fields than RX: number, external flag, pid and consumption
	 * id. The consumption id is compared on every TX SPDO, not only when both are present as on
	 * the RX side.
	 */
	private void compareTXSPDOs( NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {


		EList<TxSPDO> runtimePDOList=runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getSpdo_Configuration().getFs_tx_spdo_list();

		EList<TxSPDO> shadow=shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getSpdo_Configuration().getFs_tx_spdo_list();

		if (runtimePDOList.size() != shadow.size()) {
			throw new SafetyLoopException(
					"TXSPDO List Size Mismatch : "+runtimePDOList.size()+" vs "+shadow.size());
		}

		TxSPDO runtimePDO;
		TxSPDO shadowPDO;

		for (int i = 0; i<runtimePDOList.size(); i++) {

			runtimePDO=runtimePDOList.get(i);
			shadowPDO=shadow.get(i);

			if (runtimePDO.getSpdoNumber()!=shadowPDO.getSpdoNumber()) {
				throw new SafetyLoopException("TXSPDO Number Mismatch : "+runtimePDO.getSpdoNumber()+" vs "+
						shadowPDO.getSpdoNumber());
			}

			if (runtimePDO.isIsExternal() != shadowPDO.isIsExternal()) {
				throw new SafetyLoopException("TXSPDO External flag : "+runtimePDO.isIsExternal()+" vs "+
						shadowPDO.isIsExternal());
			}

			if (runtimePDO.getPid()!=shadowPDO.getPid()) {
				throw new SafetyLoopException(
						"TXSPDO Pid  Mismatch : "+runtimePDO.getPid()+" vs "+shadowPDO.getPid());
			}

			// equals is called on the runtime consumption id, so every runtime TX SPDO needs a
			// non-null consumption id.
			if (!runtimePDO.getConsumptionID().equals(shadowPDO.getConsumptionID())) {
				throw new SafetyLoopException("TXSPDO Consumption ID Mismatch : "+
						runtimePDO.getConsumptionID()+" vs "+shadowPDO.getConsumptionID());
			}

		}

		
	}//END COMPARETXSPDOS
	
	
	/**
	 * Compares SHB Elements
	 * 
	 * @param runtimeEntity
	 * @param shadowEntity
	 * @throws SafetyLoopException
	 */

	private void compareHeartbeatConfiguration( NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity)
			throws SafetyLoopException {


		// The heartbeat parts are checked in the order consumers, expected responses, then
		// producer configuration. The first mismatch ends the comparison.
		compareConsumerLists(
				runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
						.getSafeHeartbeatConfiguration(),
				shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
						.getSafeHeartbeatConfiguration());

		// Besides the two response lists, this call also passes the base cycle time from
		// getShadowBaseCycleTime and the runtime entity.
		compareExpectedResponseLists(
				runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
						.getSafeHeartbeatConfiguration().getExpectedResponseList(),
				shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
						.getSafeHeartbeatConfiguration().getExpectedResponseList(),
				getShadowBaseCycleTime(runtimeEntity),runtimeEntity);

		// The producer configuration is compared as one object pair, not as a list, so there is no
		// size check before it.
		compareProducerConfigurations(runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getSafeHeartbeatConfiguration().getShbProducerConfiguration(),
				shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
						.getSafeHeartbeatConfiguration().getShbProducerConfiguration());

		

	}//END COMPAREHEARTBEATCONFIGURATION


	/**
	 * For each heartbeat consumer, six fields are compared in this order: IP address, producer
	 * sid, SHB packet number, timeout, response pid and SHB pid.
	 */
	private void compareConsumerLists(SafeHeartbeatConfiguration runtimeConfig, SafeHeartbeatConfiguration shadowConfig)
			throws SafetyLoopException {

		EList<SafeHeartbeatConsumer> rtConsumers=runtimeConfig.getSafeHeartbeatConsumerList();

		EList<SafeHeartbeatConsumer> shadowConsumers=shadowConfig.getSafeHeartbeatConsumerList();

		// Equal sizes are required before the consumers are paired by index in the loop.
		if (rtConsumers.size() != shadowConsumers.size()) {
			throw new SafetyLoopException(
					"Heartbeat Consumer Lists Size Mismatch : "+rtConsumers.size()+" vs "+shadowConsumers.size());
		}

		SafeHeartbeatConsumer rtConsumer;
		SafeHeartbeatConsumer shadowConsumer;

		for (int i = 0; i<rtConsumers.size(); i++) {

			rtConsumer=rtConsumers.get(i);
			shadowConsumer=shadowConsumers.get(i);

			// The IP address is compared as a value with equals, so each runtime consumer needs a
			// non-null address.
			if (!rtConsumer.getIpAddress().equals(shadowConsumer.getIpAddress())) {
				throw new SafetyLoopException("Heartbeat Consumer IP Address Mismatch : "+rtConsumer.getIpAddress()+
						" vs "+shadowConsumer.getIpAddress());
			}

			if (rtConsumer.getProducerSid()!=shadowConsumer.getProducerSid()) {
				throw new SafetyLoopException("Heartbeat Producer Sid Mismatch : "+rtConsumer.getProducerSid()+" vs "+
						shadowConsumer.getProducerSid());
			}

			if (rtConsumer.getShbPacketNumber() !=shadowConsumer.getShbPacketNumber()) {
				throw new SafetyLoopException("Heartbeat SHB Packet Number Mismatch : "+rtConsumer.getShbPacketNumber()
				+" vs "+shadowConsumer.getShbPacketNumber());
			}

			if (rtConsumer.getTimeout() !=shadowConsumer.getTimeout()) {
				throw new SafetyLoopException("Heartbeat Consumer Timeout Mismatch : "+rtConsumer.getTimeout()+" vs "+
						shadowConsumer.getTimeout());
			}

			if (rtConsumer.getResponsePid() !=shadowConsumer.getResponsePid()) {
				throw new SafetyLoopException("Heartbeat Response PID Mismatch : "+rtConsumer.getResponsePid()+" vs "
						+shadowConsumer.getResponsePid());
			}

			if (rtConsumer.getShbPid() !=shadowConsumer.getShbPid()) {
				throw new SafetyLoopException(
						"Heartbeat SHB Pid  Mismatch : "+rtConsumer.getShbPid()+" vs "+shadowConsumer.getShbPid());
			}

		}//END FOR
		

	}//END COMAREHEARTBEAT CONSUMERS LISTS

	
	
    /**
     * For each expected response, five fields are compared in this order: sender IP address,
     * response pid, maximum delay, SHB packet number and response sender sid.
     */
    private void compareExpectedResponseLists( EList<ExpectedResponse> rtResponses,
			EList<ExpectedResponse> shadowResponses,long shadowBaseCycleTime,NetworkManagerSystemEntity runtimeEntity) throws SafetyLoopException {

    	

		
		// The size check comes first so that indexing the shadow list in the loop is always in
		// range.
		if ((rtResponses.size()!=shadowResponses.size())) {
			throw new SafetyLoopException("Heartbeat Expected Response List Size Mismatch : "
					+rtResponses.size()+" vs "+shadowResponses.size());
		}

		ExpectedResponse rtResponse;
		ExpectedResponse shadowResponse;

		for (int i = 0; i<rtResponses.size(); i++) {

			rtResponse=rtResponses.get(i);
			shadowResponse=shadowResponses.get(i);

			if (!rtResponse.getSenderIpAddress().equals(shadowResponse.getSenderIpAddress())) {
				throw new SafetyLoopException("Heartbeat Expected Response Sender IP Address Mismatch : "+
						rtResponse.getSenderIpAddress()+" vs "+shadowResponse.getSenderIpAddress());
			}

			if (rtResponse.getResponsePid() != shadowResponse.getResponsePid()) {
				throw new SafetyLoopException("Heartbeat Expected Response PID Mismatch : "
						+rtResponse.getResponsePid()+" vs "+shadowResponse.getResponsePid());
			}

			// The maximum delays must be identical. A shadow delay of even one unit more than the
			// runtime value throws.
			if (rtResponse.getMaximumDelay() != shadowResponse.getMaximumDelay()) {
				throw new SafetyLoopException("Heartbeat Expected Response Maximum Delay Mismatch : "+
						rtResponse.getMaximumDelay()+" vs "+shadowResponse.getMaximumDelay());
			}

			if (rtResponse.getShbPacketNumber() != shadowResponse.getShbPacketNumber()) {
				throw new SafetyLoopException("Heartbeat Expected Response SHB Packet Number Mismatch : "+
						rtResponse.getShbPacketNumber()+" vs "+shadowResponse.getShbPacketNumber());
			}

			if (rtResponse.getResponseSenderSid()!=shadowResponse.getResponseSenderSid()) {
				throw new SafetyLoopException("Heartbeat Expected Response Sender SID Mismatch : "+
						rtResponse.getResponseSenderSid()+" vs "+shadowResponse.getResponseSenderSid());
			}

		}
	}//END COMPAREEXPECTEDRESPONSES

	/**
	 * Returns the cycle time of the entity's first task, or 0 if it has no tasks
	 */
	private long getShadowBaseCycleTime(NetworkManagerSystemEntity runtimeEntity) {
		// Starts at 0, so an entity without tasks yields 0 instead of failing on get(0).
		long baseCycleTime=0;
		
		if (!runtimeEntity.getTasks().isEmpty()) 
		{
			// Only the first task counts, matching how compareNetManBaseCycleTime picks the base
			// cycle time.
			baseCycleTime = ((Task) runtimeEntity.getTasks().get(0)).getCycleTime();
		}
		
		return baseCycleTime;
	}



	/**
	 * Only the cycle multiplier and the pid of the heartbeat producer configuration are compared.
	 */
	private void compareProducerConfigurations(SHB_ProducerConfiguration runtimeConfig,
			SHB_ProducerConfiguration shadowConfig) throws SafetyLoopException {
		if (runtimeConfig.getCycleMultiplier() != shadowConfig.getCycleMultiplier()) {
			throw new SafetyLoopException(
					"Heartbeat Producer Configuration Cycle Multiplier Mismatch : "+runtimeConfig.getCycleMultiplier()+
					" vs "+shadowConfig.getCycleMultiplier());
		}

		if (runtimeConfig.getPid()!=shadowConfig.getPid()) {
			throw new SafetyLoopException("Heartbeat Producer Configuration Pid Mismatch : "
					+runtimeConfig.getPid()+" vs "+shadowConfig.getPid());
		}
	}//END COMPAREPRODUCERCONFIGURATIONS




	
}// END DEVICECOMPARATOR

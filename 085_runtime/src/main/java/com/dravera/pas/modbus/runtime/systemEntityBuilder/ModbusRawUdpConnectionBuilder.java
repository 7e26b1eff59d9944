/*
 * Builds one raw UDP connection for the Modbus runtime model from a UDPConnection configuration
 * object. The hooks create a RawUDPConnection inside its ModbusTCPSystemEntity, copy the basic and
 * the task-specific settings onto it, and make a production for the reception data and a
 * consumption for the transmission data. Each of these gets one element per Modbus address, linked
 * to the device by a logical address. Every hook casts the untyped connection object to
 * UDPConnection and the runtime connection to RawUDPConnection, so a different type fails with a
 * ClassCastException. The runtimeFactory, the incrementer and the Modbus settings come from the
 * superclass.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.SimpleIncrementer;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 * This class builds and adds a single Modbus UDP Raw connection to the runtime model.
 * It sets its properties and adds the production and consumption entities.
 */
public class ModbusRawUdpConnectionBuilder extends AModbusConnectionTypeBuilder {

	/**
	 * Constructor for the ModbusRawUdpConnectionBuilder class. Passes the build context,
	 * the RuntimeFactory and the incrementer to the super class.
	 * 
	 * @param buildContext
	 * @param runtimeFactory
	 * @param incrementer
	 */
	public ModbusRawUdpConnectionBuilder(BuildContext buildContext, RuntimeFactory runtimeFactory,
			SimpleIncrementer incrementer) {
		super(buildContext, runtimeFactory, incrementer);
	}

	@Override
	protected IConnection createConnection(ModbusTCPSystemEntity iiConnectionNode) {

		// The new connection is added to the system entity's raw UDP list before any setting is
		// applied and then returned, so the configure hooks fill in an object that is already in
		// the model.
		RawUDPConnection rawUDPConnection = runtimeFactory.createRawUDPConnection();
		iiConnectionNode.getRawUDPConnectionList().add(rawUDPConnection);

		return rawUDPConnection;
	}

	@Override
	protected void configureConnection(IConnection connection, Object connectionObject) {

		// The configuration object must be a UDPConnection and the runtime connection a
		// RawUDPConnection, otherwise the casts throw.
		UDPConnection udpConnection = (UDPConnection) connectionObject;
		RawUDPConnection rawUDPConnection = (RawUDPConnection) connection;

		applyBasicSettings(rawUDPConnection, udpConnection);
	}
	
	private void applyBasicSettings(RawUDPConnection rawUDPConnection, UDPConnection udpConnection) {

		// The ID comes from the shared incrementer. createProduction and createConsumption later
		// read it back through getConnectionID to name their entities.
		rawUDPConnection.setConnectionID(incrementer.getCountPlus1());

		rawUDPConnection.getIpConnectionSettings().setIpAddress(udpConnection.getLocalDeviceIP());
		rawUDPConnection.getIpConnectionSettings().setLocalPort(udpConnection.getLocalPort());

		rawUDPConnection.setName(udpConnection.getConnectionName());

		rawUDPConnection.getIpConnectionSettings().getCommunicationPartner().setIpAddress(udpConnection.getPartnerIP());
		rawUDPConnection.getIpConnectionSettings().getCommunicationPartner().setPort(udpConnection.getPartnerPort());

		rawUDPConnection.setAutoCalcCycleTimeEnabled(udpConnection.isAutoCalcCycleTimeEnabled());

		rawUDPConnection.getIpConnectionSettings().setBroadcastReceptionEnabled(udpConnection.isBroadcastReceptionEnabled());

		rawUDPConnection.getRawCommunicationSettings().setTimeoutEnabled(udpConnection.isTimeoutEnabled());
		rawUDPConnection.getRawCommunicationSettings().setTimeoutValue(udpConnection.getTimeoutValue());
		
		// Multicast values
		rawUDPConnection.getIpConnectionSettings().getMulticast().setTimeToLive(udpConnection.getTimeToLive());
		rawUDPConnection.getIpConnectionSettings().getMulticast().setMulticastReceptionEnabled(udpConnection.isMulticastReceptionEnabled()); 

		if (udpConnection.isMulticastReceptionEnabled()) {
			rawUDPConnection.getIpConnectionSettings().getMulticast().setGroupIP(udpConnection.getMulticastGroupIP());
			rawUDPConnection.getIpConnectionSettings().getMulticast().setSourceIP(udpConnection.getMulticastSourceIP());
			rawUDPConnection.getIpConnectionSettings().getMulticast().setDestIP(udpConnection.getMulticastDestinationIP());
		} else {
			rawUDPConnection.getIpConnectionSettings().getMulticast().setGroupIP("0.0.0.0");
			rawUDPConnection.getIpConnectionSettings().getMulticast().setSourceIP("0.0.0.0");
			rawUDPConnection.getIpConnectionSettings().getMulticast().setDestIP("0.0.0.0");
		}
		
		// Additional parameters
		rawUDPConnection.getIpConnectionSettings().setLoopbackReceptionEnabled(udpConnection.isLoopbackReceptionEnabled());
	}
	
	@Override
	protected void configureConnectionForTask(IConnection connection, Object connectionObject, Task task) {

		RawUDPConnection rawUDPConnection = (RawUDPConnection) connection;
		UDPConnection udpConnection = (UDPConnection) connectionObject;

		applyTaskSettings(rawUDPConnection, udpConnection, task);
	}
	
	private void applyTaskSettings(RawUDPConnection rawUDPConnection, UDPConnection udpConnection, Task task) {

		// The direction, cycle and data access settings live here rather than in
		// applyBasicSettings.
		rawUDPConnection.setReceiveInSequence(udpConnection.isReceiveInSequence());
		rawUDPConnection.setSendOnlyIfModified(udpConnection.isSendOnlyIfModified());

		// The mapping depends on the model enum's literal matching a RawCommunicationType name.
		rawUDPConnection.getRawCommunicationSettings()
				.setCommunicationDirection(RawCommunicationType.getByName(udpConnection.getCommunicationType().getLiteral()));

		rawUDPConnection.getTimingValues().setCycleOffset(udpConnection.getCycleOffset());
		// The cycle time is scaled by 1000, so a configured 5 is stored as 5000. The production
		// and consumption receive the unscaled model value instead.
		rawUDPConnection.getTimingValues().setCycleTime(udpConnection.getConnectionCycleTime() * 1000);

		// When there is no reception or transmission data access, the address and length are left
		// at the values the factory set.
		if (udpConnection.getReceptionDataAccess() != null) {
			rawUDPConnection.getRawCommunicationSettings().setReceptionAddress(udpConnection.getReceptionDataAccess().getAddress());
			rawUDPConnection.getRawCommunicationSettings().setReceptionLength(udpConnection.getReceptionDataAccess().getLength());
		}

		if (udpConnection.getTransmissionDataAccess() != null) {
			rawUDPConnection.getRawCommunicationSettings().setTransmissionAddress(udpConnection.getTransmissionDataAccess().getAddress());
			rawUDPConnection.getRawCommunicationSettings().setTransmissionLength(udpConnection.getTransmissionDataAccess().getLength());
		}
	}

	@Override
	protected Production createProduction(IConnection connection, Object connectionObject,
			Task connectionTask, IPasProject pasProject) {

		UDPConnection udpConnectionModel = (UDPConnection) connectionObject;
		RawUDPConnection udpConnectionRunTime = (RawUDPConnection) connection;

		// A production is made only when reception data exists with a positive length. With no
		// reception access, or with length 0, the method returns null.
		if (udpConnectionModel.getReceptionDataAccess() != null && udpConnectionModel.getReceptionDataAccess().getLength() > 0) {
			return createProduction(udpConnectionRunTime, udpConnectionModel, connectionTask, pasProject);
		}

		return null;
	}
	
	/**
	 * Creates a production for the supplied UDP connection
	 * 
	 * @param udpConnectionRunTime UDP connection we are building production for
	 * @param udpConnectionModel   original SSPID document configuration details for the UDP connection
	 * @param connectionTask       connection receive task we are building the production for
	 * @return generated production entity
	 */
	private Production createProduction(RawUDPConnection udpConnectionRunTime, UDPConnection udpConnectionModel, Task connectionTask,
			IPasProject pasProject) {
		
		UdpClientProduction newConnectionProduction = runtimeFactory.createUdpClientProduction();		
		
		newConnectionProduction.setSchedulingParticipant(true);
		// The valid time is twice the base cycle time, times the cycle multiplier, divided by the
		// system cycle tick time. For example, base "1000", multiplier "2" and tick 500 give
		// 2*1000*2/500 = 8. The arithmetic is int and the division truncates. The settings strings
		// must be numeric, or parseInt throws NumberFormatException.
		newConnectionProduction.setValidTime(2 * Integer.parseInt(getModbusSettings().getU32BaseCycleTime())
				* Integer.parseInt(getModbusSettings().getU16CycleMultiplier())
				/ connectionTask.getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime());
		newConnectionProduction.setConnectionCycleTime(udpConnectionModel.getConnectionCycleTime());	
		newConnectionProduction.setMinCycleMutiplier(1);
		// The cycle multiplier may range from 1 up to 0xffffffff, the largest unsigned 32-bit
		// value.
		newConnectionProduction.setMaxCycleMultiplier(0xffffffffL);
		newConnectionProduction.setTimeoutEnabled(udpConnectionModel.isTimeoutEnabled());
		newConnectionProduction.setTimeoutValue(udpConnectionModel.getTimeoutValue());
		newConnectionProduction.setAutoCalcCycleTimeEnabled(udpConnectionRunTime.isAutoCalcCycleTimeEnabled());

		// The link is set on both sides: the task lists the production, and the production lists
		// the task as a parent.
		connectionTask.getProductions().add(newConnectionProduction);
		newConnectionProduction.getParentTasks().add(connectionTask);

		// The production name combines the project, the connection ID assigned in
		// applyBasicSettings, and the name of the device that owns the task.
		String connectionProductionName = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(pasProject,
				udpConnectionRunTime.getConnectionID(), connectionTask.getParentEntity().getParentDevice().getDeviceName());

		newConnectionProduction.setProductionName(connectionProductionName);
		newConnectionProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_RawUDP_connection);

		return newConnectionProduction;
	}
	
	@Override
	protected void addProductionLink(Object connectionObject, int connectionID, Production connectionProduction,
			String deviceName, IPasProject pasProject) {

		// The method requires a non-null reception data access whose datatype is an
		// IfaceDataTypeArray. It adds one element per address from the start address up to start
		// plus length, excluding the end. For example, address 10 with length 3 yields elements
		// for 10, 11 and 12.
		ModbusBuilderPopulateElements modbusTask = new ModbusBuilderPopulateElements();

		UDPConnection udpConnectionModel = (UDPConnection) connectionObject;

		ModbusDataAccess receptionModbusDataAccess = udpConnectionModel.getReceptionDataAccess();

		int modbusDataStartAddress = receptionModbusDataAccess.getAddress();
		int modbusDataAddressEnd = receptionModbusDataAccess.getLength() + modbusDataStartAddress;

		AIfaceDataType datatype = receptionModbusDataAccess.getDatatype();
		AIfaceDataType baseDatatype = ((IfaceDataTypeArray) datatype).getArrayType();

		for (int address = modbusDataStartAddress; address < modbusDataAddressEnd; address++) {

			// The logical address is built with the full array type, while the element itself is
			// typed with the array's base type.
			String itemLoggicalAddress = buildLinkString(deviceName, udpConnectionModel, false, address, datatype);

			String connectionItemName = buildProductionElementName(udpConnectionModel, connectionID, deviceName,
					address, baseDatatype, pasProject);

			modbusTask.addElement(connectionProduction, connectionItemName, itemLoggicalAddress, baseDatatype);
		}

		// The data elements are sorted and indexed before the valid bit is added, so the valid bit
		// is not sorted in among them. Offsets are assigned last, over the final element list that
		// includes the valid bit.
		modbusTask.sortAndIndexElements(connectionProduction.getElements());

		// Add the valid bit element after the data elements
		String validBitName = buildValidBitName(udpConnectionModel, connectionID, deviceName, pasProject);
		modbusTask.addValidBitElement(connectionProduction, validBitName);
		modbusTask.assignProductionOffsets(connectionProduction, baseDatatype);
	}

	@Override
	protected Consumption createConsumption(IConnection connection, Object connectionObject, Task connectionTask,
			IPasProject pasProject) {

		UDPConnection udpConnectionModel = (UDPConnection) connectionObject;
		RawUDPConnection udpConnectionRuntime = (RawUDPConnection) connection;

		// A consumption is made only when transmission data exists with a positive length.
		// Otherwise the method returns null.
		if (udpConnectionModel.getTransmissionDataAccess() != null
				&& udpConnectionModel.getTransmissionDataAccess().getLength() > 0) {
			return createConsumption(udpConnectionRuntime, udpConnectionModel, connectionTask, pasProject);
		} else {
			return null;
		}
	}
	
	/**
	 * Creates a consumption for the supplied SSPID UDP connection
	 * 
	 * @param udpConnectionRunTime UDP connection we are building the consumption for
	 * @param udpConnectionModel   original SSPID document configuration details for the UDP connection
	 * @param connectionTask       connection transmit task we are building the consumption for
	 * 
	 * @return generated consumption entity
	 */
	private Consumption createConsumption(RawUDPConnection udpConnectionRunTime, UDPConnection udpConnectionModel, Task connectionTask, IPasProject pasProject) {

		UdpClientConsumption newConnectionConsumption = runtimeFactory.createUdpClientConsumption();

		newConnectionConsumption.setSchedulingParticipant(true);
		newConnectionConsumption.setConnectionCycleTime(udpConnectionModel.getConnectionCycleTime());
		newConnectionConsumption.setMinCycleMutiplier(1);
		// As for the production, the cycle multiplier range is 1 to the largest unsigned 32-bit
		// value. The consumption has no valid time, timeout or consistency range name.
		newConnectionConsumption.setMaxCycleMultiplier(0xffffffffL);
		newConnectionConsumption.setAutoCalcCycleTimeEnabled(udpConnectionRunTime.isAutoCalcCycleTimeEnabled());

		// Both sides of the task and consumption link are set.
		connectionTask.getConsumptions().add(newConnectionConsumption);
		newConnectionConsumption.getParentTasks().add(connectionTask);

		String connectionConsumptionName = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(pasProject, udpConnectionRunTime.getConnectionID(),
				connectionTask.getParentEntity().getParentDevice().getDeviceName());

		newConnectionConsumption.setConsumptionName(connectionConsumptionName);
		// The grace time is set to 0.
		newConnectionConsumption.setGraceTime(0);

		return newConnectionConsumption;
	}

	@Override
	protected void addConsumptionLink(Object connectionObject, int connectionID, Consumption connectionConsumption,
			String deviceName, IPasProject pasProject) {

		ModbusBuilderPopulateElements modbusTask = new ModbusBuilderPopulateElements();

		UDPConnection udpConnectionModel = (UDPConnection) connectionObject;

		// Despite its name, this variable holds the transmission data access. It must be non-null,
		// and its datatype must be an IfaceDataTypeArray.
		ModbusDataAccess receptionModbusDataAccess = udpConnectionModel.getTransmissionDataAccess();

		int modbusDataStartAddress = receptionModbusDataAccess.getAddress();
		int modbusDataAddressEnd = receptionModbusDataAccess.getLength() + modbusDataStartAddress;

		AIfaceDataType datatype = receptionModbusDataAccess.getDatatype();
		AIfaceDataType baseDatatype = ((IfaceDataTypeArray) datatype).getArrayType();

		for (int address = modbusDataStartAddress; address < modbusDataAddressEnd; address++) {

			// Passing true makes buildLinkString use the "Send" segment, where the production path
			// uses "Receive".
			String itemLoggicalAddress = buildLinkString(deviceName, udpConnectionModel, true, address, datatype);

			String connectionItemName = buildConsumptionElementName(udpConnectionModel, connectionID, deviceName,
					address, baseDatatype, pasProject);

			// If an element's data becomes invalid, it reacts by working with the safe value zero.
			modbusTask.addConsumptionElement(connectionConsumption, connectionItemName, itemLoggicalAddress,
											 baseDatatype, InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);

		}

		// Here offsets are assigned before sorting and indexing, which is the reverse of the order
		// used for the production. The consumption also gets no valid bit element.
		modbusTask.assignConsumptionOffsets(connectionConsumption, baseDatatype);
		modbusTask.sortAndIndexElements(connectionConsumption.getElements());
	}

	/**
	 * The consumption elements are filled by addConsumptionLink, so this hook adds nothing.
	 */
	@Override
	protected void populateConsumptionElements(Consumption consumption, Object iiConnectionNodeSSPID) {
		// Do nothing
	}
	
	/**
	 * The production elements, including the valid bit, are filled by addProductionLink, so this
	 * hook adds nothing.
	 */
	@Override
	protected void populateProductionElements(Production production, Object iiConnectionNodeSSPID) {
		// Do nothing
	}

	@Override
	protected String buildProductionElementName(Object connectionObject, int connectionID, String deviceName,
			int elementAddress, AIfaceDataType baseDataType, IPasProject pasProject) {

		// The element address is passed as a decimal string and the range is always RANGE_0X,
		// whatever the data type. For example, address 12 is passed as "12".
		return ModbusSSPIDDocumentUtils.getUDPConnectionProductionElementName(pasProject, connectionID,
				Integer.toString(elementAddress), deviceName, baseDataType, ModbusServerRanges.RANGE_0X);
	}

	@Override
	protected String buildConsumptionElementName(Object connectionObject, int connectionID, String deviceName,
			int elementAddress, AIfaceDataType baseDataType, IPasProject pasProject) {

		return ModbusSSPIDDocumentUtils.getUDPConnectionConsumptionElementName(pasProject, connectionID,
				Integer.toString(elementAddress), deviceName, baseDataType, ModbusServerRanges.RANGE_0X);
	}

	@Override
	protected String buildLinkString(String deviceName, Object connectionObject, boolean isConsumption,
			int elementAddress, AIfaceDataType type) {

		UDPConnection udpConnectionModel = (UDPConnection) connectionObject;

		// Consumptions send data and productions receive it, which chooses the datagram segment of
		// the link.
		String transmitDatagram = isConsumption ? "Send" : "Receive";

		// The array type string is attached to the datagram segment and the base type string to
		// the address segment.
		String arrayTypeString = DatatypeUtilities.getArrayTypeStringForLink((IfaceDataTypeArray) type);
		String baseTypeString = DatatypeUtilities.getFullStringForDataType(((IfaceDataTypeArray) type).getArrayType());

		LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);

		// The link path runs from the device, through the Modbus domain, the connection name
		// (class "rawudp") and the communication type name (class "function"), to the Send or
		// Receive segment and finally the element address. For device "D1", connection "C1" and
		// address 10, it ends with "Receive" typed as the array, then "10" typed as the base type.
		linkBuilder.add(deviceName, Domain.DEVICE.getLinkClass());
		linkBuilder.add(Domain.MODBUS.getLinkClass(), Domain.MODBUS.getLinkClass());
		linkBuilder.add(udpConnectionModel.getConnectionName(), "rawudp");
		linkBuilder.add(udpConnectionModel.getCommunicationType().getName(), "function");
		linkBuilder.add(transmitDatagram, arrayTypeString);
		linkBuilder.add(String.valueOf(elementAddress), baseTypeString);

		// The link is written at trace level and then built again for the return value.
		getLogger().trace(linkBuilder.toString());

		return linkBuilder.toString();
	}

	@Override
	protected String buildValidBitName(Object connectionObject, int connectionID, String string, IPasProject pasProject) {
		// The valid bit name uses the fixed label "validbit" in place of an address, a BOOL
		// datatype and RANGE_0X. The string parameter carries the device name.
		return ModbusSSPIDDocumentUtils.getUDPConnectionProductionElementName(pasProject, connectionID, "validbit", string,
				DatatypeUtilities.getDatatypeForString("BOOL"), ModbusServerRanges.RANGE_0X);
	}
}

/*
 * Fills the hooks of AModbusConnectionTypeBuilder for raw TCP connections. It creates a
 * RawTCPConnection on the system entity and copies the configured TCPConnection settings onto it.
 * It makes a production for the reception range and a consumption for the transmission range when
 * each has a positive length. The link hooks then add one element per address of those ranges,
 * using the name and link helpers at the end and ModbusBuilderPopulateElements for ordering, the
 * production's valid bit and offsets. Every Object connectionData argument is cast to
 * TCPConnection, so another type fails with a ClassCastException.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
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

public class ModbusRawTcpConnectionBuilder extends AModbusConnectionTypeBuilder {

	
	/**
	 * Keep-alive is always enabled with these fixed timeout and interval values; the TCPConnection
	 * settings do not affect them.
	 */
	private static final int keepAliveTimeout = 10000;
	private static final int keepAliveInterval = 1000;
	
	public ModbusRawTcpConnectionBuilder(BuildContext context, RuntimeFactory runtimeFactory, SimpleIncrementer connectionIdIncrementer) {

		super(context, runtimeFactory, connectionIdIncrementer);
	}

	@Override
	protected IConnection createConnection(ModbusTCPSystemEntity systemEntity) {

		// The new connection is registered in the system entity's raw TCP list before it is
		// configured.
		RawTCPConnection con = runtimeFactory.createRawTCPConnection();
		systemEntity.getRawTCPConnectionList().add(con);
		return con;
	}

	@Override
	protected void configureConnection(IConnection con, Object connectionData) {

		applyConnectionSettings((RawTCPConnection)con, (TCPConnection)connectionData);
	}

	private void applyConnectionSettings(RawTCPConnection rawcon, TCPConnection tcp) {
		// The id comes from the incrementer given at construction. The production and consumption
		// names read this id from the connection, so this step must run before they are created.
		rawcon.setConnectionID(incrementer.getCountPlus1());
		rawcon.getIpConnectionSettings().setIpAddress(tcp.getLocalDeviceIP());
		rawcon.getIpConnectionSettings().setLocalPort(tcp.getLocalPort());
		rawcon.setName(tcp.getConnectionName());
		rawcon.getIpConnectionSettings().getCommunicationPartner().setIpAddress(tcp.getPartnerIP());
		rawcon.getIpConnectionSettings().getCommunicationPartner().setPort(tcp.getPartnerPort());
		rawcon.setAutoCalcCycleTimeEnabled(tcp.isAutoCalcCycleTimeEnabled());

		rawcon.getIpConnectionSettings().setBroadcastReceptionEnabled(tcp.isBroadcastReceptionEnabled());
		rawcon.getRawCommunicationSettings().setTimeoutEnabled(tcp.isTimeoutEnabled());
		rawcon.getRawCommunicationSettings().setTimeoutValue(tcp.getTimeoutValue());

		rawcon.getKeepAliveParameters().setKeepAliveEnabled(true);
		rawcon.getKeepAliveParameters().setKeepAliveTimeout(keepAliveTimeout);
		rawcon.getKeepAliveParameters().setKeepAliveInterval(keepAliveInterval);

		rawcon.setIsServer(tcp.isServerMode());

		rawcon.getIpConnectionSettings().getMulticast().setMulticastReceptionEnabled(false);
		rawcon.getIpConnectionSettings().getMulticast().setGroupIP("0.0.0.0");
		rawcon.getIpConnectionSettings().getMulticast().setSourceIP("0.0.0.0");
		rawcon.getIpConnectionSettings().getMulticast().setDestIP("0.0.0.0");
	}

	@Override
	protected void configureConnectionForTask(IConnection con, Object connectionData, Task task) {
		
		applyTransferSettings((RawTCPConnection)con, (TCPConnection)connectionData, task);
	}
	
	private void applyTransferSettings(RawTCPConnection rawcon, TCPConnection tcp, Task task){
		
		rawcon.setReceiveInSequence(tcp.isReceiveInSequence());
		rawcon.setSendOnlyIfModified(tcp.isSendOnlyIfModified());
		rawcon.setAllowReceiveShort(tcp.isAllowReceiveShort());

		// The direction is looked up by the literal of the configured communication type, so both
		// enumerations must use matching names.
		rawcon.getRawCommunicationSettings().setCommunicationDirection(RawCommunicationType.getByName(tcp.getCommunicationType().getLiteral()));
		rawcon.getTimingValues().setCycleOffset(tcp.getCycleOffset());
		// The configured cycle time is multiplied by 1000 here, whereas the production and
		// consumption keep the unscaled value.
		rawcon.getTimingValues().setCycleTime(tcp.getConnectionCycleTime()*1000);  

		// When the reception or transmission access is missing, that address and length stay unset
		// on the connection.
		if (tcp.getReceptionDataAccess() != null) {
			rawcon.getRawCommunicationSettings().setReceptionAddress(tcp.getReceptionDataAccess().getAddress());
			rawcon.getRawCommunicationSettings().setReceptionLength(tcp.getReceptionDataAccess().getLength());
		}

		if (tcp.getTransmissionDataAccess() != null) {
			rawcon.getRawCommunicationSettings().setTransmissionAddress(tcp.getTransmissionDataAccess().getAddress());
			rawcon.getRawCommunicationSettings().setTransmissionLength(tcp.getTransmissionDataAccess().getLength());
		}
	}
	
	@Override
	protected Production createProduction(IConnection con, Object connectionData, Task task, IPasProject project) {

		RawTCPConnection rawcon = (RawTCPConnection) con;
		TCPConnection tcp = (TCPConnection) connectionData;

		// Returns null, and makes no production, when there is no reception access or its length
		// is 0 or less. createConsumption does the same for transmission.
		if (tcp.getReceptionDataAccess() != null && tcp.getReceptionDataAccess().getLength() > 0) {

			return createRawTCPClientProduction(rawcon, tcp, task, project);
		}
		return null;
	}
	
	private Production createRawTCPClientProduction(RawTCPConnection rawcon, TCPConnection tcp, Task task, IPasProject project) {

		RawTCPClientProduction prod = runtimeFactory.createRawTCPClientProduction();
		prod.setSchedulingParticipant(true);
		// Valid time is twice the base cycle time times the cycle multiplier, divided by the
		// system cycle tick time. Both settings are strings parsed with Integer.parseInt, which
		// throws NumberFormatException for non-numeric text. Example: base 1000, multiplier 4 and
		// tick time 500 give 2 * 1000 * 4 / 500 = 16.
		prod.setValidTime((2 * Integer.parseInt(getModbusSettings().getU32BaseCycleTime()) * Integer.parseInt(getModbusSettings().getU16CycleMultiplier()))
				/ task.getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime());
		prod.setConnectionCycleTime(tcp.getConnectionCycleTime());
		prod.setMinCycleMutiplier(1L);
		// The multiplier range runs from 1 up to 4294967295, the largest unsigned 32-bit value.
		prod.setMaxCycleMultiplier(4294967295L);
		prod.setAutoCalcCycleTimeEnabled(rawcon.isAutoCalcCycleTimeEnabled());
		prod.setTimeoutEnabled(tcp.isTimeoutEnabled());
		prod.setTimeoutValue(tcp.getTimeoutValue());
		

		// The task and the production are linked in both directions.
		task.getProductions().add(prod);
		prod.getParentTasks().add(task);
		prod.setProductionName(ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(project, rawcon.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		prod.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_RawTCP_connection);

		return prod;
	}

	@Override
	protected Consumption createConsumption(IConnection con, Object connectionData, Task task, IPasProject project) {

		RawTCPConnection rawcon = (RawTCPConnection) con;
		TCPConnection tcp = (TCPConnection) connectionData;

		if (tcp.getTransmissionDataAccess() != null && tcp.getTransmissionDataAccess().getLength() > 0) {

			return createModbusClientConsumption(rawcon, tcp, task, project);
		}
		return null;
	}
	
	private Consumption createModbusClientConsumption(RawTCPConnection rawcon, TCPConnection tcp, Task task, IPasProject project) {
		
		ModbusClientConsumption cons = runtimeFactory.createModbusClientConsumption();
		cons.setSchedulingParticipant(true);
		cons.setMinCycleMutiplier(1L);
		cons.setMaxCycleMultiplier(4294967295L);
		cons.setAutoCalcCycleTimeEnabled(tcp.isAutoCalcCycleTimeEnabled());
		cons.setConnectionCycleTime(tcp.getConnectionCycleTime());
		task.getConsumptions().add(cons);
		cons.getParentTasks().add(task);

		cons.setConsumptionName(ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(project, rawcon.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		cons.setGraceTime(0L);

		return cons;
	}

	@Override
	protected void addProductionLink(Object connectionData, int connectionID, Production prod, String deviceName, IPasProject project) {

		TCPConnection rawTcpClient = (TCPConnection) connectionData;
		// There is no null check here, so a reception access must exist. Its datatype must be an
		// IfaceDataTypeArray, or the cast below throws ClassCastException.
		ModbusDataAccess dataAccess = rawTcpClient.getReceptionDataAccess();
		int startAddress = dataAccess.getAddress();
		int endOfDataAddress = dataAccess.getLength() + startAddress;

		AIfaceDataType dataType = dataAccess.getDatatype();
		AIfaceDataType elementType = ((IfaceDataTypeArray) dataType).getArrayType();

		ModbusBuilderPopulateElements builderHelper = new ModbusBuilderPopulateElements();
		// Adds one element per address, from start up to start + length - 1. Address 100 with
		// length 3 gives elements for 100, 101 and 102, all of the array's element type.
		for (int address = startAddress; address < endOfDataAddress; address++) {

			String elementName = buildProductionElementName(rawTcpClient, connectionID, deviceName, address, elementType, project);
			String logicalAddress = buildLinkString(deviceName, rawTcpClient, false, address, dataType);
			builderHelper.addElement(prod, elementName, logicalAddress, elementType);
		}

		// Order matters. Sorting comes before the valid bit is appended, so the valid bit stays
		// last with an index equal to the data count. Offsets are assigned last, so they follow
		// the sorted order and place the valid bit right after the data.
		builderHelper.sortAndIndexElements(prod.getElements());
		builderHelper.addValidBitElement(prod,buildValidBitName(rawTcpClient, connectionID, deviceName, project));
		builderHelper.assignProductionOffsets(prod, elementType);
		
	}

	@Override
	protected void populateProductionElements(Production prod, Object x) {

	}

	@Override
	protected void populateConsumptionElements(Consumption cons, Object x) {

	}

	@Override
	protected void addConsumptionLink(Object connectionData, int connectionID, Consumption cons, String deviceName, IPasProject project) {

		TCPConnection rawTcpClient = (TCPConnection) connectionData;
		ModbusDataAccess dataAccess = rawTcpClient.getTransmissionDataAccess();
		int startAddress = dataAccess.getAddress();
		int endOfDataAddress = dataAccess.getLength() + startAddress;

		AIfaceDataType dataType = dataAccess.getDatatype();
		AIfaceDataType elementType = ((IfaceDataTypeArray) dataType).getArrayType();

		ModbusBuilderPopulateElements builderHelper = new ModbusBuilderPopulateElements();
		for (int address = startAddress; address < endOfDataAddress; address++) {

			String elementName = buildConsumptionElementName(rawTcpClient, connectionID, deviceName, address, elementType, project);
			String logicalAddress = buildLinkString(deviceName, rawTcpClient, true, address, dataType);
			// Consumption elements fall back to the safe value zero when invalid.
			builderHelper.addConsumptionElement(cons, elementName, logicalAddress, elementType,InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		}

		// Here offsets are assigned before sorting, so they follow the address loop order; the
		// sort then only reorders and renumbers the elements.
		builderHelper.assignConsumptionOffsets(cons, elementType);
		builderHelper.sortAndIndexElements(cons.getElements());
	}

	@Override
	protected String buildProductionElementName(Object connectionData, int connectionID, String deviceName, int address, AIfaceDataType dataType, IPasProject project) {

		// The address is passed as its decimal text, always with the 0x range.
		return ModbusSSPIDDocumentUtils.getRawTCPConnectionProductionElementName(project, connectionID, Integer.toString(address), deviceName, dataType,ModbusServerRanges.RANGE_0X);
	}

	@Override
	protected String buildConsumptionElementName(Object connectionData, int connectionID, String deviceName, int address, AIfaceDataType dataType, IPasProject project) {
		
		return ModbusSSPIDDocumentUtils.getRawTCPConnectionConsumptionElementName(project, connectionID, Integer.toString(address), deviceName, dataType,ModbusServerRanges.RANGE_0X);
	}

	@Override
	protected String buildLinkString(String deviceName, Object connectionData, boolean isSend, int address, AIfaceDataType dataType) {

		// Consumptions pass true for transmission, and productions pass false for reception.
		String sendorReceive = (isSend) ? "Send" : "Receive";
		TCPConnection clientTCP = (TCPConnection) connectionData;

		IfaceDataTypeArray arrayType = (IfaceDataTypeArray) dataType;
		String elementLinkType = DatatypeUtilities.getArrayTypeStringForLink(arrayType);
		String fullDatatype = DatatypeUtilities.getFullStringForDataType(arrayType.getArrayType());

		// The link runs in this order: device, modbus, the connection name as "rawtcp", the
		// communication type as "function", Send or Receive typed with the array's link type, then
		// the address typed with the full element type. The data type must be an
		// IfaceDataTypeArray.
		LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);
		linkBuilder.add(deviceName, Domain.DEVICE.getLinkClass());
		linkBuilder.add(Domain.MODBUS.getLinkClass(), Domain.MODBUS.getLinkClass());
		linkBuilder.add(clientTCP.getConnectionName(), "rawtcp");
		linkBuilder.add(clientTCP.getCommunicationType().getName(), "function");
		linkBuilder.add(sendorReceive, elementLinkType);
		linkBuilder.add(String.valueOf(address), fullDatatype);
		getLogger().trace(linkBuilder.toString());
		return linkBuilder.toString();
	}
	
	@Override
	protected String buildValidBitName(Object connectionData, int connectionID, String deviceName, IPasProject project) {

		// Uses the production element naming with "validbit" in place of an address and a BOOL
		// type, matching the element added by addValidBitElement.
		return ModbusSSPIDDocumentUtils.getRawTCPConnectionProductionElementName(project, connectionID, "validbit", deviceName, 
				DatatypeUtilities.getDatatypeForString("BOOL"),ModbusServerRanges.RANGE_0X);
	}
}

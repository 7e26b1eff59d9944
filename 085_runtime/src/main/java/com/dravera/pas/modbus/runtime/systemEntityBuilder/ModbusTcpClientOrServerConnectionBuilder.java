/*
 * Converts one Modbus connection from the SSP model into a Modbus TCP connection in the runtime
 * model. It does this by implementing the hooks of AModbusConnectionTypeBuilder.
 * configureConnection copies the IP endpoint settings. configureConnectionForTask copies
 * keep-alive, protocol, timing and optional client settings. For a client with a reception range,
 * a production is built and attached to the task, with one element per register address, each
 * carrying a logical link string plus a valid bit. For a client with a transmission range, a
 * consumption is built in the same way, without the valid bit.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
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

/**
 * Every Object sspConnection passed to these overrides is cast to ModbusConnection, and every
 * IConnection to ModbusTCPConnection. Any other type fails with ClassCastException.
 */
public class ModbusTcpClientOrServerConnectionBuilder extends AModbusConnectionTypeBuilder {

	public ModbusTcpClientOrServerConnectionBuilder(final BuildContext buildContext, final RuntimeFactory runtimeModel,
			final SimpleIncrementer connectionIDIncrementer) {
		super(buildContext, runtimeModel, connectionIDIncrementer);
	}

	@Override
	protected IConnection createConnection(final ModbusTCPSystemEntity modbusSystemEntity) {

		ModbusTCPConnection modbusTCPConnection = runtimeFactory.createModbusTCPConnection();
		// The new connection joins the system entity's TCP connection list, so it becomes part of
		// the runtime model as soon as it is created.
		modbusSystemEntity.getModbusTCPConnectionList().add(modbusTCPConnection);
		return modbusTCPConnection;
	}

	@Override
	protected void configureConnection(final IConnection connection, final Object sspConnection) {
		applyIpSettings((ModbusTCPConnection) connection, (ModbusConnection) sspConnection);
	}

	private void applyIpSettings(final ModbusTCPConnection tcpConnection,
			final ModbusConnection sspModbusConnection) {
		// The connection ID comes from the incrementer handed to the constructor.
		// createClientProduction, createClientConsumption and the element names later read this ID
		// back.
		tcpConnection.setConnectionID(incrementer.getCountPlus1());
		tcpConnection.getTcpIPConnection().getIpConnection().setIpAddress(sspModbusConnection.getLocalDeviceIP());
		tcpConnection.setName(sspModbusConnection.getConnectionName());
		tcpConnection.getTcpIPConnection().getIpConnection().setLocalPort(sspModbusConnection.getLocalPort());
		tcpConnection.setAutoCalcCycleTimeEnabled(sspModbusConnection.isAutoCalcCycleTimeEnabled());
		tcpConnection.getTcpIPConnection().getIpConnection().getCommunicationPartner()
				.setIpAddress(sspModbusConnection.getPartnerIP());
		tcpConnection.getTcpIPConnection().getIpConnection().getCommunicationPartner()
				.setPort(sspModbusConnection.getPartnerPort());
		tcpConnection.getTcpIPConnection().getIpConnection()
				.setBroadcastReceptionEnabled(sspModbusConnection.isBroadcastReceptionEnabled());
		// Multicast is always switched off, whatever the SSP connection holds. The three multicast
		// addresses are set to 0.0.0.0.
		tcpConnection.getTcpIPConnection().getIpConnection().getMulticast()
				.setMulticastReceptionEnabled(false);
		tcpConnection.getTcpIPConnection().getIpConnection().getMulticast().setGroupIP("0.0.0.0");
		tcpConnection.getTcpIPConnection().getIpConnection().getMulticast().setSourceIP("0.0.0.0");
		tcpConnection.getTcpIPConnection().getIpConnection().getMulticast().setDestIP("0.0.0.0");
		tcpConnection.getTcpIPConnection().getIpConnection()
				.setLoopbackReceptionEnabled(sspModbusConnection.isLoopbackReceptionEnabled());
	}

	@Override
	protected void configureConnectionForTask(final IConnection connection, final Object sspConnection,
			final Task sspTask) {
		applyProtocolSettings((ModbusTCPConnection)connection, (ModbusConnection)sspConnection, sspTask);
	}

	/**
	 * Per-task settings. The TCP keep-alive values and the server flag go to the TCP layer. Unit
	 * ID, burst requests and timeout go to the Modbus protocol. Cycle offset and time go to the
	 * timing values.
	 */
	private void applyProtocolSettings(final ModbusTCPConnection tcpConnection,
			final ModbusConnection sspModbusConnection, final Task sspTask) {
		tcpConnection.getTcpIPConnection().getTcpConnection().getKeepAliveParameters()
				.setKeepAliveEnabled(sspModbusConnection.isKeepAliveEnabled());
		tcpConnection.getTcpIPConnection().getTcpConnection().getKeepAliveParameters()
				.setKeepAliveInterval(sspModbusConnection.getKeepAliveInterval());
		tcpConnection.getTcpIPConnection().getTcpConnection().getKeepAliveParameters()
				.setKeepAliveTimeout(sspModbusConnection.getKeepAliveTimeout());
		tcpConnection.getTcpIPConnection().getTcpConnection().setIsServer(sspModbusConnection.isServerMode());

		tcpConnection.getModbusProtocol().setUnitID(sspModbusConnection.getUnitID());
		tcpConnection.getModbusProtocol()
				.setMultipleFramesBurstRequests(sspModbusConnection.isDataBlockingCombinedRequests());
		tcpConnection.getModbusProtocol().setTimeoutEnabled(sspModbusConnection.isTimeoutEnabled());
		tcpConnection.getModbusProtocol().setTimeoutValue(sspModbusConnection.getTimeoutValue());

		tcpConnection.getTimingValues().setCycleOffset(sspModbusConnection.getCycleOffset());
		// The timing value is the SSP cycle time multiplied by 1000, so 10 becomes 10000. The
		// productions and consumptions below receive the unscaled value.
		tcpConnection.getTimingValues().setCycleTime(sspModbusConnection.getConnectionCycleTime() * 1000);

		// Only connections with client settings are marked as clients and get a function code and
		// data ranges. Without client settings, the isClient flag and client fields are not
		// touched here.
		if (sspModbusConnection.getModbusClientSettings() != null) {
			tcpConnection.setIsClient(Boolean.TRUE);

			// The SSP function code is mapped to the runtime ModbusFunctionCodes entry that has
			// the same name.
			tcpConnection.getClientSettings().setFunctionCode(ModbusFunctionCodes
					.getByName(sspModbusConnection.getModbusClientSettings().getFunctionCode().getName()));
			// The reception and transmission ranges are copied independently. A client may have
			// only one of them, and the absent one leaves its address and length unset.
			if (sspModbusConnection.getModbusClientSettings().getReceptionDataAccess() != null) {
				tcpConnection.getClientSettings().setReceptionAddress(
						sspModbusConnection.getModbusClientSettings().getReceptionDataAccess().getAddress());
				tcpConnection.getClientSettings().setReceptionLength(
						sspModbusConnection.getModbusClientSettings().getReceptionDataAccess().getLength());
			}
			if (sspModbusConnection.getModbusClientSettings().getTransmissionDataAccess() != null) {
				tcpConnection.getClientSettings().setTransmissionAddress(sspModbusConnection
						.getModbusClientSettings().getTransmissionDataAccess().getAddress());
				tcpConnection.getClientSettings().setTransmissionLength(sspModbusConnection
						.getModbusClientSettings().getTransmissionDataAccess().getLength());
			}

		}

	}

	@Override
	protected Production createProduction(final IConnection connection, final Object sspConnection,
			final Task sspTask, final IPasProject project) {
		final ModbusTCPConnection modbusTCPConnection = (ModbusTCPConnection) connection;
		final ModbusConnection sspModbusConnection = (ModbusConnection) sspConnection;
		// A production is built only for a client whose reception range exists and has a positive
		// length. A length of 0, a missing range or a server-only connection yields null.
		if (sspModbusConnection.getModbusClientSettings() != null
				&& sspModbusConnection.getModbusClientSettings().getReceptionDataAccess() != null
				&& sspModbusConnection.getModbusClientSettings().getReceptionDataAccess()
						.getLength() > 0) {
			return createClientProduction(modbusTCPConnection, sspModbusConnection, sspTask, project);
		}
		return null;
	}

	/**
	 * Builds the production that carries the data received from the Modbus partner into the task.
	 * It is registered in both directions: in the task's production list, and with the task as its
	 * parent.
	 */
	private Production createClientProduction(final ModbusTCPConnection modbusTCPConnection,
			final ModbusConnection sspModbusConnection, final Task sspTask,
			final IPasProject project) {
		final ModbusClientProduction modbusClientproduction = runtimeFactory.createModbusClientProduction();
		modbusClientproduction.setSchedulingParticipant(true);
		modbusClientproduction.setConnectionCycleTime(sspModbusConnection.getConnectionCycleTime());
		modbusClientproduction.setMinCycleMutiplier(1);
		// 4294967295 is 2^32 − 1, the largest unsigned 32-bit value. The cycle multiplier is
		// allowed anywhere from 1 up to that limit.
		modbusClientproduction.setMaxCycleMultiplier(4294967295L);
		// Valid time = 2 × base cycle time × cycle multiplier / system cycle tick time, in integer
		// arithmetic with truncation at the division. Example: base 1000, multiplier 4, tick 500
		// gives 2×1000×4/500 = 16. Both settings are strings, so non-numeric text throws
		// NumberFormatException.
		modbusClientproduction
				.setValidTime((2 * Integer.parseInt(getModbusSettings().getU32BaseCycleTime())
						* Integer.parseInt(getModbusSettings().getU16CycleMultiplier())
						/ sspTask.getParentEntity().getParentDevice().getParentNetworkRuntime()
								.getSystemCycleTickTime()));
		modbusClientproduction.setTimeoutEnabled(sspModbusConnection.isTimeoutEnabled());
		modbusClientproduction.setTimeoutValue(sspModbusConnection.getTimeoutValue());
		modbusClientproduction.setAutoCalcCycleTimeEnabled(sspModbusConnection.isAutoCalcCycleTimeEnabled());
		sspTask.getProductions().add(modbusClientproduction);
		modbusClientproduction.getParentTasks().add(sspTask);
		// The name uses the connection ID assigned in applyIpSettings. configureConnection must
		// therefore run before this for the name to carry that ID.
		modbusClientproduction.setProductionName(ModbusSSPIDDocumentUtils
				.getModbusConnectionProductionName(project, modbusTCPConnection.getConnectionID(),
						sspTask.getParentEntity().getParentDevice().getDeviceName()));
		modbusClientproduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_TCP_clientConnection);

		return modbusClientproduction;
	}

	@Override
	protected Consumption createConsumption(final IConnection connection, final Object sspConnection,
			final Task sspTask, final IPasProject project) {
		final ModbusTCPConnection modbusTCPConnection = (ModbusTCPConnection) connection;
		final ModbusConnection sspModbusConnection = (ModbusConnection) sspConnection;
		// Mirrors createProduction for the sending side: a consumption exists only when a
		// transmission range with positive length is configured.
		if (sspModbusConnection.getModbusClientSettings() != null
				&& sspModbusConnection.getModbusClientSettings().getTransmissionDataAccess() != null 
				&& sspModbusConnection.getModbusClientSettings().getTransmissionDataAccess()
				.getLength() > 0) {
			return createClientConsumption(modbusTCPConnection, sspModbusConnection, sspTask, project);
		}
		return null;
	}

	private Consumption createClientConsumption(final ModbusTCPConnection modbusTCPConnection,
			final ModbusConnection sspModbusConnection, final Task sspTask,
			final IPasProject project) {

		final ModbusClientConsumption modbusClientConsumption = runtimeFactory.createModbusClientConsumption();
		modbusClientConsumption.setSchedulingParticipant(true);
		modbusClientConsumption.setMinCycleMutiplier(1);
		modbusClientConsumption.setMaxCycleMultiplier(4294967295L);

		modbusClientConsumption
				.setAutoCalcCycleTimeEnabled(sspModbusConnection.isAutoCalcCycleTimeEnabled());
		modbusClientConsumption.setConnectionCycleTime(sspModbusConnection.getConnectionCycleTime());
		sspTask.getConsumptions().add(modbusClientConsumption);
		modbusClientConsumption.getParentTasks().add(sspTask);
		modbusClientConsumption.setConsumptionName(ModbusSSPIDDocumentUtils
				.getModbusConnectionConsumptionName(project, (modbusTCPConnection.getConnectionID()),
						sspTask.getParentEntity().getParentDevice().getDeviceName()));
		// A grace time of 0 gives the consumption no tolerance period. Invalid data is handled by
		// each element's invalidity reaction set in addConsumptionLink.
		modbusClientConsumption.setGraceTime(0);

		return modbusClientConsumption;
	}

	@Override
	protected void addProductionLink(final Object sspConnection, final int connectionId,
			final Production production, final String sspDeviceName, final IPasProject currentSSPIDProject) {

		final ModbusConnection sspModbusConnection = (ModbusConnection) sspConnection;
		// Precondition: the connection has client settings with a reception range. Otherwise this
		// line throws NullPointerException. createProduction builds a production only under that
		// condition.
		final ModbusDataAccess modbusDataAccess = sspModbusConnection.getModbusClientSettings()
				.getReceptionDataAccess();

		int startAddress = modbusDataAccess.getAddress();
		// The end is exclusive. Address 100 with length 3 gives elements for 100, 101 and 102.
		final int endAddress = modbusDataAccess.getLength() + startAddress;
		final AIfaceDataType fullDataType = modbusDataAccess.getDatatype(); // original data type
		// The configured type must be an array type, or the cast throws ClassCastException. Each
		// register element uses the array's element type, while the link string gets the full
		// array type.
		final AIfaceDataType elementType = ((IfaceDataTypeArray) fullDataType).getArrayType(); // data type of the
																								// element of the
																								// original data type

		final ModbusBuilderPopulateElements elementCache = new ModbusBuilderPopulateElements();

		// One element per register address. Its name and link both embed the address, so each
		// element maps to exactly one register.
		for (int addr = startAddress; addr < endAddress; addr++) {
			elementCache.addElement(production,
					buildProductionElementName(sspModbusConnection, connectionId, sspDeviceName, addr, elementType,
							currentSSPIDProject),
					buildLinkString(sspDeviceName, sspModbusConnection, false, addr, fullDataType), elementType);
		}

		// The data elements are sorted and indexed first. The valid bit is then appended after
		// them, and offsets are assigned last, so the valid bit's offset is computed together with
		// the data.
		elementCache.sortAndIndexElements(production.getElements());
		// create and set valid bit element
		elementCache.addValidBitElement(production, buildValidBitName(sspModbusConnection, connectionId,
				sspDeviceName, currentSSPIDProject));
		elementCache.assignProductionOffsets(production, elementType);
	}

	@Override
	protected void addConsumptionLink(final Object sspConnection, final int connectionId,
			final Consumption consumption, final String deviceName, final IPasProject currentSSPIDProject) {

		final ModbusConnection modbusConnection = (ModbusConnection) sspConnection;
		final ModbusDataAccess modbusDataAccess = modbusConnection.getModbusClientSettings()
				.getTransmissionDataAccess();

		int startAddress = modbusDataAccess.getAddress();
		int endAddress = modbusDataAccess.getLength() + startAddress;
		final AIfaceDataType fullDataType = modbusDataAccess.getDatatype(); // original data type
		final AIfaceDataType elementType = ((IfaceDataTypeArray) fullDataType).getArrayType(); // data type of
																													// the
																													// element
																													// of the
																													// original
																													// data
																													// type

		final ModbusBuilderPopulateElements elementCache = new ModbusBuilderPopulateElements();

		// Each transmitted register becomes a consumption element. If the consumed data is
		// invalid, the element falls back to the safe value zero.
		for (int addr = startAddress; addr < endAddress; addr++) {

			elementCache.addConsumptionElement(consumption,
					buildConsumptionElementName(modbusConnection, connectionId, deviceName, addr, elementType, currentSSPIDProject),
					buildLinkString(deviceName, modbusConnection, true, addr, fullDataType), elementType, InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		}

		// Here the offsets are assigned before sorting and indexing, and no valid bit is added.
		elementCache.assignConsumptionOffsets(consumption, elementType);
		elementCache.sortAndIndexElements(consumption.getElements());
	}

	/**
	 * Left empty for TCP connections. All their elements are added in addProductionLink and
	 * addConsumptionLink.
	 */
	@Override
	protected void populateConsumptionElements(final Consumption consumption, final Object sspConnection) {
	}

	@Override
	protected void populateProductionElements(final Production production, final Object sspConnection) {

	}

	@Override
	protected String buildProductionElementName(final Object sspConnection, final int connectionId,
			final String targetDeviceName, final int elementAddress, final AIfaceDataType dataType,
			final IPasProject currentSSPIDProject) {

		// The element name combines project, connection ID, address, device and data type with the
		// register range derived from the client function code. Two elements differ only when one
		// of these differs.
		return ModbusSSPIDDocumentUtils.getModbusConnectionProductionElementName(currentSSPIDProject,
				connectionId, elementAddress, targetDeviceName, dataType,
				ModbusModelUtils.getRegisterFunctionCode(
						((ModbusConnection) sspConnection).getModbusClientSettings().getFunctionCode()));
	}

	@Override
	protected String buildConsumptionElementName(final Object sspConnection, final int connectionId,
			final String targetDeviceName, final int elementAddress, final AIfaceDataType dataType,
			final IPasProject currentSSPIDProject) {

		return ModbusSSPIDDocumentUtils.getConnectionConsumptionElementName(currentSSPIDProject,
				connectionId, elementAddress, targetDeviceName, dataType,
				ModbusModelUtils.getRegisterFunctionCode(
						((ModbusConnection) sspConnection).getModbusClientSettings().getFunctionCode()));

	}

	@Override
	protected String buildLinkString(final String deviceName, final Object sspConnection, final boolean isSending,
			final int elementAddress, final AIfaceDataType fullDataType) {
		final ModbusConnection modbusConnection = (ModbusConnection) sspConnection;
		// The direction segment is "Send" for consumptions and "Receive" for productions.
		String taskDataFlow = isSending ? "Send" : "Receive"; //$NON-NLS-1$ $NON-NLS-2$
		final IfaceDataTypeArray arrayDT = (IfaceDataTypeArray) fullDataType;
		final String contextClass = DatatypeUtilities.getArrayTypeStringForLink(arrayDT);
		final String contextID = DatatypeUtilities.getFullStringForDataType(arrayDT.getArrayType());

		final LinkBuilder linkBuilder = new LinkBuilder(Domain.DEVICE);

		// Segment order of the link: device, Modbus domain, connection name as tcpclient, function
		// code name, direction tagged with the array type string, and the element address tagged
		// with the element type. Two links differ only in the segments that carry their own
		// values.
		linkBuilder.add(deviceName, Domain.DEVICE.getLinkClass());
		linkBuilder.add(Domain.MODBUS.getLinkClass(), Domain.MODBUS.getLinkClass());
		linkBuilder.add(modbusConnection.getConnectionName(), "tcpclient"); //$NON-NLS-1$
		linkBuilder.add(modbusConnection.getModbusClientSettings().getFunctionCode().getName(),
				"function"); //$NON-NLS-1$
		linkBuilder.add(taskDataFlow, contextClass);
		linkBuilder.add(String.valueOf(elementAddress), contextID);

		getLogger().trace(linkBuilder.toString());

		return linkBuilder.toString();
	}

	@Override
	protected String buildValidBitName(final Object sspConnection, final int connectionId, final String deviceName,
			final IPasProject currentSSPIDProject) {
		// The valid bit is a BOOL element named from the register range of the client function
		// code. Like the other names, it needs client settings to be present.
		final ModbusServerRanges mbsr = ModbusModelUtils
				.getRegisterFunctionCode(((ModbusConnection) sspConnection).getModbusClientSettings().getFunctionCode());

		return ModbusSSPIDDocumentUtils.getModbusConnectionProductionValidBitElementName(currentSSPIDProject,
				connectionId, deviceName, DatatypeUtilities.getDatatypeForString("BOOL"), mbsr); //$NON-NLS-1$
	}
}

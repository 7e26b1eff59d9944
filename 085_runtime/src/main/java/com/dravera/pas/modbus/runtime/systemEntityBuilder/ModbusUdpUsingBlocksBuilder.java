/*
 * Builds runtime objects for UDP connections handled through blocks, using one TaskUdpInformation
 * per task as the source. A UdpUsingBlocksConnection is created under the system entity and filled
 * with task name, ID, FS flag, buffer sizes and the task cycle time. The production is sized by
 * the receive buffer and the consumption by the send buffer, and each marks the connection as
 * having that direction. Each direction gets a single BYTE element entry repeated buffer-size
 * times, with a link into the task's rx or tx buffer. populate*Elements then map the first
 * element's logical address to the task's 1131 logical address.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.SimpleIncrementer;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class ModbusUdpUsingBlocksBuilder extends AModbusConnectionTypeBuilder {

	/**
	 * The fixed element address passed to the name and link builders, since a whole buffer is
	 * described by one element entry.
	 */
	private static final int defaultIndex = 0;

	public ModbusUdpUsingBlocksBuilder(final BuildContext buildContext, final RuntimeFactory runtimeModel,
			final SimpleIncrementer connectionIDIncrementer) {
		super(buildContext, runtimeModel, connectionIDIncrementer);

	}

	@Override
	protected IConnection createConnection(final ModbusTCPSystemEntity modbusSystemEntity) {

		UdpUsingBlocksConnection UdpUsingBlocksConnection = runtimeFactory.createUdpUsingBlocksConnection();
		// The new connection joins the entity's UDP-using-blocks list, kept separate from the TCP
		// connection list.
		modbusSystemEntity.getUdpUsingBlocksConnectionList().add(UdpUsingBlocksConnection);
		return UdpUsingBlocksConnection;
	}

	@Override
	protected void configureConnection(final IConnection connection, final Object sspConnection) {
		// Here sspConnection is a TaskUdpInformation rather than a Modbus connection, so the casts
		// in this class fail with ClassCastException for any other object.
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation)sspConnection;
		final UdpUsingBlocksConnection usingBlocksConnection = (UdpUsingBlocksConnection)connection;
		
		usingBlocksConnection.setTaskName(taskUdpInfo.getTaskName());
		usingBlocksConnection.setTaskID(taskUdpInfo.getTaskId());
		usingBlocksConnection.setFsResource(taskUdpInfo.isIsFS());
		usingBlocksConnection.setBufferSendSize(taskUdpInfo.getSendEffectiveBufferSize());
		usingBlocksConnection.setBufferReceiveSize(taskUdpInfo.getReceiveEffectiveBufferSize());
	}

	@Override
	protected void configureConnectionForTask(final IConnection connection, final Object sspConnection,
			final Task sspTask) {

		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation)sspConnection;
		final UdpUsingBlocksConnection usingBlocksConnection = (UdpUsingBlocksConnection)connection;
		
		usingBlocksConnection.getTimingValues().setCycleOffset(0);
		// The cycle offset is fixed at 0, and the task's cycle time is copied unscaled.
		usingBlocksConnection.getTimingValues().setCycleTime(taskUdpInfo.getCycleTime());
	}

	@Override
	protected Production createProduction(final IConnection connection, final Object sspConnection,
			final Task sspTask, final IPasProject project) {
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		// Builds the production for the task's receive buffer. It is registered in the task and
		// linked back to it, and the connection is then flagged as having a production.
		final UdpUsingBlockProduction udpUsingBlockProduction = runtimeFactory.createUdpUsingBlockProduction();
		udpUsingBlockProduction.setSchedulingParticipant(true);
		udpUsingBlockProduction.setTaskPOUCycleTime(taskUdpInfo.getCycleTime());
		udpUsingBlockProduction.setMinCycleMutiplier(1);
		udpUsingBlockProduction.setMaxCycleMultiplier(4294967295L);
		udpUsingBlockProduction.setFsResource(taskUdpInfo.isIsFS());
		// The number of elements equals the receive buffer size. For example, a 64-byte receive
		// buffer gives 64 elements.
		udpUsingBlockProduction.setNumberOfElements(taskUdpInfo.getReceiveEffectiveBufferSize());
		
		sspTask.getProductions().add(udpUsingBlockProduction);
		udpUsingBlockProduction.getParentTasks().add(sspTask);
		udpUsingBlockProduction.setProductionName(ModbusSSPIDDocumentUtils.getUdpUsingBlocksConnectionProductionName(
					taskUdpInfo.getTaskName(), taskUdpInfo.isIsFS()));
		udpUsingBlockProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_UdpUsingBlocks_connection);
		
		((UdpUsingBlocksConnection)connection).setHasProduction(true);

		return udpUsingBlockProduction;
	}

	@Override
	protected Consumption createConsumption(final IConnection connection, final Object sspConnection,
			final Task sspTask, final IPasProject project) {
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		// Counterpart of createProduction for the send buffer. It sets no valid time or
		// consistency range, uses a grace time of 0, and flags the connection as having a
		// consumption.
		final UdpUsingBlockConsumption udpUsingBlockConsumption = runtimeFactory.createUdpUsingBlockConsumption();
		udpUsingBlockConsumption.setSchedulingParticipant(true);
		udpUsingBlockConsumption.setTaskPOUCycleTime(taskUdpInfo.getCycleTime());
		udpUsingBlockConsumption.setMinCycleMutiplier(1);
		udpUsingBlockConsumption.setMaxCycleMultiplier(4294967295L);
		udpUsingBlockConsumption.setFsResource(taskUdpInfo.isIsFS());
		udpUsingBlockConsumption.setNumberOfElements(taskUdpInfo.getSendEffectiveBufferSize());
		
		sspTask.getConsumptions().add(udpUsingBlockConsumption);
		udpUsingBlockConsumption.getParentTasks().add(sspTask);
		udpUsingBlockConsumption.setConsumptionName(ModbusSSPIDDocumentUtils
				.getUdpUsingBlocksConnectionConsumptionName(taskUdpInfo.getTaskName(), taskUdpInfo.isIsFS()));
		udpUsingBlockConsumption.setGraceTime(0);
		
		((UdpUsingBlocksConnection)connection).setHasConsumption(true);

		return udpUsingBlockConsumption;
	}

	@Override
	protected void addProductionLink(final Object sspConnection, final int connectionId,
			final Production production, final String sspDeviceName, final IPasProject currentSSPIDProject) {
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		final ModbusBuilderPopulateElements elementCache = new ModbusBuilderPopulateElements();
		// The buffer is described as an ARRAY of BYTE. Only the element type, BYTE, sizes the
		// elements.
		final AIfaceDataType fullDataType = DatatypeUtilities.getDatatypeForString("ARRAY"); // original data type //$NON-NLS-1$ $NON-NLS-1$

		final AIfaceDataType elementType = DatatypeUtilities.getDatatypeForString("BYTE"); // data type of the elements //$NON-NLS-1$ 
		// One named element with one link is added, repeated as many times as the receive buffer
		// holds bytes. The name and link therefore identify the buffer as a whole, not single
		// bytes.
		elementCache.addElementWithCount(production, buildProductionElementName(sspConnection, connectionId, sspDeviceName,
				defaultIndex, elementType, currentSSPIDProject),
				buildLinkString(sspDeviceName, sspConnection, false, defaultIndex, fullDataType), elementType,
				taskUdpInfo.getReceiveEffectiveBufferSize());

		elementCache.sortAndIndexElements(production.getElements());
		
		// The valid bit is appended after the buffer elements have been sorted and indexed.
		elementCache.addValidBitElement(production, buildValidBitName(sspConnection, 1,	sspDeviceName, currentSSPIDProject));
		
		// Offsets are applied from the receive buffer size. For a 64-byte buffer the data occupies
		// the first 64 byte positions, and the valid bit comes after them.
		elementCache.applyOffset(production, taskUdpInfo.getReceiveEffectiveBufferSize());
	}

	@Override
	protected void addConsumptionLink(final Object sspConnection, final int connectionId,
			final Consumption consumption, final String sspDeviceName, final IPasProject currentSSPIDProject) {
		
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		final ModbusBuilderPopulateElements elementCache = new ModbusBuilderPopulateElements();
		final AIfaceDataType fullDataType = DatatypeUtilities.getDatatypeForString("ARRAY"); // original data type //$NON-NLS-1$ $NON-NLS-1$

		final AIfaceDataType elementType = DatatypeUtilities.getDatatypeForString("BYTE"); // data type of the elements //$NON-NLS-1$ 
		// The send buffer's bytes become consumption elements that fall back to zero when invalid.
		// There are as many as the send buffer size.
		elementCache.addConsumptionElementWithCount(consumption,
				buildConsumptionElementName(sspConnection, connectionId, sspDeviceName, defaultIndex, elementType, currentSSPIDProject),
				buildLinkString(sspDeviceName, sspConnection, true, defaultIndex, fullDataType), elementType, InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO, taskUdpInfo.getSendEffectiveBufferSize());
		
		// Offsets are assigned before sorting, as in the TCP builder's consumption. No valid bit
		// is added on this side.
		elementCache.assignConsumptionOffsets(consumption, elementType);
		elementCache.sortAndIndexElements(consumption.getElements());
	}

	@Override
	protected String buildProductionElementName(final Object sspConnection, final int connectionId,
			final String deviceName, final int elementAddress, final AIfaceDataType currentElementDataType,
			final IPasProject currentSSPIDProject) {
		
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		// The name is derived only from project, device, task name and FS flag. Every byte of one
		// task's buffer therefore shares one name.
		return ModbusSSPIDDocumentUtils.getUdpUsingBlocksProductionElementName(currentSSPIDProject, deviceName,
				taskUdpInfo.getTaskName(), taskUdpInfo.isIsFS());
		
	}

	@Override
	protected String buildConsumptionElementName(final Object sspConnection, final int connectionId,
			final String deviceName, final int elementAddress, final AIfaceDataType currentElementDataType,
			final IPasProject currentSSPIDProject) {

		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		return ModbusSSPIDDocumentUtils.getUdpUsingBlocksConsumptionElementName(currentSSPIDProject, deviceName,
				taskUdpInfo.getTaskName(), taskUdpInfo.isIsFS());
	}

	@Override
	protected String buildLinkString(final String deviceName, final Object sspConnection, final boolean isSending,
			final int elementAddress, final AIfaceDataType fullDataType) {
		
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		String direction;

		// The link lives in the RUNTIME domain. Its segments are device, resource (FS or ST), task
		// name, buffer (txbuffer or rxbuffer) and data flow (consumption or production).
		final LinkBuilder linkBuilder = new LinkBuilder(Domain.RUNTIME);
		linkBuilder.add(deviceName, Domain.DEVICE.getLinkClass());
		// The FS flag of the task decides the resource segment, so the same task name yields
		// different links for FS and ST resources.
		if(taskUdpInfo.isIsFS()){
			linkBuilder.add("FS", "resource");
		}else{
			linkBuilder.add("ST", "resource");
		}
		linkBuilder.add(taskUdpInfo.getTaskName(),"task");
		
		// Sending means the consumption side reads the tx buffer, and receiving means the
		// production side fills the rx buffer.
		if (isSending) 
		{
			direction = "txbuffer"; //$NON-NLS-1$
			linkBuilder.add(direction,"udpbuffer"); //$NON-NLS-1$
			linkBuilder.add("consumption", "dataflow");
		} 
		else 
		{
			direction = "rxbuffer"; //$NON-NLS-1$
			linkBuilder.add(direction,"udpbuffer"); //$NON-NLS-1$
			linkBuilder.add("production", "dataflow");
		}
		
		getLogger().trace(linkBuilder.toString());
		return linkBuilder.toString();
	}

	@Override
	protected String buildValidBitName(final Object sspConnection, final int connectionId, final String deviceName,
			final IPasProject currentSSPIDProject) {
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		// Built from the same four inputs as the element names, so each task and resource pair has
		// one valid bit name.
		return ModbusSSPIDDocumentUtils.getUdpUsingBlocksProductionValidBitElementName(currentSSPIDProject, deviceName,
				taskUdpInfo.getTaskName(), taskUdpInfo.isIsFS());
	}

	// specialized methods
	@Override
	protected void populateConsumptionElements(final Consumption consumption, final Object sspConnection) {
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		// Maps the first consumption element to the logical address of the task's 1131 production.
		// At least one element must already exist, or get(0) throws IndexOutOfBoundsException.
		final IMappingRegistry mappingRegistry = (IMappingRegistry) this.buildContext.getMappingRegistry();
		mappingRegistry.createMapping(
				new Link(((Element) consumption.getElements().get(0)).getLogicalAddress()),
				new Link(taskUdpInfo.getProduction1131LogicalAddress()));
	}

	@Override
	protected void populateProductionElements(final Production production, final Object sspConnection) {
		
		final TaskUdpInformation taskUdpInfo = (TaskUdpInformation) sspConnection;
		
		// Mirror image of populateConsumptionElements: the first production element is mapped to
		// the task's 1131 consumption address. The same non-empty precondition applies.
		final IMappingRegistry mappingRegistry = (IMappingRegistry) this.buildContext.getMappingRegistry();
		mappingRegistry.createMapping(
				new Link(((Element) production.getElements().get(0)).getLogicalAddress()),
				new Link(taskUdpInfo.getConsumption1131LogicalAddress()));
	}

}

/*
 * Implements the device's Modbus/TCP entity as the root of the runtime model. The constructor sets
 * its entity and instance names, the four connection lists start empty and are filled through
 * their getters, and the node map is created once per entity. The global and generic
 * configurations start null and must be set before they are read.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.DataFlowNodeMap;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class ModbusTCPSystemEntityImpl extends SSPEndPointSystemEntityImpl implements ModbusTCPSystemEntity {

	/** The instance name; the entity's logical id and document names carry it. */
	public static final String INSTANCE_NAME = "mymbtcp"; //$NON-NLS-1$

	/**
	 * Both configurations stay null until their setters run; the getters create no defaults.
	 */
	protected ModbusTCPGlobalConfiguration globalConfiguration;
	protected RioGenericConfiguration rioGenericConfiguration;
	/**
	 * Each list is a separate mutable BasicEList created per instance; without setters, callers
	 * add and remove through the returned list, and duplicates are not rejected.
	 */
	protected EList<ModbusTCPConnection> modbusTCPConnectionList = new BasicEList<ModbusTCPConnection>();
	protected EList<RawTCPConnection> rawTCPConnectionList = new BasicEList<RawTCPConnection>();
	protected EList<RawUDPConnection> rawUDPConnectionList = new BasicEList<RawUDPConnection>();
	protected EList<UdpUsingBlocksConnection> udpUsingBlocksConnectionList = new BasicEList<UdpUsingBlocksConnection>();
	/**
	 * Final, so the map built here is the one every caller sees for this entity.
	 */
	protected final DataFlowNodeMap dataFlowNodeMap = new DataFlowNodeMap();

	/**
	 * The entity's name is the DDF's name of the Modbus/TCP entity (an ST entity).
	 */
	protected ModbusTCPSystemEntityImpl() {
		// The names are set after the superclass constructor, so they hold over any value that
		// constructor assigned.
		super();
		setEntityName(SystemEntityNames.MODBUS_TCP_ENTITY);
		// The same instance name is set on every entity of this class.
		setInstanceName(INSTANCE_NAME);
	}

	@Override
	public ModbusTCPGlobalConfiguration getGlobalConfiguration() {
		return globalConfiguration;
	}

	@Override
	public void setGlobalConfiguration(ModbusTCPGlobalConfiguration value) {
		globalConfiguration = value;
	}

	@Override
	public RioGenericConfiguration getRioGenericConfiguration() {
		return rioGenericConfiguration;
	}

	@Override
	public void setRioGenericConfiguration(RioGenericConfiguration value) {
		rioGenericConfiguration = value;
	}

	@Override
	public EList<ModbusTCPConnection> getModbusTCPConnectionList() {
		return modbusTCPConnectionList;
	}

	@Override
	public EList<RawTCPConnection> getRawTCPConnectionList() {
		return rawTCPConnectionList;
	}

	@Override
	public EList<RawUDPConnection> getRawUDPConnectionList() {
		return rawUDPConnectionList;
	}

	@Override
	public EList<UdpUsingBlocksConnection> getUdpUsingBlocksConnectionList() {
		return udpUsingBlocksConnectionList;
	}

	@Override
	public DataFlowNodeMap getDataFlowNodeMap() {
		return dataFlowNodeMap;
	}

} // ModbusTCPSystemEntityImpl

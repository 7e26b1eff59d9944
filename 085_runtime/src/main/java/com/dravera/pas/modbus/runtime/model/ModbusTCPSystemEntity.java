/*
 * Gives the whole device entity as one root: a replaceable global and generic configuration, four
 * per-kind connection lists and the node map. The lists and the map have only getters, so builders
 * fill them in place rather than swapping them.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The Modbus/TCP system entity of a device: its global configuration (server table), the connections of its task
 * (Modbus/TCP, raw TCP, raw UDP, UDP blocks), its generic configuration and the map from each data flow node to
 * its connection.
 */
public interface ModbusTCPSystemEntity extends SSPEndPointSystemEntity {

	ModbusTCPGlobalConfiguration getGlobalConfiguration();

	void setGlobalConfiguration(ModbusTCPGlobalConfiguration value);

	RioGenericConfiguration getRioGenericConfiguration();

	void setRioGenericConfiguration(RioGenericConfiguration value);

	EList<ModbusTCPConnection> getModbusTCPConnectionList();

	EList<RawTCPConnection> getRawTCPConnectionList();

	EList<RawUDPConnection> getRawUDPConnectionList();

	EList<UdpUsingBlocksConnection> getUdpUsingBlocksConnectionList();

	DataFlowNodeMap getDataFlowNodeMap();

} // ModbusTCPSystemEntity

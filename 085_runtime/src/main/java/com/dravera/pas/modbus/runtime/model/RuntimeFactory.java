/*
 * Declares one creation method per top-level model object and exposes a single shared factory
 * instance. Multicast, protocol, client settings and timing objects have no creation method; their
 * owning objects construct them.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.modbus.runtime.model.impl.RuntimeFactoryImpl;

/**
 * Makes the objects of the Modbus/TCP runtime model.
 */
public interface RuntimeFactory {

	/**
	 * Built once when the interface is initialized; every caller shares this instance, so any
	 * state it kept would be shared by all of them.
	 */
	RuntimeFactory eINSTANCE = new RuntimeFactoryImpl();

	ModbusTCPSystemEntity createModbusTCPSystemEntity();

	ModbusTCPGlobalConfiguration createModbusTCPGlobalConfiguration();

	ModbusMappingTable createModbusMappingTable();

	TProductionConsumption createTProductionConsumption();

	ModbusTCPConnection createModbusTCPConnection();

	RawTCPConnection createRawTCPConnection();

	RawUDPConnection createRawUDPConnection();

	UdpUsingBlocksConnection createUdpUsingBlocksConnection();

	ModbusClientProduction createModbusClientProduction();

	ModbusClientConsumption createModbusClientConsumption();

	RawTCPClientProduction createRawTCPClientProduction();

	UdpClientProduction createUdpClientProduction();

	UdpClientConsumption createUdpClientConsumption();

	ModbusServerProduction createModbusServerProduction();

	ModbusServerConsumption createModbusServerConsumption();

	UdpUsingBlockProduction createUdpUsingBlockProduction();

	UdpUsingBlockConsumption createUdpUsingBlockConsumption();

	RioGenericConfiguration createRioGenericConfiguration();

	DocumentTranslationEntry createDocumentTranslationEntry();

} // RuntimeFactory

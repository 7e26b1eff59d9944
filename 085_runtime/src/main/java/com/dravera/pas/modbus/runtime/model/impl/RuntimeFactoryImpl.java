/*
 * Creates the objects of the Modbus runtime model. Each create method returns a new instance on
 * every call, never a shared one. The implementation classes in this package have protected
 * constructors, so code outside the package obtains them through here. A new object already
 * contains its owned parts: a raw TCP connection holds its own IP, raw protocol, keep-alive and
 * timing objects, and a UDP-by-blocks connection holds its timing values. Callers then fill in the
 * plain values through setters.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;

public class RuntimeFactoryImpl implements RuntimeFactory {

	@Override
	public ModbusTCPSystemEntity createModbusTCPSystemEntity() {
		return new ModbusTCPSystemEntityImpl();
	}

	@Override
	public ModbusTCPGlobalConfiguration createModbusTCPGlobalConfiguration() {
		return new ModbusTCPGlobalConfigurationImpl();
	}

	@Override
	public ModbusMappingTable createModbusMappingTable() {
		return new ModbusMappingTableImpl();
	}

	@Override
	public TProductionConsumption createTProductionConsumption() {
		// Returns a new entry with a null sspID and an offset and length of 0; callers set all
		// three.
		return new TProductionConsumptionImpl();
	}

	@Override
	public ModbusTCPConnection createModbusTCPConnection() {
		return new ModbusTCPConnectionImpl();
	}

	@Override
	public RawTCPConnection createRawTCPConnection() {
		// Returned with its IP settings, raw protocol, keep-alive and timing objects already in
		// place and all flags false, so callers configure it by filling those objects rather than
		// replacing them.
		return new RawTCPConnectionImpl();
	}

	@Override
	public RawUDPConnection createRawUDPConnection() {
		// Like createRawTCPConnection, but the object has no keep-alive part and no server flag.
		return new RawUDPConnectionImpl();
	}

	@Override
	public UdpUsingBlocksConnection createUdpUsingBlocksConnection() {
		// Comes with its own timing values, both direction flags false, and both name and task
		// name null.
		return new UdpUsingBlocksConnectionImpl();
	}

	@Override
	public ModbusClientProduction createModbusClientProduction() {
		return new ModbusClientProductionImpl();
	}

	@Override
	public ModbusClientConsumption createModbusClientConsumption() {
		return new ModbusClientConsumptionImpl();
	}

	@Override
	public RawTCPClientProduction createRawTCPClientProduction() {
		// Returns a new raw TCP client production, all of whose state comes from
		// ClientProductionImpl.
		return new RawTCPClientProductionImpl();
	}

	@Override
	public UdpClientProduction createUdpClientProduction() {
		return new UdpClientProductionImpl();
	}

	@Override
	public UdpClientConsumption createUdpClientConsumption() {
		return new UdpClientConsumptionImpl();
	}

	@Override
	public ModbusServerProduction createModbusServerProduction() {
		return new ModbusServerProductionImpl();
	}

	@Override
	public ModbusServerConsumption createModbusServerConsumption() {
		return new ModbusServerConsumptionImpl();
	}

	@Override
	public UdpUsingBlockProduction createUdpUsingBlockProduction() {
		// The two UDP block types extend the build system's ProductionImpl and ConsumptionImpl, so
		// the objects created here are also build-system productions and consumptions.
		return new UdpUsingBlockProductionImpl();
	}

	@Override
	public UdpUsingBlockConsumption createUdpUsingBlockConsumption() {
		return new UdpUsingBlockConsumptionImpl();
	}

	@Override
	public RioGenericConfiguration createRioGenericConfiguration() {
		return new RioGenericConfigurationImpl();
	}

	@Override
	public DocumentTranslationEntry createDocumentTranslationEntry() {
		// Returns a fresh entry that is not yet in any configuration's documentTranslationList.
		return new DocumentTranslationEntryImpl();
	}

} // RuntimeFactoryImpl

/*
 * Creates empty instances of the model classes. eINSTANCE is the shared factory returned by
 * ModbusFactoryImpl.init(), and there is no create method for Connection or RawConnection.
 */
package com.dravera.pas.modbus.model;

/**
 * The <b>Factory</b> of the Modbus model.
 */
public interface ModbusFactory extends org.eclipse.emf.ecore.EFactory {
	ModbusFactory eINSTANCE = com.dravera.pas.modbus.model.impl.ModbusFactoryImpl.init();

	ModbusConfiguration createModbusConfiguration();

	ModbusConnection createModbusConnection();

	ModbusClientSettings createModbusClientSettings();

	TCPConnection createTCPConnection();

	UDPConnection createUDPConnection();

	ModbusDataAccess createModbusDataAccess();

	ModbusServerTable createModbusServerTable();

	ModbusServerRange createModbusServerRange();

	ModbusPackage getModbusPackage();
} // ModbusFactory

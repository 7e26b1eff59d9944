package com.dravera.pas.modbus.runtime.model;

/**
 * The production of a Modbus/TCP client connection.
 */
public interface ModbusClientProduction extends ClientProduction {
} // ModbusClientProduction

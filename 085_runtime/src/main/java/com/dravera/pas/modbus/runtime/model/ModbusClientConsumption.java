package com.dravera.pas.modbus.runtime.model;

/**
 * The consumption of a Modbus/TCP client connection.
 */
public interface ModbusClientConsumption extends ClientConsumption {
} // ModbusClientConsumption

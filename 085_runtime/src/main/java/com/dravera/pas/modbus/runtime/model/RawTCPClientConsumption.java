package com.dravera.pas.modbus.runtime.model;

/**
 * The consumption of a raw TCP connection.
 */
public interface RawTCPClientConsumption extends ClientConsumption {
} // RawTCPClientConsumption

package com.dravera.pas.modbus.runtime.model;

/**
 * The production of a raw TCP connection.
 */
public interface RawTCPClientProduction extends ClientProduction {
} // RawTCPClientProduction

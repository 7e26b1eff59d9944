package com.dravera.pas.modbus.runtime.model;

/**
 * The production of a raw UDP connection.
 */
public interface UdpClientProduction extends ClientProduction {
} // UdpClientProduction

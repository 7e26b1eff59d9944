package com.dravera.pas.modbus.runtime.model;

/**
 * The consumption of a raw UDP connection.
 */
public interface UdpClientConsumption extends ClientConsumption {
} // UdpClientConsumption

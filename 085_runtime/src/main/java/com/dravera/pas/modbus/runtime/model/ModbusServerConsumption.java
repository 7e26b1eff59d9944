package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The consumption of the server table: a read range the partners read.
 */
public interface ModbusServerConsumption extends Consumption {
} // ModbusServerConsumption

package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The production of the server table: a write range the partners write into.
 */
public interface ModbusServerProduction extends Production {
} // ModbusServerProduction

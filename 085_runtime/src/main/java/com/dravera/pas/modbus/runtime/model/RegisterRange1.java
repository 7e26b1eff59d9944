package com.dravera.pas.modbus.runtime.model;

/**
 * Register range 1x (discrete inputs): read entries.
 */
public interface RegisterRange1 extends RegisterRange {
} // RegisterRange1

package com.dravera.pas.modbus.runtime.model;

/**
 * Register range 3x (input registers): read entries.
 */
public interface RegisterRange3 extends RegisterRange {
} // RegisterRange3

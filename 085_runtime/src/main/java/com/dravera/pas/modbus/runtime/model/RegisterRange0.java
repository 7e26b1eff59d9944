/*
 * Adds a production list to the range, so coils hold both directions.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * Register range 0x (coils): read and write entries.
 */
public interface RegisterRange0 extends RegisterRange {
	EList<TProductionConsumption> getProductionList();
} // RegisterRange0

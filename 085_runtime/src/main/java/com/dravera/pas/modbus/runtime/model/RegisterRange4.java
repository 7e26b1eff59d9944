/*
 * Adds a production list, so holding registers keep both read and write entries.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * Register range 4x (holding registers): read and write entries.
 */
public interface RegisterRange4 extends RegisterRange {
	EList<TProductionConsumption> getProductionList();
} // RegisterRange4

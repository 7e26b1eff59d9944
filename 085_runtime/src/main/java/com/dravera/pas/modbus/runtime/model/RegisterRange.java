/*
 * Base of the four register ranges; every range carries a consumption list.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * A register range of the server table: the entries partners read.
 */
public interface RegisterRange {
	EList<TProductionConsumption> getConsumptionList();
} // RegisterRange

/*
 * Behaves exactly as POUDependentTypesCollector and only passes the POU up. getHexCrc applies it
 * to that same POU and folds in the CRCs of the collected types' elements.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors;

import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * Collects the user types a POU depends on, through its variable declarations and on through the
 * types those types use, for the POU's hierarchical CRC. getTypes is null when the POU uses none.
 */
public class HierCRCDependentTypesCollector extends POUDependentTypesCollector {

	/**
	 * @param pou the POU element whose dependent types are collected; apply the collector to it
	 */
	public HierCRCDependentTypesCollector(PElem pou) {
		super(pou);
	}
}

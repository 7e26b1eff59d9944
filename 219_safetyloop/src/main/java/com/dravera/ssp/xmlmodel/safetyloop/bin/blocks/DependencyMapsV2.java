/*
 * Holds the four insertion-ordered maps that ProdConsTableWriterV2 fills during write and then
 * walks to emit dependency and mapping lists.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.LinkedHashMap;

/**
 * Hilfsklasse mit den Maps zur Verwaltung der Konsumpriaten und deren
 * Dependencies
 */
class DependencyMapsV2 {
	LinkedHashMap consProdDependencies;
	LinkedHashMap consMappings;
	LinkedHashMap consElementMaps;
	LinkedHashMap prodElementMaps;
	final ProdConsTableWriterV2 owner;
	DependencyMapsV2(ProdConsTableWriterV2 owner) {
		this.owner = owner;
		consProdDependencies = new LinkedHashMap();
		consMappings = new LinkedHashMap();
		consElementMaps = new LinkedHashMap();
		prodElementMaps = new LinkedHashMap();
	}
}

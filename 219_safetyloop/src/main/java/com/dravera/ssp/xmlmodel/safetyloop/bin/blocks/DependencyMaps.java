package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.LinkedHashMap;

/**
 * Hilfsklasse mit den Maps zur Verwaltung der Konsumpriaten und deren
 * Dependencies
 */
class DependencyMaps {
	/**
	 * Insertion-ordered maps, so the lists are written in the order tables were visited.
	 */
	LinkedHashMap consProdDependencies;
	LinkedHashMap consMappings;
	LinkedHashMap consElementMaps;
	LinkedHashMap prodElementMaps;
	final ProdConsTableWriter owner;
	DependencyMaps(ProdConsTableWriter owner) {
		this.owner = owner;
		consProdDependencies = new LinkedHashMap();
		consMappings = new LinkedHashMap();
		consElementMaps = new LinkedHashMap();
		prodElementMaps = new LinkedHashMap();
	}
}

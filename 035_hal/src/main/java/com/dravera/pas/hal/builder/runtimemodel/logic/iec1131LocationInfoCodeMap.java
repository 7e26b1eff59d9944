/*
 * Only replacing a POU's mapping is offered here: createNewMappingFor installs an empty inner map
 * under the lock and returns it for the caller to fill.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * The location information of the code generated from the graphical POUs of a project, kept as
 * the project's mapped object: per POU name, per section of the generated text, the line of the
 * generated text mapped to the line (element) of the POU it came from.
 */
public class iec1131LocationInfoCodeMap {

	private final Map<String, Map<String, HashMap<Integer, Integer>>> _pouMappings = new HashMap<String, Map<String, HashMap<Integer, Integer>>>();

	/**
	 * Starts the mapping of a POU afresh (the POU's code is generated again): an earlier mapping
	 * of the POU is dropped.
	 *
	 * @param pouName
	 *            the name of the POU
	 * @return the empty mapping of the POU, to be filled by the code generation
	 */
	public synchronized Map<String, HashMap<Integer, Integer>> createNewMappingFor(String pouName) {
		Map<String, HashMap<Integer, Integer>> mapping = new HashMap<String, HashMap<Integer, Integer>>();
		// put replaces any earlier mapping of the name, and the returned map is then filled
		// outside this object's lock.
		_pouMappings.put(pouName, mapping);
		return mapping;
	}
}

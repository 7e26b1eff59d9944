/*
 * Both collections are created once and the fields are final, so the getters hand out the live
 * list and map, which callers fill or read in place; the LinkedHashMap keeps placeholders in
 * insertion order.
 */
package com.dravera.pas.visu.logic.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The prefixes of the fully qualified variable name types, and the node names their templates'
 * placeholders stand for (placeholder to node name). Written as JSON by Gson.
 */
public class FqvnTypeLookupTable {

	private final List<FqvnTypeLookupEntry> fqvnTypeEntries = new ArrayList<FqvnTypeLookupEntry>();
	private final Map<String, String> requiredNodes = new LinkedHashMap<String, String>();

	public List<FqvnTypeLookupEntry> getFqvnTypeEntries() {
		return fqvnTypeEntries;
	}

	public Map<String, String> getRequiredNodes() {
		return requiredNodes;
	}
}

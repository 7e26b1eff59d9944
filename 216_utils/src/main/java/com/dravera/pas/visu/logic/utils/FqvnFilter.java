/*
 * A plain bean: the setter stores the given set itself and the getter hands the same set back, so
 * every holder of it shares one set.
 */
package com.dravera.pas.visu.logic.utils;

import java.util.Set;

/**
 * A named filter of the exported namespace graph: the node types that belong to it. Written as
 * JSON by Gson.
 */
public class FqvnFilter {

	private String name;
	private Set<String> nodeTypes;

	public String getName() {
		return name;
	}

	public void setName(String _name) {
		name = _name;
	}

	public Set<String> getNodeTypes() {
		return nodeTypes;
	}

	public void setNodeTypes(Set<String> _nodeTypes) {
		nodeTypes = _nodeTypes;
	}
}

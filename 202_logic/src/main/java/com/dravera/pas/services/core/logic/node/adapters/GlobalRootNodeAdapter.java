/*
 * Marks the node of a resource's global-variable holder with type "globalroot" and the vertex
 * name.
 */
package com.dravera.pas.services.core.logic.node.adapters;

/**
 * Fills the node of the vertex that holds the global variables of a resource.
 */
public class GlobalRootNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "globalroot";

	public GlobalRootNodeAdapter() {
		super(NODE_TYPE);
	}
}
